/*
 * Binds the home-screen variant of a channel category item. It has a RelativeLayout root, a
 * playing-indicator image, a collect image and a name text, and it also exposes the root as
 * container. inflate builds the tree and can attach it to a parent, then bind looks up the three
 * children by ID in order. bind throws with the resource name of the first missing ID, otherwise
 * it builds a binding whose root and container fields are the same view.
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
 * Class representing a View Binding for layout_channel_category_item_home.xml.
 */
public final class LayoutChannelCategoryItemHomeBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final ImageView categoryPlaying;

  @NonNull public final ImageView collect;

  @NonNull public final RelativeLayout container;

  @NonNull public final TextView name;

  public LayoutChannelCategoryItemHomeBinding(@NonNull RelativeLayout root,
      @NonNull ImageView categoryPlaying, @NonNull ImageView collect,
      @NonNull RelativeLayout container, @NonNull TextView name) {
    this.root = root;
    this.categoryPlaying = categoryPlaying;
    this.collect = collect;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutChannelCategoryItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelCategoryItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_channel_category_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelCategoryItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still set to the ID just searched, which becomes the
    // exception's resource name.
    missingId: {
      id = R.id.iv_category_playing;
      ImageView categoryPlaying = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaying == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      // container is the root itself rather than a child, so it can never be missing and this step
      // does not change id.
      RelativeLayout container = (RelativeLayout) rootView;

      // Uses the same name ID as the non-home channel category item layout.
      id = R.id.tv_name_layout_channel_category_item;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Both the root and container arguments come from rootView, so a root that is not a
      // RelativeLayout throws ClassCastException.
      return new LayoutChannelCategoryItemHomeBinding((RelativeLayout) rootView, categoryPlaying,
          collect, container, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
