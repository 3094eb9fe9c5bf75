/*
 * Static methods that match ExoPlayer's VideoRendererEventListener callbacks, each taking the
 * listener as its first argument followed by that callback's parameters. Every body is empty, so
 * calling any of them returns at once without touching the listener or any other state. Each
 * method's arguments are accepted as given and never checked or used.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoRendererEventHelper {
    public static void onVideoEnabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void onVideoDecoderInitialized(VideoRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * decoderReuseEvaluation may be null, as the annotation allows.
     */
    public static void onVideoInputFormatChanged(VideoRendererEventListener listener, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {

    }

    /**
     * Variant taking only the format, without a DecoderReuseEvaluation.
     */
    @Deprecated
    public static void onVideoInputFormatChangedSimple(VideoRendererEventListener listener, Format format) {

    }

    public static void onDroppedFrames(VideoRendererEventListener listener, int count, long elapsedMs) {

    }

    public static void onVideoDecoderReleased(VideoRendererEventListener listener, String decoderName) {

    }

    public static void onVideoDisabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {

    }

    public static void onVideoSizeChanged(VideoRendererEventListener listener, VideoSize videoSize) {

    }

    /**
     * output is typed Object, so any rendering target can be passed.
     */
    public static void onRenderedFirstFrame(VideoRendererEventListener listener, Object output, long renderTimeMs) {

    }

    public static void onVideoFrameProcessingOffset(VideoRendererEventListener listener, long totalProcessingOffsetUs, int frameCount) {

    }

    public static void onVideoCodecError(VideoRendererEventListener listener, Exception videoCodecError) {

    }
}
