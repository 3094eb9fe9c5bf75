package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * 画笔配置
 */
public abstract class PaintConfig {
    public Paint paint;
    public IndicatorConfig config;

    /**
     * Keeps references to the given paint and config. Nothing is copied.
     */
    public PaintConfig(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        this.paint = paint;
        this.config = config;
    }

    /**
     * Draws the dot at position, centred at (x, y), from the animation's frame item.
     */
    public abstract void drawIndicator(@NonNull Canvas canvas, @NonNull IndicatorItem item, int position, int x, int y);
}
