/*
 * Holds typed references to the views of the activity_star_details layout. Inflation routes
 * through bind, which checks the four child views in a fixed order and then builds the object.
 * rlRoot is not looked up but taken from the root itself, so rlRoot and rootView refer to the same
 * RelativeLayout. A missing child ends binding with a NullPointerException that names its resource
 * ID.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStarDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalRecyclerView hrvVideos;

  /**
   * Same object as rootView, since bind assigns the root view itself rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  public ActivityStarDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalRecyclerView hrvVideos, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.hrvVideos = hrvVideos;
    this.rlRoot = rlRoot;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; the add, if requested, is done separately so the
    // returned View is the inflated layout and not parent.
    View root = inflater.inflate(R.layout.activity_star_details, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.hrv_videos;
      HorizontalRecyclerView hrvVideos = ViewBindings.findChildViewById(rootView, id);
      if (hrvVideos == null) {
        break missingId;
      }

      // Taken from the root directly with no lookup or null check, so it is never reported
      // missing; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new ActivityStarDetailsBinding((RelativeLayout) rootView, hrvVideos, rlRoot, tvLabel,
          tvName, tvSummary);
    }
    // id still holds the first ID whose lookup failed: if tv_name and tv_summary are both absent,
    // tv_name is reported since its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
