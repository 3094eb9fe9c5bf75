package unnamed;

import android.media.ViviTV.MainApp;

/**
 * Called by screens that can be opened before the splash has run (a web page from a link): loads
 * the saved settings and applies the app language.
 */
public final class Initializer {

    private Initializer() {
    }

    public static void init() {
        MainApp.init(MainApp.getAppContext());
    }
}
