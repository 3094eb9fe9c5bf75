/*
 * Glide animation that draws nothing and instead hands the target's view to a callback when the
 * resource is ready.
 */
package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;
import android.view.View;

public class ViewReadyListener<R> implements GlideAnimation<R> {
    public final ViewCallback callback;

    public ViewReadyListener(ViewCallback viewCallback) {
        this.callback = viewCallback;
    }

    public interface ViewCallback {
        void onViewReady(View view);
    }

    @Override
    public boolean animate(R resource, GlideAnimation.ViewAdapter viewAdapter) {
        if (viewAdapter.getView() != null) {
            this.callback.onViewReady(viewAdapter.getView());
        }
        // Returning false tells Glide the resource was not set here, so the target still applies
        // it itself.
        return false;
    }
}
