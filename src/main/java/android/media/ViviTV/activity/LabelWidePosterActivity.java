/*
 * Shows a label's video list with wide-poster items, reusing the list screen it extends and
 * handing itself to the adapter as the extra callback. The static launcher starts it in mode 1
 * with the label attached as an extra. Clicking an item loads the playable movie, looks up a
 * stored record for it and opens the details screen.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.LabelVideoListAdapter;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import unnamed.LabelInfo2;
import unnamed.MovieLoader;
import unnamed.VideoDetailInfo;
import unnamed.VideoInfo;
import unnamed.VodRecodeManager;

public class LabelWidePosterActivity extends LabelListActivity implements LabelVideoListAdapter.ExtraCallback {

    /**
     * Returns without starting anything when the label is null.
     */
    public static final void launch2(Context context, LabelInfo2 labelInfo2) {
        if (labelInfo2 == null) {
            return;
        }
        Intent it = new Intent();
        it.setClass(context, LabelWidePosterActivity.class);
        it.putExtra("mode", 1);
        it.putExtra("videoLabelInfo", labelInfo2);
        context.startActivity(it);
    }



    @Override
    public LabelVideoListAdapter.ExtraCallback getExtraCallback() {
        // Returning this activity sends the adapter's extra hooks, such as opening a video and
        // loading a poster, back to the methods below.
        return this;
    }

    @Override
    public int computeItemHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.dimen_72dp_sw_320_dp);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_label_video_list_item_wide_poster;
    }

    @Override
    public void openVideo(VideoInfo i) {
        if (i == null) return;
        MovieLoader.loadPlayableMovie(this, i.id, new MovieLoader.MovieCallback() {
            @Override
            public void onSuccess(VideoDetailInfo vi) {
                // Looks up a stored record for this video with type 3. When one exists it is
                // passed to the details screen, and otherwise null is passed; both calls use 0 for
                // the third argument.
                VodRecode recode = VodRecodeManager.getInstance(LabelWidePosterActivity.this).findRecord(vi.getId(), 3);
                if (recode != null) {
                    VideoDetailsFragmentActivity.start(LabelWidePosterActivity.this, vi, 0, recode);
                } else {
                    VideoDetailsFragmentActivity.start(LabelWidePosterActivity.this, vi, 0, null);
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    @Override
    public void loadPoster(ImageView v, VideoInfo i) {
        // TextUtils.isEmpty is true for both null and empty, so a missing wide image loads the
        // default banner directly. A real URL is loaded with the same banner as its error image,
        // so a failed download still shows a picture.
        if (TextUtils.isEmpty(i.getWideImage())) {
            Picasso.with(this).load(R.drawable.ic_banner_default)
                    .into(v);
        } else {
            Picasso.with(this).load(i.getWideImage())
                    .error(R.drawable.ic_banner_default)
                    .into(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
