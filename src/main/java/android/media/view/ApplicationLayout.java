/*
 * Sizes and places tiles in two passes that must walk the children the same way. onMeasure fixes
 * each visible child's width to one cell from cellWidth, measures its height, and sums the tallest
 * height of each row into the layout's height. onLayout repeats the same column count over the
 * same children and places each at its measured size, so a change to how columns advance or rows
 * close must be made in both passes.
 */
package android.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays application tiles out in a grid: COLUMNS equal columns across the width, a new row when a
 * row is full, each row as high as its highest tile. Gone children take no cell.
 */
public class ApplicationLayout extends ViewGroup {

    public static final int COLUMNS = 5;

    public ApplicationLayout(Context context) {
        super(context);
    }

    public ApplicationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApplicationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Integer division drops the remainder: an inner width of 1003 gives cells of 200, leaving 3
     * pixels unused at the right; padding wider than the width gives a negative result.
     */
    public final int cellWidth(int width) {
        return (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Clamped so that padding wider than the given width never yields a negative spec size.
        int cell = Math.max(0, cellWidth(width));
        int childWidthSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The child's height comes from its own layout height against this view's height spec,
            // with no padding taken off; its width ignores its layout params.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A full row closes here: seven visible tiles make a row of five, whose tallest tile
            // is added now, and a row of two, added after the loop.
            if (++column == COLUMNS) {
                height += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
        // Adds the last, partly filled row; when the count is a multiple of COLUMNS, rowHeight is
        // already 0.
        height += rowHeight;
        // Width is the spec size whatever its mode; only the height is resolved against its spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = Math.max(0, cellWidth(r - l));
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + column * cell;
            // Tiles are top-aligned in their row; shorter tiles leave a gap below them.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == COLUMNS) {
                top += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}
