/*
 * Binds a selection window made of a RelativeLayout root, a ListView and a title text. inflate
 * builds the window from its layout resource and passes the root to bind. bind resolves the two
 * children by id before constructing the binding.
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

public final class LayoutQualitySelectionWindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is named qualityList but is bound to the id lv_quality_list. Renaming that id in the
   * layout therefore breaks bind at runtime with a missing-view exception.
   */
  @NonNull
  public final ListView qualityList;

  @NonNull
  public final TextView tvTitle;

  public LayoutQualitySelectionWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView qualityList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.qualityList = qualityList;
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
  public static LayoutQualitySelectionWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualitySelectionWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because attachToRoot is false. The optional
    // addView below attaches the view and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_quality_selection_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualitySelectionWindowBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup that returns null breaks out with id set to that view's id. lv_quality_list is
    // checked first and tv_title second, so if the list is present but the title is missing, the
    // message names tv_title.
    missingId: {
      id = R.id.lv_quality_list;
      ListView qualityList = ViewBindings.findChildViewById(rootView, id);
      if (qualityList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once both children are found. The root must be a RelativeLayout or the cast
      // throws.
      return new LayoutQualitySelectionWindowBinding((RelativeLayout) rootView, qualityList,
          tvTitle);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
