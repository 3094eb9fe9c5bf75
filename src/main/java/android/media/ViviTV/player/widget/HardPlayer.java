package android.media.ViviTV.player.widget;

import android.content.Context;

/**
 * The hardware-decoding engine for live channels: ExoPlayer with the live buffer settings.
 */
public class HardPlayer extends ExoVideoPlayer {
    public HardPlayer(Context context) {
        super(context, SourceType.LIVE, 0);
    }
}
