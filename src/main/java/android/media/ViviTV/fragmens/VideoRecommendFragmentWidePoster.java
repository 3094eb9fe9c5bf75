/*
 * Restyles the recommendation strip with wide-poster layouts and acts as its own label callback,
 * so each item's poster comes from the video's wide image. Clicking an item loads that video's
 * playable details and starts VideoDetailsFragmentActivity directly, rather than going through
 * ActivityNavigator.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.adapters.LabelVideoListAdapter;
import android.media.ViviTV.model.persistent.VodRecode;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.MovieLoader;
import unnamed.VideoDetailInfo;
import unnamed.VideoInfo;
import unnamed.VodRecodeManager;

public class VideoRecommendFragmentWidePoster extends VideoRecommendFragmentV2 implements LabelVideoListAdapter.ExtraCallback {
    public static final boolean wideLayoutEnabled = true;
    @Override
    public int getItemLayoutRes() {
        return R.layout.layout_video_list_item_wide_poster;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fragment_video_recommend_wide_poster;
    }

    @Override
    public LabelVideoListAdapter.ExtraCallback getItemListener() {
        // Handed to the adapter as its labelListener by the parent's onCreateView.
        return this;
    }

    @Override
    public void onItemClick(int position, VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        VodRecodeManager recodeManager = VodRecodeManager.getInstance(getActivity());
        // Looks up the kind-3 record by the clicked item's id, loads the clicked video's details
        // and plays it from that record.
        final VodRecode record = recodeManager.findRecord(videoInfo.getId(), 3);
        MovieLoader.loadPlayableMovie(getActivity(), videoInfo.getId(), new MovieLoader.MovieCallback() {
            @Override
            public void onSuccess(VideoDetailInfo movie) {
                // Runs only after the details load succeeds. The record was looked up before the
                // load and may be null.
                VideoDetailsFragmentActivity.start(getActivity(), movie, 0, record);
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    @Override
    public void loadPoster(ImageView posterView, VideoInfo info) {
        RequestCreator creator;
        // An empty or null wide image URL loads default_film_img directly; otherwise the same
        // drawable stands in if the load fails.
        String url = info.getWideImage();
        if (TextUtils.isEmpty(url)) {
            creator = Picasso.with(getActivity()).load(R.drawable.default_film_img);
        } else {
            creator = Picasso.with(getActivity()).load(url).error(R.drawable.default_film_img);
        }
        creator.into(posterView);
    }
}
