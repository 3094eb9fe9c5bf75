/*
 * Gives a ViewPager one page per screenshot address. Each page is inflated from the item layout,
 * passed with its address and the default film image to ImageLoader, and added to the container.
 * The inflated root is itself returned as the page key, so isViewFromObject can compare by
 * identity and destroyItem can cast the key back to a View and remove it.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutAppSummaryImageItemBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import unnamed.ImageLoader;

/**
 * The pages of an app's screenshots, one picture each.
 */
public class AppSummaryImageAdapter extends PagerAdapter {
    public final Context context;
    public final List<String> imageUrls;

    public AppSummaryImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list gives no pages instead of failing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutAppSummaryImageItemBinding binding = LayoutAppSummaryImageItemBinding.inflate(LayoutInflater.from(context), container, false);
        ImageLoader.load(binding.getRoot(), imageUrls.get(position), R.drawable.default_film_img);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
