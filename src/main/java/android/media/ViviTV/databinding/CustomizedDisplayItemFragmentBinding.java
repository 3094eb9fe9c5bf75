/*
 * Binds the customized_display_item_fragment layout, a RelativeLayout root holding a TwoWayView
 * list, an empty-state tip text and a name text. inflate builds the tree detached, attaches it
 * when asked, and passes the root to bind. bind looks up the children in a fixed order and throws
 * on the first one missing.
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

public final class CustomizedDisplayItemFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TwoWayView mainTwoWayView;

  /**
   * Refers to the same RelativeLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvName;

  public CustomizedDisplayItemFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TwoWayView mainTwoWayView, @NonNull RelativeLayout layout,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mainTwoWayView = mainTwoWayView;
    this.layout = layout;
    this.tvEmptyTips = tvEmptyTips;
    this.tvName = tvName;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizedDisplayItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizedDisplayItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customized_display_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizedDisplayItemFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      // The id name differs from the field name: mainTwoWayView is found by
      // main_two_way_view_home_item_fragment. Renaming that id in the layout must be matched here.
      id = R.id.main_two_way_view_home_item_fragment;
      TwoWayView mainTwoWayView = (TwoWayView) ViewBindings.findChildViewById(rootView, id);
      if (mainTwoWayView == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // layout is not looked up; the root is reused for it, so no separate check can fail for it.
      return new CustomizedDisplayItemFragmentBinding((RelativeLayout) rootView, mainTwoWayView,
          (RelativeLayout) rootView, tvEmptyTips, tvName);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
