/*
 * Inflates the adapter_epg_title_item layout and keeps typed references to its title text and the
 * two line views on either side of it. An instance comes either from inflate, which builds the
 * view tree and then passes its root to bind, or from bind called directly on a view that already
 * exists. bind looks up each child by id and throws a NullPointerException that names the first
 * one it cannot find.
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

public final class AdapterEpgTitleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  public AdapterEpgTitleItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewLineLeft, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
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
  public static AdapterEpgTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not resolved against any parent's layout params and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEpgTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterward. This keeps the
    // returned root the inflated layout itself, rather than the parent that inflate would return
    // when attaching.
    View root = inflater.inflate(R.layout.adapter_epg_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEpgTitleItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose top element is another type
      // throws ClassCastException.
      return new AdapterEpgTitleItemBinding((RelativeLayout) rootView, tvTitle, viewLineLeft,
          viewLineRight);
    }
    // id still holds the last id tried, which is the lookup that returned null. For example, if
    // tv_title is found but view_line_left is not, the message names view_line_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
