package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class AudioRendererEventHandlers {
    public static void onAudioEnabled(AudioRendererEventListener _this, DecoderCounters decoderCounters) {
    }

    public static void onAudioDisabled(AudioRendererEventListener _this, DecoderCounters decoderCounters) {
    }

    public static void onAudioCodecError(AudioRendererEventListener _this, Exception error) {
    }

    /**
     * Kept as the format-only variant; it does nothing, just like the variant that also takes a
     * reuse evaluation.
     */
    @Deprecated
    public static void onAudioInputFormatChanged(AudioRendererEventListener _this, Format format) {
    }

    /**
     * reuseEvaluation is marked nullable, and the empty body never reads it, so null is accepted.
     */
    public static void onAudioInputFormatChangedWithReuse(AudioRendererEventListener _this, Format format, @Nullable DecoderReuseEvaluation reuseEvaluation) {
    }

    public static void onAudioDecoderInitialized(AudioRendererEventListener _this, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onAudioDecoderReleased(AudioRendererEventListener _this, String decoderName) {
    }

    public static void onAudioPositionAdvancing(AudioRendererEventListener _this, long playoutStartSystemTimeMs) {
    }

    /**
     * The buffer size, its duration and the time since the last feed are all ignored.
     */
    public static void onAudioUnderrun(AudioRendererEventListener _this, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public static void onAudioSinkError(AudioRendererEventListener _this, Exception audioSinkError) {
    }

    public static void onSkipSilenceEnabledChanged(AudioRendererEventListener _this, boolean skipSilenceEnabled) {
    }

}
