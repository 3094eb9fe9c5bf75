/*
 * Maps each CellGridItem to a view type in getItemViewType, then builds the matching
 * BaseHomeRecyclerViewHolder in onCreateViewHolder. Click and focus listeners are wired once per
 * holder in setupItemView. On bind, the cell size is applied and the AdInfo is handed to the
 * holder. Items that are not AdInfo, or whose display type is unknown, get the empty holder. A
 * click goes to the page's onItemClick, or to BaseHomeItemFragment.openItem when there is no page.
 * Holders implementing FocusChangeListener hear about clicks and recycling through onItemAction,
 * and BannerPageHolder holders also hear focus changes.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.viewholders.BaseHomeRecyclerViewHolder;
import android.media.ViviTV.viewholders.EmptyViewHolder;
import android.media.ViviTV.viewholders.ViewHolderAppInstalled;
import android.media.ViviTV.viewholders.ViewHolderBanner;
import android.media.ViviTV.viewholders.ViewHolderBannerPager;
import android.media.ViviTV.viewholders.ViewHolderBannerWithRightTitle;
import android.media.ViviTV.viewholders.ViewHolderGif;
import android.media.ViviTV.viewholders.ViewHolderHotelPosterImg;
import android.media.ViviTV.viewholders.ViewHolderImage;
import android.media.ViviTV.viewholders.ViewHolderLikeNews;
import android.media.ViviTV.viewholders.ViewHolderLikeNewsMarquee;
import android.media.ViviTV.viewholders.ViewHolderMovieFullWidth;
import android.media.ViviTV.viewholders.ViewHolderRoomInfo;
import android.media.ViviTV.viewholders.ViewHolderTeleplay;
import android.media.ViviTV.viewholders.ViewHolderTeleplayBtmText;
import android.media.ViviTV.viewholders.ViewHolderText;
import android.media.ViviTV.viewholders.ViewHolderTitle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.AdInfo;
import unnamed.BannerPageHolder;
import unnamed.CellGridItem;
import unnamed.FocusChangeListener;

/**
 * The home page's tiles: one holder per tile by the tile's display type (the "Vt" value of its
 * JSON), sized to its cells. A focused tile is told so; a clicked one goes to the page.
 */
public class HomeItemAdapter extends BaseSpannableRecyclerViewAdapter {

    /**
     * Types 0 through 17 are contiguous, and getItemViewType accepts any value in that range plus
     * TYPE_APP_INSTALLED. Keep new types inside the range or add them to that check.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_IMAGE_PLAIN = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_TELEPLAY = 4;
    public static final int TYPE_TELEPLAY_BTM_TEXT = 5;
    public static final int TYPE_MOVIE_FULL_WIDTH = 6;
    public static final int TYPE_GIF = 7;
    public static final int TYPE_BANNER = 8;
    public static final int TYPE_BANNER_PAGER = 9;
    public static final int TYPE_BANNER_RIGHT_TITLE = 10;
    public static final int TYPE_LIKE_APP = 11;
    public static final int TYPE_LIKE_NEWS = 12;
    public static final int TYPE_LIKE_NEWS_MARQUEE = 13;
    public static final int TYPE_ROOM_INFO = 14;
    public static final int TYPE_HOTEL_POSTER = 15;
    /**
     * TYPE_LIKE_APP, TYPE_FAVORITE and this type pass getItemViewType but have no case in
     * onCreateViewHolder, so they fall to the default branch and get the empty holder.
     */
    public static final int TYPE_FAVORITE = 16;
    public static final int TYPE_PLAY_HISTORY = 17;
    /**
     * An installed app (AppGridItem).
     */
    public static final int TYPE_APP_INSTALLED = 999;
    public static final int TYPE_EMPTY = -1;

    /**
     * onItemAction's id for a click; any other id tells the holder it leaves the screen.
     */
    public static final int ACTION_CLICK = 11;
    public static final int ACTION_RECYCLED = 12;

    /**
     * May be null; clicks then go through the static BaseHomeItemFragment.openItem with the view's
     * context.
     */
    public BaseHomeItemFragment page;

    public HomeItemAdapter(Context context, TwoWayView twoWayView, List<CellGridItem> items, BaseHomeItemFragment page) {
        super(context, twoWayView, items);
        this.page = page;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an AdInfo with display type 7 gives 7, type 18 or -3 gives TYPE_EMPTY, 999
        // gives 999, and a non-AdInfo item gives TYPE_EMPTY.
        CellGridItem item = getItem(position);
        if (!(item instanceof AdInfo)) {
            return TYPE_EMPTY;
        }
        int type = ((AdInfo) item).getDisplayType();
        return (type >= TYPE_IMAGE && type <= TYPE_PLAY_HISTORY) || type == TYPE_APP_INSTALLED ? type : TYPE_EMPTY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseHomeRecyclerViewHolder holder;
        // Some types share a layout but differ in holder: IMAGE and IMAGE_PLAIN share both,
        // ROOM_INFO reuses the text layout, and HOTEL_POSTER reuses the image layout.
        switch (viewType) {
            case TYPE_IMAGE:
            case TYPE_IMAGE_PLAIN:
                holder = new ViewHolderImage(inflater.inflate(R.layout.layout_home_item_image_view, parent, false));
                break;
            case TYPE_TEXT:
                holder = new ViewHolderText(inflater.inflate(R.layout.layout_home_item_text_view, parent, false));
                break;
            case TYPE_TITLE:
                holder = new ViewHolderTitle(inflater.inflate(R.layout.layout_home_item_title, parent, false));
                break;
            case TYPE_TELEPLAY:
                holder = new ViewHolderTeleplay(inflater.inflate(R.layout.layout_home_item_teleplay_with_episode, parent, false));
                break;
            case TYPE_TELEPLAY_BTM_TEXT:
                holder = new ViewHolderTeleplayBtmText(inflater.inflate(R.layout.layout_home_item_teleplay_with_btm_text, parent, false));
                break;
            case TYPE_MOVIE_FULL_WIDTH:
                holder = new ViewHolderMovieFullWidth(inflater.inflate(R.layout.layout_home_item_movie_full_width, parent, false));
                break;
            case TYPE_GIF:
                holder = new ViewHolderGif(inflater.inflate(R.layout.layout_home_item_gif, parent, false));
                break;
            case TYPE_BANNER:
                holder = new ViewHolderBanner(inflater.inflate(R.layout.layout_home_item_banner, parent, false));
                break;
            case TYPE_BANNER_PAGER:
                holder = new ViewHolderBannerPager(inflater.inflate(R.layout.layout_home_item_banner_pager, parent, false));
                break;
            case TYPE_BANNER_RIGHT_TITLE:
                holder = new ViewHolderBannerWithRightTitle(inflater.inflate(R.layout.layout_home_item_banner_with_right_title, parent, false));
                break;
            case TYPE_LIKE_NEWS:
                holder = new ViewHolderLikeNews(inflater.inflate(R.layout.layout_home_item_like_news, parent, false));
                break;
            case TYPE_LIKE_NEWS_MARQUEE:
                holder = new ViewHolderLikeNewsMarquee(inflater.inflate(R.layout.layout_home_item_like_news_marquee, parent, false));
                break;
            case TYPE_ROOM_INFO:
                holder = new ViewHolderRoomInfo(inflater.inflate(R.layout.layout_home_item_text_view, parent, false));
                break;
            case TYPE_HOTEL_POSTER:
                holder = new ViewHolderHotelPosterImg(inflater.inflate(R.layout.layout_home_item_image_view, parent, false));
                break;
            case TYPE_APP_INSTALLED:
                holder = new ViewHolderAppInstalled(inflater.inflate(R.layout.layout_home_item_app_installed, parent, false));
                break;
            default:
                holder = new EmptyViewHolder(inflater.inflate(R.layout.layout_home_item_empty, parent, false));
                break;
        }
        // Listeners are attached once, when the holder is created, not on each bind. They
        // therefore look up the holder's current position when an event fires.
        setupItemView(holder);
        return holder;
    }

    public final void setupItemView(final BaseHomeRecyclerViewHolder holder) {
        View itemView = holder.itemView;
        itemView.setFocusable(true);
        itemView.setClickable(true);
        itemView.setOnClickListener(v -> {
            // The position is read at click time because a recycled holder may now show a
            // different item than when the listener was set.
            int position = holder.getAdapterPosition();
            CellGridItem item = getItem(position);
            // The holder hears the click before the item type is checked, so it is told even when
            // the item is not an AdInfo.
            if (holder instanceof FocusChangeListener) {
                ((FocusChangeListener) holder).onItemAction(v, ACTION_CLICK);
            }
            if (!(item instanceof AdInfo)) {
                return;
            }
            if (page != null) {
                page.onItemClick(holder, (AdInfo) item);
            } else {
                BaseHomeItemFragment.openItem(v.getContext(), holder, (AdInfo) item);
            }
        });
        itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Every holder gets setFocusState first. The optional interfaces are then checked
            // separately, so a holder implementing both gets both calls.
            holder.setFocusState(hasFocus);
            if (holder instanceof FocusChangeListener) {
                ((FocusChangeListener) holder).onFocusChanged(hasFocus);
            }
            if (holder instanceof BannerPageHolder) {
                ((BannerPageHolder) holder).onFocusChange(hasFocus);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CellGridItem item = getItem(position);
        // The cell size is applied to every item, AdInfo or not, before the holder's bind runs.
        applyCellSize(holder.itemView, item);
        // Non-AdInfo items stay unbound. The cast cannot fail because onCreateViewHolder only
        // produces BaseHomeRecyclerViewHolder instances.
        if (item instanceof AdInfo) {
            ((BaseHomeRecyclerViewHolder) holder).bind((AdInfo) item);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only FocusChangeListener holders are told they are being recycled; others get no
        // callback here.
        if (holder instanceof FocusChangeListener) {
            ((FocusChangeListener) holder).onItemAction(holder.itemView, ACTION_RECYCLED);
        }
    }
}
