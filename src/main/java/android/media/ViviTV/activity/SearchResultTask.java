/*
 * Finishes a live-channel search on the UI thread. It dismisses the spinner through the parent
 * task, then writes the loading flag, searching flag, page and result back into the owning
 * activity and updates the result list. Page 1 replaces the list and later pages append to it. An
 * empty or failed page 1 only shows a no-data toast, and an empty later page changes nothing on
 * screen.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ChannelGroup;
import unnamed.LiveChannelAdapter;
import unnamed.ToastUtil;

public class SearchResultTask extends SearchLiveActivityPortrait.SearchRequestTask {

  private final SearchLiveActivityPortrait activity;
  private int requestPage;

  public SearchResultTask(
      SearchLiveActivityPortrait activity, int page, String keyword, int requestPage) {
    // A qualified superclass constructor call, needed because the parent task is an inner class
    // bound to an activity instance.
    activity.super(page, keyword);
    this.activity = activity;
    this.requestPage = requestPage;
  }

  @Override
  public void onPostExecute(ChannelGroup channelGroup) {
    super.onPostExecute(channelGroup);
    activity.scrollListener.setLoading(false);
    activity.searching = false;
    activity.currentPage = requestPage;
    // Stored even when null; performSearch then lets any next page through.
    activity.searchResult = channelGroup;
    if (channelGroup != null
        && channelGroup.channels != null
        && channelGroup.channels.size() != 0) {
      // The adapter is rebuilt here only when it is null, for example if this task runs before
      // setupViews.
      if (activity.adapter == null) {
        activity.adapter = new LiveChannelAdapter(activity, new ArrayList<>(), false);
        activity.binding.rvSearchResult.setAdapter(activity.adapter);
      }
      if (activity.binding.rvSearchResult.getVisibility() != View.VISIBLE) {
        activity.binding.rvSearchResult.setVisibility(View.VISIBLE);
      }
      if (activity.binding.rlSearchHistoryWrapper.getVisibility()
          != View.GONE) {
        activity.binding.rlSearchHistoryWrapper.setVisibility(View.GONE);
      }
      if (requestPage == 1) {
        activity.adapter.replaceItems(channelGroup.channels);
      } else {
        activity.adapter.addItems(channelGroup.channels);
      }
    } else {
      if (requestPage == 1) {
        ToastUtil.makeToast(activity, R.string.has_not_data, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
