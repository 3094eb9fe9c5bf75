package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows a picture from its address in an image view, with a default picture while it loads,
 * when it fails, and when there is no address.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, String url, int defaultRes) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultRes);
            return;
        }
        Picasso.with(view.getContext()).load(url).placeholder(defaultRes).error(defaultRes).into(view);
    }

    public static void display(ImageView view, String url, int defaultRes) {
        load(view, url, defaultRes);
    }

    public static void loadImage(ImageView view, String url, int defaultRes) {
        load(view, url, defaultRes);
    }
}
