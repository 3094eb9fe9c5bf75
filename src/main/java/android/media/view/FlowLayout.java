/*
 * Flows children into wrapped rows in two passes that must agree. onMeasure measures each visible
 * child with its margins, applies the wrap test, and sums row heights and the widest row into the
 * layout's size; onLayout applies the same wrap test to the measured sizes and places each child.
 * The nested LayoutParams and the generate and check overrides make every child carry margins,
 * which both passes read through a MarginLayoutParams cast.
 */
package android.media.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.ViviTV.R;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children left to right and wraps to a new row when the next child does not fit the width;
 * each row is as high as its highest child. itemSpacing separates children in a row, lineSpacing
 * separates rows. A child as wide as the layout takes a row to itself.
 */
public class FlowLayout extends ViewGroup {

    public int itemSpacing;
    public int lineSpacing;

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        itemSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);
        lineSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width never wraps: every child goes on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full inner size with no space used, so a child is
            // never narrowed to fit what is left of its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 keeps at least one child per row, so a child wider than maxWidth still gets a
            // row. With maxWidth 300, itemSpacing 10 and widths of 120: 120, then 120+10+120 = 250
            // fits, then 250+10+120 = 380 wraps.
            if (x > 0 && x + itemSpacing + w > maxWidth) {
                // lineSpacing goes before every row but the first, so n rows have n-1 gaps.
                height += lineHeight + (firstLine ? 0 : lineSpacing);
                firstLine = false;
                x = 0;
                lineHeight = 0;
            }
            x += (x > 0 ? itemSpacing : 0) + w;
            widest = Math.max(widest, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // With no visible children, or only zero-high ones, nothing is added and the height is
        // just padding.
        if (lineHeight > 0) {
            height += lineHeight + (firstLine ? 0 : lineSpacing);
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap limit is an absolute x from the width given to layout, with the left padding
        // counted into x, so the test matches onMeasure's when that width equals the measured one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + itemSpacing + w > maxRight) {
                x = getPaddingLeft();
                // Spacing is added at each wrap, giving the same n-1 gaps that onMeasure counted.
                y += lineHeight + lineSpacing;
                lineHeight = 0;
            }
            if (x > getPaddingLeft()) {
                x += itemSpacing;
            }
            // Margins offset the child inside its slot; w includes both margins, so x moves past
            // the right margin.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams, so the MarginLayoutParams casts in both passes hold.
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Converts params handed in by addView or built for other layouts into this type.
        return new LayoutParams(p);
    }
}
