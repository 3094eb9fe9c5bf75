package unnamed;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own (the ORM, routers).
 */
public final class AppContextHolder {

    public static Context context;

    /**
     * Keeps the application context, so an Activity passed in is never held.
     */
    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }
}
