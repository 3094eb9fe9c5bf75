/*
 * Shows a login screen that checks the user name and password fields, runs a device login on a
 * background executor and reacts to the returned CertData. The login button goes through
 * attemptLogin to performLogin. On completion, performLogin either stores the credentials and
 * moves to HomeActivity through handleLoginSuccess, or shows the text chosen by
 * getLoginErrorMessage. Saved credentials are written back into the fields on every resume, and a
 * tap on the password field's end icon switches masking on or off.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityLoginBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import java.util.Locale;

import unnamed.AdCertManager;
import unnamed.ApiResponse;
import unnamed.AccountConfig;
import unnamed.CertData;
import unnamed.Constants;
import unnamed.CustomToast;
import unnamed.HttpClient;
import unnamed.LoadingDialog2;

public class LoginActivity extends BaseActivity implements
    View.OnClickListener,
    HttpClient.FetchedHttpResultProcessor {

  /**
   * Inflated in onCreate; every other method reaches its views through it, so none of them may run
   * before onCreate.
   */
  public ActivityLoginBinding binding;
  /**
   * Snapshot of the checkbox taken when performLogin starts, so the value saved on success is the
   * one in effect when the request began, even if the box is toggled meanwhile.
   */
  public boolean rememberPassword = false;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityLoginBinding.inflate(getLayoutInflater(), null, false);
    setContentView(binding.getRoot());

    bindListeners();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on each resume, so returning from ForgetPwdActivity or RegisterActivity replaces
    // whatever was typed with the stored user name and password.
    restoreSavedCredentials();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_login) {
      attemptLogin();
    } else if (id == R.id.tv_forget_pwd) {
      startActivity(new Intent(this, ForgetPwdActivity.class));
    } else if (id == R.id.tv_register) {
      startActivity(new Intent(this, RegisterActivity.class));
    }
  }

  /**
   * Receives results while this activity is registered in performLogin. It returns true only for
   * INVALID_LOGIN, after logging the response content; every other error or success returns false.
   */
  @Override
  public boolean handleFetchedHttpResultOnNetworkThread(
      ApiResponse apiResponse,
      HttpClient.HttpError httpError) {
    if (HttpClient.HttpError.INVALID_LOGIN == httpError) {
      Log.d(
          "ViviTV",
          "handleFetchedHttpResultOnNetworkThread: "
              + apiResponse.getContent());
      return true;
    }
    return false;
  }

  private void bindListeners() {
    binding.tvForgetPwd.setOnClickListener(this);
    binding.tvRegister.setOnClickListener(this);
    binding.btnLogin.setOnClickListener(this);

    binding.cbRememberPwd
        .setChecked(MainApp.isRememberPassword());

    // A tap on the end drawable toggles the password visibility.
    binding.edtPwd.setOnTouchListener((v, event) -> {
      if (event.getAction() != MotionEvent.ACTION_UP) {
        return false;
      }
      // Index 2 of the relative compound drawables is the end icon; without one there is nothing
      // to hit-test and the touch falls through.
      final Drawable rightDrawable = binding.edtPwd.getCompoundDrawablesRelative()[2];
      if (rightDrawable == null) {
        return false;
      }
      int drawableWidth = rightDrawable.getBounds()
          .width();
      int rightPadding = binding.edtPwd.getPaddingEnd();
      int etWidth = binding.edtPwd.getWidth();
      // The tap counts when the view-relative X is past width minus drawable width minus end
      // padding. For example, with width 600, drawable 48 and padding 16, the threshold is 536.
      if (event.getX() >= (etWidth - drawableWidth
          - rightPadding)) {
        togglePasswordVisibility(binding.edtPwd);
        // Returning true keeps this ACTION_UP from reaching the EditText's own touch handling.
        return true;
      }
      return false;
    });
  }

  /**
   * Stops at the first empty field, user name first, with a single error toast; whitespace-only
   * input is not empty for TextUtils.isEmpty and passes.
   */
  private void attemptLogin() {
    String userName = binding.edtUserName.getText()
        .toString();
    if (TextUtils.isEmpty(userName)) {
      CustomToast.showErrorText(this,
          getString(R.string.hin_legitimate_phone_number));
      return;
    }

    String password = binding.edtPwd.getText()
        .toString();
    if (TextUtils.isEmpty(password)) {
      CustomToast.showErrorText(this,
          getString(R.string.hin_pwd_not_empty));
      return;
    }

    performLogin(userName, password);
  }

  /**
   * Registers this activity with HttpClient before the request, then runs loginWithDevice on
   * MainApp.backgroundExecutor. Any exception in the background is printed and becomes a null
   * result, which onPostExecute reports as a certification failure.
   */
  public final void performLogin(
      final String userName,
      final String password) {
    rememberPassword = binding.cbRememberPwd.isChecked();

    HttpClient.registerResultProcessor(this);
    new AsyncTask<Void, Integer, CertData>() {

      @Override
      public CertData doInBackground(
          Void... params) {
        try {
          return AdCertManager.loginWithDevice(LoginActivity.this,
              Constants.getMobileUrl(),
              true, userName, password);
        } catch (Exception e1) {
          e1.printStackTrace();
        }
        return null;
      }

      @Override
      public void onPreExecute() {
        LoadingDialog2.show(LoginActivity.this);
      }

      @Override
      public void onPostExecute(
          CertData result) {
        LoadingDialog2.dismiss();
        if (result == null) {
          CustomToast.showErrorText(
              LoginActivity.this,
              getString(
                  R.string.certification_fail));
          return;
        }
        // The remember flag and credentials are saved only on this branch, before
        // handleLoginSuccess. Any other status leaves the stored values as they were and shows the
        // mapped error text.
        if (result.isRestricted()) {
          MainApp.setRememberPassword(rememberPassword);
          MainApp.saveCredentials(userName, password);
          handleLoginSuccess(result);
        } else {
          CustomToast.showErrorText(LoginActivity.this,
              getLoginErrorMessage(result));
        }
      }

    }.executeOnExecutor(MainApp.backgroundExecutor);
  }

  /**
   * Maps getStatus() to a display string. Some codes share a message (-3 and 2, -2 and -1), codes
   * 4, 5 and 8 choose between two strings by MainApp flags, 12 appends a fixed number in
   * parentheses, and 14 formats in AccountConfig's using count. An unlisted status returns the
   * device token if it is non-empty, otherwise the unknown-error string.
   */
  public final String getLoginErrorMessage(
      CertData certData) {
    switch (certData.getStatus()) {
      case -3:
      case 2:
        return getString(R.string.loginValid_serverError);
      case -2:
      case -1:
        return getString(R.string.loginValid_localError);
      case 0:
        return getString(
            R.string.loginValid_userNameNoExist);
      case 1:
        return getString(
            R.string.loginValid_passwordError);
      case 3:
        return getString(
            R.string.loginValid_expired);
      case 4:
        return MainApp.showCertifiedText ? getString(R.string.certified)
            : getString(R.string.effective);
      case 5:
        if (MainApp.limitSimultaneousDevices) {
          return getString(
              R.string.device_login_at_same_time_exceed);
        }
        return getString(
            R.string.loginValid_userNameUsedInOtherDevice);
      case 6:
        return getString(
            R.string.loginValid_serverOperateFail);
      case 7:
        return getString(
            R.string.loginValid_noUserNameOrNoPassword);
      case 8:
        return MainApp.showNoPayedText
            ? getString(
            R.string.loginValid_noPayed)
            : getString(
            R.string.not_certified);
      case 9:
        return getString(
            R.string.loginValid_branchVersionNotMatch);
      case 10:
        return getString(
            R.string.device_login_at_same_time_exceed);
      case 11:
        return getString(
            R.string.account_forbidden);
      case 12:
        return String.format(
            Locale.CHINA,
            "%s(%d)",
            getString(R.string.loginValid_userNameNoExist),
            -1020);
      case 14:
        return String.format(Locale.CHINA,
            getString(R.string.account_using_now),
            AccountConfig.getInstance().getUsingCount());
      default:
        return TextUtils.isEmpty(
            certData.getDeviceToken())
            ? getString(R.string.loginValid_unknownError)
            : certData.getDeviceToken();
    }
  }

  /**
   * A remaining-days value of exactly 0 stops here with the access-limit message and leaves
   * loggedIn unset, although the caller has already saved the credentials. Otherwise the account
   * is marked authorized, the CertData is stored globally, and this activity is replaced by
   * HomeActivity with a zoom transition.
   */
  public final void handleLoginSuccess(CertData certData) {
    if (certData.getRemainDaysValue() == 0) {
      CustomToast.showErrorText(this,
          getString(
              R.string.limitChineseLandIPAccess));
      return;
    }
    MainApp.getInstance()
        .onAccountAuthorized();
    MainApp.certData = certData;
    CustomToast.showErrorText(this,
        getString(
            R.string.certification_secces));
    Intent intent = new Intent(this, HomeActivity.class);
    MainApp.loggedIn = true;
    startActivity(intent);
    finish();
    overridePendingTransition(R.anim.zoomin,
        R.anim.zoomout);
  }

  public final void restoreSavedCredentials() {
    binding.edtUserName.setText(MainApp.getSavedUserName());
    binding.edtPwd.setText(MainApp.getSavedPassword());
  }

  /**
   * A null transformation means the text is currently plain, so it becomes masked with the
   * closed-eye icon; otherwise it is cleared and the open-eye icon is set. All four relative
   * drawables are replaced, which is why the start icon is passed again. The cursor is then placed
   * after the last character.
   */
  public final void togglePasswordVisibility(
      EditText editText) {
    int drawableEnd;
    if (editText.getTransformationMethod()
        == null) {
      editText.setTransformationMethod(
          PasswordTransformationMethod
              .getInstance());
      drawableEnd = R.drawable.icon_check_pwd_eye_close;
    } else {
      editText.setTransformationMethod(null);
      drawableEnd = R.drawable.icon_check_pwd_eye_open;
    }
    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
        R.drawable.ic_user_pwd, 0, drawableEnd, 0);
    editText.setSelection(
        editText.getText()
            .length());
  }
}
