/*
 * Works out, off the main thread, why a LivePlayerFragment's stream failed, then reacts on the UI
 * thread. doInBackground first probes the current source URL and the video view's URI; if either
 * answers, it returns false and nothing else happens. Otherwise it records the network state and
 * looks up the current channel in fields that onPostExecute later reads. onPostExecute then either
 * shows an error toast or replays the channel's first source.
 */
package android.media.ViviTV.player;

import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.os.AsyncTask;

import unnamed.HttpClient;
import unnamed.NetUtils;
import unnamed.StreamItem;
import unnamed.ToastUtil;

public class FragmentSourceCheckTask extends AsyncTask<Void, Integer, Boolean> {
        private boolean sourceAvailable = false;
        LiveChannelInfo channel;
        private final LivePlayerFragment fragment;

        public FragmentSourceCheckTask(LivePlayerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (HttpClient.isReachable(LivePlayerFragment.getCurrentSource(fragment).getUrl())) {
                return false;
            }

            if (HttpClient.isReachable(String.valueOf(fragment.videoView.videoUri))) {
                return false;
            }

            // A checkNetwork result of 0 counts as network present. The flag is read later on the
            // UI thread.
            sourceAvailable = NetUtils.checkNetwork(fragment.getActivity()) == 0;
            if (!sourceAvailable) {
                return true;
            }

            // Every path past the two reachability probes returns true, so onPostExecute decides
            // from sourceAvailable and channel rather than from the return value.
            channel = fragment.channelRepo.getChannelByVid(fragment.currentChannelId2);
            if (channel == null) {
                return true;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Stops when the fragment is no longer ready, because the toasts and playSource both
            // go through its activity.
            if (!LivePlayerFragment.accessIsFragmentReady(fragment) || result == false) {
                return;
            }
            // The suffixes -1002 (no network), -1003 (channel not found) and -1004 (no sources)
            // tell the failures apart in one message.
            String msg = fragment.appContext.getString(R.string.live_source_url_with_problem);
            if (!sourceAvailable) {
                ToastUtil.makeText(fragment.getActivity(), msg + "-1002").show();
                return;
            }

            if (channel == null) {
                ToastUtil.makeText(fragment.getActivity(), msg + "-1003").show();
                return;
            }

            StreamItem[] sources = channel.getLiveSources();
            if (sources == null || sources.length == 0) {
                ToastUtil.makeText(fragment.getActivity(), msg + "-1004").show();
                return;
            }

            fragment.playSource(sources[0], false);
        }
    }
