/*
 * Shows the play history as a horizontal row of videos built from stored VodRecode entries. The
 * inner adapter reads the records for groups 3 and 4 from VodRecodeManager, joins them, and turns
 * each one into a VideoInfo with an id, image URL, title and source. A local broadcast receiver is
 * registered only while the row's view is attached to a window and is unregistered on detach; each
 * PLAY_RECODE_CHANGED broadcast it receives calls stopLoading. Selecting an item opens the video
 * detail screen, but only when the item view's context is an Activity.
 */
package android.media.ViviTV.viewholders;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.media.ViviTV.adapters.VideoListAdapterRV;
import android.media.ViviTV.model.persistent.VodRecode;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.VideoInfo;
import unnamed.VodRecodeManager;

public class ViewHolderPlayHistory extends ViewHolderHorizontalLoad<VideoListAdapterRV.VideoInfoViewHolder, VideoInfo> {

  /**
   * Registered for "<package name>.PLAY_RECODE_CHANGED" on the local broadcast manager while the
   * row is attached to a window.
   */
  public BroadcastReceiver historyReceiver;

  public class PlayHistoryAdapter extends VideoListAdapterRV {
    public PlayHistoryAdapter(Context context, List<VideoInfo> videoInfoList) {
      super(context, videoInfoList);
      // loadItems below ignores offset and limit and returns the whole history on every call.
      setSinglePage(true);
    }

    @Override
    public List<VideoInfo> loadItems(int offset, int limit) {

      VodRecodeManager vodRecodeManager = VodRecodeManager.getInstance(ViewHolderPlayHistory.this.itemView.getContext());
      List<VodRecode> movieResults = null, teleplayResults = null;
      // If either lookup throws, the method returns null rather than a partial list.
      try {
        movieResults = vodRecodeManager.findRecordsByGroup(3);
        teleplayResults = vodRecodeManager.findRecordsByGroup(4);
      }catch (Exception e){
        e.printStackTrace();
        return null;
      }

      // Group 3 records come first, followed by group 4; when only the group 4 lookup returns a
      // list, a new list is created to hold it, so those records are still returned.
      if (teleplayResults != null) {
        if (null == movieResults) {
          movieResults = new ArrayList<>();
        }
        movieResults.addAll(teleplayResults);
      }

      // This is null only when both lookups returned null; an empty list still yields an empty
      // result.
      if (movieResults == null)
        return null;

      List<VideoInfo> videoInfoList = new ArrayList<>();

      for (VodRecode vodRecode : movieResults){
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.id = vodRecode.getVodId();
        videoInfo.imageUrl = vodRecode.getImgUrl();
        videoInfo.title = vodRecode.getTitle();
        videoInfo.sr = vodRecode.getSource();
        videoInfoList.add(videoInfo);
      }

      return videoInfoList;
    }
  }

  public ViewHolderPlayHistory(View itemView) {
    super(itemView);
    historyReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        ViewHolderPlayHistory.this.stopLoading();
      }
    };

    final IntentFilter filter = new IntentFilter();
    // The action is built from the running package name, so a sender must use the same prefix for
    // this receiver to match.
    filter.addAction(itemView.getContext().getPackageName() + ".PLAY_RECODE_CHANGED");
    // Registering on attach and unregistering on detach means a row that is not in a window
    // receives no broadcasts.
    itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        try {
          LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(historyReceiver, filter);
        }catch (Exception e){
          e.printStackTrace();
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(historyReceiver);
      }
    });
  }

  @Override
  public int getTitleResId() {
    return R.string.play_history_no;
  }

  @Override
  public RecyclerAdapterPTR<VideoListAdapterRV.VideoInfoViewHolder, VideoInfo> createAdapter() {
    // Each call creates a new adapter over a fresh, empty list.
    return new PlayHistoryAdapter(itemView.getContext(), new ArrayList<>());
  }

  @Override
  public void onItemSelected(int position, VideoInfo videoInfo) {
    Activity activity = null;
    while (itemView.getContext() instanceof Activity){
      activity = (Activity) itemView.getContext();
      break;
    }
    if (activity == null)
      return;

    ActivityNavigator.openVideoDetail(itemView.getContext(), videoInfo.getUiType(), videoInfo.getId());
  }

  @Override
  public void loadData() {

  }
}
