/*
 * Binds a channel category list item: a RelativeLayout root with a playing-indicator image and a
 * name text. inflate creates the tree and may add it to a parent, then bind finds both children by
 * ID in a fixed order. bind returns the binding, or throws with the resource name of the first ID
 * that was not found.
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

/**
 * Class representing a View Binding for layout_channel_category_item.xml.
 */
public final class LayoutChannelCategoryItemBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final ImageView categoryPlaying;

  @NonNull public final TextView name;

  public LayoutChannelCategoryItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView categoryPlaying, @NonNull TextView name) {
    this.root = root;
    this.categoryPlaying = categoryPlaying;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutChannelCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; it is added to the parent below when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_channel_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the view that failed. For example, with the
    // indicator present but no name text, id ends on the name ID and that name is thrown.
    missingId: {
      // Looked up first, so if both views are absent the error names this indicator ID.
      id = R.id.iv_category_playing;
      ImageView categoryPlaying = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaying == null) {
        break missingId;
      }

      id = R.id.tv_name_layout_channel_category_item;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new LayoutChannelCategoryItemBinding((RelativeLayout) rootView, categoryPlaying, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
