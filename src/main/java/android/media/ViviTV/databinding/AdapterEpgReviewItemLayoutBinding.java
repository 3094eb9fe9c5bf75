/*
 * Binds one EPG review row layout, a RelativeLayout root with a play ImageView and start time and
 * programme name TextViews, to final fields. Its ids are the same as three of those in
 * AdapterEpgListItemLayoutBinding, without iv_epg_list_item_playing. Either inflate ends in bind,
 * which checks each id in order and throws a NullPointerException naming the first view not found.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterEpgReviewItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReviewPlay;

  @NonNull
  public final TextView tvEpgStartTime;

  @NonNull
  public final TextView tvProgramName;

  public AdapterEpgReviewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReviewPlay, @NonNull TextView tvEpgStartTime,
      @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.ivReviewPlay = ivReviewPlay;
    this.tvEpgStartTime = tvEpgStartTime;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEpgReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEpgReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The root is added to it by the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_epg_review_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEpgReviewItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Lookups follow field order. If only tv_program_name is missing, the first two checks pass
    // and id is left at R.id.tv_program_name.
    missingId: {
      id = R.id.iv_review_play;
      ImageView ivReviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewPlay == null) {
        break missingId;
      }

      id = R.id.tv_epg_start_time;
      TextView tvEpgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgStartTime == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AdapterEpgReviewItemLayoutBinding((RelativeLayout) rootView, ivReviewPlay,
          tvEpgStartTime, tvProgramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that failed its lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
