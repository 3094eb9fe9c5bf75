/*
 * Binds the video recommend layout, whose root must be a RelativeLayout holding a GridView under
 * gv_main_layout_fragment_video_recommend. Either inflate overload creates the hierarchy without
 * attaching during inflation, optionally adds it to a parent, and hands it to bind. bind does the
 * single lookup and either builds the binding or throws a NullPointerException naming the missing
 * id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentVideoRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView gvMainLayoutFragmentVideoRecommend;

  public LayoutFragmentVideoRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvMainLayoutFragmentVideoRecommend) {
    this.rootView = rootView;
    this.gvMainLayoutFragmentVideoRecommend = gvMainLayoutFragmentVideoRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root, not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.gv_main_layout_fragment_video_recommend;
      // Searches only below the root. A view under this id that is not a GridView fails with
      // ClassCastException at this assignment.
      GridView gvMainLayoutFragmentVideoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (gvMainLayoutFragmentVideoRecommend == null) {
        break missingId;
      }

      return new LayoutFragmentVideoRecommendBinding((RelativeLayout) rootView,
          gvMainLayoutFragmentVideoRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
