/*
 * Wraps the views of the setting_login_nexus layout in one object, so callers reach each child
 * through a typed final field instead of repeated findViewById calls. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or call bind directly
 * on a root that is already inflated. bind looks up all twenty-one child views in a fixed order
 * and builds the binding only when every one exists. The first missing view aborts the call with
 * an exception naming that view's resource id, and the instance keeps no state beyond these
 * references, all set once in the constructor.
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

public final class SettingLoginNexusBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind casts the root it is given to
   * RelativeLayout, so a root of another type fails there with a ClassCastException and never
   * reaches this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each child field is assigned once in the constructor and never reassigned; bind constructs an
   * instance only after every lookup has returned non-null, so none of these references is null in
   * an instance built through bind.
   */
  @NonNull
  public final Button btnActive;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSystemSetting;

  @NonNull
  public final Button btnTrial;

  @NonNull
  public final EditText edtAuthPassword;

  @NonNull
  public final EditText edtAuthUserName;

  @NonNull
  public final EditText edtHotelId;

  @NonNull
  public final LinearLayout llActiveTime;

  @NonNull
  public final LinearLayout llExpireWrapper;

  @NonNull
  public final LinearLayout llHotelNum;

  @NonNull
  public final LinearLayout llMacAddress;

  @NonNull
  public final RelativeLayout rlConnectWay;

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
   * Stores the given views without any checks of its own; code that calls this directly instead of
   * going through bind must supply the non-null views the annotations promise.
   */
  public SettingLoginNexusBinding(@NonNull RelativeLayout rootView, @NonNull Button btnActive,
      @NonNull Button btnReturn, @NonNull Button btnSystemSetting, @NonNull Button btnTrial,
      @NonNull EditText edtAuthPassword, @NonNull EditText edtAuthUserName,
      @NonNull EditText edtHotelId, @NonNull LinearLayout llActiveTime,
      @NonNull LinearLayout llExpireWrapper, @NonNull LinearLayout llHotelNum,
      @NonNull LinearLayout llMacAddress, @NonNull RelativeLayout rlConnectWay,
      @NonNull TextView tvContactWay, @NonNull TextView tvDeviceInfo, @NonNull TextView tvEndDate,
      @NonNull TextView tvLblUserName, @NonNull TextView tvMacAddress,
      @NonNull TextView tvMacHashId, @NonNull TextView tvStartDate, @NonNull TextView tvState,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnReturn = btnReturn;
    this.btnSystemSetting = btnSystemSetting;
    this.btnTrial = btnTrial;
    this.edtAuthPassword = edtAuthPassword;
    this.edtAuthUserName = edtAuthUserName;
    this.edtHotelId = edtHotelId;
    this.llActiveTime = llActiveTime;
    this.llExpireWrapper = llExpireWrapper;
    this.llHotelNum = llHotelNum;
    this.llMacAddress = llMacAddress;
    this.rlConnectWay = rlConnectWay;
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

  /**
   * Satisfies ViewBinding by returning the stored root, which is the same view passed to bind, so
   * it can be handed to setContentView or added to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SettingLoginNexusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static SettingLoginNexusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater derive the root's layout
    // parameters from parent without attaching it; attaching is done explicitly below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.setting_login_nexus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a view missing from a freshly inflated layout surfaces as
    // the same exception bind throws.
    return bind(root);
  }

  /**
   * Resolves the child views by id under rootView and either returns a fully populated binding or
   * throws; it never returns a partial binding.
   */
  @NonNull
  public static SettingLoginNexusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Leaving this labeled block by break skips the return, so control falls to the throw below
    // with id still holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if btn_active and
      // btn_return are present but btn_system_setting is absent, the third check breaks out and
      // the exception names btn_system_setting, even if later views are also absent.
      id = R.id.btn_active;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id; the result is assigned straight to the declared widget type.
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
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

      id = R.id.ll_active_time;
      LinearLayout llActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llActiveTime == null) {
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

      id = R.id.ll_mac_address;
      LinearLayout llMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMacAddress == null) {
        break missingId;
      }

      id = R.id.rl_connect_way;
      RelativeLayout rlConnectWay = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectWay == null) {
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

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the root passed in must be a
      // RelativeLayout for this cast to pass.
      return new SettingLoginNexusBinding((RelativeLayout) rootView, btnActive, btnReturn,
          btnSystemSetting, btnTrial, edtAuthPassword, edtAuthUserName, edtHotelId, llActiveTime,
          llExpireWrapper, llHotelNum, llMacAddress, rlConnectWay, tvContactWay, tvDeviceInfo,
          tvEndDate, tvLblUserName, tvMacAddress, tvMacHashId, tvStartDate, tvState, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
