/*
 * Wraps the inflated loading indicator layout, a RelativeLayout root holding a progress image and
 * a tip text view. inflate inflates the layout and then calls bind, which finds both children by
 * id and throws on the first one missing; the root also serves as rlMain.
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

public final class LayoutLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProgressLayoutLoadingIndicator;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvLoadingTip;

  public LayoutLoadingIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProgressLayoutLoadingIndicator, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvLoadingTip) {
    this.rootView = rootView;
    this.ivProgressLayoutLoadingIndicator = ivProgressLayoutLoadingIndicator;
    this.rlMain = rlMain;
    this.tvLoadingTip = tvLoadingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root; attachToParent then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding bind(@NonNull View rootView) {
    // Looks up every required child; on a miss, id holds the view that was not found.
    int id;
    // Only two lookups can fail here, so id ends as either iv_progress_layout_loading_indicator or
    // tv_loading_tip when the block exits early.
    missingId: {
      id = R.id.iv_progress_layout_loading_indicator;
      ImageView ivProgressLayoutLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLayoutLoadingIndicator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, before
      // tv_loading_tip is even checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      // Both rootView and rlMain receive the same root object.
      return new LayoutLoadingIndicatorBinding((RelativeLayout) rootView,
          ivProgressLayoutLoadingIndicator, rlMain, tvLoadingTip);
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // ":id/tv_loading_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
