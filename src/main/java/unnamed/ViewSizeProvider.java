package unnamed;

import android.view.View;

import java.util.Arrays;

/**
 * Reports a view's size once it is known, or null until then.
 */
public class ViewSizeProvider<T> implements nz.d<T>, kX {
    public int[] size;
    public ViewSizeTarget target;

    public static final class ViewSizeTarget extends z80<View, Object> {
        public ViewSizeTarget(View view, kX sizeReadyCallback) {
            super(view);
            a(sizeReadyCallback);
        }

        @Override
        public void b(Object data, Pq glideAnimation) {
        }
    }

    public ViewSizeProvider() {
    }

    public ViewSizeProvider(View view) {
        attachView(view);
    }

    @Override
    public int[] a(T item, int position, int subPosition) {
        if (size == null) {
            return null;
        }
        // Returns a copy so callers cannot change the stored width and height.
        return Arrays.copyOf(size, size.length);
    }

    public void attachView(View view) {
        // Only one target at a time, and none once a size has arrived.
        if (size == null && target == null) {
            target = new ViewSizeTarget(view, this);
        }
    }

    @Override
    public void c(int width, int height) {
        size = new int[]{width, height};
        // The size is known, so the target is no longer needed.
        target = null;
    }
}
