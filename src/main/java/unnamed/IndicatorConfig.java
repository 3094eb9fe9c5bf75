/*
 * Holds the state a page indicator draws and animates from, as public fields with matching getters
 * and setters that store exactly what they are given. Apart from isRtl, nothing here derives,
 * clamps or cross-checks a value, so ranges such as a non-negative count, radius or duration are
 * the callers' to keep. rtlMode, fadeOnIdle, idleDuration, dynamicCount, width and height have
 * setters only and are read straight from their fields. Until set, numbers are zero, flags are
 * false, the orientation is horizontal, the animation type is none and right-to-left is off.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Everything a page indicator is drawn and animated from: its dots, colours, animation, the three
 * positions an animation runs between, its view padding and its measured size.
 */
public class IndicatorConfig {
    public int count;
    public int radius;
    public int padding;
    public int strokeWidth;
    public float scaleFactor;
    public int selectedColor;
    public int unselectedColor;
    /**
     * These three enum fields start non-null, so readers can switch on them before any setter
     * runs; a setter given null would store null.
     */
    public Orientation2 orientation = Orientation2.HORIZONTAL;
    public AnimationType animationType = AnimationType.NONE;
    public long animationDuration;
    public boolean interactiveAnimation;
    public RtlMode rtlMode = RtlMode.Off;
    public boolean fadeOnIdle;
    public long idleDuration;
    public int viewPagerId;
    public boolean autoVisibility;
    public boolean dynamicCount;
    /**
     * The three positions are set one by one and nothing here keeps them in step, so code that
     * moves the selection must update each itself.
     */
    public int selectedPosition;
    public int selectingPosition;
    public int lastSelectedPosition;
    /**
     * The four paddings change only together through setViewPadding, since no single-side setter
     * exists.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /**
     * The measured size starts at zero, so anything reading width or height before measurement
     * gets 0 for both.
     */
    public int width;
    public int height;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * @return The space between two dots.
     */
    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public Orientation2 getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation2 orientation) {
        this.orientation = orientation;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public boolean isInteractiveAnimation() {
        return interactiveAnimation;
    }

    public void setInteractiveAnimation(boolean interactiveAnimation) {
        this.interactiveAnimation = interactiveAnimation;
    }

    /**
     * Only the mode is stored; isRtl resolves it on every call rather than caching it.
     */
    public void setRtlMode(RtlMode rtlMode) {
        this.rtlMode = rtlMode;
    }

    /**
     * Auto follows the layout direction of the default locale.
     */
    public boolean isRtl() {
        // On gives true and Off gives false whatever the locale; under Auto a default locale whose
        // script runs right to left, such as Arabic, gives true, while English gives false, and a
        // locale change takes effect on the next call.
        return rtlMode == RtlMode.On || (rtlMode == RtlMode.Auto
                && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
    }

    public void setFadeOnIdle(boolean fadeOnIdle) {
        this.fadeOnIdle = fadeOnIdle;
    }

    public void setIdleDuration(long idleDuration) {
        this.idleDuration = idleDuration;
    }

    public int getViewPagerId() {
        return viewPagerId;
    }

    public void setViewPagerId(int viewPagerId) {
        this.viewPagerId = viewPagerId;
    }

    public boolean isAutoVisibility() {
        return autoVisibility;
    }

    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
    }

    public void setDynamicCount(boolean dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectingPosition() {
        return selectingPosition;
    }

    public void setSelectingPosition(int selectingPosition) {
        this.selectingPosition = selectingPosition;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    public void setLastSelectedPosition(int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    /**
     * The view's own padding, inside which the dots are laid out.
     */
    public void setViewPadding(int left, int top, int right, int bottom) {
        // All four sides are replaced on each call, so changing one side means passing the other
        // three as they currently are.
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
