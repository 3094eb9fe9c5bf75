/*
 * Holds typed references to the views of the registration layout, so callers use fields instead of
 * looking each view up. A binding comes from inflate, which builds R.layout.activity_register and
 * hands its top view to bind, or from bind on a view inflated elsewhere. bind looks up each
 * required child by ID in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. Because of that, a binding returned by inflate or bind never
 * holds a null field. getRoot gives back the top view, which the caller adds to a container or
 * sets as content.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to RelativeLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtPwdAgain;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final EditText edtUserNick;

  @NonNull
  public final EditText edtVerifyCode;

  /**
   * ivClick and ivUserNick are typed TextView, so the views under those IDs must be TextView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivClick;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView ivUserNick;

  @NonNull
  public final RelativeLayout rlGetVCode;

  @NonNull
  public final RelativeLayout rlUserNick;

  @NonNull
  public final RelativeLayout rlUserPhone;

  @NonNull
  public final RelativeLayout rlUserPwd;

  @NonNull
  public final RelativeLayout rlUserPwdAgain;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvPwdAgain;

  @NonNull
  public final TextView tvRegisterAgreement;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final View viewHorizontalLine1;

  @NonNull
  public final View viewHorizontalLine2;

  @NonNull
  public final View viewHorizontalLine3;

  @NonNull
  public final View viewHorizontalLine4;

  @NonNull
  public final View viewHorizontalLine5;

  /**
   * Stores the given views without checking them; only bind guarantees none is null, so a direct
   * caller must supply the same non-null views itself.
   */
  public ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnSubmit, @NonNull EditText edtPwd, @NonNull EditText edtPwdAgain,
      @NonNull EditText edtUserName, @NonNull EditText edtUserNick,
      @NonNull EditText edtVerifyCode, @NonNull TextView ivClick, @NonNull ImageView ivLogo,
      @NonNull TextView ivUserNick, @NonNull RelativeLayout rlGetVCode,
      @NonNull RelativeLayout rlUserNick, @NonNull RelativeLayout rlUserPhone,
      @NonNull RelativeLayout rlUserPwd, @NonNull RelativeLayout rlUserPwdAgain,
      @NonNull TextView tvPwd, @NonNull TextView tvPwdAgain, @NonNull TextView tvRegisterAgreement,
      @NonNull TextView tvVerificationCode, @NonNull View viewHorizontalLine1,
      @NonNull View viewHorizontalLine2, @NonNull View viewHorizontalLine3,
      @NonNull View viewHorizontalLine4, @NonNull View viewHorizontalLine5) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.edtPwd = edtPwd;
    this.edtPwdAgain = edtPwdAgain;
    this.edtUserName = edtUserName;
    this.edtUserNick = edtUserNick;
    this.edtVerifyCode = edtVerifyCode;
    this.ivClick = ivClick;
    this.ivLogo = ivLogo;
    this.ivUserNick = ivUserNick;
    this.rlGetVCode = rlGetVCode;
    this.rlUserNick = rlUserNick;
    this.rlUserPhone = rlUserPhone;
    this.rlUserPwd = rlUserPwd;
    this.rlUserPwdAgain = rlUserPwdAgain;
    this.tvPwd = tvPwd;
    this.tvPwdAgain = tvPwdAgain;
    this.tvRegisterAgreement = tvRegisterAgreement;
    this.tvVerificationCode = tvVerificationCode;
    this.viewHorizontalLine1 = viewHorizontalLine1;
    this.viewHorizontalLine2 = viewHorizontalLine2;
    this.viewHorizontalLine3 = viewHorizontalLine3;
    this.viewHorizontalLine4 = viewHorizontalLine4;
    this.viewHorizontalLine5 = viewHorizontalLine5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root element's
    // layout_ attributes are ignored and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own top view rather than the parent; parent is still passed so layout_ attributes become
    // layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Adding the view here gives the same tree as attaching during inflation; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the lines after it can still read which lookup failed.
    int id;
    // Each break jumps past the return to the error lines after this block; the block cannot end
    // normally because its last statement returns.
    missingId: {
      // Lookups run in this order and stop at the first null, so if both btn_get_code and
      // btn_submit are missing, only btn_get_code is reported.
      id = R.id.btn_get_code;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the ID.
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd_again;
      EditText edtPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtPwdAgain == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.edt_user_nick;
      EditText edtUserNick = ViewBindings.findChildViewById(rootView, id);
      if (edtUserNick == null) {
        break missingId;
      }

      id = R.id.edt_verify_code;
      EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_click;
      TextView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_nick;
      TextView ivUserNick = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNick == null) {
        break missingId;
      }

      id = R.id.rl_get_v_code;
      RelativeLayout rlGetVCode = ViewBindings.findChildViewById(rootView, id);
      if (rlGetVCode == null) {
        break missingId;
      }

      id = R.id.rl_user_nick;
      RelativeLayout rlUserNick = ViewBindings.findChildViewById(rootView, id);
      if (rlUserNick == null) {
        break missingId;
      }

      id = R.id.rl_user_phone;
      RelativeLayout rlUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPhone == null) {
        break missingId;
      }

      id = R.id.rl_user_pwd;
      RelativeLayout rlUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPwd == null) {
        break missingId;
      }

      id = R.id.rl_user_pwd_again;
      RelativeLayout rlUserPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPwdAgain == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_again;
      TextView tvPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdAgain == null) {
        break missingId;
      }

      id = R.id.tv_register_agreement;
      TextView tvRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreement == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_1;
      View viewHorizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine1 == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_2;
      View viewHorizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine2 == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_3;
      View viewHorizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine3 == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_4;
      View viewHorizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine4 == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_5;
      View viewHorizontalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine5 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnGetCode, btnSubmit, edtPwd,
          edtPwdAgain, edtUserName, edtUserNick, edtVerifyCode, ivClick, ivLogo, ivUserNick,
          rlGetVCode, rlUserNick, rlUserPhone, rlUserPwd, rlUserPwdAgain, tvPwd, tvPwdAgain,
          tvRegisterAgreement, tvVerificationCode, viewHorizontalLine1, viewHorizontalLine2,
          viewHorizontalLine3, viewHorizontalLine4, viewHorizontalLine5);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into package:type/entry
    // form, e.g. ending in id/edt_pwd when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
