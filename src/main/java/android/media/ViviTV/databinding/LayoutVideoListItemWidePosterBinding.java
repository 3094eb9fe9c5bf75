/*
 * Binds the wide-poster variant of the video list item: a source icon, a poster image, name and
 * VIP mark text views, and a content layout under a RelativeLayout root. It looks up the same four
 * ids as LayoutVideoListItemV2Binding, without the version view. inflate ends in bind, which
 * checks those ids in order, throws on the first one that is absent, and reuses the root as the
 * content layout.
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

public final class LayoutVideoListItemWidePosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView vipMarkView;

  /**
   * The parameters come in the order source, poster, name, VIP mark, content layout, not in the
   * order the fields are declared.
   */
  public LayoutVideoListItemWidePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sourceIcon, @NonNull ImageView posterImage,
      @NonNull TextView nameView, @NonNull TextView vipMarkView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.sourceIcon = sourceIcon;
    this.posterImage = posterImage;
    this.nameView = nameView;
    this.vipMarkView = vipMarkView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListItemWidePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListItemWidePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned to bind. The addView below runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_list_item_wide_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListItemWidePosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_source;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_poster;
      // Here the poster is typed as a plain ImageView, so any ImageView subclass under
      // iv_video_poster is accepted.
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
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

      // The content layout is the root view itself.
      RelativeLayout contentLayout = (RelativeLayout) rootView;
      return new LayoutVideoListItemWidePosterBinding((RelativeLayout) rootView, sourceIcon,
          posterImage, nameView, vipMarkView, contentLayout);
    }
    // id holds the id of the lookup that failed. getResourceName turns it into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
