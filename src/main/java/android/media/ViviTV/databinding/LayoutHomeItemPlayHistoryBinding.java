/*
 * Gives typed access to the no-data text view and the TwoWayView list inside
 * layout_home_item_play_history, rooted at a RelativeLayout. Both inflate overloads end in bind,
 * which looks up the two children by id and throws if either is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

public final class LayoutHomeItemPlayHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TwoWayView twvDataList;

  public LayoutHomeItemPlayHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNoData, @NonNull TwoWayView twvDataList) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
    this.twvDataList = twvDataList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; when attachToParent is true, it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.layout_home_item_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemPlayHistoryBinding bind(@NonNull View rootView) {
    int id;
    // tv_no_data is checked first, so if both children are absent the message names tv_no_data.
    missingId: {
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.twv_data_list;
      TwoWayView twvDataList = ViewBindings.findChildViewById(rootView, id);
      if (twvDataList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new LayoutHomeItemPlayHistoryBinding((RelativeLayout) rootView, tvNoData, twvDataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example the twv_data_list entry when only
    // the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
