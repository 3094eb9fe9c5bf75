/*
 * Binds a video list item layout whose RelativeLayout root holds a grade and a title TextView, a
 * FixedWHRatioImageView poster, and two ImageViews named source and vipMark. The inflate overloads
 * create the tree and pass it to bind. bind resolves the five children in order, jumps to the
 * error path at the first missing one, and builds the holder only after all five are found.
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

public final class LayoutLabelVideoListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView grade;

  @NonNull
  public final FixedWHRatioImageView poster;

  @NonNull
  public final ImageView source;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipMark;

  public LayoutLabelVideoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView grade, @NonNull FixedWHRatioImageView poster, @NonNull ImageView source,
      @NonNull TextView title, @NonNull ImageView vipMark) {
    this.rootView = rootView;
    this.grade = grade;
    this.poster = poster;
    this.source = source;
    this.title = title;
    this.vipMark = vipMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the branch below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.layout_label_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelVideoListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.poster;
      // The FixedWHRatioImageView type is checked at this assignment, so a view of another class
      // under R.id.poster makes bind fail with ClassCastException rather than the missing-view
      // message.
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

      // Last lookup: if it fails, the earlier four views were all found, and the message names
      // vip_mark.
      id = R.id.vip_mark;
      ImageView vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. grade and title are both TextView, and source
      // and vipMark are both ImageView, so swapping either pair still compiles but binds the wrong
      // views.
      return new LayoutLabelVideoListItemBinding((RelativeLayout) rootView, grade, poster, source,
          title, vipMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
