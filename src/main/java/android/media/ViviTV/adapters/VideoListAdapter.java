/*
 * Binds a list of VideoInfo records into poster rows for an AdapterView, inflating a layout chosen
 * from MainApp flags and caching each row's child views in a ViewHolder stored as the view tag.
 * getView fills in the title, episode label, mark text, poster image, rating ring, VIP marker and
 * an optional badge, then calls the onItemBound hook so subclasses act last. Each row's click, key
 * and focus events come back to this adapter. Clicks go to the ItemClickListener with the holder's
 * position and item, and key and focus events go to the listeners set on the adapter. getCount,
 * getItem and getView all read one item list, so replacing or extending it goes through
 * replaceItems or addItems, which tell the view to rebind.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.graphics.Color;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.view.CircleProgressView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.MarkFormatter;
import unnamed.VideoInfo;

public class VideoListAdapter extends BaseAdapter implements View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * Height-to-width factor for posters: a 100 px wide poster gets (int)(100 * 1.3513514) = 135
     * px height, which is also the size Picasso resizes downloaded images to.
     */
    public static final float ASPECT_RATIO = 1.3513514f;
    /**
     * Largest value from DateUtils.secondsBetweenDateTimes for which getView still shows the
     * badge; it is a mutable static, so changing it affects every adapter instance on its next
     * bind.
     */
    public static Long hdCutoffTime = 28800L;
    /**
     * Optional listener that onFocusChange forwards to; keyListener plays the same role for onKey,
     * and both do nothing while null.
     */
    public View.OnFocusChangeListener focusListener;
    public Context context;
    public List<VideoInfo> items;
    public View.OnKeyListener keyListener;
    /**
     * Receives clicks from clickListener; while it is null, clicks are ignored.
     */
    public ItemClickListener itemClickListener;
    public int posterWidth;
    public int posterHeight;
    /**
     * When true, titles are parsed as HTML with Html.fromHtml before display; otherwise they are
     * shown as plain text.
     */
    public boolean useHtml;
    public int itemPadding;
    public int selectedPosition = -1;
    /**
     * Shared by every row; it finds the row's data through the ViewHolder tag set in getView, so a
     * view without such a tag, or a holder not yet bound to an item, produces no callback.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ViewHolder holder = view.getTag() instanceof ViewHolder ? (ViewHolder) view.getTag() : null;
            if (holder != null && holder.item != null && VideoListAdapter.this.itemClickListener != null) {
                VideoListAdapter.this.itemClickListener.onItemClick(holder.position, holder.item);
            }
        }
    };

    /**
     * Caches a row's child views so recycled rows skip findViewById, and records the item and
     * position last bound so click handling can report them.
     */
    public class ViewHolder {
        public ImageView poster;
        public ImageView superHdBadge;
        public TextView versionLabel;
        public TextView nameLabel;
        public TextView vipMark;
        /**
         * The VIP marker's text as inflated from the layout, kept so a reused row that showed the
         * VVIP text can get its original text back.
         */
        public CharSequence vipMarkText;
        public ImageView sourceIcon;
        public CircleProgressView gradeProgress;
        public TextView markLabel;
        public VideoInfo item;
        public int position;

        public ViewHolder() {
        }

        public TextView getNameLabel() {
            return this.nameLabel;
        }

        public TextView getVipMark() {
            return this.vipMark;
        }

        public TextView getVersionLabel() {
            return this.versionLabel;
        }

        public CircleProgressView getGradeProgress() {
            return this.gradeProgress;
        }

        public ImageView getSourceIcon() {
            return this.sourceIcon;
        }

        public TextView getMarkLabel() {
            return this.markLabel;
        }

        public int getPosition() {
            return this.position;
        }

        public void setVersionLabel(TextView versionLabel) {
            this.versionLabel = versionLabel;
        }

        public ImageView getPoster() {
            return this.poster;
        }

        public void setGradeProgress(CircleProgressView gradeProgress) {
            this.gradeProgress = gradeProgress;
        }

        public void setSourceIcon(ImageView sourceIcon) {
            this.sourceIcon = sourceIcon;
        }

        public void setMarkLabel(TextView markLabel) {
            this.markLabel = markLabel;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPoster(ImageView poster) {
            this.poster = poster;
        }

        public void setSuperHdBadge(ImageView superHdBadge) {
            this.superHdBadge = superHdBadge;
        }

        public void setItem(VideoInfo item) {
            this.item = item;
        }

        public void setNameLabel(TextView nameLabel) {
            this.nameLabel = nameLabel;
        }

        public void setVipMark(TextView vipMark) {
            this.vipMark = vipMark;
        }

        public VideoInfo getItem() {
            return this.item;
        }

        public ImageView getSuperHdBadge() {
            return this.superHdBadge;
        }
    }

    /**
     * Called with the adapter position and the item of a clicked row.
     */
    public interface ItemClickListener {
        void onItemClick(int position, VideoInfo videoInfo);
    }

    public VideoListAdapter(Context context, List<VideoInfo> items) {
        this(context, items, false);
    }

    /**
     * Poster size is fixed once here from a dimension resource and ASPECT_RATIO, and every later
     * Picasso load uses it.
     */
    public VideoListAdapter(Context context, List<VideoInfo> items, boolean useHtml) {
        this.context = context;
        setItems(items);
        this.useHtml = useHtml;
        this.posterWidth = context.getResources().getDimensionPixelOffset(R.dimen.dimen_64dp_sw_320_dp);
        this.posterHeight = (int) (this.posterWidth * ASPECT_RATIO);
    }

    public void setFocusListener(View.OnFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * A null list becomes an empty ArrayList so getCount never fails; otherwise the given list
     * itself is kept, and later addItems calls append to it. It does not notify, so callers other
     * than the constructor should use replaceItems.
     */
    public void setItems(List<VideoInfo> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    /**
     * Appends to the stored list, which is the one last passed to setItems or replaceItems unless
     * that was null, then redraws.
     */
    public void addItems(List<VideoInfo> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceItems(List<VideoInfo> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    /**
     * Flags are checked in order, so the kids layout wins over portrait and portrait wins over
     * single-line; with none set, the nzl layout is used. All four layouts must provide the view
     * ids that getView looks up.
     */
    public int getItemLayoutRes() {
        return MainApp.kidsItemLayout ? R.layout.type_details_item_kids : MainApp.isPortrait() ? R.layout.type_details_item_portrait : MainApp.singleLineItemLayout ? R.layout.type_details_item_vn_single_line : R.layout.type_details_item_nzl;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    /**
     * Hook for subclasses, called at the end of getView after all default binding, so changes made
     * here override it.
     */
    public void onItemBound(ViewHolder holder, VideoInfo item, int position) {
    }

    /**
     * Multiplies the item's rating by ten and truncates it to get the progress, then picks one of
     * three color pairs: below 40, below 70, or 70 and up. For example, a rating of 6.5 gives 65,
     * which falls in the middle band. Without the MainApp.U or MainApp.T4 flag the ring is hidden.
     * It reads holder.getItem(), so the holder must be bound first, as getView does.
     */
    public final void updateProgress(ViewHolder holder) {
        if (holder.gradeProgress == null) {
            return;
        }
        if (MainApp.U || MainApp.T4) {
            int progress = (int) (holder.getItem().getRating() * 10.0f);
            holder.gradeProgress.setProgress(progress);
            if (progress < 40) {
                holder.gradeProgress.setProgressColor(Color.parseColor("#cd1e57"));
                holder.gradeProgress.setNormalColor(Color.parseColor("#501432"));
                return;
            } else if (progress < 70) {
                holder.gradeProgress.setProgressColor(Color.parseColor("#cdd02f"));
                holder.gradeProgress.setNormalColor(Color.parseColor("#3c3c0f"));
                return;
            } else {
                holder.gradeProgress.setProgressColor(Color.parseColor("#1ecb77"));
                holder.gradeProgress.setNormalColor(Color.parseColor("#1e4128"));
                return;
            }
        }
        holder.gradeProgress.setVisibility(View.GONE);
    }

    /**
     * Drops a row's poster drawable. It prefers the holder's cached poster and falls back to
     * looking up the poster id when the view has no holder; a null view or a missing poster does
     * nothing.
     */
    public void clearPoster(View view) {
        ImageView poster;
        if (view == null) {
            return;
        }
        ViewHolder holder = view.getTag() instanceof ViewHolder ? (ViewHolder) view.getTag() : null;
        if (holder != null && (poster = holder.poster) != null) {
            poster.setImageDrawable(null);
            return;
        }
        View posterLayer = view.findViewById(R.id.video_poster);
        ImageView poster2 = posterLayer instanceof ImageView ? (ImageView) posterLayer : null;
        if (poster2 == null) {
            return;
        }
        poster2.setImageDrawable(null);
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view that has a holder is reused as is; a recycled view without one still
        // gets a new holder built from its existing children.
        if (view != null && (view.getTag() instanceof ViewHolder)) {
            holder = (ViewHolder) view.getTag();
        } else {
            ViewHolder holder2 = new ViewHolder();
            if (view == null) {
                // Inflated with no parent, so the inflater does not apply layout params from the
                // root of the item layout.
                view = LayoutInflater.from(this.context).inflate(getItemLayoutRes(), (ViewGroup) null);
            }
            holder2.poster = (ImageView) view.findViewById(R.id.video_poster);
            holder2.superHdBadge = (ImageView) view.findViewById(R.id.video_superHD);
            holder2.setVersionLabel((TextView) view.findViewById(R.id.video_banben));
            holder2.setNameLabel((TextView) view.findViewById(R.id.video_name));
            holder2.setVipMark((TextView) view.findViewById(R.id.vip_mark_layout_type_details_item));
            // Captured before any binding changes the text, so it holds the layout's own value.
            holder2.vipMarkText = holder2.getVipMark().getText();
            holder2.setSourceIcon((ImageView) view.findViewById(R.id.iv_source));
            holder2.setGradeProgress((CircleProgressView) view.findViewById(R.id.cpv_video_grade));
            holder2.setMarkLabel((TextView) view.findViewById(R.id.video_mark));
            view.setTag(holder2);
            view.setOnKeyListener(this);
            view.setOnFocusChangeListener(this);
            view.setOnClickListener(this.clickListener);
            // A click listener makes the row focusable; the grid keeps the focus and steers by its
            // selection and key listener (next pages load from it).
            view.setFocusable(false);
            if (MainApp.itemBorderBackground) {
                view.setDuplicateParentStateEnabled(true);
                view.setBackgroundResource(R.drawable.circle_corners_background_border);
            }
            holder = holder2;
        }
        // The holder's item and position are refreshed on every bind, because clickListener
        // reports whatever the recycled holder holds.
        VideoInfo item = this.items.get(position);
        holder.setItem(item);
        holder.setPosition(position);
        TextView nameLabel = holder.getNameLabel();
        CharSequence fromHtml = this.useHtml ? Html.fromHtml(item.title) : item.title;
        nameLabel.setText(fromHtml);
        // Selecting the label lets a TextView set to marquee scroll a long title.
        holder.getNameLabel().setSelected(true);

        try {
            // With more than one episode, the label shows the complete text when the update count
            // equals the episode count (10 of 10) and the update-to text otherwise (8 of 10, or 12
            // of 10). One episode or fewer hides it. Both visible branches reset visibility and
            // color because the view may be recycled.
            if (item.getEpisodeCount() > 1 && item.getEpisodeCount() == item.getUpdateEpisodeCount()) {
                holder.getVersionLabel().setVisibility(View.VISIBLE);
                holder.getVersionLabel().setText(String.format(context.getString(R.string.complete), item.getUpdateEpisodeCount()));
                holder.getVersionLabel().setTextColor(context.getResources().getColor(R.color.white));
            } else if (item.getEpisodeCount() > 1 && item.getEpisodeCount() != item.getUpdateEpisodeCount() && (item.getEpisodeCount() > item.getUpdateEpisodeCount() || item.getEpisodeCount() < item.getUpdateEpisodeCount())) {
                holder.getVersionLabel().setVisibility(View.VISIBLE);
                holder.getVersionLabel().setText(String.format(context.getString(R.string.update_to_drama_series), item.getUpdateEpisodeCount()));
                holder.getVersionLabel().setTextColor(context.getResources().getColor(R.color.white));
            }
            if (item.getEpisodeCount() <= 1) {
                holder.getVersionLabel().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.getMarkLabel().setText(MarkFormatter.format(item.getMark()));
        // With an image URL, the download is resized to the poster size and replaced by the
        // default image on error. With no URL, the default image is loaded directly, so a recycled
        // row never keeps the previous poster.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            Picasso.with(this.context).load(item.imageUrl).resize(this.posterWidth, this.posterHeight).error(R.drawable.default_film_img).into(holder.getPoster());
        } else {
            Picasso.with(this.context).load(R.drawable.default_film_img).into(holder.getPoster());
        }
        updateProgress(holder);
        // VIP type 3 restores the layout's original marker text and type 2 shows VVIP. Any other
        // type hides the marker with INVISIBLE, which keeps its space in the layout.
        if (item.getVipType() == 3) {
            holder.getVipMark().setText(holder.vipMarkText);
            holder.getVipMark().setVisibility(View.VISIBLE);
        } else if (item.getVipType() == 2) {
            holder.getVipMark().setText("VVIP");
            holder.getVipMark().setVisibility(View.VISIBLE);
        } else {
            holder.getVipMark().setVisibility(View.INVISIBLE);
        }
        try {
            // The badge is only changed when the flag is set, and an item without a last date
            // hides it; the difference is measured in the "GMT+9" zone.
            if (MainApp.R && item.getLastDate() != null) {
                long miniute = DateUtils.secondsBetweenDateTimes(item.getLastDate(), "GMT+9");
                // The badge is shown when the returned difference is at most hdCutoffTime, and
                // hidden otherwise.
                if (hdCutoffTime >= miniute) {
                    holder.superHdBadge.setVisibility(View.VISIBLE);
                    Picasso.with(this.context).load(R.drawable.hd).into(holder.superHdBadge);
                } else {
                    holder.superHdBadge.setVisibility(View.GONE);
                }
            } else if (MainApp.R) {
                holder.superHdBadge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        onItemBound(holder, item, position);
        return view;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        View.OnFocusChangeListener onFocusChangeListener = this.focusListener;
        if (onFocusChangeListener == null) {
            return;
        }
        onFocusChangeListener.onFocusChange(v, hasFocus);
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        View.OnKeyListener onKeyListener = this.keyListener;
        if (onKeyListener == null) {
            return false;
        }
        return onKeyListener.onKey(v, keyCode, event);
    }
}
