/*
 * Loads an image URL into an ImageView at a given alpha. URLs ending in gif go to Glide and all
 * others to Picasso. A null context, a null view or an empty URL does nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageLoaders {


    public static final void loadImage(ImageView imageView, Context context, String imageUrl, float alpha, int maxWidth, int maxHeight) {
        String substring;
        if (context == null || imageView == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // The extension is whatever follows the last dot, so "a.gif?x=1" yields "gif?x=1" and goes
        // to Picasso, and a URL with no dot yields "".
        int lastIndexOf = imageUrl.lastIndexOf('.');
        if (lastIndexOf < 0) {
            substring = "";
        } else {
            substring = imageUrl.substring(lastIndexOf + 1);
        }
        // Alpha is set before either loader starts, so it applies to both paths.
        imageView.setAlpha(alpha);
        // Animated GIFs go through Glide, everything else through Picasso
        if (substring.equalsIgnoreCase("gif")) {
            Glide.with(context).load(imageUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            return;
        }
        RequestCreator request = Picasso.with(context).load(imageUrl);
        // Resizing needs both bounds positive; onlyScaleDown leaves images that are already
        // smaller at their size.
        if (maxWidth > 0 && maxHeight > 0) {
            request.resize(maxWidth, maxHeight).onlyScaleDown();
        }
        request.into(imageView);
    }

}
