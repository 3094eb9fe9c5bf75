/*
 * Reads PageIndicatorView XML attributes and copies them, with defaults and clamping, into one
 * IndicatorConfig supplied at construction. applyAttrs obtains the TypedArray, then runs the
 * count, color, animation and shape readers in that order, and recycles the array. Each reader
 * pulls its attributes, corrects out-of-range values, and writes them through the config's
 * setters. The shape reader depends on the animation type that the animation reader has already
 * stored in the config.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.pageindicatorview.R;

public class PageIndicatorAttrParser {
    /**
     * Default for piv_idleDuration, handed to the config as read, with no clamping.
     */
    public static final int DEFAULT_IDLE_DURATION = 3000;

    /**
     * The config that every apply method writes into, so repeated calls overwrite the values
     * stored by earlier ones.
     */
    public IndicatorConfig indicator;

    public PageIndicatorAttrParser(@NonNull IndicatorConfig indicator) {
        this.indicator = indicator;
    }

    /**
     * Maps the attribute's integer to an AnimationType by the fixed numbering 0 through 9. Any
     * other value, including a negative one, falls back to NONE.
     */
    public final AnimationType toAnimationType(int type) {
        switch (type) {
            case 0:
                return AnimationType.NONE;

            case 1:
                return AnimationType.COLOR;

            case 2:
                return AnimationType.SCALE;

            case 3:
                return AnimationType.WORM;

            case 4:
                return AnimationType.SLIDE;

            case 5:
                return AnimationType.FILL;

            case 6:
                return AnimationType.THIN_WORM;

            case 7:
                return AnimationType.DROP;

            case 8:
                return AnimationType.SWAP;

            case 9:
                return AnimationType.SCALE_DOWN;
        }

        return AnimationType.NONE;
    }

    /**
     * Maps 0 to On, 1 to Off and 2 to Auto. Every other value also yields Auto.
     */
    public final RtlMode toRtlMode(int index) {
        switch (index) {
            case 0:
                return RtlMode.On;

            case 1:
                return RtlMode.Off;

            case 2:
                return RtlMode.Auto;
        }

        return RtlMode.Auto;
    }

    /**
     * Reads from the PageIndicatorView styleable with no default style attribute or resource. When
     * attrs is null, each reader receives its own default value.
     */
    public void applyAttrs(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0);

        applyCountAttrs(typedArray);
        applyColorAttrs(typedArray);
        applyAnimationAttrs(typedArray);
        // Must come after applyAnimationAttrs, because the stroke width is kept only when the
        // animation type already set on the config is FILL.
        applyShapeAttrs(typedArray);

        // Releases the TypedArray, so every reader has to run before this line.
        typedArray.recycle();
    }

    public final void applyAnimationAttrs(@NonNull TypedArray typedArray) {
        boolean isInteractiveAnimation = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_interactiveAnimation, false);
        long animationDuration = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationDuration, 350);
        // Negative durations become 0 (for example, -100 gives 0). Zero and positive values are
        // kept.
        animationDuration = (animationDuration < 0) ? 0 : animationDuration;

        int animationTypeInt = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationType, AnimationType.NONE.ordinal());
        AnimationType animationType = toAnimationType(animationTypeInt);

        int rtlModeInt = typedArray.getInt(R.styleable.PageIndicatorView_piv_rtl_mode, RtlMode.Off.ordinal());
        RtlMode rtlMode = toRtlMode(rtlModeInt);

        boolean fadeOnIdle = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_fadeOnIdle, false);
        long idleDuration = typedArray.getInt(R.styleable.PageIndicatorView_piv_idleDuration, DEFAULT_IDLE_DURATION);

        indicator.setAnimationDuration(animationDuration);
        indicator.setInteractiveAnimation(isInteractiveAnimation);
        indicator.setAnimationType(animationType);
        indicator.setRtlMode(rtlMode);
        indicator.setFadeOnIdle(fadeOnIdle);
        indicator.setIdleDuration(idleDuration);
    }

    public final void applyColorAttrs(@NonNull TypedArray typedArray) {
        // Unless overridden, the unselected color is a translucent white and the selected color is
        // an opaque white.
        int mUnselectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, Color.parseColor("#33ffffff"));
        int mSelectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.parseColor("#ffffff"));
        indicator.setUnselectedColor(mUnselectedColor);
        indicator.setSelectedColor(mSelectedColor);
    }

    public final void applyCountAttrs(@NonNull TypedArray typedArray) {
        // Gives -1 when no view pager reference is set.
        int viewPagerId = typedArray.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, -1);
        boolean autoVisibility = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true);
        boolean dynamicCount = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false);
        int count = typedArray.getInt(R.styleable.PageIndicatorView_piv_count, -1);
        // An absent count and an explicit -1 both become 3. Zero and other negative values pass
        // through unchanged.
        count = (count != -1) ? count : 3;

        int select = typedArray.getInt(R.styleable.PageIndicatorView_piv_select, 0);
        // Clamps select into [0, count-1] only when count is positive. With count 3, select 5
        // gives 2 and select -2 gives 0. With count 0, a select of 4 stays 4, while a negative
        // select still becomes 0.
        select = (select >= 0) ? (count > 0) ? (select <= count - 1) ? select : count - 1 : select : 0;

        indicator.setViewPagerId(viewPagerId);
        indicator.setAutoVisibility(autoVisibility);
        indicator.setDynamicCount(dynamicCount);
        indicator.setCount(count);
        // All three positions start at the same index.
        indicator.setSelectedPosition(select);
        indicator.setLastSelectedPosition(select);
        indicator.setSelectingPosition(select);
    }

    public final void applyShapeAttrs(@NonNull TypedArray typedArray) {
        int orientation = typedArray.getInt(R.styleable.PageIndicatorView_piv_orientation, Orientation2.HORIZONTAL.ordinal());
        // Only 0 gives HORIZONTAL. Any other stored value gives VERTICAL.
        Orientation2 mOrientation = orientation == 0 ? Orientation2.HORIZONTAL : Orientation2.VERTICAL;

        // getDimension returns pixels as a float, which the cast truncates. A negative result is
        // then raised to 0.
        int mRadius = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_radius, Dp.toPx(6));
        mRadius = (mRadius < 0) ? 0 : mRadius;
        int padding = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_padding, Dp.toPx(8));
        padding = (padding < 0) ? 0 : padding;

        float mScaleFactor = typedArray.getFloat(R.styleable.PageIndicatorView_piv_scaleFactor, 0.7f);
        // Clamps the factor to [0.3, 1]. For example, 0.1 gives 0.3, 1.5 gives 1, and 0.7 is kept.
        mScaleFactor = (mScaleFactor < 0.3f) ? 0.3f : (mScaleFactor > 1) ? 1 : mScaleFactor;

        int mStroke = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_strokeWidth, Dp.toPx(1));
        // Caps the stroke at the radius: with radius 12 px and stroke 20 px, the stroke becomes
        // 12.
        mStroke = (mStroke > mRadius) ? mRadius : mStroke;
        // Only the FILL animation keeps the stroke. Every other type stores 0.
        int strokeWidth = indicator.getAnimationType() == AnimationType.FILL ? mStroke : 0;

        indicator.setRadius(mRadius);
        indicator.setOrientation(mOrientation);
        indicator.setPadding(padding);
        indicator.setScaleFactor(mScaleFactor);
        indicator.setStrokeWidth(strokeWidth);
    }
}
