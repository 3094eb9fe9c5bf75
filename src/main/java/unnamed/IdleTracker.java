package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the server that the app is in use: each check, while the tracked page is in front, posts
 * an online report (report/ReportOnLine.aspx) with the page and the session, and hands the outcome
 * to the callback (BaseActivity's schedules the next check 30 minutes later).
 */
public final class IdleTracker {

    public interface Callback {
        void onChecked(boolean reported);
    }

    private static IdleTracker instance;

    private Context page;
    private boolean paused = true;
    private Callback callback;

    public static synchronized IdleTracker getInstance() {
        if (instance == null) {
            instance = new IdleTracker();
        }
        return instance;
    }

    /**
     * The page the reports are about.
     */
    public synchronized void attach(Context page) {
        this.page = page;
    }

    public synchronized void resume() {
        paused = false;
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Reports in the background unless paused or no page is attached; the callback then runs on
     * the main thread.
     */
    public void check() {
        final Context target;
        final Callback cb;
        synchronized (this) {
            target = paused ? null : page;
            cb = callback;
        }
        if (target == null) {
            return;
        }
        final List<Pair<String, String>> params = new ArrayList<>(HttpClient.toParamList(ColorPresets.getAll()));
        params.add(Pair.create("page", PageUtils.getPageName(target.getClass().getName())));
        MainApp.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean reported = HttpClient.request(ApiUrls.getOnlineReportUrl(), params).isSuccessful();
                if (cb != null) {
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onChecked(reported);
                        }
                    });
                }
            }
        });
    }
}
