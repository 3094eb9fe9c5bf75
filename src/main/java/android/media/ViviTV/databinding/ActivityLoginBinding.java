/*
 * Binds the login layout, exposing its two input fields, checkbox, button, two text views, logo
 * image, containers and divider as typed final fields. inflate creates the tree and calls bind.
 * bind resolves ten required children in a fixed order and throws with the first missing id's
 * name. Otherwise it returns a binding built from those views and the root.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.utils.CircleImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbRememberPwd;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtUserName;

  /**
   * Typed as the app's CircleImageView, so the view declared under iv_logo must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  /**
   * Declared as plain View, so any element type with the view_vertical_line_1 id passes bind.
   */
  @NonNull
  public final View viewVerticalLine1;

  public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbRememberPwd, @NonNull EditText edtPwd, @NonNull EditText edtUserName,
      @NonNull CircleImageView ivLogo, @NonNull LinearLayout llPwd,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvForgetPwd, @NonNull TextView tvRegister,
      @NonNull View viewVerticalLine1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRememberPwd = cbRememberPwd;
    this.edtPwd = edtPwd;
    this.edtUserName = edtUserName;
    this.ivLogo = ivLogo;
    this.llPwd = llPwd;
    this.rlHeader = rlHeader;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
    this.viewVerticalLine1 = viewVerticalLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the inflated root without attaching it; attaching
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are resolved in field order; if both edt_pwd and iv_logo are absent, the message
      // names edt_pwd because it is checked first and the break skips the rest.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_remember_pwd;
      CheckBox cbRememberPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_1;
      View viewVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine1 == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root cast still throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, cbRememberPwd, edtPwd,
          edtUserName, ivLogo, llPwd, rlHeader, tvForgetPwd, tvRegister, viewVerticalLine1);
    }
    // id holds whichever id was assigned just before the break, and getResourceName turns it into
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
