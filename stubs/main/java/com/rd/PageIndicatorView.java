// Stand-in for com.rd.PageIndicatorView (PageIndicatorView, not served): one dot per page, the selected one in its own colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import unnamed.CircleIndicatorDrawer;
import unnamed.GridSizer;
import unnamed.IndicatorConfig;
import unnamed.Orientation2;
import unnamed.PageIndicatorAttrParser;
import unnamed.PositionCalculator;
import unnamed.ScaleIndicatorItem;

/**
 * The app's own copy of the library's pieces reads the piv_* attributes (PageIndicatorAttrParser),
 * measures (GridSizer) and draws the dots (CircleIndicatorDrawer); the animations are not run.
 * With piv_viewPager the indicator follows that pager's pages. With auto visibility an indicator of
 * fewer than two dots hides itself.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IndicatorConfig config = new IndicatorConfig();
    private final CircleIndicatorDrawer drawer = new CircleIndicatorDrawer(paint, config);
    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new PageIndicatorAttrParser(config).applyAttrs(context, attrs);
        select(clamp(config.getSelectedPosition()));
        updateVisibility();
    }

    /** Sets the number of dots; the selection is kept within them. */
    public void setCount(int count) {
        config.setCount(Math.max(0, count));
        select(clamp(config.getSelectedPosition()));
        updateVisibility();
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return config.getCount();
    }

    /** Selects the dot at position; a position outside the dots selects the nearest end. */
    public void setSelected(int position) {
        select(clamp(position));
        invalidate();
    }

    public int getSelection() {
        return config.getSelectedPosition();
    }

    @Override
    public void onPageSelected(int position) {
        setSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (config.getViewPagerId() != View.NO_ID && parent instanceof View) {
            View found = ((View) parent).findViewById(config.getViewPagerId());
            if (found instanceof ViewPager) {
                viewPager = (ViewPager) found;
                viewPager.addOnPageChangeListener(this);
                if (viewPager.getAdapter() != null) {
                    setCount(viewPager.getAdapter().getCount());
                }
                setSelected(viewPager.getCurrentItem());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        config.setViewPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        Pair<Integer, Integer> size = new GridSizer().measure(config, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size.first, size.second);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No animation runs: the selected dot has the selected colour, every other one the plain look.
        ScaleIndicatorItem item = new ScaleIndicatorItem();
        item.setColor(config.getUnselectedColor());
        item.setSelectedColor(config.getSelectedColor());
        item.setRadius(config.getRadius());
        item.setSelectedRadius(config.getRadius());
        boolean horizontal = config.getOrientation() == Orientation2.HORIZONTAL;
        int cross = (horizontal ? getPaddingTop() : getPaddingLeft()) + config.getStrokeWidth() + config.getRadius();
        for (int i = 0; i < config.getCount(); i++) {
            int along = PositionCalculator.calculateCoordinate(config, i);
            drawer.drawIndicator(canvas, item, i, horizontal ? along : cross, horizontal ? cross : along);
        }
    }

    private void select(int position) {
        config.setLastSelectedPosition(config.getSelectedPosition());
        config.setSelectedPosition(position);
        config.setSelectingPosition(position);
    }

    private int clamp(int position) {
        if (config.getCount() <= 0 || position < 0) {
            return 0;
        }
        return Math.min(position, config.getCount() - 1);
    }

    private void updateVisibility() {
        if (config.isAutoVisibility()) {
            setVisibility(config.getCount() > 1 ? VISIBLE : GONE);
        }
    }
}
