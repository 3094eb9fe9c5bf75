/*
 * Holds one animator of each page-indicator kind, made on the first call of its getter and then
 * reused, all sending frames to the listener given at construction. A caller gets an animator from
 * a getter and calls its with(...) to build the ValueAnimator for the move at hand, then starts it
 * or sets its progress through AnimatorBase. createAnimator and colorValues are the shared helpers
 * every with(...) uses. Each animator keeps a single value object that it rewrites every frame and
 * passes to the listener.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Makes each kind of page-indicator animation once, on first use, all reporting to one listener.
 */
public class AnimatorHost {

    public interface ValueListener {
        /**
         * @param value The animation's frame, or null when there is no animation.
         */
        void onValueUpdated(@Nullable IndicatorItem value);
    }

    public ValueListener listener;
    public ColorAnimator colorAnimator;
    public ScaleAnimator scaleAnimator;
    /**
     * A second ScaleAnimator with scaleDown set, kept apart from scaleAnimator so that each keeps
     * its own animator.
     */
    public ScaleAnimator scaleDownAnimator;
    public FillAnimator fillAnimator;
    public SlideAnimator slideAnimator;
    public SwapAnimator swapAnimator;
    public BaseAnimationBuilder wormAnimator;
    public BounceAnimator thinWormAnimator;
    public DropAnimator dropAnimator;

    public AnimatorHost(@NonNull ValueListener listener) {
        this.listener = listener;
    }

    /**
     * Each getter makes its animator once; later calls return the same object, so a new with(...)
     * replaces the animator it held before.
     */
    public ColorAnimator colorAnimator() {
        if (colorAnimator == null) colorAnimator = new ColorAnimator(listener);
        return colorAnimator;
    }

    public ScaleAnimator scaleAnimator() {
        if (scaleAnimator == null) scaleAnimator = new ScaleAnimator(listener, false);
        return scaleAnimator;
    }

    public ScaleAnimator scaleDownAnimator() {
        if (scaleDownAnimator == null) scaleDownAnimator = new ScaleAnimator(listener, true);
        return scaleDownAnimator;
    }

    public FillAnimator fillAnimator() {
        if (fillAnimator == null) fillAnimator = new FillAnimator(listener);
        return fillAnimator;
    }

    public SlideAnimator slideAnimator() {
        if (slideAnimator == null) slideAnimator = new SlideAnimator(listener);
        return slideAnimator;
    }

    public SwapAnimator swapAnimator() {
        if (swapAnimator == null) swapAnimator = new SwapAnimator(listener);
        return swapAnimator;
    }

    public BaseAnimationBuilder wormAnimator() {
        if (wormAnimator == null) wormAnimator = new BaseAnimationBuilder(listener);
        return wormAnimator;
    }

    public BounceAnimator thinWormAnimator() {
        if (thinWormAnimator == null) thinWormAnimator = new BounceAnimator(listener);
        return thinWormAnimator;
    }

    public DropAnimator dropAnimator() {
        if (dropAnimator == null) dropAnimator = new DropAnimator(listener);
        return dropAnimator;
    }

    /**
     * One ValueAnimator over the given properties, eased, of the current duration.
     */
    public static ValueAnimator createAnimator(AnimatorBase owner, ValueAnimator.AnimatorUpdateListener update, PropertyValuesHolder... values) {
        // The duration is read from the owner now; a later owner.duration(...) call updates this
        // animator through AnimatorBase.duration. The update listener fetches values by the holder
        // names given here, so the names in each with(...) and in its listener must match.
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(values);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(owner.duration);
        animator.addUpdateListener(update);
        return animator;
    }

    public static PropertyValuesHolder colorValues(String name, int from, int to) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(name, from, to);
        // ArgbEvaluator blends each colour channel on its own; a plain int blend of packed colours
        // would pass through unrelated colours on the way.
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    /**
     * The dot being selected turns from the unselected to the selected colour; the dot being left
     * turns back.
     */
    public static class ColorAnimator extends AnimatorBase {
        /**
         * One object for every frame: the listener gets the same instance each time and must copy
         * it to keep a frame.
         */
        public ScaleIndicatorItem value = new ScaleIndicatorItem();

        public ColorAnimator(ValueListener listener) {
            super(listener);
        }

        public ColorAnimator with(int colorStart, int colorEnd) {
            // The two colours run opposite ways: selectedColor goes from colorStart to colorEnd
            // while color goes from colorEnd back to colorStart.
            animator = createAnimator(this, this::onColorUpdate,
                    colorValues("selectedColor", colorStart, colorEnd), colorValues("color", colorEnd, colorStart));
            return this;
        }

        public void onColorUpdate(ValueAnimator animation) {
            // getAnimatedValue returns a boxed Integer for these int holders, so the cast unboxes
            // it.
            value.setSelectedColor((int) animation.getAnimatedValue("selectedColor"));
            value.setColor((int) animation.getAnimatedValue("color"));
            if (listener != null) listener.onValueUpdated(value);
        }
    }

    /**
     * As the colour animation, and the dot being selected grows from radius * scaleFactor to the
     * radius while the dot being left shrinks; scale-down runs the radii the other way.
     */
    public static class ScaleAnimator extends ColorAnimator {
        public boolean scaleDown;

        public ScaleAnimator(ValueListener listener, boolean scaleDown) {
            super(listener);
            this.scaleDown = scaleDown;
        }

        public ScaleAnimator with(int colorStart, int colorEnd, int radius, float scaleFactor) {
            // Example: radius 10 and scaleFactor 0.75 give 7, as the int cast drops the .5;
            // without scaleDown selectedRadius runs 7 to 10 and radius 10 to 7, with scaleDown the
            // other way round.
            int scaled = (int) (radius * scaleFactor);
            int from = scaleDown ? radius : scaled;
            int to = scaleDown ? scaled : radius;
            animator = createAnimator(this, animation -> {
                        value.setSelectedRadius((int) animation.getAnimatedValue("selectedRadius"));
                        value.setRadius((int) animation.getAnimatedValue("radius"));
                        // The radii are set before onColorUpdate, which adds the colours and then
                        // notifies, so the listener hears one update holding radii and colours of
                        // the same frame.
                        onColorUpdate(animation);
                    },
                    colorValues("selectedColor", colorStart, colorEnd), colorValues("color", colorEnd, colorStart),
                    PropertyValuesHolder.ofInt("selectedRadius", from, to), PropertyValuesHolder.ofInt("radius", to, from));
            return this;
        }
    }

    /**
     * As the colour animation, and the dot being selected fills from a ring of the stroke width to
     * its whole radius while the dot being left empties to the ring.
     */
    public static class FillAnimator extends ColorAnimator {

        public FillAnimator(ValueListener listener) {
            super(listener);
        }

        public FillAnimator with(int colorStart, int colorEnd, int radius, int stroke) {
            // Example: radius 10 and stroke 2 make selectedRadius run 2 to 10 and radius 10 to 2,
            // with the colours changing as in ColorAnimator.
            animator = createAnimator(this, animation -> {
                        value.setSelectedRadius((int) animation.getAnimatedValue("selectedRadius"));
                        value.setRadius((int) animation.getAnimatedValue("radius"));
                        onColorUpdate(animation);
                    },
                    colorValues("selectedColor", colorStart, colorEnd), colorValues("color", colorEnd, colorStart),
                    PropertyValuesHolder.ofInt("selectedRadius", stroke, radius), PropertyValuesHolder.ofInt("radius", radius, stroke));
            return this;
        }
    }

    /**
     * The selected dot slides from the start coordinate to the end one.
     */
    public static class SlideAnimator extends AnimatorBase {
        public Recorder value = new Recorder();

        public SlideAnimator(ValueListener listener) {
            super(listener);
        }

        public SlideAnimator with(int coordinateStart, int coordinateEnd) {
            animator = createAnimator(this, animation -> {
                // Only the coordinate changes; the listener gets the one Recorder each frame.
                value.setCoordinate((int) animation.getAnimatedValue("coordinate"));
                if (listener != null) listener.onValueUpdated(value);
            }, PropertyValuesHolder.ofInt("coordinate", coordinateStart, coordinateEnd));
            return this;
        }
    }

    /**
     * The selected dot and the one at the end coordinate change places.
     */
    public static class SwapAnimator extends AnimatorBase {
        public Cache value = new Cache();

        public SwapAnimator(ValueListener listener) {
            super(listener);
        }

        public SwapAnimator with(int coordinateStart, int coordinateEnd) {
            // coordinate and reverseCoordinate move mirror-wise over the same interpolation, so
            // their sum stays near coordinateStart + coordinateEnd; example: 0 and 30 meet at 15
            // halfway through.
            animator = createAnimator(this, animation -> {
                        value.setCoordinate((int) animation.getAnimatedValue("coordinate"));
                        value.setReverseCoordinate((int) animation.getAnimatedValue("reverseCoordinate"));
                        if (listener != null) listener.onValueUpdated(value);
                    }, PropertyValuesHolder.ofInt("coordinate", coordinateStart, coordinateEnd),
                    PropertyValuesHolder.ofInt("reverseCoordinate", coordinateEnd, coordinateStart));
            return this;
        }
    }

    /**
     * The selected dot leaves the row, drops to the given depth across it and comes back into the
     * row at the end coordinate.
     */
    public static class DropAnimator extends AnimatorBase {
        public CircleItem value = new CircleItem();

        public DropAnimator(ValueListener listener) {
            super(listener);
        }

        /**
         * Overridden only to return DropAnimator, so a chain such as duration(...).with(...) keeps
         * the DropAnimator type.
         */
        @Override
        public DropAnimator duration(long duration) {
            super.duration(duration);
            return this;
        }

        /**
         * @param rowCenter Where the row's centres lie across the axis.
         */
        public DropAnimator with(int coordinateStart, int coordinateEnd, int depth, int rowCenter, int radius) {
            // The radius is set once here, not per frame, as it stays fixed for the whole drop.
            value.setRadius(radius);
            // crossPosition has three values, so it reaches depth halfway through and returns to
            // rowCenter at the end; example: rowCenter 20 and depth 40 go 20, 40, 20 while
            // position moves from coordinateStart to coordinateEnd.
            animator = createAnimator(this, animation -> {
                        value.setPosition((int) animation.getAnimatedValue("position"));
                        value.setCrossPosition((int) animation.getAnimatedValue("crossPosition"));
                        if (listener != null) listener.onValueUpdated(value);
                    }, PropertyValuesHolder.ofInt("position", coordinateStart, coordinateEnd),
                    PropertyValuesHolder.ofInt("crossPosition", rowCenter, depth, rowCenter));
            return this;
        }
    }
}
