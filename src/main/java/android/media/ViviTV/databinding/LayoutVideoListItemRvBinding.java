/*
 * Binds the recycler list item for a video: grade text, a FixedWHRatioImageView poster, a source
 * icon, a title and a VIP mark icon, all under a RelativeLayout root. Both inflate methods defer
 * to bind. bind resolves the five ids in that order and throws on the first one that is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.FixedWHRatioImageView;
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

public final class LayoutVideoListItemRvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView gradeView;

  @NonNull
  public final FixedWHRatioImageView posterImage;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView vipMarkIcon;

  public LayoutVideoListItemRvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gradeView, @NonNull FixedWHRatioImageView posterImage,
      @NonNull ImageView sourceIcon, @NonNull TextView titleView, @NonNull ImageView vipMarkIcon) {
    this.rootView = rootView;
    this.gradeView = gradeView;
    this.posterImage = posterImage;
    this.sourceIcon = sourceIcon;
    this.titleView = titleView;
    this.vipMarkIcon = vipMarkIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListItemRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller decides where the item is added, and the
    // root has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListItemRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the item root. The optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_video_list_item_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListItemRvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.poster;
      // findChildViewById returns its result through a generic type, so the assignment casts it. A
      // view of a different class under this id would fail here with a ClassCastException.
      FixedWHRatioImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.source;
      ImageView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      ImageView vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      // The arguments follow the constructor order: grade, poster, source, title, VIP mark.
      return new LayoutVideoListItemRvBinding((RelativeLayout) rootView, grade, poster, source,
          title, vipMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
