/*
 * Shows a list of image URLs as swipeable pages: each page inflates an item layout, loads one URL
 * into its image view with a default film image as placeholder, and adds itself to the pager
 * container. The page view itself is the key object, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import unnamed.ImageLoader;

/**
 * #description:用来显示大图的VIewPager适配器
 */

public class ImageViewPagerAdapter extends PagerAdapter {

    public List<String> imageUrls;
    public Context context;

    public ImageViewPagerAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent because the view is attached to the container by hand a few
        // lines below.
        View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_hotel_summary_image_item, null);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_hotel_summary_image);
        ImageLoader.load(imageView, imageUrls.get(position), R.drawable.default_film_img);
        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
