/*
 * Draws text-selection highlights on a Canvas with the caller's Paint. drawChar outlines one
 * TxtChar as a rectangle, and drawSelection draws one rounded rectangle per row, from its first
 * cell to its last. Every drawChar call reuses the one path field, so calls on the same instance
 * must not overlap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class SelectionHighlighter implements SelectionRenderer {
    public final Path path = new Path();

    public SelectionHighlighter() {
    }

    @Override
    public void drawChar(TxtChar txtChar, Canvas canvas, Paint paint) {
        if (txtChar == null) {
            return;
        }

        TxtReaderLogger.log("onPressSelectText", "drawSelectedChar");
        // Resetting first drops the previous character's outline, otherwise each call would add
        // another rectangle to the same path.
        this.path.reset();
        this.path.moveTo(txtChar.left, txtChar.top);
        this.path.lineTo(txtChar.right, txtChar.top);
        this.path.lineTo(txtChar.right, txtChar.bottom);
        this.path.lineTo(txtChar.left, txtChar.bottom);
        this.path.lineTo(txtChar.left, txtChar.top);

        canvas.drawPath(this.path, paint);
    }

    @Override
    public void drawSelection(List<Row> rows, Canvas canvas, Paint paint) {
        for (Row row : rows) {
            TxtReaderLogger.log("onPressSelectText", row.getTitle());

            // Rows with null or empty cell lists are skipped, because the first and last lookups
            // below need at least one cell.
            if (row.getCells() == null || row.getCells().size() <= 0)
                continue;

            TxtChar first = row.getCells().get(0);
            TxtChar last = row.getCells().get(row.getCells().size() - 1);
            float firstWidth = first.charWidth;
            float lastWidth = last.charWidth;

            // The corner radius is half the first character's width across and half the paint's
            // text size down, so a 20-pixel character with text size 40 gives radii of 10 and 20.
            canvas.drawRoundRect(new RectF(first.left, first.top, last.right, last.bottom), firstWidth / 2f, paint.getTextSize() / 2f, paint);
        }
    }
}
