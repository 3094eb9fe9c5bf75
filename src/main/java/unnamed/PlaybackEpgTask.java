package unnamed;

import android.content.Context;
import android.media.ViviTV.model.persistent.EpgItemReviewInfo;

import java.util.List;

/**
 * A ReviewDataTask for one catch-up lookup: findPlaybackItem searches the days off the main thread,
 * onPlaybackLoaded shows the result on it.
 */
public class PlaybackEpgTask extends ReviewDataTask {

    public PlaybackEpgTask(Context context, String channelVid, String url) {
        super(context, channelVid, url);
    }

    public void findPlaybackItem(List<EpgItemReviewInfo> allItems, boolean fromCache) {
    }

    public void onPlaybackLoaded(List<EpgItemReviewInfo> allItems) {
    }

    @Override
    public final void onDataLoaded(List<EpgItemReviewInfo> reviewData, boolean hasCache) {
        findPlaybackItem(reviewData, hasCache);
    }

    @Override
    public final void onLoadFinished(List<EpgItemReviewInfo> reviewData) {
        onPlaybackLoaded(reviewData);
    }
}
