/*
 * Pairs of easing curves, one for easing in and one for easing out, chosen by a numeric id through
 * forId, together with a scale factor derived from them. AccelerateDecelerate wraps Android's
 * accelerate and decelerate interpolators with the same factor. Identity returns its input and
 * keeps the base scale of 1.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class Interpolation {
    public static final int ID_ACCELERATE_DECELERATE = 0;
    public static final int ID_IDENTITY = 1;
    public static final Interpolation ACCELERATE_DECELERATE = new AccelerateDecelerate();
    public static final Interpolation IDENTITY = new Identity();

    public abstract float interpolateIn(float t);

    public abstract float interpolateOut(float t);

    public float getScale(float t) {
        return 1.0f;
    }

    /**
     * Returns shared instances: 0 gives ACCELERATE_DECELERATE, 1 gives IDENTITY, and any other id
     * throws IllegalArgumentException.
     */
    public static Interpolation forId(int id) {
        switch (id) {
            case ID_ACCELERATE_DECELERATE:
                return ACCELERATE_DECELERATE;

            case ID_IDENTITY:
                return IDENTITY;

            default:
                throw new IllegalArgumentException("Unknown id: " + id);
        }
    }

    public static class AccelerateDecelerate extends Interpolation {
        public static final float DEFAULT_FACTOR = 3f;

        public final Interpolator accelerator;
        public final Interpolator decelerator;

        public AccelerateDecelerate() {
            this(DEFAULT_FACTOR);
        }

        public AccelerateDecelerate(float factor) {
            this.accelerator = new AccelerateInterpolator(factor);
            this.decelerator = new DecelerateInterpolator(factor);
        }

        @Override
        public float interpolateIn(float val) {
            return accelerator.getInterpolation(val);
        }

        @Override
        public float interpolateOut(float val) {
            return decelerator.getInterpolation(val);
        }

        @Override
        public float getScale(float t) {
            // With factor 3, the in curve is t^6 and the out curve is 1-(1-t)^6. At t=0.5 they
            // give 0.015625 and 0.984375, so the total is 1.96875 and the scale is about 0.508.
            // Both t=0 and t=1 give a scale of 1.
            float totalArea = 1.0f - interpolateIn(t) + interpolateOut(t);
            return 1.0f / totalArea;
        }
    }

    public static class Identity extends Interpolation {
        @Override
        public float interpolateIn(float val) {
            return val;
        }

        @Override
        public float interpolateOut(float val) {
            return val;
        }
    }
}
