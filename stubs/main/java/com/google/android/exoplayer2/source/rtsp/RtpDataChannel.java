// Stand-in for ExoPlayer 2.14's RtpDataChannel (package-private in exoplayer-rtsp): only the factory type the helpers name.
package com.google.android.exoplayer2.source.rtsp;

public interface RtpDataChannel {
    interface Factory {
    }
}
