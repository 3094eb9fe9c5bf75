package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

/**
 * The worm: a dot-wide band stretches from the start coordinate towards the end one, its leading
 * edge first, its trailing edge following after half the duration. The animator is rebuilt only
 * when the arguments of animateBounce change.
 */
public class BaseAnimationBuilder extends AnimatorBase {
    public AnimatorSet animatorSet;
    public int position;
    public int size;
    public int offset;
    public boolean reverse;
    public int startValue;
    public int endValue;

    public BaseAnimationBuilder(@NonNull AnimatorHost.ValueListener listener) {
        super(listener);
    }

    @Override
    public Animator getAnimator() {
        return animatorSet;
    }

    /**
     * @param position   The start coordinate.
     * @param circleSize The end coordinate.
     * @param offset     The dot's radius.
     * @param direction  True when the band moves towards larger coordinates.
     */
    public BaseAnimationBuilder animateBounce(int position, int circleSize, int offset, boolean direction) {
        if (!validate(position, circleSize, offset, direction))
            return this;

        animatorSet = createAnimatorSet();
        this.position = position;
        this.size = circleSize;
        this.offset = offset;
        this.reverse = direction;

        ScaleState values = new ScaleState();
        startValue = position - offset;
        endValue = position + offset;
        values.setLeft(startValue);
        values.setRight(endValue);

        Bounds bounds = computeBounds(direction);
        ValueAnimator leading = createValueAnimator(bounds.startFrom, bounds.startTo, duration / 2, false, values);
        ValueAnimator trailing = createValueAnimator(bounds.endFrom, bounds.endTo, duration / 2, true, values);
        trailing.setStartDelay(duration / 2);
        animatorSet.playTogether(leading, trailing);
        return this;
    }

    /**
     * @return True when any argument differs from the ones the animator was built with.
     */
    public boolean validate(int position, int circleSize, int offset, boolean direction) {
        return this.position != position || this.size != circleSize || this.offset != offset || this.reverse != direction;
    }

    public AnimatorSet createAnimatorSet() {
        return new AnimatorSet();
    }

    /**
     * Moving towards larger coordinates the right edge leads; otherwise the left edge leads.
     */
    public Bounds computeBounds(boolean direction) {
        Bounds bounds = new Bounds();
        int leadingOffset = direction ? offset : -offset;
        bounds.startFrom = position + leadingOffset;
        bounds.startTo = size + leadingOffset;
        bounds.endFrom = position - leadingOffset;
        bounds.endTo = size - leadingOffset;
        return bounds;
    }

    /**
     * An eased animator of one edge of values: the leading edge, or with trailing the other one.
     */
    public ValueAnimator createValueAnimator(int from, int to, long duration, final boolean trailing, final ScaleState values) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            int edge = (int) animation.getAnimatedValue();
            if (reverse != trailing) {
                values.setRight(edge);
            } else {
                values.setLeft(edge);
            }
            if (listener != null)
                listener.onValueUpdated(values);
        });
        return animator;
    }

    /**
     * Stores the duration for the next build; the current animator keeps its timing.
     */
    @Override
    public BaseAnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public BaseAnimationBuilder progress(float progress) {
        if (animatorSet == null)
            return this;
        long playTime = (long) (progress * duration);
        for (Animator child : animatorSet.getChildAnimations()) {
            ValueAnimator childAnimator = (ValueAnimator) child;
            long childPlayTime = playTime - childAnimator.getStartDelay();
            childAnimator.setCurrentPlayTime(Math.max(0, Math.min(childPlayTime, childAnimator.getDuration())));
        }
        return this;
    }
}
