/*
 * Supplies Glide's list preloader with a width and height measured from a view. attachView creates
 * a ViewSizeTarget, whose constructor asks Glide for the view's size with this provider as the
 * callback. onSizeReady stores that size and drops the target, and until it runs getPreloadSize
 * returns null.
 */
package unnamed;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import android.view.View;

import java.util.Arrays;

public class ViewSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
    public int[] size;
    public ViewSizeTarget target;

    public static final class ViewSizeTarget extends ViewTarget<View, Object> {
        public ViewSizeTarget(View view, SizeReadyCallback sizeReadyCallback) {
            super(view);
            getSize(sizeReadyCallback);
        }

        @Override
        public void onResourceReady(Object data, GlideAnimation glideAnimation) {
        }
    }

    public ViewSizeProvider() {
    }

    public ViewSizeProvider(View view) {
        attachView(view);
    }

    @Override
    public int[] getPreloadSize(T item, int position, int subPosition) {
        if (size == null) {
            return null;
        }
        // Returns a copy, so callers cannot change the stored size.
        return Arrays.copyOf(size, size.length);
    }

    public void attachView(View view) {
        // Ignored once a size is known or a measurement is pending, so at most one view is ever
        // measured.
        if (size == null && target == null) {
            target = new ViewSizeTarget(view, this);
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[]{width, height};
        target = null;
    }
}
