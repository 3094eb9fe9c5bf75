/*
 * Shows a shopping item's pictures as swipeable pages, one full-size ImageView per URL in
 * imageList. The pager asks getCount for the number of pages. It then calls instantiateItem to
 * build and attach a page and destroyItem to detach it. The ImageView returned is itself the page
 * key, and isViewFromObject matches it by identity.
 */
package android.media.ViviTV.adapters;

import android.media.ViviTV.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import unnamed.ImageLoader;

/**
 * The pages of a shopping item's pictures.
 */
public class ShoppingImageListAdapter extends PagerAdapter {
    public final List<String> imageList;

    public ShoppingImageListAdapter(List<String> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager builds none.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.load(imageView, imageList.get(position), R.drawable.default_film_img);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the same ImageView that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
