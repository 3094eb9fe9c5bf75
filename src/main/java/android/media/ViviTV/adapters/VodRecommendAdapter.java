/*
 * Adapter for rows of recommended videos that show a poster, a VIP mark and a source icon, with no
 * title. Each row view holds its holder as its tag and routes clicks and ENTER or DPAD_CENTER
 * key-downs through handleItemClick. handleItemClick passes the holder's adapter position and item
 * to the ItemClickListener. Focus changes are received but change nothing.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoInfo;

public class VodRecommendAdapter extends RecyclerView.Adapter<VodRecommendAdapter.ViewHolderVodRecommend> implements View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener {

    public Context context;
    /**
     * Replaced by an empty list when null is passed; getItemCount also handles a null list because
     * the field is public.
     */
    public List<VideoInfo> items;
    public VideoListAdapter.ItemClickListener clickListener;

    public VodRecommendAdapter(Context context, List<VideoInfo> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<VideoInfo>();
    }

    @Override
    public ViewHolderVodRecommend onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is fixed; the holder is set as the tag so the View-only callbacks below
        // can recover it.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_vod_recommend_item, null);
        ViewHolderVodRecommend holder = new ViewHolderVodRecommend(v);
        v.setOnFocusChangeListener(this);
        v.setTag(holder);
        v.setOnClickListener(this);
        v.setOnKeyListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderVodRecommend holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // The listener is checked here because handleItemClick calls clickListener without testing
        // it; onKey makes the same check before calling it.
        if (clickListener != null) handleItemClick(v);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any key other than an ENTER or DPAD_CENTER key-down returns false, leaving D-pad
        // navigation to the default handling.
        int key = event.getKeyCode();
        if (clickListener != null && event.getAction() == KeyEvent.ACTION_DOWN && (key == KeyEvent.KEYCODE_ENTER || key == KeyEvent.KEYCODE_DPAD_CENTER)) {
            return handleItemClick(v);
        }
        return false;
    }


    /**
     * Returns true, so the ENTER or DPAD_CENTER key-down that triggered the click is consumed
     * and does not also reach the view's own key handling.
     */
    private boolean handleItemClick(View v) {
        ViewHolderVodRecommend holder = null;
        if (v.getTag() instanceof ViewHolderVodRecommend) {
            holder = (ViewHolderVodRecommend) v.getTag();
        }
        if (holder == null) return true;
        int p = holder.getAdapterPosition();
        clickListener.onItemClick(p, items.get(p));
        return true;
    }

    public void setClickListener(VideoListAdapter.ItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Finds the poster, VIP mark and source icon once per holder and reuses them on every bind.
     */
    public static class ViewHolderVodRecommend extends RecyclerView.ViewHolder {

        public ImageView posterView;
        public TextView vipMarkView;
        public ImageView sourceIcon;

        public ViewHolderVodRecommend(View itemView) {
            super(itemView);
            posterView = (ImageView) itemView.findViewById(R.id.iv_video_poster);
            vipMarkView = (TextView) itemView.findViewById(R.id.tv_vip_mark);
            sourceIcon = (ImageView) itemView.findViewById(R.id.iv_source);
        }

        public void bindItem(VideoInfo videoInfo) {
            if (videoInfo == null) {
                return;
            }
            Context c = itemView.getContext();
            RequestCreator creator;
            if (TextUtils.isEmpty(videoInfo.imageUrl)) {
                creator = Picasso.with(c).load(R.drawable.default_film_img);
            } else {
                // Only URL loads get the fixed dimension-resource size and the default-image
                // fallback; an empty URL loads the default image as is.
                creator = Picasso.with(c).load(videoInfo.imageUrl).error(R.drawable.default_film_img).resizeDimen(R.dimen.dimen_86dp_sw_320_dp, R.dimen.dimen_126dp_sw_320_dp);
            }
            creator.into(posterView);
            // Only vipType 3 shows the mark; for every other value it is hidden but keeps its
            // space.
            if (videoInfo.getVipType() == 3) {
                vipMarkView.setVisibility(View.VISIBLE);
            } else {
                vipMarkView.setVisibility(View.INVISIBLE);
            }
            // The source icon appears only for the exact string "y"; null or any other value
            // removes it from the layout.
            if ("y".equals(videoInfo.getSr())) {
                sourceIcon.setVisibility(View.VISIBLE);
            } else {
                sourceIcon.setVisibility(View.GONE);
            }
        }
    }
}
