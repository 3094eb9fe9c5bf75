/*
 * Shows a home-grid banner row as a horizontally paging RecyclerView with a scaling layout manager
 * and a dot indicator. bind stores the banner list, sizes the indicator, installs a fresh adapter
 * over the same list and starts the pager. The layout manager's page callback moves the indicator.
 * The row layout forwards D-pad left/right here to turn pages, and getCurrentUrl returns the
 * operation of the page in view.
 */
package android.media.ViviTV.viewholders;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.leochuan.AutoPlayRecyclerView;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import unnamed.AdInfo;
import unnamed.BannerPageHolder;

public class ViewHolderBannerPager extends BaseHomeRecyclerViewHolder
        implements BannerPageHolder, ExtendedRelativeLayout.KeyEventDispatcher,
        ViewPagerLayoutManager.OnPageChangeListener {
    public AutoPlayRecyclerView recyclerView;
    public ScaleLayoutManager layoutManager;
    public PageIndicatorView pageIndicator;
    public ExtendedRelativeLayout mainLayout;
    public List<AdInfo.AdBanner> items;

    public ViewHolderBannerPager(View itemView) {
        super(itemView);
        mainLayout = itemView.findViewById(R.id.rl_main);
        mainLayout.setKeyEventDispatcher(this);
        recyclerView = itemView.findViewById(R.id.rv_banner_pager);
        Context context = itemView.getContext();
        layoutManager = new ScaleLayoutManager(context, 0, 0);
        layoutManager.setOnPageChangeListener(this);
        // Infinite mode is off; the modulo in getCurrentUrl and onPageSelected still maps any
        // larger position back into range, e.g. 7 with 3 items gives 1.
        layoutManager.setInfinite(false);
        layoutManager.setMinScale(0.95f);
        recyclerView.setLayoutManager(layoutManager);
        pageIndicator = itemView.findViewById(R.id.page_indicator);
    }

    @Override
    public String getCurrentUrl() {
        if (items == null || items.isEmpty()) {
            return null;
        }
        int currentPosition = recyclerView.getCurrentPosition() % items.size();
        // Java's % keeps the sign of a negative position, so this range check still matters.
        if (currentPosition < 0 || currentPosition >= items.size()) {
            return null;
        }
        return items.get(currentPosition).operation;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Unlike ViewHolderBanner, left/right key-downs are consumed at every position, including
        // the first and last page.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                recyclerView.nextPage();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                recyclerView.previousPage();
                return true;
            }
        }
        return false;
    }

    @Override
    public void bind(AdInfo a) {
        items = a.getBanners();
        // A null list gives an indicator count of 0 and an adapter with no items.
        pageIndicator.setCount(items == null ? 0 : items.size());
        // A new adapter on every bind replaces the previous one, so a recycled holder shows only
        // the new list.
        BannerPagerAdapter adapter = new BannerPagerAdapter(a.getBanners());
        recyclerView.setAdapter(adapter);
        recyclerView.start();
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        // Skipped before the first bind, while items is still null.
        if (items == null || pageIndicator == null) return;
        int currentPosition = position % items.size();
        if (currentPosition >= 0 && currentPosition < items.size()) {
            pageIndicator.setSelected(currentPosition);
        }
    }

    /**
     * Empty and deprecated; page changes are handled in onPageSelected.
     */
    @Deprecated
    public void onPositionChanged(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //---Adapter----
    public static class BannerPagerAdapter extends RecyclerView.Adapter<BannerPagerViewHolder> {
        /**
         * The same list object passed in from bind, so its indices match the holder's items.
         */
        public List<AdInfo.AdBanner> items;

        public BannerPagerAdapter(List<AdInfo.AdBanner> items) {
            this.items = items;
        }

        @Override
        public BannerPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the root's layout_ attributes from the XML are not
            // applied against the RecyclerView.
            View itemViewRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_pager_image_view, null);
            return new BannerPagerViewHolder(itemViewRoot);
        }

        @Override
        public void onBindViewHolder(BannerPagerViewHolder holder, int position) {
            holder.bindItem(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    public static class BannerPagerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerPagerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_main);
        }

        public void bindItem(AdInfo.AdBanner item) {
            // An empty or null imageUrl shows the default film image instead of starting a
            // request.
            if (TextUtils.isEmpty(item.imageUrl)) {
                imageView.setImageResource(R.drawable.default_film_img);
            } else {
                RequestCreator picassoCreator = Picasso.with(imageView.getContext())
                        .load(item.imageUrl);
                // Request setup uses the image view's context and the banner's owner, then the
                // error drawable is set before into() starts the load.
                BaseHomeRecyclerViewHolder.setupImageRequestWithContext(imageView.getContext(), item.owner.get(), false, picassoCreator);
                picassoCreator.error(R.drawable.ic_banner_default).into(imageView);
            }
        }
    }
}
