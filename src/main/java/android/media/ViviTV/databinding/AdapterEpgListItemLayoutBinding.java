/*
 * Binds one EPG list row layout to final fields. The row is a RelativeLayout root with two
 * ImageViews and two TextViews for start time and programme name. Three of its four ids,
 * iv_review_play, tv_epg_start_time and tv_program_name, are the same ones
 * AdapterEpgReviewItemLayoutBinding binds; this row adds iv_epg_list_item_playing. Either inflate
 * ends in bind, which checks the four ids in order and throws a NullPointerException naming the
 * first one absent.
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

public final class AdapterEpgListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEpgListItemPlaying;

  @NonNull
  public final ImageView ivReviewPlay;

  @NonNull
  public final TextView tvEpgStartTime;

  @NonNull
  public final TextView tvProgramName;

  public AdapterEpgListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEpgListItemPlaying, @NonNull ImageView ivReviewPlay,
      @NonNull TextView tvEpgStartTime, @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.ivEpgListItemPlaying = ivEpgListItemPlaying;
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
  public static AdapterEpgListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEpgListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at inflate time. Attaching happens below through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_epg_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEpgListItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // iv_epg_list_item_playing is checked first. For example, a review-style row layout without it
    // fails on that id, even though its other three views would be found.
    missingId: {
      id = R.id.iv_epg_list_item_playing;
      ImageView ivEpgListItemPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivEpgListItemPlaying == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new AdapterEpgListItemLayoutBinding((RelativeLayout) rootView, ivEpgListItemPlaying,
          ivReviewPlay, tvEpgStartTime, tvProgramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int left in id into a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
