/*
 * Binds an area list item made of a RelativeLayout root and one name text view. Both inflate paths
 * end in bind, which finds the text view by ID below the root. bind throws with that ID's resource
 * name if the text view is not there.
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

/**
 * Class representing a View Binding for layout_area_list_item.xml.
 */
public final class LayoutAreaListItemBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final TextView areaName;

  public LayoutAreaListItemBinding(@NonNull RelativeLayout root, @NonNull TextView areaName) {
    this.root = root;
    this.areaName = areaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAreaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding to it happens below and only
    // when asked.
    View root = inflater.inflate(R.layout.layout_area_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreaListItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be the area name ID when control breaks out to the throw.
    missingId: {
      id = R.id.tv_area_name_layout_area_list_item;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutAreaListItemBinding((RelativeLayout) rootView, areaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
