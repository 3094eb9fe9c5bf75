/*
 * Replays the channel at the fragment's channelIndex through LivePlayer.playWithInfo on that
 * channel's last used source. It does nothing when the player has no current channel.
 */
package android.media.ViviTV.player;

import android.media.ViviTV.model.persistent.LiveChannelInfo;

import unnamed.StreamItem;

public class PlayerSourceRunnable implements Runnable {
        private final LivePlayer player;

        public PlayerSourceRunnable(LivePlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            if (!LivePlayer.hasCurrentChannel(player)) {
                return;
            }
            LiveChannelInfo info = player.fragment.channelList.get(player.fragment.channelIndex);
            StreamItem url = info.getSourceUrl(info.getLastSource());
            LivePlayer.playWithInfo(player, info, url, false);
        }
    }
