package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * <pre/>
 *     @desc 圓點指示器繪製
 * </pre>
 */
public class CircleIndicatorDrawer extends PaintConfig {

    public CircleIndicatorDrawer(@NonNull Paint paint, @NonNull IndicatorConfig config) {
        super(paint, config);
    }

    @Override
    public void drawIndicator(@NonNull Canvas canvas, @NonNull IndicatorItem item, int position, int itemX, int currentY) {
        if (!(item instanceof ScaleIndicatorItem)) {
            return;
        }
        ScaleIndicatorItem scaleIndicatorItem = (ScaleIndicatorItem) item;

        // Positions that match none of the tracked indices keep these config defaults.
        float radius = config.getRadius();
        int color = config.getUnselectedColor();
        int currentPosition = config.getSelectedPosition();
        int selectedPosition = config.getSelectingPosition();
        int lastSelectedPosition = config.getLastSelectedPosition();
        // In interactive mode, the selecting index gets the selected look and the current index gets
        // the item's plain look. Otherwise the current index gets the selected look and the previous
        // index the plain look. If one position matches both, the first check wins.
        if (config.isInteractiveAnimation()) {
            if (position == selectedPosition) {
                radius = scaleIndicatorItem.getSelectedRadius();
                color = scaleIndicatorItem.getSelectedColor();
            } else if (position == currentPosition) {
                radius = scaleIndicatorItem.getRadius();
                color = scaleIndicatorItem.getColor();
            }
        } else {
            if (position == currentPosition) {
                radius = scaleIndicatorItem.getSelectedRadius();
                color = scaleIndicatorItem.getSelectedColor();
            } else if (position == lastSelectedPosition) {
                radius = scaleIndicatorItem.getRadius();
                color = scaleIndicatorItem.getColor();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(itemX, currentY, radius, paint);
    }
}
