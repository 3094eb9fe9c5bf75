/*
 * Glide target that displays loads in an ImageView. Placeholder drawables for load start, failure
 * and clearing are set directly on the view. A finished resource goes either through the supplied
 * animation or to the subclass's setResource. The animation works with the view through this
 * class's ViewAdapter methods, getCurrentDrawable and setDrawable.
 */
package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements GlideAnimation.ViewAdapter {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> transition) {
        // If there is no animation, or animate returns false, the resource is set directly.
        // Otherwise the animation puts it on the view through this adapter.
        if (transition == null || !transition.animate(resource, this)) {
            setResource(resource);
        }
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Exception exc, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Each subclass decides how a loaded resource of type Z is shown in the ImageView.
     */
    public abstract void setResource(Z resource);
}
