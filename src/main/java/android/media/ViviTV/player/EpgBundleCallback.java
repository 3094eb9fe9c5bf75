/*
 * Writes the current and next programme text into a LiveControl's two EPG views once a Bundle
 * result arrives. When the result is null it falls back to the names held in MainApp, or to
 * default strings.
 */
package android.media.ViviTV.player;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Bundle;

import unnamed.SimpleAsyncTask;

public class EpgBundleCallback implements SimpleAsyncTask.Callback<Bundle> {
        private final LiveControl control;

        public EpgBundleCallback(LiveControl control) {
            this.control = control;
        }

        @Override
        public void onResult(Bundle bundle) {
            // A null bundle means no fresh data. If either stored name equals "-", both lines show
            // the default strings instead of a half-filled pair.
            if (bundle == null) {
                if ("-".equals(MainApp.currentProgramName) || "-".equals(MainApp.nextProgramName)) {
                    control.currentEpgView.setText(R.string.play_shall_prevail);
                    control.nextEpgView.setText(R.string.next_play_shall_prevail);
                } else {
                    control.currentEpgView.setText(MainApp.currentProgramName);
                    control.nextEpgView.setText(MainApp.nextProgramName);
                }
                return;
            }

            // With a bundle, both lines take the strings stored under these two keys.
            control.currentEpgView.setText(bundle.getString("dqjm"));
            control.nextEpgView.setText(bundle.getString("xgjm"));
        }
    }
