/*
 * Keeps a repeating check on a Handler bound to the main looper. The check runnable hands the
 * network request to the app's background executor and reschedules itself at once, so the interval
 * runs from one start to the next, not from one answer to the next. The answer is posted back to
 * the main looper before it touches app state. A new start command restarts the cycle rather than
 * adding a second one.
 */
package android.media.ViviTV.service;

import android.app.Service;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.AdCertManager;
import unnamed.ApiUrls;
import unnamed.AuthState;
import unnamed.ConfigManager;
import unnamed.RemoteConfig;
import unnamed.UserInfo;

/**
 * Runs beside the live player in boot-to-live mode and checks the login status (M+"logged_in")
 * every intervalCheckLoginStatusMs of the remote config (DEFAULT_INTERVAL_MS without one); each
 * answer becomes the app's certification state and current user.
 */
public class MainService extends Service {
    public static final long DEFAULT_INTERVAL_MS = 10 * 60 * 1000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable check = new Runnable() {
        @Override
        public void run() {
            MainApp.backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    checkLoginStatus();
                }
            });
            // The interval is read again on every run, so a changed remote config takes effect
            // from the next check.
            handler.postDelayed(this, getIntervalMs());
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing any pending check first keeps a single cycle across repeated start commands;
        // without it, each start would add another self-rescheduling chain.
        handler.removeCallbacks(check);
        handler.post(check);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Ends the chain, but a request already handed to the executor can still finish and post
        // its result.
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    public final void checkLoginStatus() {
        // Runs on the background executor; info may be null, which is still passed to
        // AuthState.update but leaves the current user unchanged.
        final UserInfo info = AdCertManager.request(this, ApiUrls.getLoggedInUrl(),
                AdCertManager.deviceParams(this, MainApp.getSavedUserName(), MainApp.getSavedPassword()),
                false, UserInfo.class);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AuthState.update(info, false);
                if (info != null) {
                    MainApp.setCurrentUserInfo(info);
                }
            }
        });
    }

    public static long getIntervalMs() {
        RemoteConfig config = ConfigManager.getInstance().getConfig();
        // A missing config, or an interval of zero or less, falls back to 10 * 60 * 1000 = 600000
        // ms.
        return config != null && config.getIntervalCheckLoginStatusMs() > 0
                ? config.getIntervalCheckLoginStatusMs() : DEFAULT_INTERVAL_MS;
    }
}
