/*
 * Binds a list of VideoInfo items into RecyclerView rows for a key-driven TV screen, each showing
 * a poster, title, VIP mark, episode or rating label and source icon. Every row view carries its
 * holder as its tag, and the adapter is the row's click, key and focus listener. handleItemClick
 * reads that tag back, resolves the adapter position and passes position and item to the
 * ItemClickListener. Poster size and an optional ExtraCallback are handed to each holder when it
 * is created. When the callback is set, it loads posters instead of Picasso.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoInfo;

public class VideoInfoAdapterV2 extends RecyclerView.Adapter<VideoInfoAdapterV2.VideoHolderRv> implements View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener {

    /**
     * Never null right after construction, since both constructors replace a null list with an
     * empty one; getItemCount still guards against null because the field is public.
     */
    public List<VideoInfo> items;
    public Context context;

    public VideoListAdapter.ItemClickListener clickListener;


    /**
     * layoutRes replaces the default row layout; the two-argument constructor leaves layoutId at
     * -1, which makes onCreateViewHolder use layout_video_list_item_v2.
     */
    public VideoInfoAdapterV2(Context context, List<VideoInfo> items, int layoutRes) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<VideoInfo>();
        this.layoutId = layoutRes;
    }

    public VideoInfoAdapterV2(Context context, List<VideoInfo> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<VideoInfo>();
    }

    public int layoutId = -1;

    @Override
    public VideoHolderRv onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(layoutId == -1 ? R.layout.layout_video_list_item_v2 : layoutId, null);
        VideoHolderRv holder = new VideoHolderRv(v,labelListener);
        v.setOnFocusChangeListener(this);
        // The holder is stored as the view's tag so the focus, click and key callbacks, which
        // receive only the View, can recover it.
        v.setTag(holder);
        v.setOnClickListener(this);
        v.setOnKeyListener(this);
        // Poster size and labelListener are copied into the holder here, so changing them later
        // affects only holders created afterwards; existing rows keep their old values.
        holder.posterWidth = posterWidth;
        holder.posterHeight = posterHeight;
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoHolderRv holder, int position) {
        // bindItem returns early on a null item, so the recycled row keeps showing what it was
        // last bound to.
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks take the same path as ENTER and DPAD_CENTER key-downs; handleItemClick does
        // nothing when no listener is set.
        handleItemClick(v);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus styling depends on MainApp.R. One branch swaps the background when MainApp.itemBorderBackground is
        // set and marks the title selected. The other plays a scale animation and shows two title
        // lines while focused, one line otherwise.
        if (v.getTag() instanceof  VideoHolderRv){
            try {
                if (!(v.getTag() instanceof  VideoHolderRv)){
                    return;
                }
                VideoHolderRv holder= (VideoHolderRv) v.getTag();
                if (MainApp.R){
                    if (hasFocus){
                        if (MainApp.itemBorderBackground){
                            v.setBackgroundResource(R.drawable.film_item_selected_nwtv);
                        }
                    }else {
                        if (MainApp.itemBorderBackground){
                            v.setBackground(null);
                        }
                        // On focus loss in this branch the title goes back to one line; on focus
                        // gain its line count is left as it was.
                        holder.titleView.setLines(1);
                    }
                    holder.titleView.setSelected(hasFocus);
                }else {
                    if (hasFocus){
                        Animation scaleAnimation = AnimationUtils.loadAnimation(context, cn.tordarel.twowayviewlib.R.anim.twowayview_item_anim_get_focus);
                        v.startAnimation(scaleAnimation);
                        holder.titleView.setLines(2);
                    }else {
                        holder.titleView.setLines(1);
                        Animation scaleAnimation = AnimationUtils.loadAnimation(context, cn.tordarel.twowayviewlib.R.anim.twowayview_item_anim_lose_focus);
                        v.startAnimation(scaleAnimation);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a key-down of ENTER or DPAD_CENTER with a listener set counts as a click; any other
        // key returns false, so default handling such as D-pad focus movement still runs.
        int key = event.getKeyCode();
        if (clickListener != null && event.getAction() == KeyEvent.ACTION_DOWN && (key == KeyEvent.KEYCODE_ENTER || key == KeyEvent.KEYCODE_DPAD_CENTER)) {
            return handleItemClick(v);
        }
        return false;
    }

    /**
     * Returns true even when nothing is dispatched, so a matching key-down is consumed either way.
     */
    private boolean handleItemClick(View v) {
        VideoHolderRv holder = null;
        if (v.getTag() instanceof  VideoHolderRv){
            holder= (VideoHolderRv) v.getTag();
        }
        if (holder == null || clickListener == null) return true;
        int p = holder.getAdapterPosition();
        // NO_POSITION means the holder is not currently bound to an adapter position, for example
        // after its item was removed; the event is consumed without calling the listener.
        if (p == RecyclerView.NO_POSITION) return true;
        clickListener.onItemClick(p, items.get(p));
        return true;

    }

    public void setClickListener(VideoListAdapter.ItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Applied only when both values are positive and only to images loaded by URL; the default
     * placeholder is never resized.
     */
    public int posterWidth = -1;// 指定海报的宽高,默认使用布局文件指定的宽高
    public int posterHeight = -1;

    public void setPosterWidth(int posterWidth) {
        this.posterWidth = posterWidth;
    }

    public void setPosterHeight(int posterHeight) {
        this.posterHeight = posterHeight;
    }

    public int getPosterWidth() {
        return posterWidth;
    }

    public int getPosterHeight() {
        return posterHeight;
    }

    /**
     * When set, it takes over poster loading in bindItem, so poster size and the Picasso fallback
     * image are not applied.
     */
    public LabelVideoListAdapter.ExtraCallback labelListener;
    public void setLabelListener(LabelVideoListAdapter.ExtraCallback labelListener) {
        this.labelListener = labelListener;
    }

    /**
     * Finds the row's child views once, at construction, and fills them for each item in bindItem;
     * which of them exist depends on the inflated layout.
     */
    public static class VideoHolderRv extends RecyclerView.ViewHolder {

        public ImageView posterView;
        public TextView titleView;
        public TextView vipMarkView;
        public ImageView sourceIcon;
        public TextView versionView;
        public RelativeLayout itemLayout;
        public int posterWidth = -1;// 指定海报的宽高,默认使用布局文件指定的宽高
        public int posterHeight = -1;

        public void setPosterWidth(int posterWidth) {
            this.posterWidth = posterWidth;
        }

        public void setPosterHeight(int posterHeight) {
            this.posterHeight = posterHeight;
        }

        public LabelVideoListAdapter.ExtraCallback labelListener;

        public VideoHolderRv(View v,LabelVideoListAdapter.ExtraCallback labelListener) {
            super(v);
            this.labelListener=labelListener;
            posterView = (ImageView) v.findViewById(R.id.iv_video_poster);
            titleView = (TextView) v.findViewById(R.id.tv_video_name);
            vipMarkView = (TextView) v.findViewById(R.id.tv_vip_mark);
            sourceIcon = (ImageView) v.findViewById(R.id.iv_source);
            versionView = (TextView) v.findViewById(R.id.video_banben);
            itemLayout = (RelativeLayout) v.findViewById(R.id.video_item);
        }

        /**
         * Label example: 40 episodes with 40 updated shows the complete text with 40, and 40 with
         * 12 shows the update-to text with 12. A single-episode item with mark 8.5 shows "8.5" in
         * orange, and one with mark 0 hides the label.
         */
        public void bindItem(VideoInfo videoInfo) {
            if (videoInfo == null) {
                return;
            }
            titleView.setText(videoInfo.getTitle());
            Context c = itemView.getContext();
            if (labelListener!=null){
                labelListener.loadPoster(posterView,videoInfo);
            }else {
                RequestCreator creator;
                // An empty or null URL loads the default image directly, so resizing and the error
                // fallback apply only to network loads.
                if (TextUtils.isEmpty(videoInfo.imageUrl)) {
                    creator = Picasso.with(c).load(R.drawable.default_film_img);
                } else {
                    creator = Picasso.with(c).load(videoInfo.imageUrl);
                    if (posterWidth > 0 && posterHeight > 0) {
                        creator.resize(posterWidth, posterHeight);
                    }
                    creator = creator.error(R.drawable.default_film_img);
                }
                creator.into(posterView);

            }

            // Type 3 shows the mark with whatever text the view already holds, type 2 sets its
            // text to VVIP, and every other type hides it while keeping its space.
            if (videoInfo.getVipType() == 3) {
                vipMarkView.setVisibility(View.VISIBLE);
            } else if (videoInfo.getVipType() == 2) {
                vipMarkView.setVisibility(View.VISIBLE);
                vipMarkView.setText("VVIP");
            } else {
                vipMarkView.setVisibility(View.INVISIBLE);
            }
            try{
                // For more than one episode exactly one of the two branches runs, because the
                // second condition holds whenever the two counts differ.
                if (videoInfo.getEpisodeCount()> 1 && videoInfo.getEpisodeCount()==videoInfo.getUpdateEpisodeCount()) {
                    versionView.setVisibility(View.VISIBLE);
                    versionView.setText(String.format(c.getString(R.string.complete), videoInfo.getUpdateEpisodeCount()));
                    versionView.setTextColor(c.getResources().getColor(R.color.white_99));
                } else if (videoInfo.getEpisodeCount() > 1 && (videoInfo.getEpisodeCount()>videoInfo.getUpdateEpisodeCount() || videoInfo.getEpisodeCount()<videoInfo.getUpdateEpisodeCount())) {
                    versionView.setVisibility(View.VISIBLE);
                    versionView.setText(String.format(c.getString(R.string.update_to_drama_series), videoInfo.getUpdateEpisodeCount()));
                    versionView.setTextColor(c.getResources().getColor(R.color.white_99));
                }
                // Float.valueOf throws on a null or non-numeric mark; the catch then leaves the
                // label hidden, since it was set GONE just before.
                if (videoInfo.getEpisodeCount() <= 1) {
                    versionView.setVisibility(View.GONE);
                    float mark = Float.valueOf(videoInfo.mark);
                    if (mark > 0f) {
                        versionView.setVisibility(View.VISIBLE);
                        versionView.setText(videoInfo.mark);
                        versionView.setTextColor(c.getResources().getColor(R.color.orange_dark));
                    } else {
                        versionView.setVisibility(View.GONE);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Only the exact lowercase string "y" shows the source icon; null or any other value
            // removes it from the layout.
            if ("y".equals(videoInfo.getSr())) {
                sourceIcon.setVisibility(View.VISIBLE);
            } else {
                sourceIcon.setVisibility(View.GONE);
            }
        }
        public static TextView getTitleView(VideoHolderRv holderRv){
            return holderRv.titleView;
        }
    }
}
