package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * The banner's image loader under the names the home tiles give it.
 */
public abstract class BannerImageLoader extends ImageLoader {

    public abstract void loadImage(Context context, Object path, ImageView view);

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        loadImage(context, path, imageView);
    }
}
