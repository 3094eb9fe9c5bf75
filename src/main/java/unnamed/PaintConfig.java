package unnamed;

import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * 画笔配置
 */
public class PaintConfig {
    public Paint paint;
    public IndicatorConfig config;

    /**
     * Keeps references to the given paint and config. Nothing is copied.
     */
    public PaintConfig(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        this.paint = paint;
        this.config = config;
    }
}
