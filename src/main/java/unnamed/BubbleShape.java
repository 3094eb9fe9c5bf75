/*
 * Builds a bubble-tail path hanging below a text mark and widens the marker's start and end
 * offsets by five pixels each.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class BubbleShape extends Marker {
    @Override
    public Path buildPath(TxtChar mark, Path path) {
        if (mark == null) {
            return null;
        }

        path.reset();
        path.moveTo(mark.left, mark.bottom);
        // The line ends where angle 0 of the arc's box sits; that box spans 2 * radius, left of
        // the mark's left edge.
        path.lineTo(mark.left, mark.bottom + radius);

        Rect r = new Rect(mark.left - radius * 2, mark.bottom, mark.left, mark.bottom + radius * 2);
        path.addArc(new RectF(r), 0, 270);


        path.lineTo(mark.left, mark.bottom);

        return path;
    }

    @Override
    public float getEndOffset(float right) {
        return right + endOffset + 5;
    }

    @Override
    public float getStartOffset(float left) {
        return left + startOffset - 5;
    }
}
