/*
 * Binds a list item that shows a circular image and an info text inside a RelativeLayout root. The
 * image view type comes from the de.hdodenhof circleimageview library. inflate loads the layout
 * resource and passes the root to bind. bind resolves both children by id, image first, and throws
 * naming the first one missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutStarListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is typed as CircleImageView, so the view with this id in the layout must be that
   * class for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivMainLayoutStarListItem;

  @NonNull
  public final TextView tvInfoLayoutStarListItem;

  public LayoutStarListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivMainLayoutStarListItem,
      @NonNull TextView tvInfoLayoutStarListItem) {
    this.rootView = rootView;
    this.ivMainLayoutStarListItem = ivMainLayoutStarListItem;
    this.tvInfoLayoutStarListItem = tvInfoLayoutStarListItem;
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
  public static LayoutStarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters while attachToRoot stays false. The view is added
    // to the parent only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_star_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarListItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run image first, then info text. A null result breaks out with id naming that view,
    // so a layout missing both reports only iv_main_layout_star_list_item.
    missingId: {
      id = R.id.iv_main_layout_star_list_item;
      // The lookup result is cast to CircleImageView on assignment, so a view with this id of
      // another class throws ClassCastException instead of returning null.
      CircleImageView ivMainLayoutStarListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLayoutStarListItem == null) {
        break missingId;
      }

      id = R.id.tv_info_layout_star_list_item;
      TextView tvInfoLayoutStarListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLayoutStarListItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LayoutStarListItemBinding((RelativeLayout) rootView, ivMainLayoutStarListItem,
          tvInfoLayoutStarListItem);
    }
    // The failed id is resolved to its resource name so the thrown exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
