/*
 * Builds a bounce animation on top of BaseAnimationBuilder. animateBounce fills a ScaleState with
 * left and right edges around a position plus a scale, then puts four child animators into one
 * AnimatorSet. The scale animators send each frame through applyAnimatedValue, which stores the
 * value in the shared ScaleState and pushes it to the listener. progress lets the caller scrub the
 * set by hand instead of playing it, so animateBounce must have run first or progress returns
 * without doing anything.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

public class BounceAnimator extends BaseAnimationBuilder {

    /**
     * A single ScaleState is changed on every frame and handed to the listener, so receivers see
     * the same instance each time.
     */
    public ScaleState values = new ScaleState();

    /**
     * Static bridge called from the anonymous update listener in createIntAnimator.
     */
    public static void updateFromAnimator(BounceAnimator bounceAnimator, ValueAnimator valueAnimator) {
        bounceAnimator.applyAnimatedValue(valueAnimator);
    }
    
    public BounceAnimator(@NonNull AnimatorHost.ValueListener impl) {
        super(impl);
    }

    /**
     * The cast expects an Integer, so the animator must be an int animator such as those from
     * createIntAnimator. With no listener the value is stored but not reported.
     */
    private void applyAnimatedValue(@NonNull ValueAnimator animation) {
        values.setScale((int) animation.getAnimatedValue());
        if (listener != null)
            listener.onValueUpdated(values);
    }

    @Override
    public BaseAnimationBuilder animateBounce(int position, int circleSize, int offset, boolean direction) {
        // When validate rejects the arguments, the builder comes back unchanged and keeps any
        // earlier set.
        if (!validate(position, circleSize, offset, direction))
            return this;

        animatorSet = createAnimatorSet();
        this.position = position;
        this.size = circleSize;
        this.offset = offset;
        this.reverse = direction;

        int basePos = position;
        // Example: position 100 and offset 10 give edges 90 and 110 and a starting scale of 20.
        int baseScale = offset * 2;
        startValue = basePos - offset;
        endValue = basePos + offset;
        values.setLeft(startValue);
        values.setRight(endValue);
        values.setScale(baseScale);

        Bounds bounds = computeBounds(direction);

        // With a duration of 1000 ms, each edge animator runs 800 ms and the right one starts at
        // 200 ms. Scale runs from 20 to 10 over 0–500 ms, then from 10 back to 20 over 500–1000
        // ms.
        double totalDelay = duration;
        ValueAnimator leftAnimator = createValueAnimator(bounds.startFrom, bounds.startTo, (long) (totalDelay * 0.8), false, values);
        ValueAnimator rightAnimator = createValueAnimator(bounds.endFrom, bounds.endTo, (long) (totalDelay * 0.8), true, values);
        rightAnimator.setStartDelay((long) (totalDelay * 0.2));

        ValueAnimator scaleUpAnimator = createIntAnimator(baseScale, offset, (long) (totalDelay * 0.5));
        ValueAnimator scaleDownAnimator = createIntAnimator(offset, baseScale, (long) (totalDelay * 0.5));
        scaleDownAnimator.setStartDelay((long) (totalDelay * 0.5));

        animatorSet.playTogether(leftAnimator, rightAnimator, scaleUpAnimator, scaleDownAnimator);
        return this;
    }

    public final ValueAnimator createIntAnimator(int startValue, int endValue, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateFromAnimator(BounceAnimator.this, animation);
            }
        });
        return animator;
    }

    @Override
    public BounceAnimator duration(long duration) {
        super.duration(duration);
        return this;
    }

    @Override
    public BounceAnimator progress(float progress) {
        if (animatorSet == null)
            return this;

        // Progress becomes an absolute play time, then is clamped into each child's own window.
        // With duration 1000 and progress 0.3, playTime is 300: the right edge animator, delayed
        // 200, gets 100, and scale-down, delayed 500, gets 0.
        long playTime = (long) (progress * duration);
        int count = animatorSet.getChildAnimations().size();

        for (int i = 0; i < count; i++) {
            // Every child added in animateBounce is a ValueAnimator, and this cast depends on
            // that.
            ValueAnimator childAnimator = (ValueAnimator) animatorSet.getChildAnimations().get(i);
            long childPlayTime = playTime - childAnimator.getStartDelay();
            long childDuration = childAnimator.getDuration();
            if (childPlayTime > childDuration) {
                childPlayTime = childDuration;
            } else if (childPlayTime < 0) {
                childPlayTime = 0;
            }
            // The last child is scale-down. While its clamped time is 0 it is not seeked, because
            // seeking would push its start value and overwrite the scale that scale-up just set.
            if (i != count - 1 || childPlayTime > 0) {
                if (childAnimator.getValues() != null && childAnimator.getValues().length > 0) {
                    childAnimator.setCurrentPlayTime(childPlayTime);
                }
            }
        }

        return this;
    }
}
