package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

/**
 * Callers of disableFactory must be ready for a null factory.
 */
public final class RtpFactories {
    // Always yields no factory, whatever is passed in.
    @Nullable
    public static RtpDataChannel.Factory disableFactory(RtpDataChannel.Factory factory) {
        return null;
    }
}
