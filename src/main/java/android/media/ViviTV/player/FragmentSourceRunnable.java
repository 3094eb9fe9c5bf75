/*
 * Restarts playback of the fragment's selected channel on that channel's last used source. It does
 * nothing when the fragment has no valid channel.
 */
package android.media.ViviTV.player;

import android.media.ViviTV.model.persistent.LiveChannelInfo;

import unnamed.StreamItem;

public class FragmentSourceRunnable implements Runnable {
        private final LivePlayerFragment fragment;

        public FragmentSourceRunnable(LivePlayerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (!LivePlayerFragment.hasValidChannelOf(fragment)) {
                return;
            }
            LiveChannelInfo info = fragment.channelList.get(fragment.channelIndex);
            // The index from getLastSource is resolved into the StreamItem to play.
            StreamItem url = info.getSourceUrl(info.getLastSource());
            fragment.startChannel(info, url, false);
        }
    }
