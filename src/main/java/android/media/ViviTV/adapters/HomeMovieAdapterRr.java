/*
 * Binds VideoInfo records to poster tiles in a RecyclerView built on RecyclerAdapterPTR. Each
 * AppViewHolder loads the poster with Picasso. It shows a badge when the video's last date falls
 * within hdCutoffTime seconds, and shows the version mark for single-episode entries whose mark
 * parses above zero. The holder is stored as the item view's tag, so onClick can recover the bound
 * video and pass it, with its adapter position, to the OnItemClickListener set through
 * setListener. onFocusChange scales tiles between 0.95 and 1.0.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import unnamed.DateUtils;
import unnamed.VideoInfo;

public class HomeMovieAdapterRr extends
        RecyclerAdapterPTR<HomeMovieAdapterRr.AppViewHolder, VideoInfo>
        implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Compared in bind against the seconds returned by DateUtils.secondsBetweenDateTimes; a
     * difference at or below 28800 shows the superHdView badge.
     */
    public static Long hdCutoffTime = 28800L;
    public Context context;
    public OnItemClickListener listener;
    public PackageManager packageManager;
    public boolean sizeFixed = false;
    /**
     * -1 means no override, so getItemLayoutId falls back to R.layout.type_details_item_vetv.
     */
    public int layoutRes = -1;
    /**
     * When false, onFocusChange leaves the scale alone, though bind still sets every tile to 0.95.
     */
    public boolean scaleOnFocus = true;

    public HomeMovieAdapterRr(Context context) {
        this(context, null, true);
    }

    public HomeMovieAdapterRr(Context context, List<? extends VideoInfo> data) {
        this(context, data, false);
    }

    public HomeMovieAdapterRr(Context context, List<? extends VideoInfo> apps, boolean sizeFixed) {
        super(context, (List<VideoInfo>) apps);
        this.context = context;
        // The base class gets a page size of 6 and this adapter as its item click handler, whose
        // onClick reads the holder tag set in onCreateItemViewHolder.
        setPageSize(6);
        setItemClickListener(this);
    }

    public boolean isScaleOnFocus() {
        return scaleOnFocus;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setScaleOnFocus(boolean scaleOnFocus) {
        this.scaleOnFocus = scaleOnFocus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
        AppViewHolder holder = new AppViewHolder(view);
        // The tag lets onClick find the holder, and through it the bound video, from the clicked
        // view.
        holder.itemView.setTag(holder);
        holder.itemView.setOnFocusChangeListener(this);
        holder.itemView.setOnKeyListener(this);
        return holder;

    }

    @Override
    public List loadItems(int start, int count) {
        return null;
    }

    @Override
    public int getItemLayoutId() {
        return layoutRes == -1 ? R.layout.type_details_item_vetv : layoutRes;

    }

    @Override
    public void onBindItemViewHolder(AppViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focused tiles grow to full size and others shrink to 0.95 over 200 ms, which is the same
        // resting scale bind applies.
        if (scaleOnFocus) {
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            float scale = hasFocus ? 1f : 0.95f;
            ViewCompat.animate(v).setDuration(200L)
                    .scaleX(scale)
                    .scaleY(scale)
                    .setInterpolator(interpolator)
                    .start();
        }
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with an AppViewHolder in onCreateItemViewHolder reach the listener;
        // setListener must have been called before the first click.
        if (view.getTag() instanceof AppViewHolder) {
            AppViewHolder holder = (AppViewHolder) view.getTag();
            listener.onItemClick(holder.getAdapterPosition(), holder.getVideo());
            return;
        }

    }


    /**
     * Static accessor used by AppViewHolder.bind to reach the outer adapter's context for Picasso
     * and for resources.
     */
    public static Context getContext(HomeMovieAdapterRr agm) {
        return agm.context;
    }

    public static Long getHdCutoffTime() {
        return hdCutoffTime;
    }

    /** The version mark as a number; a missing or non-numeric mark counts as 0. */
    private static float parseMark(String mark) {
        if (TextUtils.isEmpty(mark)) {
            return 0f;
        }
        try {
            return Float.parseFloat(mark);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }



    public interface OnItemClickListener {
        void onItemClick(int position, VideoInfo info);

        void onItemSelected(int position, VideoInfo info);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterView; //影片海报
        public ImageView superHdView; //超高清
        public TextView versionView; //版本
        public TextView nameView; //电影的名称
        public TextView vipMarkView;
        public VideoInfo video;
        public ImageView imageView;

        public VideoInfo getVideo() {
            return video;
        }

        public AppViewHolder(View view) {
            super(view);
            posterView = (ImageView) view.findViewById(R.id.video_poster);
            superHdView = (ImageView) view.findViewById(R.id.video_superHD);
            versionView = (TextView) view.findViewById(R.id.video_banben);
            nameView = (TextView) view.findViewById(R.id.video_name);
            vipMarkView = (TextView) view.findViewById(R.id.vip_mark_layout_type_details_item);
        }

        public void bind(VideoInfo video) {
            this.video = video;
            RequestCreator creator;
            // A null or empty imageUrl loads the default poster directly; otherwise the URL is
            // loaded with the default poster as the error fallback.
            if (!TextUtils.isEmpty(video.imageUrl)) {
                creator = Picasso.with(HomeMovieAdapterRr.getContext(HomeMovieAdapterRr.this)).load(video.imageUrl).error(R.drawable.default_film_img);
            } else {
                creator = Picasso.with(HomeMovieAdapterRr.getContext(HomeMovieAdapterRr.this)).load(R.drawable.default_film_img);
            }
            creator.into(posterView);//加载影片海报（输入图片的url）
            try {
                // The badge starts hidden, so a recycled holder does not keep a badge from its
                // previous video, and a video with no last date leaves it hidden. An exception
                // from the date calculation also leaves it hidden.
                superHdView.setVisibility(View.GONE);
                if (video.getLastDate() != null) {
                    long diff = DateUtils.secondsBetweenDateTimes(video.getLastDate(), "GMT+9");
                    // Example: a difference of 3600 seconds is at or below 28800 and shows the hd
                    // drawable, while 30000 hides the badge.
                    if (HomeMovieAdapterRr.getHdCutoffTime() >= diff) { //超清
                        superHdView.setVisibility(View.VISIBLE);
                        Picasso.with(context).load(R.drawable.hd).into(superHdView);

                    } else {
                        superHdView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            nameView.setText(video.getTitle());//影片名称
            // Hidden by default. Only an entry with at most one episode and a mark that parses
            // above 0 shows it: mark "2.0" is shown in orange_dark, while "0", "abc" or an empty
            // mark stay hidden.
            versionView.setVisibility(View.GONE);
            if (video.getEpisodeCount() <= 1) { //不是电视剧
                if (parseMark(video.mark) > 0) {
                    versionView.setVisibility(View.VISIBLE); //显示版本
                    versionView.setText(video.mark); //版本
                    versionView.setTextColor(HomeMovieAdapterRr.getContext(HomeMovieAdapterRr.this).getResources().getColor(R.color.orange_dark));
                }else{
                    versionView.setVisibility(View.GONE);
                }
            }



            // Resets the tile to the 0.95 scale that onFocusChange uses for unfocused tiles, so a
            // view recycled while enlarged does not bind at full size. It is then made focusable
            // for key navigation.
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            float scale = 0.95f;
            ViewCompat.animate(itemView).setDuration(200L)
                    .scaleX(scale)
                    .scaleY(scale)
                    .setInterpolator(interpolator)
                    .start();
            itemView.setFocusable(true);
        }
    }

}
