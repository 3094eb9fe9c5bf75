/*
 * Binds the label list item layout: a RelativeLayout root with a title TextView and a TwoWayView.
 * Either inflate overload creates the tree and passes it to bind, which looks up both children in
 * a fixed order and stops at the first one missing. The holder is built only when both exist.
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

import org.lucasr.twowayview.widget.TwoWayView;

public final class LayoutLabelListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TwoWayView twoWayViewVideos;

  public LayoutLabelListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull TwoWayView twoWayViewVideos) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.twoWayViewVideos = twoWayViewVideos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_label_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If tv_title is found but this lookup fails, id still holds R.id.two_way_view_videos when
      // the break runs, so the exception names this view rather than the title.
      id = R.id.two_way_view_videos;
      TwoWayView twoWayViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (twoWayViewVideos == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast happens last, so a missing child is
      // reported before a wrong root type.
      return new LayoutLabelListItemBinding((RelativeLayout) rootView, tvTitle, twoWayViewVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
