package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Draws the selected character and the selected lines of a text page.
 */
public interface SelectionRenderer {
    void drawChar(TxtChar txtChar, Canvas canvas, Paint paint);

    void drawSelection(List<Row> rows, Canvas canvas, Paint paint);
}
