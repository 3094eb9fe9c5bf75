/*
 * Changes the signed-in account's password. The submit button runs local checks on the current,
 * new and repeated passwords, then posts them with the saved username to the reset-password URL on
 * a background AsyncTask. On success it marks the password as changed in MainApp, stores the new
 * password under "userPwd" in PrefsStore, finishes and sends a local broadcast. On failure it
 * shows the server's message or a default error. The phone-number row is hidden for accounts that
 * are not phone accounts.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityForgetPwdBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.CustomToast;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.PrefsStore;
import unnamed.SmsCodeHelper;
import unnamed.ToastUtil;
import unnamed.UserAccount;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener, SmsCodeHelper.Callback {
    public ActivityForgetPwdBinding binding;

    public CountDownTimer countDownTimer2;

    private void initViews() {
        binding.edtPwd.setTypeface(Typeface.DEFAULT);
        binding.edtPwdAgain.setTypeface(Typeface.DEFAULT);
        binding.btnSubmit.setOnClickListener(this);

        // The current-password field is cleared only when the intent's "isLogin" flag is true and
        // MainApp has a logged-in user.
        boolean isLogin = getIntent().getBooleanExtra("isLogin", false);
        UserAccount account = MainApp.getInstance().getLoginUser();

        if (isLogin && account != null) {
            binding.edtCurrentPassword.setText("");
        }

        if (!MainApp.getInstance().isPhoneAccount()) {
            binding.rlUserPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order and stop at the first failure with an error toast: empty current
     * password, empty new password, empty repeat, then a mismatch. For example, "abc" against
     * "abd" shows the differ message and sends nothing.
     */
    public final void validateAndSubmit() {
        String currentPassword = binding.edtCurrentPassword.getText().toString();

        if (TextUtils.isEmpty(currentPassword)) {
            CustomToast.showErrorText(ForgetPwdActivity.this, "Enter the current password");
            return;
        }

        String newPass = binding.edtPwd.getText().toString();

        if (TextUtils.isEmpty(newPass)) {
            CustomToast.showErrorText(ForgetPwdActivity.this, getString(R.string.hin_pwd_not_empty));
            return;
        }

        String confirmPass = binding.edtPwdAgain.getText().toString();

        if (TextUtils.isEmpty(confirmPass)) {
            CustomToast.showErrorText(ForgetPwdActivity.this, getString(R.string.hin_repeatpwd_not_empty));
            return;
        }

        if (!newPass.equals(confirmPass)) {
            CustomToast.showErrorText(ForgetPwdActivity.this, getString(R.string.hin_pwd_differ));
            return;
        }

        // With no saved username, nothing is sent and no message appears.
        if (MainApp.getInstance() != null && MainApp.getSavedUserName() != null) {
            changePassword(MainApp.getSavedUserName(), confirmPass, currentPassword);
        }
    }

    /**
     * The request runs off the main thread. onPostExecute runs back on the main thread, which is
     * where it shows toasts and finishes the activity.
     */
    public final void changePassword(final String username, final String newPassword, final String oldPass) {
        new AsyncTask<Void, Integer, HttpResponse>() {
            @Override
            protected HttpResponse doInBackground(Void... voids) {
                try {
                    ArrayList<Pair> params = new ArrayList<>();
                    params.add(new Pair("username", username));
                    params.add(new Pair("userpwd", newPassword));
                    params.add(new Pair("userpwdold", oldPass));
                    params.add(new Pair("mtype", "account"));

                    String url = ApiUrls.getResetPasswordUrl();
                    // Any exception, including a network failure, becomes a null result, and
                    // onPostExecute reports a null result as a server error.
                    return HttpClient.post(url, params);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(HttpResponse result) {
                if (result == null) {
                    CustomToast.showErrorText(ForgetPwdActivity.this, getString(R.string.loginValid_serverError));
                    return;
                }

                // The stored password is overwritten only after the server reports success, so a
                // rejected change leaves the saved value untouched.
                if (result.isSuccess()) {
                    MainApp.getInstance().setPasswordChanged(true);
                    ToastUtil.makeText(ForgetPwdActivity.this, getResources().getString(R.string.tip_pwd_success), Toast.LENGTH_SHORT).show();

                    PrefsStore.putString(ForgetPwdActivity.this, "userPwd", newPassword);
                    finish();

                    // Sent after finish through LocalBroadcastManager, so only receivers
                    // registered in-process for this action string get it.
                    Intent switchUser_Intent = new Intent("cn.tordarel.ott.RESTART_APP");
                    LocalBroadcastManager.getInstance(ForgetPwdActivity.this).sendBroadcast(switchUser_Intent);

                } else {
                    String error = result.getMessage();
                    // A null or empty server message falls back to the generic failure string.
                    error = TextUtils.isEmpty(error) ? getString(R.string.tip_pwd_failed) : error;
                    CustomToast.showErrorText(ForgetPwdActivity.this, error);
                }
            }
        }.execute();
    }

    public final void sendResetCode() {
        // Reads the account name from edtCurrentPassword. An empty value shows a hint toast and
        // sends no code.
        String accountName = binding.edtCurrentPassword.getText().toString();

        if (TextUtils.isEmpty(accountName)){
            CustomToast.showErrorText(ForgetPwdActivity.this, getString(R.string.user_accountNameHint));
            return;
        }

        // Passes the "reset_pass" purpose string to SmsCodeHelper, with this activity as the
        // callback that receives onCodeSent.
        SmsCodeHelper.sendCode(this, accountName, "reset_pass", this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPwdBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        setTitleAndBackButton(getResources().getString(R.string.update_pwd));
        initViews();
    }

    public final void startCountdown() {
        // Sixty seconds in one-second ticks. Both callbacks are empty, so the timer only runs out
        // its time unless onDestroy cancels it first.
        countDownTimer2 = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer2.start();
    }

    @Override
    public void onClick(View v) {
        if (binding.btnSubmit == v) {
            validateAndSubmit();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a running countdown from outliving the activity. The null check covers
        // the case where startCountdown never ran.
        if(countDownTimer2 != null) {
            countDownTimer2.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onCodeSent() {
    }
}
