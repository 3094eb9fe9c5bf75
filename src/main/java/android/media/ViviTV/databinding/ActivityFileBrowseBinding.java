/*
 * Exposes the activity_file_browse layout through typed fields: a RelativeLayout root, the
 * FrameLayout fl_main and the TextView tv_title. inflate builds the tree and delegates to bind.
 * bind finds fl_main first, then tv_title, and throws a NullPointerException carrying the resource
 * name of whichever is missing first.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFileBrowseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TextView tvTitle;

  public ActivityFileBrowseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against the parent but not attached, so the root picks up layout params
    // suited to that parent. When attachToParent is true the root is added afterward, and a null
    // parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_file_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBrowseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFileBrowseBinding((RelativeLayout) rootView, flMain, tvTitle);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/tv_title, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
