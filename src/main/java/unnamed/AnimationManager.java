/*
 * Builds and runs one indicator animation at a time from the settings in an IndicatorConfig.
 * applyAnimation picks a create method by the config's animation type. Each create method reads
 * colors, radius, positions or padding from the config, asks the AnimatorHost for a configured
 * animator, stores it in animator, and either starts it or sets it to a fixed progress. The
 * interactive flag and progress choose that branch, so reset and updateInteractive set them just
 * before calling applyAnimation. end stops the animator built most recently.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AnimationManager {

    /**
     * Source of every animator built here; it is constructed with the same listener that receives
     * the null update for NONE.
     */
    public AnimatorHost animatorManager;
    public AnimatorHost.ValueListener listener;

    /**
     * Animator from the latest create call, null before the first one; end acts on it.
     */
    public AnimatorBase animator;

    /**
     * When true, create methods set the new animator to progress instead of starting it to run on
     * its own.
     */
    public boolean interactive;
    public float progress;

    public IndicatorConfig indicator;

    public AnimationManager(@NonNull IndicatorConfig indicator, @NonNull AnimatorHost.ValueListener listener) {
        this.animatorManager = new AnimatorHost(listener);
        this.listener = listener;
        this.indicator = indicator;
    }

    public final void applyAnimation() {
        AnimationType animation = indicator.getAnimationType();
        // NONE builds no animator and only passes null to the listener, so animator keeps whatever
        // an earlier type built.
        switch (animation) {
            case NONE:
                listener.onValueUpdated(null);
                break;

            case COLOR:
                createColorAnimation();
                break;

            case SCALE:
                createScaleAnimation();
                break;

            case WORM:
                createWormAnimation();
                break;

            case FILL:
                createFillAnimation();
                break;

            case SLIDE:
                createSlideAnimation();
                break;

            case THIN_WORM:
                createThinWormAnimation();
                break;

            case DROP:
                createDropAnimation();
                break;

            case SWAP:
                createSwapAnimation();
                break;

            case SCALE_DOWN:
                createScaleDownAnimation();
                break;
        }
    }

    /**
     * Clears interactive mode so that applyAnimation builds a fresh animator and starts it rather
     * than setting it to a progress.
     */
    public void reset() {
        this.interactive = false;
        this.progress = 0;

        applyAnimation();
    }

    public final void createColorAnimation() {
        int selectedColor = indicator.getSelectedColor();
        int unselectedColor = indicator.getUnselectedColor();
        long duration = indicator.getAnimationDuration();

        // Runs from the unselected color to the selected color over the configured duration.
        animator = animatorManager.colorAnimator()
                .with(unselectedColor, selectedColor)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
    }

    public final void createSwapAnimation() {
        // In RTL the move runs from the selected to the selecting position, otherwise from the
        // last selected to the selected position; both positions are then turned into coordinates.
        // The slide, worm, thin worm and drop animations choose their positions the same way.
        int startPosition = indicator.isRtl() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int endPosition = indicator.isRtl() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();

        int startPositionX = PositionCalculator.calculateCoordinate(indicator, startPosition);
        int endPositionX = PositionCalculator.calculateCoordinate(indicator, endPosition);

        long duration = indicator.getAnimationDuration();

        animator = animatorManager.swapAnimator()
                .with(startPositionX, endPositionX)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
    }

    /**
     * Each call rebuilds the animator from the config's current values and sets it to the given
     * progress without starting it, so repeated calls redo the whole create step.
     */
    public void updateInteractive(float progress) {
        this.interactive = true;
        this.progress = progress;

        applyAnimation();
    }

    /**
     * Does nothing until a create method has stored an animator, for example when only NONE has
     * been applied.
     */
    public void end() {
        if (animator != null) {
            animator.end();
        }
    }

    /**
     * Passes both colors, the radius and the scale factor; the scale-down animation below gets the
     * same four values from a different animator.
     */
    public final void createScaleAnimation() {
        int selectedColor = indicator.getSelectedColor();
        int unselectedColor = indicator.getUnselectedColor();
        int radius = indicator.getRadius();
        float scaleFactor = indicator.getScaleFactor();
        long duration = indicator.getAnimationDuration();

        animator = animatorManager.scaleAnimator()
                .with(unselectedColor, selectedColor, radius, scaleFactor)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
    }

    public final void createScaleDownAnimation() {
        int selectedColor = indicator.getSelectedColor();
        int unselectedColor = indicator.getUnselectedColor();
        int radius = indicator.getRadius();
        float scaleFactor = indicator.getScaleFactor();
        long duration = indicator.getAnimationDuration();

        animator = animatorManager.scaleDownAnimator()
                .with(unselectedColor, selectedColor, radius, scaleFactor)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
    }

    /**
     * Same inputs as the swap animation; only the kind of animator taken from the host differs.
     */
    public final void createSlideAnimation() {
        int startPosition = indicator.isRtl() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int endPosition = indicator.isRtl() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();

        int startPositionX = PositionCalculator.calculateCoordinate(indicator, startPosition);
        int endPositionX = PositionCalculator.calculateCoordinate(indicator, endPosition);

        long duration = indicator.getAnimationDuration();

        animator = animatorManager.slideAnimator()
                .with(startPositionX, endPositionX)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
    }

    /**
     * Fill passes the stroke width where the scale animations pass the scale factor.
     */
    public final void createFillAnimation() {
        int selectedColor = indicator.getSelectedColor();
        int unselectedColor = indicator.getUnselectedColor();
        int radius = indicator.getRadius();
        int stroke = indicator.getStrokeWidth();
        long duration = indicator.getAnimationDuration();

        animator = animatorManager.fillAnimator()
                .with(unselectedColor, selectedColor, radius, stroke)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
    }

    /**
     * Same inputs as the worm animation below; only the kind of animator taken from the host
     * differs.
     */
    public final void createThinWormAnimation() {
        int startPosition = indicator.isRtl() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int endPosition = indicator.isRtl() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();

        int startPositionX = PositionCalculator.calculateCoordinate(indicator, startPosition);
        int endPositionX = PositionCalculator.calculateCoordinate(indicator, endPosition);
        // Compares item positions, not the computed coordinates: positions 1 to 3 give true, 3 to
        // 1 give false.
        boolean isRightSide = endPosition > startPosition;

        int radius = indicator.getRadius();
        long duration = indicator.getAnimationDuration();

        animator = animatorManager.thinWormAnimator()
                .animateBounce(startPositionX, endPositionX, radius, isRightSide)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
    }

    public final void createWormAnimation() {
        int startPosition = indicator.isRtl() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int endPosition = indicator.isRtl() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();

        int startPositionX = PositionCalculator.calculateCoordinate(indicator, startPosition);
        int endPositionX = PositionCalculator.calculateCoordinate(indicator, endPosition);
        boolean isRightSide = endPosition > startPosition;

        int radius = indicator.getRadius();
        long duration = indicator.getAnimationDuration();

        animator = animatorManager.wormAnimator()
                .animateBounce(startPositionX, endPositionX, radius, isRightSide)
                .duration(duration);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
    }

    public final void createDropAnimation() {
        int startPosition = indicator.isRtl() ? indicator.getSelectedPosition() : indicator.getLastSelectedPosition();
        int endPosition = indicator.isRtl() ? indicator.getSelectingPosition() : indicator.getSelectedPosition();

        int startPositionX = PositionCalculator.calculateCoordinate(indicator, startPosition);
        int endPositionX = PositionCalculator.calculateCoordinate(indicator, endPosition);

        int padding = indicator.getPaddingLeft();
        int marginY = indicator.getPaddingTop();
        Orientation2 orientation = indicator.getOrientation();

        // Uses only the padding across the layout axis: paddingTop when horizontal, paddingLeft
        // otherwise.
        padding = orientation == Orientation2.HORIZONTAL ? marginY : padding;

        int radius = indicator.getRadius();
        // With radius 6 and padding 4, height is 4 + 6 * 3 = 22, and the animator also receives
        // radius + padding = 10 and the radius itself.
        int height = padding + (radius * 3);

        long duration = indicator.getAnimationDuration();

        animator = animatorManager.dropAnimator()
                .duration(duration)
                .with(startPositionX, endPositionX, height, radius + padding, radius);

        if (interactive) {
            animator.progress(progress);
        } else {
            animator.start();
        }
    }
}
