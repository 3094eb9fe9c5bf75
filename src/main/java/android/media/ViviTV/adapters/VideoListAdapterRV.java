/*
 * Abstract video-list adapter on the RecyclerAdapterPTR base. It supplies the row layout and the
 * holder type, and onBindItem fetches the item by position and hands it to the holder. The holder
 * finds its views on every bind, loads the poster with Picasso at a fixed dimension-resource size,
 * and toggles the VIP and source markers.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import unnamed.VideoInfo;

public abstract class VideoListAdapterRV extends RecyclerAdapterPTR<VideoListAdapterRV.VideoInfoViewHolder, VideoInfo> {


    public VideoListAdapterRV(Context context, List<VideoInfo> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_video_list_item_rv;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new VideoInfoViewHolder(view);
    }

    @Override
    public void onBindItem(VideoInfoViewHolder holder, int position) {
        VideoInfo videoInfo = getItem(position);
        holder.bindItem(videoInfo);
    }

    public static class VideoInfoViewHolder extends RecyclerView.ViewHolder {

        public VideoInfoViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Views are looked up on each call rather than kept in the holder; the source view is
         * optional and is skipped when the layout lacks it.
         */
        public void bindItem(VideoInfo videoInfo) {
            ImageView poster = (ImageView) itemView.findViewById(R.id.poster);
            TextView title = (TextView) itemView.findViewById(R.id.title);
            TextView grade = (TextView) itemView.findViewById(R.id.grade);
            ImageView vipMark = (ImageView) itemView.findViewById(R.id.vip_mark);
            View source = itemView.findViewById(R.id.source);
            title.setText(videoInfo.getTitle());
            // Uses the application context for Picasso; the fixed dimension resources size only
            // URL loads, and a failed load falls back to the default image.
            RequestCreator creator = TextUtils.isEmpty(videoInfo.imageUrl) ? Picasso.with(itemView.getContext().getApplicationContext()).load(R.drawable.default_film_img) : Picasso.with(itemView.getContext().getApplicationContext()).load(videoInfo.imageUrl).resizeDimen(R.dimen.dimen_86dp_sw_320_dp, R.dimen.dimen_126dp_sw_320_dp).error(R.drawable.default_film_img);
            creator.into(poster);
            // Here vipType 1 hides the mark, and every other value, including 0, shows it.
            if (videoInfo.getVipType() == 1) {
                vipMark.setVisibility(View.INVISIBLE);
            } else {
                vipMark.setVisibility(View.VISIBLE);
            }

            if (source != null) {
                if (videoInfo.isSrYes()) {
                    source.setVisibility(View.VISIBLE);
                } else {
                    source.setVisibility(View.GONE);
                }
            }
        }
    }

}
