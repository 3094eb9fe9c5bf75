/*
 * Works out why a LivePlayer's stream failed; the player also serves as the Context for strings,
 * network checks and toasts. The background step returns false when the current source URL or the
 * video view's URI still answers. Otherwise it stores the network state and the current channel
 * for onPostExecute. onPostExecute then shows an error toast with a -1002, -1003 or -1004 suffix,
 * or replays the channel's first source.
 */
package android.media.ViviTV.player;

import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.os.AsyncTask;

import unnamed.HttpClient;
import unnamed.NetUtils;
import unnamed.StreamItem;
import unnamed.ToastUtil;

public class SourceCheckTask2 extends AsyncTask<Void, Integer, Boolean> {
        private boolean sourceAvailable = false;
        LiveChannelInfo channel;
        private final LivePlayer player;

        public SourceCheckTask2(LivePlayer player) {
            this.player = player;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (HttpClient.isReachable(LivePlayer.getCurrentSource(player).getUrl())) {
                return false;
            }

            if (HttpClient.isReachable(String.valueOf(player.getVideoView().videoUri))) {
                return false;
            }

            // The player is passed where a Context is expected; a checkNetwork result of 0 counts
            // as network available.
            sourceAvailable = NetUtils.checkNetwork(player) == 0;
            if (!sourceAvailable) {
                return true;
            }

            // Every path from here returns true, so the stored fields, not the return value,
            // decide what onPostExecute does.
            channel = player.fragment.channelRepo.getChannelByVid(player.fragment.currentChannelId2);
            if (channel == null) {
                return true;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only a false result, meaning one of the probes still answered, ends the check here.
            if (result == false) {
                return;
            }
            String msg = player.getString(R.string.live_source_url_with_problem);
            if (!sourceAvailable) {
                ToastUtil.makeText(player, msg + "-1002").show();
                return;
            }

            if (channel == null) {
                ToastUtil.makeText(player, msg + "-1003").show();
                return;
            }

            StreamItem[] sources = channel.getLiveSources();
            if (sources == null || sources.length == 0) {
                ToastUtil.makeText(player, msg + "-1004").show();
                return;
            }

            LivePlayer.playSourceOf(player, sources[0], false);
        }
    }
