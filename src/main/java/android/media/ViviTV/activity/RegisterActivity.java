/*
 * Runs an account registration screen. The SMS-code button sends a code to the number in the
 * username field, and the SmsCodeHelper callback starts a 60-second countdown on that button.
 * Submitting checks the fields in order, then posts them as a form on the shared background
 * executor. On success it saves the credentials and finishes; on failure it toasts the server
 * message or a default one.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityRegisterBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.ApiUrls;
import unnamed.CustomToast;
import unnamed.HttpClient;
import unnamed.SmsCodeHelper;
import unnamed.ToastUtil;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,
        SmsCodeHelper.Callback {

    public ActivityRegisterBinding binding;
    /**
     * Replaced on each code send and cancelled in onDestroy so that its ticks stop touching views
     * once the activity is destroyed.
     */
    public CountDownTimer countDownTimer3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    public void onClick(View v) {
        // The agreement link opens WebViewCommActivity with webType "register".
        switch (v.getId()) {
            case R.id.btn_submit:
                submitRegistration();
                break;
            case R.id.tv_register_agreement:
                Intent intent = new Intent(this, WebViewCommActivity.class);
                intent.putExtra("webType", "register");
                startActivity(intent);
                break;
            case R.id.btn_get_code:
                requestVerifyCode();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in field order and stop at the first problem, which gets its own toast. The
     * password comparison is exact: "abc" against "abd" shows the differ toast.
     */
    private void submitRegistration() {
        final String username = binding.edtUserName.getText().toString();
        if (TextUtils.isEmpty(username)) {
            CustomToast.showErrorText(this, getString(R.string.user_accountNameHint));
            return;
        }

        final String nickname = binding.edtUserNick.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            CustomToast.showErrorText(this, getString(R.string.register_please_input_nickname));
            return;
        }

        final String code = binding.edtVerifyCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            CustomToast.showErrorText(this, getString(R.string.hin_verify_code));
            return;
        }

        final String pwd = binding.edtPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            CustomToast.showErrorText(this, getString(R.string.hin_pwd_not_empty));
            return;
        }

        final String pwdAfter = binding.edtPwdAgain.getText().toString();
        if (TextUtils.isEmpty(pwdAfter)) {
            CustomToast.showErrorText(this, getString(R.string.hin_repeatpwd_not_empty));
            return;
        }

        if (!pwdAfter.equals(pwd)) {
            CustomToast.showErrorText(this, getString(R.string.hin_pwd_differ));
            return;
        }

        registerAccount(username, nickname, code, pwd);
    }

    /**
     * 请求短信验证码
     */
    private void requestVerifyCode() {
        // The username field doubles as the mobile number. The countdown is not started here; it
        // starts only when onCodeSent fires.
        final String mobile = binding.edtUserName.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            CustomToast.showErrorText(this, getString(R.string.user_accountNameHint));
            return;
        }

        SmsCodeHelper.sendCode(this, mobile, "reg", this);
    }

    /**
     * 开始发送短信验证码倒数器
     */
    private void startCountdown() {

        // A 60,000 ms run with 1,000 ms ticks. Each tick blocks the button and shows the whole
        // seconds left, for example 42,300 ms left shows 42. onFinish restores the label and makes
        // the button clickable again.
        countDownTimer3 = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnGetCode.setClickable(false);
                binding.btnGetCode.setText(
                        String.format(getString(R.string.send_code_again),
                                millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.btnGetCode.setText(getString(R.string.get_verify_code));
                binding.btnGetCode.setClickable(true);
            }
        };
        countDownTimer3.start();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer3 != null) {
            countDownTimer3.cancel();
        }
        super.onDestroy();
    }

    /**
     * Resets both password fields to the default typeface so their text does not use the monospace
     * font that password input applies, then underlines the agreement link and wires the three
     * clickable views.
     */
    private void setupViews() {
        setTitleAndBackButton(getResources().getString(R.string.user_register_register));

        binding.edtPwd.setTypeface(Typeface.DEFAULT);
        binding.edtPwdAgain.setTypeface(Typeface.DEFAULT);

        binding.btnSubmit.setOnClickListener(this);
        binding.tvRegisterAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvRegisterAgreement.setOnClickListener(this);
        binding.btnGetCode.setOnClickListener(this);
    }

    public final void registerAccount(
            final String username,
            final String nickname,
            final String code,
            final String password
    ) {
        // Sends nickname, username, userpwd and code as form fields. Any exception becomes a null
        // response, which onPostExecute reports as a server error.
        new AsyncTask<Void, Integer, ApiResponse>() {
            @Override
            public ApiResponse doInBackground(Void... params) {
                try {
                    List<Pair<String, String>> params2 = new ArrayList<>();
                    params2.add(new Pair<>("nickname", nickname));
                    params2.add(new Pair<>("username", username));
                    params2.add(new Pair<>("userpwd", password));
                    params2.add(new Pair<>("code", code));
                    return HttpClient.postForm(ApiUrls.getRegisterUrl(), params2);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onPostExecute(ApiResponse response) {
                if (response == null) {
                    CustomToast.showErrorText(RegisterActivity.this, getString(R.string.loginValid_serverError));
                    return;
                }

                if (response.isSuccess()) {
                    Context context = RegisterActivity.this;
                    ToastUtil.showToast(context, context.getResources().getString(
                            R.string.tip_register_success), Toast.LENGTH_SHORT).show();
                    // Credentials are saved only after the server reports success, and before the
                    // screen closes.
                    MainApp.saveCredentials(username, password);
                    RegisterActivity.this.finish();
                } else {
                    String message = response.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = getString(R.string.tip_register_failed);
                    }
                    CustomToast.showErrorText(RegisterActivity.this, message);
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);

    }

    @Override
    public void onCodeSent() {
        startCountdown();
    }
}
