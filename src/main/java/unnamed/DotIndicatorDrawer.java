/*
 * Draws a circle page indicator. A track dot is drawn in the unselected color at the given point,
 * then the selected dot is drawn where the CircleItem places it. Items of any other type draw
 * nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

public class DotIndicatorDrawer extends PaintConfig {

    public DotIndicatorDrawer(@NonNull Paint paint, @NonNull IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }

    @Override
    public void drawIndicator(@NonNull Canvas canvas, @NonNull IndicatorItem indicator, int position, int x, int y) {
        if (!(indicator instanceof CircleItem)) {
            return;
        }

        CircleItem ci = (CircleItem) indicator;
        int normalColor = config.getUnselectedColor();
        int selectedColor = config.getSelectedColor();
        float radius = config.getRadius();

        // The track dot uses the config radius and the x and y passed in.
        paint.setColor(normalColor);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(selectedColor);
        float cx = 0;
        float cy = 0;
        // In a horizontal layout, the item's position is x and its cross position is y; otherwise
        // the two swap.
        if (config.getOrientation() == Orientation2.HORIZONTAL) {
            cx = ci.getPosition();
            cy = ci.getCrossPosition();
        } else {
            cx = ci.getCrossPosition();
            cy = ci.getPosition();
        }

        // The selected dot uses the item's own radius, and the paint is left holding the selected
        // color.
        canvas.drawCircle(cx, cy, ci.getRadius(), paint);
    }
}
