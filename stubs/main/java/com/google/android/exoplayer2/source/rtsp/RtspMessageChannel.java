// Stand-in for ExoPlayer 2.14's RtspMessageChannel (package-private in exoplayer-rtsp): only the listener type the helpers name.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspMessageChannel {
    public interface MessageListener {
    }
}
