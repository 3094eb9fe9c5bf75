/*
 * Binds the second video list item layout: a source icon, a RoundedImageView poster, name, VIP
 * mark and version text views, and a content layout. inflate always ends in bind, which looks up
 * the five child ids in order and throws naming the first one that is missing. contentLayout is
 * not looked up but taken from the root. So when the binding is built by bind, rootView and
 * contentLayout refer to the same RelativeLayout.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutVideoListItemV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RoundedImageView posterImage;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView vipMarkView;

  @NonNull
  public final TextView versionView;

  /**
   * The parameter order differs from the field order: source icon, poster, name, VIP mark,
   * version, then content layout. Callers constructing this directly must follow the parameter
   * list.
   */
  public LayoutVideoListItemV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sourceIcon, @NonNull RoundedImageView posterImage,
      @NonNull TextView nameView, @NonNull TextView vipMarkView, @NonNull TextView versionView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.sourceIcon = sourceIcon;
    this.posterImage = posterImage;
    this.nameView = nameView;
    this.vipMarkView = vipMarkView;
    this.versionView = versionView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attachment, so the returned root is
    // not yet part of any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root rather than the
    // parent. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListItemV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_source;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_poster;
      // The generic lookup casts its result to RoundedImageView, so a different view type under
      // iv_video_poster throws a ClassCastException at this assignment.
      RoundedImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_vip_mark;
      TextView vipMarkView = ViewBindings.findChildViewById(rootView, id);
      if (vipMarkView == null) {
        break missingId;
      }

      id = R.id.video_banben;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      RelativeLayout contentLayout = (RelativeLayout) rootView;
      return new LayoutVideoListItemV2Binding((RelativeLayout) rootView, sourceIcon, posterImage,
          nameView, vipMarkView, versionView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
