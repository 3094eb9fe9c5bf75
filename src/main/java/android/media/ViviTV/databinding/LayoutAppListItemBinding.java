/*
 * Binds an app list item layout, made of an app icon image, an uninstall mark image and an app
 * name text, kept in fields over a RelativeLayout root. inflate loads the resource and gives its
 * root to bind. bind searches for the three children in order, stops at the first absent one and
 * throws with its resource name, or else passes all three to the constructor.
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

public final class LayoutAppListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppIconLayoutAppListItem;

  @NonNull
  public final ImageView ivUninstallMarkLayoutAppListItem;

  @NonNull
  public final TextView tvAppNameLayoutAppListItem;

  public LayoutAppListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAppIconLayoutAppListItem,
      @NonNull ImageView ivUninstallMarkLayoutAppListItem,
      @NonNull TextView tvAppNameLayoutAppListItem) {
    this.rootView = rootView;
    this.ivAppIconLayoutAppListItem = ivAppIconLayoutAppListItem;
    this.ivUninstallMarkLayoutAppListItem = ivUninstallMarkLayoutAppListItem;
    this.tvAppNameLayoutAppListItem = tvAppNameLayoutAppListItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; attaching is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id changes before each search, so a break carries the failing ID out of the block; if the
    // icon is found but the uninstall mark is absent, the message names
    // iv_uninstall_mark_layout_app_list_item.
    missingId: {
      id = R.id.iv_app_icon_layout_app_list_item;
      ImageView ivAppIconLayoutAppListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIconLayoutAppListItem == null) {
        break missingId;
      }

      id = R.id.iv_uninstall_mark_layout_app_list_item;
      ImageView ivUninstallMarkLayoutAppListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivUninstallMarkLayoutAppListItem == null) {
        break missingId;
      }

      id = R.id.tv_app_name_layout_app_list_item;
      TextView tvAppNameLayoutAppListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameLayoutAppListItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups succeed, so a root
      // of another class throws ClassCastException instead of a missing-view message.
      return new LayoutAppListItemBinding((RelativeLayout) rootView, ivAppIconLayoutAppListItem,
          ivUninstallMarkLayoutAppListItem, tvAppNameLayoutAppListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
