/*
 * Measures a row of circles from an IndicatorConfig and two MeasureSpecs. It sums circle sizes,
 * strokes and gaps along the orientation axis and doubles the cross axis for the DROP animation.
 * It then adds padding and fits the result to the specs. The measured width and height are written
 * back into the config and also returned as a pair.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

public class GridSizer {

    public Pair<Integer, Integer> measure(@NonNull IndicatorConfig config, int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int rowCount = config.getCount();
        int radius = config.getRadius();
        int diameter = config.getStrokeWidth();
        int spacing = config.getPadding();
        int paddingLeft = config.getPaddingLeft();
        int paddingTop = config.getPaddingTop();
        int paddingRight = config.getPaddingRight();
        int paddingBottom = config.getPaddingBottom();

        // Circle size without stroke; the stroke adds 2 * strokeWidth per circle along the row,
        // but only one strokeWidth across it.
        int radiusPx = 2 * radius;

        Orientation2 orientation = config.getOrientation();

        int totalWidth = 0;
        int totalHeight = 0;

        // With a count of 0 both totals stay 0, so only the padding, or an EXACTLY spec, gives the
        // view a size.
        if (rowCount != 0) {
            if (orientation == Orientation2.HORIZONTAL) {
                // Example, horizontal with 3 circles, radius 4, stroke 1 and padding 6: width =
                // 3*8 + 2*1*3 + 2*6 = 42, and height = 8 + 1 = 9, before edge padding.
                totalWidth = (rowCount * radiusPx) + (2 * diameter * rowCount) + ((rowCount - 1) * spacing);
                totalHeight = radiusPx + diameter;
            } else {
                totalWidth = radiusPx + diameter;
                totalHeight = (rowCount * radiusPx) + (2 * diameter * rowCount) + ((rowCount - 1) * spacing);
            }
        }

        // The drop animation needs room across the item row
        if (config.getAnimationType() == AnimationType.DROP) {
            if (orientation == Orientation2.HORIZONTAL) {
                totalHeight *= 2;
            } else {
                totalWidth *= 2;
            }
        }

        totalWidth += paddingLeft + paddingRight;
        totalHeight += paddingTop + paddingBottom;

        if (orientation == Orientation2.HORIZONTAL) {
            measuredWidth = totalWidth;
            measuredHeight = totalHeight;
        } else {
            measuredHeight = totalHeight;
            measuredWidth = totalWidth;
        }

        // EXACTLY forces the spec size, AT_MOST caps the computed size, and UNSPECIFIED keeps it;
        // e.g. a computed width of 42 under AT_MOST 30 becomes 30.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(measuredWidth, widthSize);
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, heightSize);
        }

        measuredWidth = Math.max(measuredWidth, 0);
        measuredHeight = Math.max(measuredHeight, 0);

        // Stored in the config as well as returned, so both hold the same final size.
        config.setWidth(measuredWidth);
        config.setHeight(measuredHeight);

        return new Pair<>(measuredWidth, measuredHeight);
    }
}
