/*
 * Wraps the inflated home application list layout and exposes its root RelativeLayout and five
 * required children: an uninstall-mode CheckBox, a GridView, a background ImageView, a no-data
 * RelativeLayout and an empty-text TextView. inflate creates the views from
 * R.layout.layout_home_application_list_no_margin and passes them to bind, which finds each child
 * by id and throws on the first one missing. The field names do not match the resource ids, so
 * error messages use the id names, not the field names.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeApplicationListNoMarginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView appGridView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CheckBox uninstallModeCheckBox;

  /**
   * The parameter order (the CheckBox first) differs from the field declaration order, so callers
   * constructing directly must follow this signature; no argument is checked.
   */
  public LayoutHomeApplicationListNoMarginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox uninstallModeCheckBox, @NonNull GridView appGridView,
      @NonNull ImageView backgroundImage, @NonNull RelativeLayout noDataLayout,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.uninstallModeCheckBox = uninstallModeCheckBox;
    this.appGridView = appGridView;
    this.backgroundImage = backgroundImage;
    this.noDataLayout = noDataLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeApplicationListNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeApplicationListNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_home_application_list_no_margin, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order cb_uninstall…, gv_main…, iv_bg, rl_no_data and tv_empty_txt; for
   * example, if only the no-data layout is absent, the error names rl_no_data rather than
   * noDataLayout.
   */
  @NonNull
  public static LayoutHomeApplicationListNoMarginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cb_uninstall_app_mode_layout_home_application_layout;
      CheckBox uninstallModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (uninstallModeCheckBox == null) {
        break missingId;
      }

      id = R.id.gv_main_layout_home_application_layout;
      GridView appGridView = ViewBindings.findChildViewById(rootView, id);
      if (appGridView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_txt;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutHomeApplicationListNoMarginBinding((RelativeLayout) rootView,
          uninstallModeCheckBox, appGridView, backgroundImage, noDataLayout, emptyText);
    }
    // The message holds the resource name of the id that failed, not the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
