package unnamed;

import android.media.ViviTV.MainApp;

public final class PageUtils {

    /**
     * The page name of a screen class: its simple name.
     */
    public static String getPageName(String className) {
        if (className == null) {
            return "";
        }
        return className.substring(className.lastIndexOf('.') + 1);
    }

    /**
     * The common title bar (with its back button) is for touch screens held upright; on the TV
     * the remote's back key does its work.
     */
    public static boolean isTitleBarVisible() {
        return MainApp.isPortrait();
    }
}
