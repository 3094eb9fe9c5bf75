package android.media.ViviTV;

import android.app.Application;
import android.content.Context;

import unnamed.SugarContext;

/**
 * The Application: holds the process-wide state, settings and helpers that the screens share.
 */
public class MainApp extends Application {

    private static MainApp instance;

    public static MainApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SugarContext.init(this);
    }
}
