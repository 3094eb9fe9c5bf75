/*
 * Binds the wide-poster variant of the video list item: a RelativeLayout root with grade, title
 * and vipMark TextViews and poster and source ImageViews. The inflate overloads create the tree
 * from layout_label_video_list_item_wide_poster and pass it to bind. bind finds the five children
 * in order, throws naming the first missing id, and otherwise returns the filled holder.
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

public final class LayoutLabelVideoListItemWidePosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView source;

  @NonNull
  public final TextView title;

  /**
   * Unlike the non-wide item binding, vipMark here is a TextView, so code shared between the two
   * bindings cannot treat this field as an image.
   */
  @NonNull
  public final TextView vipMark;

  public LayoutLabelVideoListItemWidePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView grade, @NonNull ImageView poster, @NonNull ImageView source,
      @NonNull TextView title, @NonNull TextView vipMark) {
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
  public static LayoutLabelVideoListItemWidePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelVideoListItemWidePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_label_video_list_item_wide_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelVideoListItemWidePosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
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
      // The TextView type is checked at this assignment, so an ImageView under R.id.vip_mark in
      // this layout ends in ClassCastException, not the missing-view error.
      TextView vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      // grade, title and vipMark are all TextView, so reordering these arguments compiles but
      // wires the wrong views.
      return new LayoutLabelVideoListItemWidePosterBinding((RelativeLayout) rootView, grade, poster,
          source, title, vipMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
