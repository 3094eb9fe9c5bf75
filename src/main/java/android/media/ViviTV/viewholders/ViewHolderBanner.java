/*
 * Drives a Banner carousel for one home-grid row. bind stores the banner list and hands it to the
 * Banner, whose page-change callback keeps currentPosition in sync. getCurrentUrl reads that
 * position to build the target for the visible page. The row layout forwards key events here so
 * D-pad left/right pages the carousel, and focus changes switch auto-play on or off.
 */
package android.media.ViviTV.viewholders;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.youth.banner.Banner;

import java.util.List;

import unnamed.AdInfo;
import unnamed.BannerImageLoader;
import unnamed.BannerPageHolder;
import unnamed.FocusChangeListener;

public class ViewHolderBanner extends BaseHomeRecyclerViewHolder
        implements BannerPageHolder, ViewPager.OnPageChangeListener,
        ExtendedRelativeLayout.KeyEventDispatcher,
        FocusChangeListener {
    /**
     * One static loader is shared by every banner holder; it holds no per-instance state.
     */
    public static HomeBannerImageLoader imageLoader = new HomeBannerImageLoader();
    public Banner banner;
    public ExtendedRelativeLayout mainLayout;
    public List<AdInfo.AdBanner> items;
    /**
     * Index of the visible page, written only by onPageSelected and read by getCurrentUrl and
     * dispatchKeyEvent.
     */
    public int currentPosition = 0;

    public ViewHolderBanner(View itemView) {
        super(itemView);
        mainLayout = itemView.findViewById(R.id.rl_main);
        mainLayout.setKeyEventDispatcher(this);
        banner = itemView.findViewById(R.id.banner_home_item);
        banner.setIndicatorGravity(Banner.INDICATOR_CENTER);
        banner.setImageLoader(imageLoader);
        // Initial auto-play follows the app-wide setting; onFocusChanged overrides it later.
        banner.isAutoPlay(MainApp.isBannerAutoPlay());
        banner.setOnPageChangeListener(this);
    }

    @Override
    public String getCurrentUrl() {
        // Guards against missing data or a position left over from a longer list.
        if (items == null || items.isEmpty() || currentPosition < 0 || currentPosition >= items.size()) {
            return null;
        }
        String operation = items.get(currentPosition).operation;
        if (items.get(currentPosition).bgUrl != null && items.get(currentPosition).bgUrl.length() > 0) {
            if (!operation.contains("?")) {
                operation = operation.concat("?backgroundUrl=").concat(items.get(currentPosition).bgUrl);
            } else {
                operation = operation.concat("&backgroundUrl=").concat(items.get(currentPosition).bgUrl);
            }
        }
        return operation;
    }

    @Override
    public void onItemClick(View view, int currentPosition) {

    }

    @Override
    public void bind(AdInfo a) {
        // items and the Banner's images come from the same getBanners result, so index lookups in
        // getCurrentUrl match the displayed pages.
        items = a.getBanners();
        banner.setImages(a.getBanners());
        banner.setDelayTime(a.getTimeoutMs());
        banner.start();
    }

    // 选中时开始自动轮播，否则停止
    @Override
    public boolean onFocusChanged(boolean selected) {
        if (selected) {
            banner.isAutoPlay(true);
            banner.startAutoPlay();
        } else {
            banner.isAutoPlay(false);
            banner.stopAutoPlay();
        }
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onItemSelected(int currentPosition) {
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && items != null && !items.isEmpty()) {
            // At the first page with left, or the last page with right, the key is not consumed so
            // focus can move off the banner; with 3 items, right at position 2 passes through.
            if ((currentPosition == 0 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) ||
                    (currentPosition == (items.size() - 1) && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                return false;
            }
            // Other left/right presses turn the page and consume the key; other keys and key-up
            // events fall through unconsumed.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                banner.nextPage();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                banner.previousPage();
                return true;
            }
        }
        return false;
    }

    public static final class HomeBannerImageLoader extends BannerImageLoader {
        @Override
        public ImageView createImageView(Context context) {
            RoundedImageView imageView = new RoundedImageView(context);
            // Returns before any corner radius is set.
            if (MainApp.noRoundedCorners) return imageView;
            imageView.setCornerRadiusDimen(R.dimen.dimen_6dp_sw_320_dp);
            return imageView;
        }

        @Override
        public void loadImage(Context context, Object path, ImageView view) {
            // Only an AdBanner with a non-empty imageUrl starts a load; any other path leaves the
            // view untouched.
            AdInfo.AdBanner adBanner = path instanceof AdInfo.AdBanner ? (AdInfo.AdBanner) path : null;
            if (adBanner != null && !TextUtils.isEmpty(adBanner.imageUrl)) {
                RequestCreator picassoImpl = Picasso.with(context).load(adBanner.imageUrl);
                // Request setup from owner runs only while the reference still yields a value; the
                // error drawable applies either way.
                if (adBanner.owner != null && adBanner.owner.get() != null) {
                    BaseHomeRecyclerViewHolder.setupImageRequest(view, adBanner.owner.get(), false, picassoImpl);
                }
                picassoImpl.error(R.drawable.ic_banner_default).into(view);
            }
        }
    }
}
