/*
 * Gives typed access to the eleven child views of the activity_forget_pwd layout: a Button, three
 * EditTexts, three RelativeLayouts, three TextViews and one plain View. inflate produces the tree
 * and hands it to bind, which looks up every child by ID in constructor-argument order. bind
 * either builds the holder with all of them or throws on the first missing ID. No field is null in
 * a holder built through bind, since each lookup is checked before the constructor runs.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtCurrentPassword;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtPwdAgain;

  /**
   * ivClick is typed TextView, and the assignment in bind casts the found view to that type. A
   * view of another type under iv_click therefore fails with ClassCastException rather than with
   * the missing-ID error.
   */
  @NonNull
  public final TextView ivClick;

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

  /**
   * A bare View type is enough here because bind only checks that something exists under
   * view_horizontal_line_3, so any view type satisfies the lookup.
   */
  @NonNull
  public final View viewHorizontalLine3;

  public ActivityForgetPwdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtCurrentPassword, @NonNull EditText edtPwd, @NonNull EditText edtPwdAgain,
      @NonNull TextView ivClick, @NonNull RelativeLayout rlUserPhone,
      @NonNull RelativeLayout rlUserPwd, @NonNull RelativeLayout rlUserPwdAgain,
      @NonNull TextView tvPwd, @NonNull TextView tvPwdAgain, @NonNull View viewHorizontalLine3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtPwd = edtPwd;
    this.edtPwdAgain = edtPwdAgain;
    this.ivClick = ivClick;
    this.rlUserPhone = rlUserPhone;
    this.rlUserPwd = rlUserPwd;
    this.rlUserPwdAgain = rlUserPwdAgain;
    this.tvPwd = tvPwd;
    this.tvPwdAgain = tvPwdAgain;
    this.viewHorizontalLine3 = viewHorizontalLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in constructor-argument order, so the reported ID is the earliest missing one.
    // For example, with edt_pwd and tv_pwd both absent, id still holds edt_pwd when the block
    // breaks, and the later checks never run.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_current_password;
      EditText edtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentPassword == null) {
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

      id = R.id.iv_click;
      TextView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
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

      id = R.id.view_horizontal_line_3;
      View viewHorizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast to RelativeLayout here,
      // so a tree with another root type fails with ClassCastException after every child was
      // found.
      return new ActivityForgetPwdBinding((RelativeLayout) rootView, btnSubmit, edtCurrentPassword,
          edtPwd, edtPwdAgain, ivClick, rlUserPhone, rlUserPwd, rlUserPwdAgain, tvPwd, tvPwdAgain,
          viewHorizontalLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
