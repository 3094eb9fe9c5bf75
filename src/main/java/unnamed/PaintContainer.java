package unnamed;

import android.graphics.Paint;

/**
 * The paint a text page is drawn with; release sets it back to its defaults.
 */
public class PaintContainer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void release() {
        paint.reset();
        paint.setAntiAlias(true);
    }
}
