package android.media.ViviTV.player.widget;

/**
 * Error sorting for the live player; the rules are PlayerErrorHelper's.
 */
public final class VideoErrorHelper {
    public static boolean isDecodeError(int what, int extra) {
        return PlayerErrorHelper.isHardDecodeError(what, extra);
    }
}
