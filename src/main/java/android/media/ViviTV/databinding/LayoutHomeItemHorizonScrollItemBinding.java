/*
 * Binds one entry of the horizontal-scroll list: a RelativeLayout holding an ImageView. inflate
 * builds the tree from layout_home_item_horizon_scroll_item and calls bind. bind looks the image
 * up once and stores it with the root, so each entry's image can be set without further lookups.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeItemHorizonScrollItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  public LayoutHomeItemHorizonScrollItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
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
  public static LayoutHomeItemHorizonScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root stays detached and the layout_ attributes on
    // its root element are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_item_horizon_scroll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollItemBinding bind(@NonNull View rootView) {
    int id;
    // The single required lookup: if it returns null, the break skips construction and the message
    // names iv_main_layout_home_item_scroll_item.
    missingId: {
      id = R.id.iv_main_layout_home_item_scroll_item;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new LayoutHomeItemHorizonScrollItemBinding((RelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
