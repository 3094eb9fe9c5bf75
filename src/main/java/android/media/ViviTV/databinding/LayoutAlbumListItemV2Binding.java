/*
 * Binds an album list item layout that holds an iv_vip_mark image alongside the selection mark and
 * the name text, all kept in fields over a RelativeLayout root. inflate loads the resource and
 * passes its root to bind. bind looks up the three children in order and returns a binding only
 * when all are present; otherwise it throws with the resource name of the first one missing.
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

public final class LayoutAlbumListItemV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectedMark;

  @NonNull
  public final ImageView ivVipMark;

  @NonNull
  public final TextView tvNameLayoutAlbumListItem;

  public LayoutAlbumListItemV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectedMark, @NonNull ImageView ivVipMark,
      @NonNull TextView tvNameLayoutAlbumListItem) {
    this.rootView = rootView;
    this.ivSelectedMark = ivSelectedMark;
    this.ivVipMark = ivVipMark;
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
  public static LayoutAlbumListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; attaching with attachToParent true
    // relies on addView and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_album_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumListItemV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookup order decides which ID is reported: if both iv_vip_mark and the name text are
    // absent, the block breaks at iv_vip_mark first, so only that name appears in the message.
    missingId: {
      id = R.id.iv_selected_mark;
      ImageView ivSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMark == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark;
      ImageView ivVipMark = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMark == null) {
        break missingId;
      }

      id = R.id.tv_name_layout_album_list_item;
      TextView tvNameLayoutAlbumListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLayoutAlbumListItem == null) {
        break missingId;
      }

      return new LayoutAlbumListItemV2Binding((RelativeLayout) rootView, ivSelectedMark, ivVipMark,
          tvNameLayoutAlbumListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
