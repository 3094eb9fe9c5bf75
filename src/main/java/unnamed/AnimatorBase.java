package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * One page-indicator animation. Its with(...) builds the animator; then it is started, or set to
 * a progress by hand (interactive mode). Each frame goes to the listener as an IndicatorItem.
 */
public abstract class AnimatorBase {
    public static final long DEFAULT_DURATION = 350;

    public AnimatorHost.ValueListener listener;
    public long duration = DEFAULT_DURATION;
    /**
     * Null until with(...) has run.
     */
    public ValueAnimator animator;

    public AnimatorBase(AnimatorHost.ValueListener listener) {
        this.listener = listener;
    }

    public Animator getAnimator() {
        return animator;
    }

    public AnimatorBase duration(long duration) {
        this.duration = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
        return this;
    }

    /**
     * Shows the frame at progress (0..1) of the duration without running the animator.
     */
    public AnimatorBase progress(float progress) {
        if (animator != null) {
            animator.setCurrentPlayTime((long) (progress * duration));
        }
        return this;
    }

    public void start() {
        Animator current = getAnimator();
        if (current != null && !current.isRunning()) {
            current.start();
        }
    }

    public void end() {
        Animator current = getAnimator();
        if (current != null && current.isStarted()) {
            current.end();
        }
    }
}
