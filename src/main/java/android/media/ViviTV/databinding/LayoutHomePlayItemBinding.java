/*
 * Binds layout_home_play_item, which holds a thumbnail image and a title text inside a
 * RelativeLayout root. inflate loads the layout and delegates to bind. bind requires both child
 * ids, checking the thumbnail first, and throws naming the first one it cannot find.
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

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class LayoutHomePlayItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageViewFixWHR thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as rootView: bind passes the root for both, so there is no separate child view
   * with its own id behind this field.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  public LayoutHomePlayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageViewFixWHR thumbnail, @NonNull TextView titleText,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePlayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field names do not follow the ids: thumbnail is found by iv_vod_extra_thumbnail and
      // titleText by tv_vod_extra_title, so searching the layout for the field names will not find
      // them.
      id = R.id.iv_vod_extra_thumbnail;
      RoundedImageViewFixWHR thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_vod_extra_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // One cast serves both rootView and itemLayout; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;
      return new LayoutHomePlayItemBinding(itemLayout, thumbnail, titleText, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
