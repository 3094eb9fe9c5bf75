// Stand-in for com.rd.PageIndicatorView (PageIndicatorView, not served): one dot per page, the selected one in its own colour.
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.rd.pageindicatorview.R;

/**
 * Reads piv_count, piv_select, piv_radius, piv_padding, piv_selectedColor, piv_unselectedColor,
 * piv_orientation, piv_autoVisibility and piv_viewPager; the animation attributes are not drawn.
 * With piv_viewPager the indicator follows that pager's pages. With auto visibility an indicator of
 * fewer than two dots hides itself.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selected = 0;
    private int radius;
    private int padding;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.parseColor("#33ffffff");
    private boolean vertical = false;
    private boolean autoVisibility = true;
    private int viewPagerId = View.NO_ID;
    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = Math.round(6 * density);
        padding = Math.round(8 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
            count = a.getInt(R.styleable.PageIndicatorView_piv_count, count);
            selected = a.getInt(R.styleable.PageIndicatorView_piv_select, 0);
            radius = Math.max(0, (int) a.getDimension(R.styleable.PageIndicatorView_piv_radius, radius));
            padding = Math.max(0, (int) a.getDimension(R.styleable.PageIndicatorView_piv_padding, padding));
            selectedColor = a.getColor(R.styleable.PageIndicatorView_piv_selectedColor, selectedColor);
            unselectedColor = a.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, unselectedColor);
            vertical = a.getInt(R.styleable.PageIndicatorView_piv_orientation, 0) != 0;
            autoVisibility = a.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true);
            viewPagerId = a.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
            a.recycle();
        }
        selected = clamp(selected);
        updateVisibility();
    }

    /** Sets the number of dots; the selection is kept within them. */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        selected = clamp(selected);
        updateVisibility();
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    /** Selects the dot at position; a position outside the dots selects the nearest end. */
    public void setSelected(int position) {
        selected = clamp(position);
        invalidate();
    }

    public int getSelection() {
        return selected;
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
        if (viewPagerId != View.NO_ID && parent instanceof View) {
            View found = ((View) parent).findViewById(viewPagerId);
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
        int diameter = radius * 2;
        int length = count == 0 ? 0 : count * diameter + (count - 1) * padding;
        int w = (vertical ? diameter : length) + getPaddingLeft() + getPaddingRight();
        int h = (vertical ? length : diameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft() + radius;
        float y = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
            if (vertical) {
                y += radius * 2 + padding;
            } else {
                x += radius * 2 + padding;
            }
        }
    }

    private int clamp(int position) {
        if (count <= 0 || position < 0) {
            return 0;
        }
        return Math.min(position, count - 1);
    }

    private void updateVisibility() {
        if (autoVisibility) {
            setVisibility(count > 1 ? VISIBLE : GONE);
        }
    }
}
