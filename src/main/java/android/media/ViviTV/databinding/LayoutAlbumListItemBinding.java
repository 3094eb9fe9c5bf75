/*
 * Binds the two child views of an album list item, a selection mark image and a name text, to
 * typed fields over a RelativeLayout root. inflate loads the resource and hands the root to bind,
 * which finds both children in order. bind throws with the resource name of the first child
 * missing; otherwise the constructor only stores the views.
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

public final class LayoutAlbumListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectedMark;

  @NonNull
  public final TextView tvNameLayoutAlbumListItem;

  public LayoutAlbumListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectedMark, @NonNull TextView tvNameLayoutAlbumListItem) {
    this.rootView = rootView;
    this.ivSelectedMark = ivSelectedMark;
    this.tvNameLayoutAlbumListItem = tvNameLayoutAlbumListItem;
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
  public static LayoutAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the item root; a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If iv_selected_mark is found but tv_name_layout_album_list_item is absent, id still holds
    // the name's ID when the break leaves the block, so that is the one reported.
    missingId: {
      id = R.id.iv_selected_mark;
      ImageView ivSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMark == null) {
        break missingId;
      }

      id = R.id.tv_name_layout_album_list_item;
      TextView tvNameLayoutAlbumListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLayoutAlbumListItem == null) {
        break missingId;
      }

      return new LayoutAlbumListItemBinding((RelativeLayout) rootView, ivSelectedMark,
          tvNameLayoutAlbumListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
