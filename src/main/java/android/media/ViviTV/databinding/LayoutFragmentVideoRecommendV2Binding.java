/*
 * Exposes the V2 recommend layout: a RelativeLayout root with one HorizontalRecyclerView under
 * hrv_recommends. Inflation always goes through bind, which either returns a binding holding both
 * views or throws a NullPointerException carrying the resource name of the missing id.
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

public final class LayoutFragmentVideoRecommendV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalRecyclerView hrvRecommends;

  public LayoutFragmentVideoRecommendV2Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutFragmentVideoRecommendV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView
   * directly after inflation.
   */
  @NonNull
  public static LayoutFragmentVideoRecommendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_video_recommend_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The wide-poster binding looks up this same hrv_recommends id. Which binding applies
      // depends on which layout was inflated, not on the id.
      id = R.id.hrv_recommends;
      HorizontalRecyclerView hrvRecommends = ViewBindings.findChildViewById(rootView, id);
      if (hrvRecommends == null) {
        break missingId;
      }

      return new LayoutFragmentVideoRecommendV2Binding((RelativeLayout) rootView, hrvRecommends);
    }
    // Reached only when the lookup broke out. getResourceName gives the id's package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
