package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Every placeholder, loading, cleared and error state just replaces the view's drawable.
 * Subclasses only decide how a loaded resource is shown.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // A null transition, or one that declines to animate, falls back to setting the resource
        // directly.
        if (transition == null || !transition.animate(resource, this)) {
            setResource(resource);
        }
    }

    @Override
    public void setPlaceholderDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return ((ImageView) view).getDrawable();
    }

    @Override
    public void setClearedDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    public void setErrorDrawable(Exception exc, Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    public abstract void setResource(Z resource);
}
