package android.media.ViviTV.player;

import android.os.Bundle;
import android.text.TextUtils;

import unnamed.AsyncRunner;
import unnamed.NetUtils;

public class EpgBundleLoader implements AsyncRunner.Worker<Bundle> {
        private final LiveControl control;

        public EpgBundleLoader(LiveControl control) {
            this.control = control;
        }

        @Override
        public Bundle doWork() {
            if (TextUtils.isEmpty(control.epgUrl)) {
                return null;
            }
            try {
                return NetUtils.fetchEpgBundle(control.context, control.epgUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
