// Stand-in for com.youth.banner.Banner (Banner, not served): pages its images and plays them in turn.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are made by the image loader, one per image, in order. Auto play moves one page every
 * delay, from the last page back to the first, while the banner is attached and no finger is down.
 * Page indices handed to the page change listener are indices into the image list.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    /** Indicator gravities and styles, as the library numbers them. */
    public static final int INDICATOR_LEFT = 5;
    public static final int INDICATOR_CENTER = 6;
    public static final int INDICATOR_RIGHT = 7;
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int bannerStyle = CIRCLE_INDICATOR;
    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && images.size() > 1) {
                int next = (pager.getCurrentItem() + 1) % images.size();
                // From the last page to the first the pager jumps without scrolling, while the
                // library's looping pager keeps scrolling forward.
                pager.setCurrentItem(next, next != 0);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        // No XML attributes are read, so the delay, auto play and indicator look keep the field
        // defaults whatever the layout sets; the library reads attributes such as delay_time and
        // is_auto_play.
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.addOnPageChangeListener(this);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int gravity) {
        int horizontal = gravity == INDICATOR_LEFT ? Gravity.LEFT
                : gravity == INDICATOR_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.requestLayout();
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        this.loader = loader;
        return this;
    }

    /** Whether start and startAutoPlay turn the pages by themselves. */
    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** A copy of the list is paged; null pages nothing. */
    public Banner setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    /** The delay in milliseconds. */
    public Banner setDelayTime(int delayMs) {
        this.delayTime = delayMs;
        return this;
    }

    /** 0 shows no indicator, any other style shows dots. */
    public Banner setBannerStyle(int style) {
        this.bannerStyle = style;
        // The library's number and title styles also come out as plain dots here.
        indicator.setVisibility(style == NOT_INDICATOR ? GONE : VISIBLE);
        return this;
    }

    /** Builds the pages for the current images, shows the first, and plays if enabled. */
    public Banner start() {
        pager.setAdapter(new ImagePagerAdapter());
        buildIndicator();
        if (!images.isEmpty()) {
            pager.setCurrentItem(0, false);
            onPageSelected(0);
        }
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(autoTask);
        if (autoPlay) {
            postDelayed(autoTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(autoTask);
    }

    /** Next page; from the last page back to the first. */
    public void nextPage() {
        if (images.isEmpty()) return;
        int next = (pager.getCurrentItem() + 1) % images.size();
        pager.setCurrentItem(next, next != 0);
        startAutoPlay();
    }

    /** Previous page; from the first page on to the last. */
    public void previousPage() {
        if (images.isEmpty()) return;
        int prev = pager.getCurrentItem() - 1;
        pager.setCurrentItem(prev < 0 ? images.size() - 1 : prev, prev >= 0);
        startAutoPlay();
    }

    /** Shows the page at index; an index outside the images is ignored. */
    public void showPage(int index) {
        if (index >= 0 && index < images.size()) {
            pager.setCurrentItem(index);
            startAutoPlay();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setSelected(i == position);
            // Unselected dots are the same white oval at 0.4 alpha, while the library swaps
            // between a selected and an unselected drawable.
            indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (bannerStyle == NOT_INDICATOR || images.size() < 2) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xffffffff);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private final class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = loader == null ? new ImageView(getContext()) : loader.createImageView(getContext());
            // The scale type is always centre crop here, while the library takes it from its
            // image_scale_type attribute.
            if (page instanceof ImageView) {
                ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (loader != null) {
                loader.displayImage(getContext(), images.get(position), page);
            }
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
