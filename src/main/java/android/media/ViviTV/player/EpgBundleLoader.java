/*
 * Background worker that fetches a Bundle with the current and next programmes from the
 * LiveControl's EPG URL through ProgramInfoLoader.
 */
package android.media.ViviTV.player;

import android.os.Bundle;
import android.text.TextUtils;

import unnamed.ProgramInfoLoader;
import unnamed.SimpleAsyncTask;

public class EpgBundleLoader implements SimpleAsyncTask.Worker<Bundle> {
        private final LiveControl control;

        public EpgBundleLoader(LiveControl control) {
            this.control = control;
        }

        @Override
        public Bundle doWork() {
            // With no URL set through setEPG there is nothing to load, so null is returned. Null
            // is also returned when loading throws.
            if (TextUtils.isEmpty(control.epgUrl)) {
                return null;
            }
            try {
                return ProgramInfoLoader.loadCurrentAndNext(control.context, control.epgUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
