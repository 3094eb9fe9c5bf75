/*
 * Gives typed access to the views of the settings dialog layout: five buttons, a title container,
 * a title text and a button row. inflate loads the resource and calls bind, which looks up each
 * child in a fixed order. bind stops at the first child that is absent and throws with its
 * resource name; otherwise it builds the binding through the constructor. rootContainer is not
 * looked up but is the root layout itself.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdvSettingDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button advBackAppSetting;

  @NonNull
  public final Button advBackHome;

  @NonNull
  public final Button advBackReboot;

  @NonNull
  public final Button advBackSysSetting;

  @NonNull
  public final Button advBackYes;

  @NonNull
  public final RelativeLayout advTitle;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout rlButtons;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow field order and nothing here checks them; bind's lookups are what guarantee
   * non-null views.
   */
  public LayoutAdvSettingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button advBackAppSetting, @NonNull Button advBackHome,
      @NonNull Button advBackReboot, @NonNull Button advBackSysSetting, @NonNull Button advBackYes,
      @NonNull RelativeLayout advTitle, @NonNull RelativeLayout rootContainer,
      @NonNull LinearLayout rlButtons, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.advBackAppSetting = advBackAppSetting;
    this.advBackHome = advBackHome;
    this.advBackReboot = advBackReboot;
    this.advBackSysSetting = advBackSysSetting;
    this.advBackYes = advBackYes;
    this.advTitle = advTitle;
    this.rootContainer = rootContainer;
    this.rlButtons = rlButtons;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, and attaching happens through addView, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static LayoutAdvSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adv_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvSettingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Because id is updated before each search, a break reports the view that failed: if
    // adv_back_reboot is absent, the first two lookups pass, id holds adv_back_reboot, and the
    // exception names it.
    missingId: {
      id = R.id.adv_back_app_setting;
      Button advBackAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (advBackAppSetting == null) {
        break missingId;
      }

      id = R.id.adv_back_home;
      Button advBackHome = ViewBindings.findChildViewById(rootView, id);
      if (advBackHome == null) {
        break missingId;
      }

      id = R.id.adv_back_reboot;
      Button advBackReboot = ViewBindings.findChildViewById(rootView, id);
      if (advBackReboot == null) {
        break missingId;
      }

      id = R.id.adv_back_sys_setting;
      Button advBackSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (advBackSysSetting == null) {
        break missingId;
      }

      id = R.id.adv_back_yes;
      Button advBackYes = ViewBindings.findChildViewById(rootView, id);
      if (advBackYes == null) {
        break missingId;
      }

      id = R.id.adv_title;
      RelativeLayout advTitle = ViewBindings.findChildViewById(rootView, id);
      if (advTitle == null) {
        break missingId;
      }

      // No search is needed; the cast runs after the six lookups above and fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_buttons;
      LinearLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAdvSettingDialogBinding((RelativeLayout) rootView, advBackAppSetting,
          advBackHome, advBackReboot, advBackSysSetting, advBackYes, advTitle, rootContainer,
          rlButtons, tvTitle);
    }
    // Converts the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
