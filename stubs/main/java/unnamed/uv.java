// Stand-in for com.youth.banner.loader.ImageLoader under its shrunk name uv (Banner, not served): k2 fills a page's image, o7 makes it.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

public abstract class uv implements ImageLoaderInterface<ImageView> {

    /** Loads path into imageView (displayImage). */
    public abstract void k2(Context context, Object path, ImageView imageView);

    /** Makes the page's image view (createImageView). */
    public ImageView o7(Context context) {
        return new ImageView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        k2(context, path, imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return o7(context);
    }
}
