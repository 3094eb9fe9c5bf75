/*
 * Binds the wide-poster recommend layout: a RelativeLayout root with a HorizontalRecyclerView
 * under hrv_recommends. It has the same shape as the V2 recommend binding and differs only in the
 * layout resource it inflates. Both expose hrvRecommends, yet they are separate types, so code
 * written for one cannot take the other without its own handling.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentVideoRecommendWidePosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalRecyclerView hrvRecommends;

  public LayoutFragmentVideoRecommendWidePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalRecyclerView hrvRecommends) {
    this.rootView = rootView;
    this.hrvRecommends = hrvRecommends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoRecommendWidePosterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendWidePosterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the new root bind expects. The parent, if
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_fragment_video_recommend_wide_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendWidePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.hrv_recommends;
      HorizontalRecyclerView hrvRecommends = ViewBindings.findChildViewById(rootView, id);
      if (hrvRecommends == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout. That
      // check comes only after the child lookup has passed.
      return new LayoutFragmentVideoRecommendWidePosterBinding((RelativeLayout) rootView,
          hrvRecommends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
