/*
 * Binds the empty-state home item layout, a RelativeLayout holding an icon and a description text.
 * inflate builds the tree from layout_home_item_empty and delegates to bind. bind looks up both
 * children once and keeps them in final fields, so later code can set the image or text directly.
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

public final class LayoutHomeItemEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  public LayoutHomeItemEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.description = description;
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
  public static LayoutHomeItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies parent's layout parameters to the root; the
    // optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.layout_home_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Both children are required. The first null lookup breaks out with id naming that view, and
    // its resource name goes into the thrown message.
    missingId: {
      id = R.id.iv_bg_layout_home_item_empty;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_description_layout_home_item_empty;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails with ClassCastException after both
      // children are found.
      return new LayoutHomeItemEmptyBinding((RelativeLayout) rootView, icon, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
