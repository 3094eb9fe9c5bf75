/*
 * A home-screen row that shows a banner carousel beside a vertical radio group with one title per
 * banner, and keeps the shown page and the checked title in step. onPageSelected checks the
 * matching title, and onCheckedChanged moves the banner, both through currentPosition. Focus
 * changes save and restore the checked title through pendingIndex. D-pad keys, routed from
 * mainLayout, page through the banner. getBackgroundUrl builds the row background link from the
 * page on show.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import unnamed.AdInfo;
import unnamed.BannerPageHolder;
import unnamed.UrlUtils;

public class ViewHolderBannerWithRightTitle extends BaseHomeRecyclerViewHolder implements BannerPageHolder, ViewPager.OnPageChangeListener, ExtendedRelativeLayout.KeyEventDispatcher, RadioGroup.OnCheckedChangeListener {

    /**
     * One static loader is shared by every instance of this holder; it keeps no per-row state.
     */
    public static BannerImageLoader imageLoader = new BannerImageLoader();

    public ExtendedRelativeLayout mainLayout;

    public Banner banner;

    public RadioGroup titleGroup;

    public List<AdInfo.AdBanner> items;

    /**
     * Index of the banner page on show; getBackgroundUrl and the UP/DOWN key bounds read it.
     */
    public int currentPosition = 0;

    public ViewHolderBannerWithRightTitle(View itemView) {
        super(itemView);
        mainLayout = itemView.findViewById(R.id.rl_main);
        mainLayout.setKeyEventDispatcher(this);
        banner = itemView.findViewById(R.id.banner_home_item);
        banner.setIndicatorGravity(Banner.INDICATOR_CENTER);
        banner.setImageLoader(imageLoader);
        banner.setDelayTime(3000);
        // Autoplay is off, so in this class pages change only through key presses and title
        // checks.
        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(this);
        // No dot indicator is drawn; the radio titles play that role.
        banner.setBannerStyle(Banner.NOT_INDICATOR);
        titleGroup = itemView.findViewById(R.id.rg_banner_title_list);
        titleGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void bind(AdInfo item) {
        // items is kept for getBackgroundUrl and the DOWN key bound check.
        items = item.getBanners();
        // The AdBanner objects themselves are passed as images, so BannerImageLoader receives each
        // AdBanner as its path argument.
        banner.setImages(item.getBanners());
        banner.start();
        populateTitles(item);
    }

    /**
     * Rebuilds the title buttons from scratch, one per banner. The first button is checked only if
     * the row has focus; otherwise nothing is checked until checkCurrentTitle runs.
     */
    public final void populateTitles(AdInfo item) {
        titleGroup.removeAllViews();
        if (item == null || item.getBanners() == null) {
            return;
        }
        Context context = itemView.getContext();
        boolean justChecked = true;
        for (AdInfo.AdBanner banner : item.getBanners()) {
            // With titleGroup as root, inflate attaches the new item and returns titleGroup, so
            // the lookup returns the first child still carrying R.id.content.
            RadioButton rb = LayoutInflater.from(context).inflate(R.layout.layout_banner_title_list_item, titleGroup).findViewById(R.id.content);
            if (rb == null) {
                continue;
            }
            // Renaming the button is what lets the next pass find the newly added child rather
            // than this one; it also gives titleGroup.check a unique id.
            rb.setId(View.generateViewId());
            // A banner with an empty title shows the loading string instead.
            rb.setText(TextUtils.isEmpty(banner.title) ? context.getString(R.string.loading) : banner.title);
            if (justChecked) {
                if (isItemFocused()) {
                    rb.setChecked(true);
                }
                justChecked = false;
            }
        }
    }

    /**
     * Index of the title to restore when focus returns; -1 means none was saved, so the first
     * title is used.
     */
    public int pendingIndex = -1;

    /**
     * Runs on focus gain. Checking a title fires onCheckedChanged, which moves the banner to that
     * page.
     */
    public final void checkCurrentTitle() {
        if (pendingIndex == -1) {
            RadioButton firstRB = titleGroup.getChildCount() > 0 ? (RadioButton) titleGroup.getChildAt(0) : null;
            if (firstRB != null) {
                firstRB.setChecked(true);
            }
            return;
        }
        if (pendingIndex >= 0 && pendingIndex < titleGroup.getChildCount()) {
            RadioButton rb = (RadioButton) titleGroup.getChildAt(pendingIndex);
            if (rb != null) {
                titleGroup.check(rb.getId());
            }
        }
    }

    /**
     * Runs on focus loss and leaves no title checked while the row is unfocused. clearCheck fires
     * onCheckedChanged with no id, which sets pendingIndex to -1. The saved index must therefore
     * be assigned after clearCheck, or it would be lost.
     */
    public final void syncPendingIndex(){
        RadioButton crrRB = titleGroup.findViewById(titleGroup.getCheckedRadioButtonId());
        if(crrRB == null){
            return;
        }
        titleGroup.clearCheck();
        pendingIndex = titleGroup.indexOfChild(crrRB);
    }

    @Override
    public String getBackgroundUrl() {
        if (items != null && !items.isEmpty() && currentPosition >= 0 && currentPosition < items.size()) {
            AdInfo.AdBanner bgBanner = items.get(currentPosition);
            // Returns the banner's operation link with its bgUrl appended as the backgroundUrl
            // query parameter. It returns null when there are no items or the position is out of
            // range.
            return UrlUtils.appendQueryParam(bgBanner.operation, "backgroundUrl", bgBanner.bgUrl);
        }
        return null;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Titles follow the page only while the row is focused. The early return avoids
        // re-checking a title that is already checked.
        if (position >= 0 && position < titleGroup.getChildCount()) {
            View child = titleGroup.getChildAt(currentPosition);
            int id = child.getId();
            if (titleGroup.getCheckedRadioButtonId() == id) {
                return;
            }
            if (isItemFocused()) {
                titleGroup.check(id);
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onFocusChange(boolean hasFocus) {
        if(hasFocus){
            checkCurrentTitle();
        }
        else {
            syncPendingIndex();
        }
    }

    /**
     * Left and right always page and consume the key. Up and down also page, but at the first or
     * last page they return false so focus can leave the row. For example, with 3 banners at
     * position 2, DOWN is not consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                banner.nextPage();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                banner.previousPage();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if (currentPosition == 0) {
                    return false;
                }
                banner.previousPage();
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // With no items bound, DOWN is never consumed.
                if (items == null || currentPosition == items.size() - 1) {
                    return false;
                }
                banner.nextPage();
                return true;
            }
        }
        return false;
    }

    public static final class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path argument is the AdBanner passed to setImages; anything else, or a banner
            // without an image URL, leaves the view untouched.
            AdInfo.AdBanner banner = path instanceof AdInfo.AdBanner ? (AdInfo.AdBanner) path : null;
            if (banner == null || TextUtils.isEmpty(banner.imageUrl)) {
                return;
            }
            RequestCreator creator = Picasso.with(context).load(banner.imageUrl);
          // The request is sized through the shared helper, using the banner's owner, before it is
          // sent.
          BaseHomeRecyclerViewHolder.resizeRequest(context, banner.owner.get(), creator, false, 0.68F);
            // A load failure falls back to the default banner drawable.
            creator.error(R.drawable.ic_banner_default).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            RoundedImageView view = new RoundedImageView(context);
            float r = context.getResources().getDimensionPixelOffset(R.dimen.dimen_6dp_sw_320_dp);
            // Only the top-left and bottom-left corners are rounded, so the image's left edge is
            // curved and its right edge, beside the titles, stays square.
            view.setCornerRadius(r, 0, r, 0);
            return view;
        }
    }

    /**
     * A checked title moves the banner to the same index. When the check is cleared, index is -1,
     * the banner stays put and pendingIndex becomes -1.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View checkedView = group.findViewById(checkedId);
        int index = group.indexOfChild(checkedView);
        // The currentPosition comparison stops a page change from bouncing back through
        // onPageSelected into another showPage call.
        if(index >= 0 && currentPosition != index){
           currentPosition = index;
            banner.showPage(index);
        }
        pendingIndex = index;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // If the inflated root is not a TextView, titleView stays null and setTitleText does
            // nothing.
            titleView = itemView instanceof TextView ? (TextView) itemView : null;
        }

        public static void bindTitle(TitleViewHolder viewHolder, AdInfo.AdBanner item) {
            viewHolder.setTitleText(item);
        }

        private void setTitleText(AdInfo.AdBanner banner) {
            if (titleView == null) {
                return;
            }
            if (banner == null || TextUtils.isEmpty(banner.title)) {
                titleView.setText(R.string.loading);
            } else {
                titleView.setText(banner.title);
            }
        }
    }

    public class TitleAdapter extends RecyclerView.Adapter<TitleViewHolder> {

        public List<AdInfo.AdBanner> titles;

        public TitleAdapter(List<AdInfo.AdBanner> items) {
            this.titles = items;
        }


        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.size();
        }

        @NonNull
        @Override
        public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_title_list_item, parent, false);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Each row gets an equal share of the parent height; for example, a 300 px parent with
            // 4 titles gives 75 px rows.
            int height = parent.getHeight() / getItemCount();
            if (lp.height != height) {
                lp.height = height;
                v.setLayoutParams(lp);
            }
            return new TitleViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
            TitleViewHolder.bindTitle(holder, titles.get(position));
        }

    }

    @Override
    public boolean isFocusLocked() {
        // The row never holds focus against navigation.
        return false;
    }
}
