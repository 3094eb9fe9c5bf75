/*
 * Binds a recommendation item, a LinearLayout root holding an image and a name text. The inflate
 * overloads load the layout resource and hand the root to bind. bind finds both children by id and
 * throws naming the first one it cannot find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecommendImage;

  @NonNull
  public final TextView tvRecommendName;

  /**
   * The constructor does no checking of its own. Callers that bypass bind must pass the matching
   * views themselves.
   */
  public LayoutRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecommendImage, @NonNull TextView tvRecommendName) {
    this.rootView = rootView;
    this.ivRecommendImage = ivRecommendImage;
    this.tvRecommendName = tvRecommendName;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout parameters. When the flag is
    // set, the addView call that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups go in order, image first and then name, and a null result breaks out with id naming
    // that view. For example, a layout lacking iv_recommend_image reports that id, and
    // tv_recommend_name is never checked.
    missingId: {
      id = R.id.iv_recommend_image;
      ImageView ivRecommendImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendImage == null) {
        break missingId;
      }

      id = R.id.tv_recommend_name;
      TextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if the layout's root is of another type.
      return new LayoutRecommendItemBinding((LinearLayout) rootView, ivRecommendImage,
          tvRecommendName);
    }
    // The failing id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
