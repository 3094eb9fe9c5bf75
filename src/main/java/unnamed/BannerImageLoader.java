package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * The banner's image loader under the names the home tiles give it.
 */
public abstract class BannerImageLoader extends uv {

    public abstract void loadImage(Context context, Object path, ImageView view);

    @Override
    public void k2(Context context, Object path, ImageView imageView) {
        loadImage(context, path, imageView);
    }
}
