package android.media.ViviTV.adapters;

import unnamed.VideoInfo;

/**
 * Smallest version for the VOD player (part 06-play): only the click listener its related-videos
 * list (VodRecommendAdapter) takes; the vod part's video list adapter replaces it.
 */
public class VideoListAdapter {

    public interface ItemClickListener {
        void onItemClick(int position, VideoInfo videoInfo);
    }
}
