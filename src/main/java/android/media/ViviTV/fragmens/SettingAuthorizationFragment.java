/*
 * Runs a login and authorization screen: it reads a user name, password and optional hotel id,
 * runs a device login on a background executor, and reports progress to the main thread through a
 * Handler with three message codes (preparing, certifying, done). When the done message carries an
 * account whose isRestricted() is true, that account, its recharge cards and the typed credentials
 * become app-wide state, and the return button can then open HomeActivity, restart the app or
 * close the screen. Beside this it can fetch a trial account, fetch contact text from the server,
 * switch accounts through a dialog, send a restart-app local broadcast and rearrange rows for a
 * compact layout. onClick fills accountName and accountPassword before the login task reads them,
 * and the task writes accountInfo before the handler reads it. onCreateView must run first,
 * because it binds the views that every other method uses.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.broadcast.UpdateButtonClickReceiver;
import android.media.ViviTV.databinding.SettingLoginBinding;
import android.media.ViviTV.model.persistent.RechargeCardInfo;
import android.media.ViviTV.utils.AppUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import unnamed.AccessControl;
import unnamed.AccountConfig;
import unnamed.AdCertManager;
import unnamed.Analytics;
import unnamed.ApiUrls;
import unnamed.AppListManager;
import unnamed.CertStore;
import unnamed.DeepLinkRouter;
import unnamed.DeviceInfo2;
import unnamed.ErrorMessages;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.LoginInfo;
import unnamed.MessageDialog;
import unnamed.NetworkDiagnosticTask;
import unnamed.Prefs;
import unnamed.PrefsStore;
import unnamed.ResUtil;
import unnamed.ToastUtil;
import unnamed.TjList;
import unnamed.TypeDetailsExtras;
import unnamed.UpdateChecker;
import unnamed.UserInfo;
import unnamed.VodRecodeManager;

public class SettingAuthorizationFragment extends BaseSlaveFragment implements
        View.OnClickListener {

    /**
     * When true and no contact text is held yet, loadContactWayAsync fetches it from the server;
     * onCreateView sets it from MainApp.loadContactWay.
     */
    public boolean loadContactWay = false;
    /**
     * When true, initViews takes the contact text from AccountConfig; onCreateView clears it when
     * remote loading is on, so the fetch decides the text instead.
     */
    public boolean useCachedContactWay = true;
    /**
     * Static, so it is shared by every instance: once one fragment has fetched the text, later
     * fragments skip the fetch.
     */
    public static String contactWay;
    /**
     * Bound in onCreateView; nearly every method dereferences it without a null check, so none of
     * them may run before the view exists.
     */
    public SettingLoginBinding binding;
    /**
     * typeList and tjList are passed on to HomeActivity when the screen leaves for home.
     */
    public ArrayList<TypeDetailsExtras> typeList;
    public TjList tjList;
    /**
     * Trimmed values captured in onClick on the main thread, then read by doLogin on the executor
     * thread.
     */
    public String accountName, accountPassword;// 用户名
    /**
     * Written by doLogin or cleared by loginTask on the executor thread, read by the handler on
     * STATUS_DONE; null means the login call gave no result or threw.
     */
    public UserInfo accountInfo;// 认证返回的用户信息
    /**
     * Read from the "needToHome" intent extra; true makes the screen a gate in front of home,
     * which changes the active button text and the return and back behaviour.
     */
    public boolean needToHome = false;
    public UpdateButtonClickReceiver clickReceiver;

    public ExecutorService executor = MainApp.backgroundExecutor;
    /**
     * Set at STATUS_DONE so that the next updateViews moves focus to the return button exactly
     * once.
     */
    public boolean pendingFocus = false;// 等待跳到授权信息有效时期textview上
    /**
     * Starts as the "statusMsg" intent extra, which may be null; it is cleared when the active
     * button is clicked, and while non-empty it overrides the computed status text in updateViews.
     */
    public String statusMessage = "";
    /**
     * Assigned in initViews; clearLocalState needs it, so it must not be called before initViews.
     */
    public VodRecodeManager configManager;

    /**
     * Set true after an account switch; with MainApp.multiAccount it makes the return button and
     * back key send the restart broadcast.
     */
    public boolean restartPending = false;
    /**
     * Must be set before onCreateView: it picks the alternate layout and the "login" button text,
     * and makes a successful login click the return button automatically.
     */
    public boolean nexusMode = false;
    /**
     * Message codes for uiHandler; doLogin posts CERTIFYING and DONE, onClick posts PREPARING.
     */
    public static final int STATUS_PREPARING = 0;// 准备认证中
    public static final int STATUS_CERTIFYING = 1;// 认证中
    public static final int STATUS_DONE = 2;// 认证结束
    /**
     * Runs doLogin off the main thread. An exception is printed and STATUS_DONE is still sent, with
     * no account, so the active button is enabled again and the failure shown.
     */
    public Runnable loginTask = new Runnable() {

        @Override
        public void run() {
            try {
                // On success doLogin posts STATUS_DONE itself; the catch below covers only the
                // case where it throws.
                doLogin();
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the account makes the handler show the certification failure text
                // instead of a stale result.
                accountInfo = null;
                uiHandler.sendEmptyMessage(STATUS_DONE);
            }

        }
    };
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment, so messages posted from the executor run their view updates on that thread.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_PREPARING:
                    setStatusTextRes(R.string.prepare_certification);
                    break;
                case STATUS_CERTIFYING:
                    setStatusTextRes(R.string.certification);
                    break;
                case STATUS_DONE:
                    // Must be set before updateViews below so that a successful login moves focus
                    // to the return button.
                    pendingFocus = true;
                    // Re-enables the button that onClick disabled when the login started.
                    binding.btnActive.setEnabled(true);
                    // For a null account this yields the certification failure text, otherwise the
                    // text mapped from the account status.
                    setStatusMessage(buildErrorMessage(SettingAuthorizationFragment.this, accountInfo));
                    updateViews(accountInfo);
                    if (accountInfo != null && accountInfo.isRestricted()) {
                        // Only an account whose isRestricted() is true becomes
                        // MainApp.currentUserInfo; any other result leaves the previous app-wide
                        // account in place.
                        MainApp.getInstance().onAccountAuthorized();
                        MainApp.currentUserInfo = accountInfo;
                        List<RechargeCardInfo> rechargeCards = MainApp.currentUserInfo
                                .getRechargeCards();
                        // A null card list leaves the app's stored recharge cards unchanged rather
                        // than clearing them.
                        if (rechargeCards != null)
                            MainApp.setRechargeCards(rechargeCards);
                        MainApp.saveCredentials(accountName, accountPassword);// 保留用户名密码
                        // Simulates the return click, which then goes home, restarts or closes the
                        // screen depending on needToHome and the account.
                        if (nexusMode)
                            onClick(binding.btnReturn);
                    }
                    break;
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recolours the state label from the last login result, not from the text being typed;
            // while there is no result the background stays as it is.
            updateStateBackground(getAccount(SettingAuthorizationFragment.this), binding);

        }
    };

    /**
     * 根据授权信息的有效性更新背景
     */
    public static void updateStateBackground(UserInfo accountInfo, SettingLoginBinding binding) {
        // No account means no change: the label keeps its current background.
        if (accountInfo == null) return;
        // Status 4 is the value getLoginErrorText maps to the certified or effective text, so only
        // that status gets the active background.
        if (accountInfo.getStatus() == 4) {
            binding.tvState.setBackgroundResource(R.drawable.bg_account_state_active);
        } else {
            binding.tvState.setBackgroundResource(R.drawable.bg_account_state_active_not);
        }
    }

    /**
     * 根据授权信息的有效性更新背景
     */
    public static void refreshStateBackground(UserInfo accountInfo, SettingLoginBinding binding) {
        updateStateBackground(accountInfo, binding);
    }

    /**
     * Stores the text in the shared static field and returns it, so a caller can assign and use it
     * in one step.
     */
    public static String saveContactWay(String contactWay) {
        SettingAuthorizationFragment.contactWay = contactWay;
        return SettingAuthorizationFragment.contactWay;
    }

    /**
     * Static pass-through helpers for instance fields and methods; the anonymous task and dialog
     * classes below call some of them.
     */
    public static SettingLoginBinding getBinding(SettingAuthorizationFragment settingAuthorizationFragment) {
        return settingAuthorizationFragment.binding;
    }

    public static String getAccountPassword(SettingAuthorizationFragment settingAuthorizationFragment) {
        return settingAuthorizationFragment.accountPassword;
    }

    public static boolean isNexusMode(SettingAuthorizationFragment settingAuthorizationFragment) {
        return settingAuthorizationFragment.nexusMode;
    }

    public static void clearLocalStateFor(SettingAuthorizationFragment settingAuthorizationFragment) {
        settingAuthorizationFragment.clearLocalState();
    }

    public static boolean setNeedToHome(SettingAuthorizationFragment settingAuthorizationFragment, boolean b) {
        settingAuthorizationFragment.needToHome = b;
        return settingAuthorizationFragment.needToHome;
    }

    public static boolean setRestartPending(SettingAuthorizationFragment settingAuthorizationFragment, boolean b) {
        settingAuthorizationFragment.restartPending = b;
        return settingAuthorizationFragment.restartPending;
    }

    /**
     * Runs the login on the caller's thread, including its network call and handler messages.
     */
    public static void runLogin(SettingAuthorizationFragment settingAuthorizationFragment) {
        settingAuthorizationFragment.doLogin();
    }

    public static void showStatusRes(SettingAuthorizationFragment settingAuthorizationFragment, int resid) {
        settingAuthorizationFragment.setStatusTextRes(resid);
    }

    public static boolean setPendingFocus(SettingAuthorizationFragment settingAuthorizationFragment, boolean b) {
        settingAuthorizationFragment.pendingFocus = b;
        return settingAuthorizationFragment.pendingFocus;
    }

    /**
     * Returns the last login result, which is null before any login and after a failed one.
     */
    public static UserInfo getAccount(SettingAuthorizationFragment settingAuthorizationFragment) {
        return settingAuthorizationFragment.accountInfo;
    }

    public static String buildErrorMessage(SettingAuthorizationFragment settingAuthorizationFragment, UserInfo accountInfo) {
        return settingAuthorizationFragment.getLoginErrorText(accountInfo);
    }

    public static void showStatusMessage(SettingAuthorizationFragment settingAuthorizationFragment, String message) {
        settingAuthorizationFragment.setStatusMessage(message);
    }

    public static void refreshAccount(SettingAuthorizationFragment settingAuthorizationFragment, UserInfo accountInfo) {
        settingAuthorizationFragment.updateViews(accountInfo);
    }

    public static String getAccountName(SettingAuthorizationFragment settingAuthorizationFragment) {
        return settingAuthorizationFragment.accountName;
    }


    /**
     * 获取授权错误信息提示
     */
    private String getLoginErrorText(UserInfo accountInfo) {
        // A null account falls back to the text chosen from AdCertManager's last error code.
        if (accountInfo == null)
            return getCertificationFailText();
        // Kept as the result for an unlisted status that has no device token.
        String errorText = getString(R.string.loginValid_unknownError);
        // Stays -1 in the cases that set errorText directly (10, 12, 14 and the default), so the
        // lookup after the switch does not overwrite them.
        int id = -1;
        switch (accountInfo.getStatus()) {
            case 0:
                id = R.string.loginValid_userNameNoExist;

                break;
            case 1:
                id = R.string.loginValid_passwordError;
                break;
            case 5:
                // Status 5 shows either the concurrent-login limit text or the
                // used-on-another-device text, depending on the app flag.
                if (MainApp.showDeviceLimitText) {
                    errorText = getString(R.string.device_login_at_same_time_exceed);
                } else {
                    id = R.string.loginValid_userNameUsedInOtherDevice;
                }
                break;
            case 3:
                id = R.string.loginValid_expired;
                break;
            case 4:
                // Cases 4 and 8 set both id and errorText; the later lookup reads the same
                // resource, so the result is unchanged.
                id = MainApp.showCertifiedText ? R.string.certified : R.string.effective;
                errorText = getString(id);
                break;

            case 8:
                id = MainApp.showNoPayedText ? R.string.loginValid_noPayed : R.string.not_certified;
                errorText = getString(id);
                break;
            case 6:
                id = R.string.loginValid_serverOperateFail;
                break;
            case 7:
                id = R.string.loginValid_noUserNameOrNoPassword;
                break;
            case 9:
                id = R.string.loginValid_branchVersionNotMatch;
                break;
            case 10:
                errorText = getString(R.string.device_login_at_same_time_exceed);
                break;
            case 11:
                id = R.string.account_forbidden;
                break;
            case 12:
                // The code is fixed, so the result is always the user-does-not-exist text followed
                // by "(-1020)".
                errorText = String.format(Locale.CHINA, "%s(%d)", getString(R.string.loginValid_userNameNoExist), -1020);
                break;
            case 14:
                // The localized format string is filled with the current using count from
                // AccountConfig.
                errorText = String.format(Locale.CHINA, getString(R.string.account_using_now), AccountConfig.getInstance().getUsingCount());
                break;
            case 2:
            case -3:
                id = R.string.loginValid_serverError;
                break;
            case -2:
            case -1:
                id = R.string.loginValid_localError;

                break;
            default:

                // Any status without a case, for example 13, shows the account's device token
                // string when it is non-empty, otherwise the unknown-error text.
                if (!TextUtils.isEmpty(accountInfo.getDeviceToken())) {
                    errorText = accountInfo.getDeviceToken();

                }
                break;
        }
        // Converts the chosen resource id into text for every case that set one.
        if (id != -1)
            errorText = getString(id);

        return errorText;
    }

    @Override
    public void loadContent() {
        // The null checks let this run safely before onCreateView has bound the views.
        if (binding != null && binding.edtAuthUserName != null)
            binding.edtAuthUserName.requestFocus();
    }

    /**
     * 根据授权信息更新控件
     */
    public final void updateViews(UserInfo userInfo) {
        // A null account leaves the date fields and the return button as they are here; the checks
        // further down still run.
        if (userInfo != null) {
            binding.tvStartDate.setText(userInfo.getStartDate());
            binding.tvEndDate.setText(userInfo.getEndDate());
            // Focus moves only once per login because pendingFocus is cleared here.
            if (userInfo.isRestricted() && pendingFocus) {
                pendingFocus = false;
                binding.btnReturn.requestFocus();// 将焦点移到返回按钮上
            }
            // The return button is shown only for status 4; the check below hides it again for an
            // account whose isRestricted() is false.
            binding.btnReturn.setVisibility(userInfo.getStatus() == 4 ? View.VISIBLE : View.GONE);
        }

        if (MainApp.useCompactLayout)
            updateStateBackground(userInfo, binding);

        // 修改“请输入您的授权信息”提示
        String title = ResUtil.getString(this, R.string.access_authentication_information);
        String loginTitle = title;
        if (nexusMode) {
            loginTitle = ResUtil.getString(this, R.string.login);
        }
        // Outside the home gate the button reads "change account"; inside it reads the
        // access-information text, or "login" in nexusMode.
        String activeBtnText = !needToHome ? ResUtil.getString(this, R.string.change_account) : loginTitle;

        binding.btnActive.setText(activeBtnText);
        // The computed status text replaces the label only when a saved user name exists.
        if (!TextUtils.isEmpty(MainApp.getSavedUserName()))
            setStatusMessage(getLoginErrorText(userInfo));
        // Runs after the computed text, so a non-empty intent message stays on the label until the
        // next click clears it.
        if (statusMessage != null && !statusMessage.isEmpty())
            setStatusMessage(statusMessage);

        // Without an account that passes isRestricted() the user must be able to log in, so the
        // active button is shown and the return button hidden.
        if (userInfo== null || !userInfo.isRestricted()) {
            binding.btnActive.setVisibility(View.VISIBLE);
            binding.btnReturn.setVisibility(View.GONE);
        }

        // Zero remaining days shows a long toast with the restricted-IP text; the return button
        // handler blocks going home in the same case.
        if (userInfo != null && (userInfo.getRemainDaysValue() == 0)) {
            String string = getString(R.string.limitChineseLandIPAccess);
            ToastUtil.makeText(getActivity(), string , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 将TextView的文字靠左对齐
     */

    public final void setTextGravityLeft(TextView text) {
        // A null argument is ignored, which lets callers pass a child that is not a TextView.
        if (text == null)
            return;
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /**
     * 调整LinearLayout的子控件
     */
    public final void adjustLinearChild(View view, int width) {
        if (view == null)
            return;
        // Views whose layout params are not LinearLayout params are left untouched.
        LinearLayout.LayoutParams layoutParams = null;
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams)
            layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.leftMargin = 0;
            // The status label keeps its natural width; every other value view gets the shared
            // edit width and a small top margin.
            if (view.getId() == R.id.tv_state)
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            else {
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp);
                layoutParams.width = width;
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 建立检查更新的广播接收器
     */
    public final void setupReceiver() {
        // The update button and its receiver exist only in SettingFragmentActivity with
        // MainApp.showCheckUpdate on; the receiver registered here is unregistered in onDestroy.
        if (MainApp.showCheckUpdate && getActivity() instanceof SettingFragmentActivity) {
            binding.btnCheckUpdate.setOnClickListener(this);
            // 注册更新版本的广播接收器
            clickReceiver = new UpdateButtonClickReceiver(getActivity());
            UpdateButtonClickReceiver.registerClickReceiver(getActivity(), clickReceiver);

            binding.llRightBottomWrapper.setVerticalGravity(Gravity.CENTER);

            // Margins are adjusted only when the wrapper's parent is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = null;
            if (binding.llRightBottomWrapper.getLayoutParams() instanceof RelativeLayout.LayoutParams)
                layoutParams = (RelativeLayout.LayoutParams) binding.llRightBottomWrapper
                        .getLayoutParams();
            if (layoutParams != null) {
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_8dp_sw_320_dp);
                layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_4dp_sw_320_dp);
                binding.llRightBottomWrapper.setLayoutParams(layoutParams);
            }

            binding.btnCheckUpdate.setVisibility(View.VISIBLE);
        } else
            binding.btnCheckUpdate.setVisibility(View.GONE);
    }

    /**
     * 调整显示区域的布局
     */
    public final void adjustLayoutParams() {
        // Applies only to the compact layout inside SettingFragmentActivity; otherwise the
        // inflated layout is used unchanged.
        if ((!MainApp.useCompactLayout) || !(getActivity() instanceof SettingFragmentActivity))
            return;
        // Uses GONE, and because initViews calls this after setting INVISIBLE, the MAC row
        // collapses completely in compact mode.
        if (MainApp.hideMacAddress)
            binding.llMacAddress.setVisibility(View.GONE);// 隐藏MAC
        int edtWidth = getResources().getDimensionPixelSize(R.dimen.dimen_186dp_sw_320_dp);
        binding.rlConnectWay.setVisibility(View.GONE);// 隐藏网络连接方式
        ViewGroup.LayoutParams layoutParams = binding.llLeftWrapper.getLayoutParams();
        // The left column is the edit width plus a 20dp allowance, centred horizontally when its
        // parent is a RelativeLayout.
        layoutParams.width = edtWidth + getResources().getDimensionPixelSize(R.dimen.dimen_20dp_sw_320_dp);

        if (layoutParams instanceof RelativeLayout.LayoutParams)
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        binding.llLeftWrapper.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams linearLayoutParams = null;
        if (binding.llButtonWrapper.getLayoutParams() instanceof LinearLayout.LayoutParams)
            linearLayoutParams = (LinearLayout.LayoutParams) binding.llButtonWrapper
                    .getLayoutParams();
        if (linearLayoutParams != null) {
            linearLayoutParams.gravity = Gravity.LEFT;
            linearLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_9dp_sw_320_dp);
            binding.llButtonWrapper.setLayoutParams(linearLayoutParams);
        }
        // Each listed row becomes a vertical stack, with the label on top, left-aligned, and the
        // value below at the edit width.
        LinearLayout[] childs = new LinearLayout[]{binding.llAccountWrapper,
                binding.llPasswordWrapper, binding.llHotelNum, binding.llDeviceNumberWrapper, binding.llActiveTime,
                binding.llExpireWrapper, binding.rlCurrentStatusWrapper,
                binding.llMacAddress};
        for (LinearLayout child : childs) {
            layoutParams = child.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (layoutParams instanceof LinearLayout.LayoutParams)
                ((LinearLayout.LayoutParams) layoutParams).topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp);
            child.setLayoutParams(layoutParams);
            // The current-status row keeps its own orientation; only the other rows are turned
            // vertical.
            if (child.getId() != R.id.rl_current_status_wrapper)
                child.setOrientation(LinearLayout.VERTICAL);
            if (child.getChildCount() > 0)
                setTextGravityLeft(child.getChildAt(0) instanceof TextView ? (TextView) child
                        .getChildAt(0) : null);
            // Only rows with at least two children get their second child resized.
            if (child.getChildCount() >= 2)
                adjustLinearChild(child.getChildAt(1), edtWidth);
        }
    }

    public final void loadContactWayAsync() {
        // Fetches only when enabled and when no text is held yet, so at most one successful fetch
        // is needed per process.
        if (loadContactWay && TextUtils.isEmpty(contactWay)) {// 获取客服方式
            new AsyncTask<Void, Integer, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    // The URL is the mobile base URL followed by "files/contact_way.txt".
                    String url = String.format(Locale.CHINA, "%sfiles/contact_way.txt",
                            ApiUrls.getMobileUrl());
                    HttpResponse response = HttpClient.get(url, false);
                    // A null response gives null, which onPostExecute ignores, so the label keeps
                    // its current text.
                    if (response == null)
                        return null;
                    String content = response.getBody();
                    // A non-200 code or an empty body is turned into "", which onPostExecute also
                    // ignores.
                    if ((response.code() != HttpURLConnection.HTTP_OK) || content.isEmpty())
                        content = "";
                    return content;
                }

                @Override
                protected void onPostExecute(String content) {
                    if (TextUtils.isEmpty(content))
                        return;
                    // Stores the text in the shared static field before showing it, so later
                    // fragments reuse it.
                    contactWay = saveContactWay(content);
                    binding.tvContactWay.setText(contactWay);
                }
            }.executeOnExecutor(executor);
        }

    }

    public final void clearLocalState() {
        // Removes configManager records of types 1, 5, 2, 3 and 4; it depends on initViews having
        // set configManager.
        configManager.deleteByType(1);

        configManager.deleteByType(5);

        configManager.deleteByType(2);

        configManager.deleteByType(3);

        configManager.deleteByType(4);

    }

    public final void requestTrialAccount() {
        new AsyncTask<Void, Integer, LoginInfo>() {
            protected void onPreExecute() {
                // Shows progress and disables the trial button so a second request cannot start
                // while one is running.
                showStatusRes(SettingAuthorizationFragment.this, R.string.getting_trial_account);
                getBinding(SettingAuthorizationFragment.this).btnTrial.setEnabled(false);
            }

            @Override
            protected LoginInfo doInBackground(Void... params) {
                return AdCertManager
                        .requestTrialAccount(getActivity());
            }

            @Override
            protected void onPostExecute(LoginInfo result) {
                // Re-enabled whatever the outcome.
                getBinding(SettingAuthorizationFragment.this).btnTrial.setEnabled(true);
                if (result == null) {
                    // A null result shows the failure text with "-1000" appended.
                    setStatusMessage(ResUtil.getString(SettingAuthorizationFragment.this,
                                    R.string.get_trial_account_failed)
                            + "-1000");
                } else {
                    // Codes 0 and -8 both count as success: the returned credentials are filled in
                    // and the active button is clicked, so the login passes through the same
                    // checks in onClick as a manual click.
                    if (result.getCode() == 0
                            || result.getCode() == -8) {
                        binding.edtAuthUserName.setText(result.getUserName());
                        binding.edtAuthPassword.setText(result.getPassword());
                        binding.btnActive.performClick();
                    } else
                        setStatusMessage(result.getMessage()
                                + result.getCode());
                }

            }

        }.executeOnExecutor(executor);
    }

    public final String buildDeviceInfo() {
        try {
            StringBuilder sb = new StringBuilder();
            // The IP comes from WLAN when it is up, otherwise from Ethernet.
            String ip = DeviceInfo2.isWlanUp() ? DeviceInfo2
                    .getWlanIp(false) : DeviceInfo2.getEthIp(false);
            if (!TextUtils.isEmpty(ip))
                sb.append(String.format(Locale.CHINA, "IP: %s ", ip));
            // The ip variable is reused for the WLAN MAC; both MACs are printed together when
            // either one is non-empty.
            ip = DeviceInfo2.getWlanMac();
            String mac = DeviceInfo2.getEthMac();
            if (!TextUtils.isEmpty(ip) || !TextUtils.isEmpty(mac))
                sb.append(String.format(Locale.CHINA, "MAC: %s %s ", ip, mac));
            // The line ends with the SDK level, for example "IP: a MAC: b c SDK: 30 ", with a
            // trailing space after each part.
            sb.append(String.format(Locale.CHINA, "SDK: %d ", Build.VERSION.SDK_INT));
            return sb.toString();
        } catch (Exception e) {
            // Any exception during the lookups leaves the device info line blank.
            return "";
        }
    }

    /**
     * 认证失败的提示语句
     */
    public final String getCertificationFailText() {
        String defaultErrorMsg = getString(R.string.certification_fail);

        // Error code 0 means no specific error is recorded, so the generic failure text is used;
        // any other code is mapped to text by ErrorMessages.
        if (AdCertManager.getLastErrorCode() == 0)
            return defaultErrorMsg;
        return ErrorMessages.getMessage(AdCertManager.getLastErrorCode(), getActivity());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_active) {
            statusMessage = "";
            // Outside the home gate, an operator account is not replaced by a new login:
            // credentials, cards and local records are cleared and the app is asked to restart.
            if (needToHome == false && MainApp.currentUserInfo != null && MainApp.currentUserInfo.isOperator()) {// 当前帐号是运营商帐号时清空登录信息并重启
                MainApp.currentUserInfo = null;
                MainApp.setRechargeCards(null);
                MainApp.saveCredentials("", "");// 登录信息清空
                clearLocalState();
                Intent intent = new Intent("cn.tordarel.ott.RESTART_APP");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                return;
            }
            // With multiple accounts enabled and an account already active, the user must confirm
            // the switch in a dialog first.
            if (needToHome == false && MainApp.currentUserInfo != null && MainApp.multiAccount) {// 多账号登录
                showSwitchAccountDialog();
                return;
            }
            accountName = binding.edtAuthUserName.getText().toString().trim();
            accountPassword = binding.edtAuthPassword.getText().toString().trim();
            String hotelId = binding.edtHotelId.getText().toString().trim();
            // When a hotel id is required, an empty one stops the login before anything is stored.
            if (MainApp.needHotelId && TextUtils.isEmpty(hotelId)) {
                ToastUtil.makeTextRes(getActivity(), R.string.hint_hotel_id,
                        Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            String oldHotelId = PrefsStore.getString(getActivity(), "hotelId");
            // Records that the hotel id differs from the stored non-empty one; an empty old value
            // does not set the flag.
            if (!TextUtils.isEmpty(oldHotelId) && !oldHotelId.equals(hotelId)) {
                PrefsStore.putString(getActivity(), "hotel_id_changed", "1");
            }
            // The hotel id is saved before the name and password checks, so it is kept even if
            // those checks stop the login.
            PrefsStore.putString(getActivity(), "hotelId", hotelId);
            MainApp.hotelId = hotelId;

            if (accountName.isEmpty()) {
                String notice = ResUtil.getString(this, R.string.user_accountNameHint);
                ToastUtil.makeText(getActivity(), notice, Toast.LENGTH_LONG).show();

                return;
            }
            if (accountPassword.isEmpty()) {
                String notice = ResUtil.getString(this,
                        R.string.user_accountPasswordHint);
                ToastUtil.makeText(getActivity(), notice, Toast.LENGTH_LONG).show();

                return;
            }
            // Posting PREPARING before the task starts lets the label show progress right away.
            uiHandler.sendEmptyMessage(STATUS_PREPARING);
            executor.execute(loginTask);
            // Disabled so a second tap cannot start a second login while one is in flight;
            // STATUS_DONE enables it again.
            binding.btnActive.setEnabled(false);// 点击后禁用按钮

        } else if (id == R.id.btn_return) {
            // Leaving for home needs the gate mode and an app-wide account whose isRestricted() is
            // true.
            if (needToHome && MainApp.currentUserInfo != null && MainApp.currentUserInfo.isRestricted()) {
                // Zero remaining days blocks entry and shows the restricted-IP toast instead.
                if (MainApp.currentUserInfo.getRemainDaysValue() == 0) {
                    String string = getString(R.string.limitChineseLandIPAccess);
                    ToastUtil.makeText(getActivity(), string, Toast.LENGTH_LONG).show();
                    return;
                }

                // Operator accounts and the restart-on-return flag clear local records, log event
                // "K8" and restart the app instead of opening home.
                if (MainApp.currentUserInfo.isOperator() || MainApp.restartOnReturn) {// 运营商帐号，清空缓存信息
                    clearLocalState();
                    Analytics.onEvent("K8");
                    AppUtils.restartApp(true);
                    return;
                } else {
                    // 进入HomeActivity
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    // The lists are handed on only when tjList was loaded; tjList goes through
                    // Prefs and typeList through the intent.
                    if (tjList != null) {
                        Prefs.getInstance().put("tjlist", tjList);
                        intent.putExtra("typelist", typeList);
                    }
                    // Cleared so later return and back handling no longer treats this screen as
                    // the gate.
                    needToHome = false;
                    MainApp.fromLoginPage = true;
                    startActivity(intent);

                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.zoomin,
                            R.anim.zoomout);
                }
            }

            // 多账号登录且作出更改时，发送重启广播
            if (MainApp.multiAccount && restartPending) {
                Intent intent = new Intent("cn.tordarel.ott.RESTART_APP");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                return;
            }
            // Outside the gate, return simply closes the activity; inside it, with no account that
            // passes the checks above, the button does nothing.
            if (!needToHome)
                getActivity().finish();
        } else if (id == R.id.btn_trial) {
            requestTrialAccount();
        } else if (id == R.id.tv_contact_way) {
            // 点击客服方式不做处理
        } else if (id == R.id.btn_system_setting) {
            showSystemSettingDialog();
        } else if (id == binding.btnCheckUpdate.getId())
            UpdateChecker.checkForUpdate(getActivity(), true);

    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key checks AccessControl.canAccess, while the return button checks
            // isRestricted() and remaining days.
            if (needToHome && MainApp.currentUserInfo != null && AccessControl.canAccess(MainApp.currentUserInfo)) {
                // 进入HomeActivity
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                if (tjList != null) {
                    Prefs.getInstance().put("tjlist", tjList);
                    intent.putExtra("typelist", typeList);
                }
                needToHome = false;
                MainApp.fromLoginPage = true;
                startActivity(intent);

                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                // Returning true consumes the back key because this branch has already left the
                // screen.
                return true;
            }

            // 多账号登录且作出更改时，发送重启广播
            if (MainApp.multiAccount && restartPending) {
                // The restart broadcast is sent, but the method still returns false, so normal
                // back handling continues as well.
                Intent intent = new Intent("cn.tordarel.ott.RESTART_APP");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

            }
        }
        return false;
    }

    /**
     * 初始化控件
     */
    public final void initViews(View currentView) {
        // 修改“请输入您的授权信息”提示
        String title = ResUtil.getString(this, R.string.access_authentication_information);
        String loginTitle = title;
        if (nexusMode) {
            loginTitle = ResUtil.getString(this, R.string.login);
        }
        // Same button text rule as in updateViews: "change account" outside the gate, the
        // access-information or login text inside it.
        String activeBtnText = !needToHome ? ResUtil.getString(this, R.string.change_account) : loginTitle;
        binding.btnActive.setText(activeBtnText);
        // Must be assigned before any call to clearLocalState.
        configManager = VodRecodeManager.getInstance(getActivity());
        binding.btnActive.setOnClickListener(this);
        binding.btnReturn.setOnClickListener(this);
        // Prefills the fields with the credentials saved after the last successful login.
        binding.edtAuthUserName.setText(MainApp.getSavedUserName());
        binding.edtAuthPassword.setText(MainApp.getSavedPassword());
        binding.btnTrial.setVisibility(View.GONE);// 默认隐藏
        binding.tvContactWay.setClickable(true);
        binding.tvContactWay.setOnClickListener(this);
        // Replaces the shared contact text with AccountConfig's value, or "" when there is no
        // AccountConfig instance.
        if (useCachedContactWay)
            contactWay = AccountConfig.getInstance() != null ? AccountConfig.getInstance().getContactWay() : "";
        if (!TextUtils.isEmpty(contactWay))
            binding.tvContactWay.setText(contactWay);
        binding.tvMacHashId.setText(MainApp.macHashId);
        MainApp app = ((MainApp) getActivity().getApplicationContext());
        // Overwrites the text set on the line above, so the application instance's value is the
        // one shown.
        binding.tvMacHashId.setText(app.getMacHashId());
        binding.tvMacAddress.setText(DeviceInfo2.getEthMacAddress());
        if (MainApp.hideMacAddress)
            binding.llMacAddress.setVisibility(View.INVISIBLE);// 隐藏MAC
        // Shows the state of the account already active in the app before any new login.
        updateViews(MainApp.currentUserInfo);
        binding.btnActive.setOnKeyListener(leftKeyListener);
        binding.edtAuthUserName.setOnKeyListener(leftKeyListener);
        binding.edtAuthPassword.setOnKeyListener(leftKeyListener);
        // Expire and active time rows are shown or hidden by AccountConfig.
        binding.llExpireWrapper
                .setVisibility(AccountConfig.getInstance().isExpireTimeVisible() ? View.VISIBLE : View.GONE);
        binding.llActiveTime.setVisibility(AccountConfig.getInstance().isActiveTimeVisible() ? View.VISIBLE : View.GONE);
        binding.edtHotelId.setText(PrefsStore.getString(getActivity(), "hotelId"));
        binding.llHotelNum.setVisibility(MainApp.needHotelId ? View.VISIBLE : View.GONE);
        binding.tvVersion.setText(getString(R.string.aboutus_version) + AppListManager.getVersionName(getActivity()));// 显示版本号
        binding.tvDeviceInfo.setText(buildDeviceInfo());
        binding.btnSystemSetting.setVisibility(MainApp.showSystemSetting ? View.VISIBLE : View.GONE);
        binding.btnSystemSetting.setOnClickListener(this);

        updateRoomAccountHint();
        // Runs after the visibility settings above so the compact layout can override them, for
        // example collapsing the MAC row.
        adjustLayoutParams();

        setupReceiver();
    }

    public final void setupLongClickListener() {
        if (binding.btnActive == null)
            return;
        binding.btnActive.setOnLongClickListener(new View.OnLongClickListener() {// 连续长按三次时执行
            // The counter belongs to this listener and never resets over time, so any three long
            // presses, however far apart, trigger the diagnostic.
            private int pressCount = 0;

            @Override
            public boolean onLongClick(View v) {
                // Long presses 1 and 2 are only consumed; the third resets the counter and runs
                // the diagnostic.
                if (++pressCount < 3)
                    return true;
                pressCount = 0;
                // Reads the current field text instead of the accountName and accountPassword
                // fields, so the diagnostic uses what is typed now.
                String accountName = getBinding(SettingAuthorizationFragment.this).edtAuthUserName
                        .getText().toString().trim();
                String accountPassword = binding.edtAuthPassword
                        .getText().toString().trim();
                new NetworkDiagnosticTask(getActivity(), accountName, accountPassword).executeOnExecutor(MainApp.backgroundExecutor);
                return true;
            }
        });
    }

    public final void updateRoomAccountHint() {
        // The room-account label and hint apply only to login type 3, and only when
        // MainApp.keepUserNameLabel is off.
        if (MainApp.getLoginType() != 3)
            return;
        if (MainApp.keepUserNameLabel)
            return;
        binding.tvLblUserName.setText(R.string.room_account);
        binding.edtAuthUserName.setHint(R.string.hint_room_account);

    }


    /**
     * Runs on the executor thread and changes no views directly; it only posts messages for
     * uiHandler to handle on its thread.
     */
    public final void doLogin() {
        uiHandler.sendEmptyMessage(STATUS_CERTIFYING);

        // Uses the name and password captured in onClick; a null result is handled as a failed
        // login by the handler.
        accountInfo = AdCertManager.loginWithDevice(getActivity(), ApiUrls.getMobileUrl(), true, accountName, accountPassword);

        // Saved before STATUS_DONE is posted, so the stored result is already in place when the
        // handler adopts the account.
        syncAccountToApp();

        uiHandler.sendEmptyMessage(STATUS_DONE);
    }


    public void setNexusMode(boolean nexusMode) {
        // Only takes effect on the layout when set before onCreateView.
        this.nexusMode = nexusMode;
    }

    public final void setStatusTextRes(@StringRes int resId) {
        binding.tvState.setText(resId);
    }

    public final void setStatusMessage(String message) {
        binding.tvState.setText(message);
    }

    public final void showSwitchAccountDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(
                getActivity()).setTitleRes(R.string.title_dialog_default).setMessageRes(
                R.string.switch_account_tip).setPositiveTextRes(R.string.ok).setNegativeTextRes(
                R.string.cancel);
        builder.setPositiveListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View which) {
                // Confirming drops the current account, cards, saved credentials and local
                // records, and empties the fields so a new account can be entered.
                MainApp.setCurrentUserInfo(null);
                MainApp.setRechargeCards(null);
                MainApp.saveCredentials("", "");// 登录信息清空
                clearLocalStateFor(SettingAuthorizationFragment.this);
                binding.edtAuthUserName.setText("");
                binding.edtAuthPassword.setText("");

                setStatusMessage("");
                binding.btnActive.setText(
                        ResUtil.getString(SettingAuthorizationFragment.this,
                                R.string.access_authentication_information));
                // In nexusMode the "login" text replaces the access-information text set just
                // above.
                if (isNexusMode(SettingAuthorizationFragment.this)) {
                    binding.btnActive.setText(ResUtil.getString(SettingAuthorizationFragment.this,
                            R.string.login));
                }
                binding.btnReturn.setVisibility(View.GONE);
                // Leaving the gate and marking a restart pending makes the next return or back
                // send the restart broadcast when MainApp.multiAccount is on.
                needToHome = setNeedToHome(SettingAuthorizationFragment.this, false);
                restartPending = setRestartPending(SettingAuthorizationFragment.this, true);
            }
        });
        builder.create().show();
    }

    /**
     * 转到系统设置
     */
    public final void showSystemSettingDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                .setMessage(ResUtil.getString(this, R.string.need_open_system_setting))
                .setPositiveTextRes(R.string.ok)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveListener(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog dialog, View which) {
                        DeepLinkRouter.openSystemSettings(getActivity(), null);
                    }
                })
                .setNegativeListener(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog dialog, View which) {

                    }
                });
        builder.create().show();
    }

    public final void syncAccountToApp() {
        // When the app has an override account, the login result is not stored.
        if (MainApp.getInstance().getOverrideUserInfo() != null)
            return;
        // Stores the login result, which may be null after a failed call.
        CertStore.save(accountInfo, true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The typed list comes from the intent extra through an unchecked cast; a missing extra
        // leaves it null.
        typeList = (ArrayList<TypeDetailsExtras>) getActivity().getIntent()
                .getSerializableExtra("typelist");
        Object object = Prefs.getInstance().get("tjlist");
        // Anything stored under "tjlist" that is not a TjList is treated as absent.
        tjList = object instanceof TjList ? (TjList) object : null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Remote contact loading replaces the cached AccountConfig value for this fragment.
        if (MainApp.loadContactWay) {
            loadContactWay = true;
            useCachedContactWay = false;
        }
        View view = inflater.inflate(R.layout.setting_login, null);
        if (nexusMode) {
            // nexusMode inflates the alternate layout instead; both layouts must provide the views
            // SettingLoginBinding expects.
            view = inflater.inflate(R.layout.setting_login_nexus, null);
        }
        binding = SettingLoginBinding.bind(view);
        // Read before initViews because the button text and return behaviour depend on it.
        needToHome = getActivity().getIntent().getBooleanExtra("needToHome",
                false);
        statusMessage = getActivity().getIntent().getStringExtra("statusMsg");
        // Order matters: views are initialised before the contact fetch and the long-click
        // listener, both of which use the binding.
        initViews(view);
        loadContactWayAsync();
        setupLongClickListener();
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that setupReceiver registered.
        UpdateButtonClickReceiver.unregisterClickReceiver(getActivity(), clickReceiver);
        super.onDestroy();
    }

}
