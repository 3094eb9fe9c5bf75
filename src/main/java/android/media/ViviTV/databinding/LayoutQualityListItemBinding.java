/*
 * Holds the views of one quality list entry, a RelativeLayout root with a selected-mark image and
 * a title text. The two inflate overloads create the view from its layout resource and delegate to
 * bind. bind finds both children by id or throws naming the first one that is missing.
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

public final class LayoutQualityListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectedMark;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three references are final and set only here, so a binding always points at the same views
   * for its lifetime.
   */
  public LayoutQualityListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectedMark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectedMark = ivSelectedMark;
    this.tvTitle = tvTitle;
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
  public static LayoutQualityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses the parent to build layout
    // parameters. Attaching is left to the flag check that follows.
    View root = inflater.inflate(R.layout.layout_quality_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualityListItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the error
    // path, carrying the id of the failed lookup. iv_selected_mark is checked before tv_title, so
    // if both are absent only iv_selected_mark is reported.
    missingId: {
      id = R.id.iv_selected_mark;
      ImageView ivSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new LayoutQualityListItemBinding((RelativeLayout) rootView, ivSelectedMark, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
