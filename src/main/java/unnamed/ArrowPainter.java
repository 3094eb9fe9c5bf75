/*
 * Marker that builds a pin-shaped path above the point given by key's left and top, and shifts
 * both of its offsets back by 5.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class ArrowPainter extends Marker {
    @Override // unnamed.Marker
    public Path drawArrow(TxtChar key, Path arrow) {
        // The tip is at (left, top). A line rises to the arc's 150 degree point, then an arc of
        // radius size centred at (left, top - 2*size) sweeps 240 degrees clockwise to 30 degrees,
        // and a line returns to the tip. Example, size 10: the line goes to (left-8, top-15) and
        // the centre is (left, top-20).
        if (key != null) {
            int size = this.size;
            // x distance of the arc's 150 degree start point from the centre
            double tan30 = Math.cos(Math.toRadians(30.0d));
            double size2 = size;
            Double.isNaN(size2);
            int delta2 = (size * 3) / 2;
            arrow.reset();
            arrow.moveTo(key.left, key.top);
            arrow.lineTo(key.left - ((int) (tan30 * size2)), key.top - delta2);
            Rect r = new Rect(key.left - size, key.top - (size * 3), key.left + size, key.top - size);
            arrow.addArc(new RectF(r), 150.0f, 240.0f);
            arrow.lineTo(key.left, key.top);
            return arrow;
        }
        return null;
    }

    @Override // unnamed.Marker
    public float getXOffset(float deltaLeft) {
        return (this.offsetX + deltaLeft) - 5.0f;
    }

    @Override // unnamed.Marker
    public float getYOffset(float deltaTop) {
        return (this.offsetY + deltaTop) - 5.0f;
    }
}
