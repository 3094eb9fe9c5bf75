/*
 * Binds layout_home_item_title, where a left image, a right LinearLayout and a title text all sit
 * under a RelativeLayout root and all three are required. inflate loads the layout, optionally
 * sized for a parent, and hands the root to bind. bind resolves the three ids in a fixed order and
 * either returns the binding or throws for the first id that is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeItemTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftTitleLayoutHomeItemTitle;

  @NonNull
  public final LinearLayout llRightTitleLayoutHomeItemMore;

  @NonNull
  public final TextView tvTitleLayoutHomeItemTitle;

  /**
   * Plain field assignment with no checks; bind is the only path here that verifies each view was
   * found.
   */
  public LayoutHomeItemTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftTitleLayoutHomeItemTitle,
      @NonNull LinearLayout llRightTitleLayoutHomeItemMore,
      @NonNull TextView tvTitleLayoutHomeItemTitle) {
    this.rootView = rootView;
    this.ivLeftTitleLayoutHomeItemTitle = ivLeftTitleLayoutHomeItemTitle;
    this.llRightTitleLayoutHomeItemMore = llRightTitleLayoutHomeItemMore;
    this.tvTitleLayoutHomeItemTitle = tvTitleLayoutHomeItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater derives layout params from the parent
    // but leaves the root detached until the explicit addView call.
    View root = inflater.inflate(R.layout.layout_home_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id gets reported. If both the left image and the title are
    // missing, only the image's id appears in the message, because bind breaks at the first
    // failure.
    missingId: {
      id = R.id.iv_left_title_layout_home_item_title;
      ImageView ivLeftTitleLayoutHomeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTitleLayoutHomeItemTitle == null) {
        break missingId;
      }

      id = R.id.ll_right_title_layout_home_item_more;
      LinearLayout llRightTitleLayoutHomeItemMore = ViewBindings.findChildViewById(rootView, id);
      if (llRightTitleLayoutHomeItemMore == null) {
        break missingId;
      }

      id = R.id.tv_title_layout_home_item_title;
      TextView tvTitleLayoutHomeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLayoutHomeItemTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException
      // instead of the missing-view exception.
      return new LayoutHomeItemTitleBinding((RelativeLayout) rootView,
          ivLeftTitleLayoutHomeItemTitle, llRightTitleLayoutHomeItemMore,
          tvTitleLayoutHomeItemTitle);
    }
    // getResourceName turns the int id back into a readable name, so the message shows the id's
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
