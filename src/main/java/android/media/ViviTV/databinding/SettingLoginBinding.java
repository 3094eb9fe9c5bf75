/*
 * Gathers the setting_login layout into one object: a RelativeLayout root and twenty-nine children
 * found by id, each held in a public final field. Callers get an instance from an inflate
 * overload, which reads the layout and forwards its root, or from bind with a root they already
 * have. Both routes go through bind, so the same id checks apply either way. The binding holds
 * view references and no other state. It never comes back with a field unset, because bind throws
 * at the first absent id before the constructor runs.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout rather than View so getRoot can return it without a cast; bind
   * performs the one cast when building the object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnActive;

  @NonNull
  public final Button btnCheckUpdate;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSystemSetting;

  @NonNull
  public final Button btnTrial;

  /**
   * The three EditText fields are kept together here and filled from edt_auth_password,
   * edt_auth_user_name and edt_hotel_id in that lookup order.
   */
  @NonNull
  public final EditText edtAuthPassword;

  @NonNull
  public final EditText edtAuthUserName;

  @NonNull
  public final EditText edtHotelId;

  @NonNull
  public final LinearLayout llAccountWrapper;

  @NonNull
  public final LinearLayout llActiveTime;

  @NonNull
  public final LinearLayout llButtonWrapper;

  @NonNull
  public final LinearLayout llDeviceNumberWrapper;

  @NonNull
  public final LinearLayout llExpireWrapper;

  @NonNull
  public final LinearLayout llHotelNum;

  @NonNull
  public final LinearLayout llLeftWrapper;

  @NonNull
  public final LinearLayout llMacAddress;

  @NonNull
  public final LinearLayout llPasswordWrapper;

  @NonNull
  public final LinearLayout llRightBottomWrapper;

  /**
   * Declared as RelativeLayout, so the view under rl_connect_way must be that class or a subclass,
   * or bind fails at its lookup.
   */
  @NonNull
  public final RelativeLayout rlConnectWay;

  /**
   * Declared as LinearLayout despite its prefix; the type here, not the name, decides what bind
   * requires under rl_current_status_wrapper.
   */
  @NonNull
  public final LinearLayout rlCurrentStatusWrapper;

  @NonNull
  public final TextView tvContactWay;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLblUserName;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMacHashId;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVersion;

  /**
   * All thirty arguments are positional, and long runs share one type: ten LinearLayouts in a row,
   * then nine TextViews. Swapping two neighbours of the same type compiles but points a field at
   * the wrong widget, so the call in bind must match this order exactly.
   */
  public SettingLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnActive,
      @NonNull Button btnCheckUpdate, @NonNull Button btnReturn, @NonNull Button btnSystemSetting,
      @NonNull Button btnTrial, @NonNull EditText edtAuthPassword, @NonNull EditText edtAuthUserName,
      @NonNull EditText edtHotelId, @NonNull LinearLayout llAccountWrapper,
      @NonNull LinearLayout llActiveTime, @NonNull LinearLayout llButtonWrapper,
      @NonNull LinearLayout llDeviceNumberWrapper, @NonNull LinearLayout llExpireWrapper,
      @NonNull LinearLayout llHotelNum, @NonNull LinearLayout llLeftWrapper,
      @NonNull LinearLayout llMacAddress, @NonNull LinearLayout llPasswordWrapper,
      @NonNull LinearLayout llRightBottomWrapper, @NonNull RelativeLayout rlConnectWay,
      @NonNull LinearLayout rlCurrentStatusWrapper, @NonNull TextView tvContactWay,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvEndDate, @NonNull TextView tvLblUserName,
      @NonNull TextView tvMacAddress, @NonNull TextView tvMacHashId, @NonNull TextView tvStartDate,
      @NonNull TextView tvState, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnReturn = btnReturn;
    this.btnSystemSetting = btnSystemSetting;
    this.btnTrial = btnTrial;
    this.edtAuthPassword = edtAuthPassword;
    this.edtAuthUserName = edtAuthUserName;
    this.edtHotelId = edtHotelId;
    this.llAccountWrapper = llAccountWrapper;
    this.llActiveTime = llActiveTime;
    this.llButtonWrapper = llButtonWrapper;
    this.llDeviceNumberWrapper = llDeviceNumberWrapper;
    this.llExpireWrapper = llExpireWrapper;
    this.llHotelNum = llHotelNum;
    this.llLeftWrapper = llLeftWrapper;
    this.llMacAddress = llMacAddress;
    this.llPasswordWrapper = llPasswordWrapper;
    this.llRightBottomWrapper = llRightBottomWrapper;
    this.rlConnectWay = rlConnectWay;
    this.rlCurrentStatusWrapper = rlCurrentStatusWrapper;
    this.tvContactWay = tvContactWay;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvEndDate = tvEndDate;
    this.tvLblUserName = tvLblUserName;
    this.tvMacAddress = tvMacAddress;
    this.tvMacHashId = tvMacHashId;
    this.tvStartDate = tvStartDate;
    this.tvState = tvState;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact RelativeLayout that bind was given; no new inflation happens here.
    return rootView;
  }

  @NonNull
  public static SettingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so no parent layout params are applied and the caller
    // decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the return value is the new root rather than the
    // parent. Attaching is done separately just below, which keeps the value handed to bind the
    // layout root in both cases.
    View root = inflater.inflate(R.layout.setting_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in alphabetical order of id name, from btn_active to tv_version, and stop at
      // the first absent one. If both btn_trial and tv_state are missing, only btn_trial is named
      // in the exception.
      id = R.id.btn_active;
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btn_check_update;
      Button btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_system_setting;
      Button btnSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemSetting == null) {
        break missingId;
      }

      id = R.id.btn_trial;
      Button btnTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnTrial == null) {
        break missingId;
      }

      // The inferred EditText type means a plain TextView under edt_auth_password throws
      // ClassCastException here instead of reaching the break.
      id = R.id.edt_auth_password;
      EditText edtAuthPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtAuthPassword == null) {
        break missingId;
      }

      id = R.id.edt_auth_user_name;
      EditText edtAuthUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtAuthUserName == null) {
        break missingId;
      }

      id = R.id.edt_hotel_id;
      EditText edtHotelId = ViewBindings.findChildViewById(rootView, id);
      if (edtHotelId == null) {
        break missingId;
      }

      id = R.id.ll_account_wrapper;
      LinearLayout llAccountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llAccountWrapper == null) {
        break missingId;
      }

      id = R.id.ll_active_time;
      LinearLayout llActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llActiveTime == null) {
        break missingId;
      }

      id = R.id.ll_button_wrapper;
      LinearLayout llButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llButtonWrapper == null) {
        break missingId;
      }

      id = R.id.ll_device_number_wrapper;
      LinearLayout llDeviceNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceNumberWrapper == null) {
        break missingId;
      }

      id = R.id.ll_expire_wrapper;
      LinearLayout llExpireWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llExpireWrapper == null) {
        break missingId;
      }

      id = R.id.ll_hotel_num;
      LinearLayout llHotelNum = ViewBindings.findChildViewById(rootView, id);
      if (llHotelNum == null) {
        break missingId;
      }

      id = R.id.ll_left_wrapper;
      LinearLayout llLeftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llLeftWrapper == null) {
        break missingId;
      }

      id = R.id.ll_mac_address;
      LinearLayout llMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMacAddress == null) {
        break missingId;
      }

      id = R.id.ll_password_wrapper;
      LinearLayout llPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.ll_right_bottom_wrapper;
      LinearLayout llRightBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llRightBottomWrapper == null) {
        break missingId;
      }

      id = R.id.rl_connect_way;
      RelativeLayout rlConnectWay = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectWay == null) {
        break missingId;
      }

      id = R.id.rl_current_status_wrapper;
      // The generic lookup is cast to LinearLayout to match the field. A RelativeLayout under this
      // id would throw ClassCastException at this assignment rather than being treated as missing.
      LinearLayout rlCurrentStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentStatusWrapper == null) {
        break missingId;
      }

      id = R.id.tv_contact_way;
      TextView tvContactWay = ViewBindings.findChildViewById(rootView, id);
      if (tvContactWay == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_user_name;
      TextView tvLblUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLblUserName == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_mac_hash_id;
      TextView tvMacHashId = ViewBindings.findChildViewById(rootView, id);
      if (tvMacHashId == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Last of the twenty-nine checks; passing it means every local below is non-null.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast requires the setting_login layout's top element to be a RelativeLayout; any
      // other root throws ClassCastException even when all children were found.
      return new SettingLoginBinding((RelativeLayout) rootView, btnActive, btnCheckUpdate, btnReturn,
          btnSystemSetting, btnTrial, edtAuthPassword, edtAuthUserName, edtHotelId,
          llAccountWrapper, llActiveTime, llButtonWrapper, llDeviceNumberWrapper, llExpireWrapper,
          llHotelNum, llLeftWrapper, llMacAddress, llPasswordWrapper, llRightBottomWrapper,
          rlConnectWay, rlCurrentStatusWrapper, tvContactWay, tvDeviceInfo, tvEndDate,
          tvLblUserName, tvMacAddress, tvMacHashId, tvStartDate, tvState, tvVersion);
    }
    // id still holds the value from the check that broke out, so getResourceName reports that
    // view's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so the @NonNull contract of bind holds; callers either get
    // a complete binding or an exception naming the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
