package android.media.ViviTV.player.widget;

/**
 * Sorts the engines' error codes.
 */
public final class PlayerErrorHelper {
    /** The code ExoVideoPlayer reports when its decoder fails. */
    public static final int ERROR_DECODER = -700010;
    /** MediaPlayer's codes for a stream its decoder cannot handle. */
    public static final int MEDIA_ERROR_MALFORMED = -1007;
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;

    /** Whether the error came from the hardware decoder, so software decoding may play it. */
    public static boolean isHardDecodeError(int what, int extra) {
        return what == ERROR_DECODER || extra == MEDIA_ERROR_MALFORMED || extra == MEDIA_ERROR_UNSUPPORTED;
    }
}
