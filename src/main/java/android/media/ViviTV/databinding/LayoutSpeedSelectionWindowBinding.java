/*
 * Binds a selection window with a RelativeLayout root, a ListView and a title text. inflate
 * creates it from its layout resource and delegates to bind. bind finds the two children by id,
 * list first, and throws on the first missing one.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSpeedSelectionWindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field speedList is bound to the id lv_speed_list. A maintainer renaming the layout id must
   * update that lookup, or bind will throw at runtime.
   */
  @NonNull
  public final ListView speedList;

  @NonNull
  public final TextView tvTitle;

  public LayoutSpeedSelectionWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView speedList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.speedList = speedList;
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
  public static LayoutSpeedSelectionWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedSelectionWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses the parent only for layout parameters. Actual
    // attachment is the optional addView that follows.
    View root = inflater.inflate(R.layout.layout_speed_selection_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedSelectionWindowBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // A null lookup breaks out of this block with id still set to that view's id. If the list is
    // present but tv_title is missing, the exception names tv_title.
    missingId: {
      id = R.id.lv_speed_list;
      ListView speedList = ViewBindings.findChildViewById(rootView, id);
      if (speedList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only when both children resolved. A root of any type other than
      // RelativeLayout makes the cast throw.
      return new LayoutSpeedSelectionWindowBinding((RelativeLayout) rootView, speedList, tvTitle);
    }
    // The numeric id is turned into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
