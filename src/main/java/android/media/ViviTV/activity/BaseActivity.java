/*
 * Base screen for the TV app that every activity can extend: it keeps a shared list of open
 * activities, fills in a common title bar and back button, and routes remote-control keys. One
 * Handler carries three timed jobs, told apart by message code: confirming a typed number, the
 * auto-shutdown prompt, and idle checks. Key releases push the shutdown timer back, and when it
 * fires a dialog counts down 60 seconds before powerOff runs. Lifecycle callbacks arm and clear
 * these messages: onCreate sets alive and builds the loading dialog, onResume restarts idle
 * tracking, onPause and onDestroy remove pending shutdown messages.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.utils.AppUtils;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AccountInfo;
import unnamed.Analytics;
import unnamed.ConfigManager;
import unnamed.IdleTracker;
import unnamed.LoadingDialog;
import unnamed.LocalSettings;
import unnamed.MessageDialog;
import unnamed.PageUtils;
import unnamed.PermissionHelper;
import unnamed.ToastUtil;

public class BaseActivity extends FragmentActivity implements MessageDialog.DismissCallback
{
    /**
     * Request code passed to AndPermission; onFailed only shows the denial toast when the callback
     * carries this code.
     */
    public static final int REQUEST_PERMISSION_CODE = 13423;

    public WindowManager windowManager;
    public Button backButton;
    public LoadingDialog dialog;

    /**
     * Static, so one list is shared by every instance; addActivity appends and removeActivity
     * drops the first entry that is the same object.
     */
    public static List<Activity> activityStack = new LinkedList<>();
    /**
     * Set true at the end of onCreate and false in onDestroy; dismissShownDialog and showKeyDialog
     * check it before touching the loading dialog, and powerOff uses it to decide whether to run
     * the shell command.
     */
    public boolean alive = false;
    /**
     * 如果我们拿到了DigitEvent，则需要在2s后通知上层
     */
    public BaseActivity.NumberInputListener inputListener = null;
    /**
     * Set on each handled digit key and cleared by the confirm message, together with inputBuffer.
     */
    public boolean digitEntered = false;
    public String pageName = "";
    /**
     * Time of the last back press that showed the exit hint; onBackPressed finishes only if the
     * next press comes within 2000 ms of it.
     */
    public long lastBackPressTime = 0;

    public boolean paused = true;

    /**
     * Message codes for the shared handler; MessageHandler compares msg.what against these three
     * fields in this order, so they must stay distinct.
     */
    public int confirmWhat = 0;

    public int shutdownWhat = 1;

    public int idleWhat = 3;

    /**
     * Created during field initialisation, before idleListener below, which posts to it.
     */
    public Handler handler = new MessageHandler(this);

    /**
     * 应用的idle计时
     */
    public IdleTracker.Callback idleListener = (result) -> {
        // Runs when IdleTracker invokes this callback after a check; it replaces any pending idle
        // message with one due in 30 * 60 * 1000 = 1,800,000 ms, so checks repeat every half hour
        // for as long as the callback keeps firing.
        if (handler.hasMessages(idleWhat)) {
            handler.removeMessages(idleWhat);
        }
        Message msg = handler.obtainMessage(idleWhat);
        handler.sendMessageDelayed(msg, 30 * 60 * 1000);
    };

    /**
     * Stays null unless setPageContext accepted a context, and resetIdleTimer does nothing while
     * it is null.
     */
    public Context pageContext;

    public boolean isPaused()
    {
        return paused;
    }

    public boolean isAlive()
    {
        return alive;
    }

    /**
     * Called from onResume; it does nothing unless idle tracking is enabled and a page context was
     * set, then attaches the tracker to that context and posts the first idle check one second
     * later.
     */
    public void resetIdleTimer()
    {
        if (!MainApp.idleTrackingEnabled) {
            return;
        }

        if (pageContext == null) {
            return;
        }

        if (handler.hasMessages(idleWhat)) {
            handler.removeMessages(idleWhat);
        }

        IdleTracker.getInstance().attach(pageContext);

        Message msg = handler.obtainMessage(idleWhat);
        handler.sendMessageDelayed(msg, 1000);
        IdleTracker.getInstance().resume();
    }

    public void dismissShownDialog()
    {
        if (!isAlive()) {
            return;
        }

        // Depends on onCreate having created the loading dialog; the alive check above guards
        // calls made before onCreate or after onDestroy.
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Set as the shutdown dialog's dismiss callback in showShutdownDialog, so any way of closing
     * that dialog re-arms the shutdown timer and stops the running countdown.
     */
    @Override
    public void onDismiss2(MessageDialog dialog) {
        rescheduleShutdown();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void resetDialog()
    {
        dialog.hideMessage();
    }

    public void showKeyDialog()
    {
        if (!isAlive()) {
            return;
        }
        if (dialog.isShowing()) {
            return;
        }

        // Sends the dialog's key events to onDialogKey, which returns false here so the dialog
        // keeps its default key handling unless a subclass overrides it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return onDialogKey(BaseActivity.this.dialog, keyCode, event);
            }
        });

        try {
            // The dialog is shown only in landscape; in portrait the listener is still set, but
            // nothing appears.
            if (!MainApp.isPortrait()) {
                dialog.show();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Hook for subclasses; returning true consumes the key before the dialog sees it.
     */
    public boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        return false;
    }

    public void removeActivity(Activity activity)
    {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity actclose = iterator.next();
            if (actclose == activity) {
                iterator.remove();
                break;
            }
        }
    }

    public void requestAppPermissions()
    {
        // The permission list comes from PermissionHelper; when the library asks for a rationale,
        // its own rationale dialog is shown on this activity.
        AndPermission.with(this)
                .permission(PermissionHelper.getRequiredPermissions(getApplicationContext()))
                .requestCode(REQUEST_PERMISSION_CODE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BaseActivity.this, rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == REQUEST_PERMISSION_CODE) {
                            ToastUtil.fromRes(BaseActivity.this, R.string.tip_permission_denied, Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .start();
    }

    /**
     * Replaces any pending shutdown message with one delayed by a number of hours: the local
     * setting wins when local shutdown is enabled and set above zero, otherwise the account's
     * hours are used; with no account or zero hours, nothing is posted. For example, 2 hours gives
     * 1000 * 3600 * 2 = 7,200,000 ms.
     */
    public final void scheduleShutdown()
    {
        if (handler.hasMessages(shutdownWhat)) {
            handler.removeMessages(shutdownWhat);
        }

        Message msg = handler.obtainMessage(shutdownWhat);
        if (MainApp.localShutdownEnabled && LocalSettings.getInstance().getAutoShutdownHours() > 0) {
            handler.sendMessageDelayed(msg, 1000 * 3600 * LocalSettings.getInstance().getAutoShutdownHours());
            return;
        }

        AccountInfo accountInfo = MainApp.getInstance().getAccountInfo();
        if (accountInfo == null) {
            return;
        }
        if (accountInfo.getShutdownHours() <= 0) {
            return;
        }

        handler.sendMessageDelayed(msg, accountInfo.getShutdownHours() * 1000 * 3600);
    }

    /**
     * The listener set through setInputListener gets onNumberInput with the running value after
     * each digit, and onNumberConfirm with the final value once two seconds pass without another
     * digit.
     */
    public interface NumberInputListener
    {
        void onNumberInput(int num);
        void onNumberConfirm(int num);
    }

    public void setInputListener(BaseActivity.NumberInputListener inputListener)
    {
        this.inputListener = inputListener;
    }

    /**
     * Shows a one-time dialog when the member's end date is within the configured number of days;
     * it returns quietly when there is no member info, the reminder is off, the end date is
     * missing, blank or the all-zero placeholder, or the activity is finishing.
     */
    public void checkExpirationReminder()
    {
        if (MainApp.memberInfo == null) {
            return;
        }

        if (!MainApp.expirationReminderEnabled) {
            return;
        }
        Calendar c = Calendar.getInstance(MainApp.getInstance().getTimeZone());
        Date systemDate = MainApp.getInstance().getCurrentDate();
        c.setTime(systemDate);
        // The current time is formatted with the app's date format and parsed back with it, so
        // the days are counted from the start of today.
        String humanTime = MainApp.getInstance().getDateFormat().format(systemDate);
        String serverDate = MainApp.memberInfo.getEndDate();
        if (serverDate == null) {
            return;
        }

        if (serverDate.trim().isEmpty()) {
            return;
        }

        if ("0000-00-00 00:00".equals(serverDate.trim())) {
            return;
        }
        try {
            // The server end date must match yyyy-MM-dd HH:mm; a parse failure lands in the catch
            // below and no dialog is shown.
            SimpleDateFormat format
                    = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

            //Date系统
            Date nowDate = MainApp.getInstance().getDateFormat().parse(humanTime);

            //Date服务器
            Date futureDate = format.parse(MainApp.memberInfo.getEndDate());

            //获取两个时间相差
            long diff = futureDate.getTime() - nowDate.getTime();

            //天
            long day = TimeUnit.MILLISECONDS.toDays(diff);


            //小时
            long hour = TimeUnit.MILLISECONDS.toHours(diff) % 24;

            //分钟
            long min = TimeUnit.MILLISECONDS.toMinutes(diff) %  60;

            if (day > ConfigManager.getInstance().getConfig().getExpirePromptDaysBefore()) {
                return;
            }
            if (isFinishing()){
                return;
            }
            String g = "";
            if (day == 0){
                g = getResources().getString(R.string.reminder_of_expiration_time_day);
            }else{
                g = getResources().getString(R.string.reminder_of_expiration_time);
            }

            String message = String.format(g,day == 0 ? hour : day);

            MessageDialog dialog = new MessageDialog.Builder(this)
                    .setTitleRes(R.string.title_dialog_default)
                    .setMessage(message)
                    .setPositiveTextRes(R.string.ok).create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the digits typed so far; onKeyDown stops accepting keys once it exceeds four
     * characters, and the confirm message replaces it with a new empty builder.
     */
    public StringBuilder inputBuffer = new StringBuilder();

    public MessageDialog shutdownDialog;

    public CountDownTimer countDownTimer;


    /**
     * Builds the prompt that the countdown updates; the text starts at 60 to match
     * ShutdownCountDown.remainingSeconds. OK powers off at once while a countdown exists, Cancel
     * re-arms the timer and closes the dialog, and the dismiss callback covers the remaining ways
     * of closing it.
     */
    public final void showShutdownDialog()
    {
        if (isFinishing()) {
            return;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(BaseActivity.this)
                .setMessage(getString(R.string.no_operation_for_a_while) + "60" + getString(R.string.will_do_shutdown_operation))
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog dialog, View view) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            powerOff();
                        }
                    }
                })
                .setNegativeTextRes(R.string.cancel)
                .setNegativeListener(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog dialog, View view) {
                        rescheduleShutdown();
                        shutdownDialog.dismiss();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    }
                });

        MessageDialog dialogShutdown = builder.create();
        dialogShutdown.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        // This second instance built from the same builder is the one stored, shown and updated by
        // the countdown ticks.
        shutdownDialog = builder.create();
        shutdownDialog.setDismissCallback(this);
        shutdownDialog.show();
    }

    public final void powerOff()
    {
        Exception exception = null;
        // First path: ask system settings to power off through its intent, passing the confirm
        // extra; if starting it throws, the exception is kept so the next block still runs.
        if (AppUtils.canRequestPowerOff()) {
            Intent intentPowerOff = new Intent("com.android.settings.action.REQUEST_POWER_OFF");
            intentPowerOff.putExtra("android.intent.extra.KEY_CONFIRM", true);
            intentPowerOff.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseActivity context = this;
            try {
                context.startActivity(intentPowerOff);
            } catch (Exception e) {
                exception = e;
                e.printStackTrace();
                ToastUtil.fromText(context, "无法获取设备的权限", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs whenever the activity is alive, so a live activity tries both the intent and the
        // shell command; a failed exec replaces the stored exception.
        if (alive || exception != null) {
            BaseActivity context = this;
            try {
                Runtime.getRuntime().exec("reboot -p");
            } catch (IOException e) {
                exception = e;
                ToastUtil.fromText(context, "无法获取设备的权限", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // Logs the event and writes the flag under SHTDWN whenever the same condition held,
        // whether or not either attempt worked.
        if (alive || exception != null) {
            Analytics.log("ET4");
            AppUtils.putBoolean("SHTDWN", true);
        }
    }

    public void addActivity(Activity activity)
    {
        activityStack.add(activity);
    }

    /**
     * Adds the view to the right side of the common title bar; it does nothing if the layout has
     * no such container or the view is null.
     */
    public void addTitleBarView(View view)
    {
        LinearLayout titleBar = (LinearLayout) findViewById(R.id.ll_title_bar_right_wrapper);
        if (titleBar == null){
            return;
        }

        if (view != null){
            titleBar.addView(view);
        }
    }

    public final void updateOrientation()
    {
        setRequestedOrientation(MainApp.isPortrait() ?
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Arms the shutdown timer when the account has auto shutdown turned on or local shutdown is
     * enabled; onKeyUp calls it on every key release, so any key activity pushes the shutdown back
     * by the full delay.
     */
    public void rescheduleShutdown()
    {
        if (MainApp.getInstance().getAccountInfo() == null || !MainApp.getInstance().getAccountInfo().isAutoShutdownEnabled()) {
            if (!MainApp.localShutdownEnabled) {
                return;
            }
        }

        scheduleShutdown();
    }

    /**
     * Removes this activity's own pending shutdown message, not the target's, then finishes the
     * target unless it is already finishing.
     */
    public void closeActivity(Activity activity)
    {
        if (handler.hasMessages(shutdownWhat)) {
            handler.removeMessages(shutdownWhat);
        }

        if (activity != null){
            if (!activity.isFinishing()){
                Analytics.logActivity("FIN_BASE", this);
                activity.finish();
            }
        }
    }

    /**
     * Calls closeActivity on each non-null entry of the shared list, in list order.
     */
    public void closeAllActivities()
    {
        for (int index = 0; index < activityStack.size(); index++) {
            if (activityStack.size() > 0) {
                Activity act = activityStack.get(index);
                if (act != null){
                    closeActivity(act);
                }
            }
        }
    }

    /**
     * Subclasses return true to need a second back press within two seconds before finishing.
     */
    public boolean isExitConfirmEnabled()
    {
        return false;
    }

    @Override
    public void onResume()
    {
        // paused is set before super.onResume, so it reads false for code that runs during the
        // resume.
        paused = false;
        super.onResume();

        // The shutdown timer is not re-armed here; in this class, a key release or the shutdown
        // dialog callbacks re-arm it.
        resetIdleTimer();

        if (MainApp.resumeCheckEnabled) {
            MainApp.init(this);
        }
    }

    public LoadingDialog getDialog()
    {
        return dialog;
    }

    /**
     * The cast to T is unchecked because of erasure, so a stored value of the wrong type is not
     * caught here and fails at the caller's assignment; an empty name or missing extras gives
     * null.
     */
    public <T> T getSerializableExtra(String name)
    {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return null;
        }
        try {
            return (T)extras.getSerializable(name);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void startActivityOf(Class<?> activityClass)
    {
        try {
            Intent it = new Intent();
            it.setClass(this, activityClass);
            startActivity(it);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for the back button in the common title bar and gives it the back icon on the left;
     * setCompoundDrawables draws nothing without bounds, so the bitmap is sized to a square of the
     * dimension resource first. A click finishes this activity.
     */
    public void setupBackButton()
    {
        backButton = (Button) findViewById(R.id.btn_back_layout_title_bar_common);
        if (backButton == null) {
            return;
        }

        Drawable backDrawable = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_back));
        int dimenRes = getResources().getDimensionPixelOffset(R.dimen.dimen_14dp_sw_320_dp);
        backDrawable.setBounds(0, 0, dimenRes , dimenRes);

        backButton.setCompoundDrawables(backDrawable, null, null, null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void setTitleRes(int titleRes)
    {
        String title = getString(titleRes);
        setTitleAndBackButton(title);
    }

    public void setTitleAndBackButton(String title)
    {
        setTitleText(title);
        setupBackButton();
    }

    public void setTitleText(String title)
    {
        final TextView titleView = (TextView) findViewById(R.id.tv_title);
        final View appLine = findViewById(R.id.app_line);

        if (titleView != null){
            titleView.setText(title);
        }

        if (appLine != null){
            appLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stored when idle tracking is on; in home-only mode the class must be exactly
     * HomeActivity, because the check compares classes with != and so also rejects subclasses.
     */
    public void setPageContext(Context c)
    {
        if (!MainApp.idleTrackingEnabled) {
            return;
        }

        if (MainApp.idleTrackingHomeOnly) {
            if (c.getClass() != HomeActivity.class) {
                return;
            }
        }

        this.pageContext = c;
    }

    @Override
    public void onBackPressed()
    {
        // Example: with confirmation enabled, a first press shows the exit toast and records the
        // time, and a second press 1500 ms later finishes the activity, while one 2500 ms later
        // only shows the toast again.
        if (isExitConfirmEnabled() && System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil toast = new ToastUtil(this);
            toast.setText(R.string.toast_exit_hint);
            toast.setIcon(MainApp.hideToastIcon ? 0 : R.drawable.toast_shut);
            toast.show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            Analytics.logActivity("FNH", this);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // The current configuration is read before super.onConfigurationChanged, and both old and
        // new are logged as JSON.
        Analytics.log("Base_onConfigurationChanged_old" + JSON.toJSONString(getResources().getConfiguration()));
        Analytics.log("Base_onConfigurationChanged_new" + JSON.toJSONString(newConfig));
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // MainApp.init runs before anything else here, and onResume may repeat it when
        // resumeCheckEnabled is set.
        MainApp.init(this);
        pageName = PageUtils.getPageName(this.getClass().getName());
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // Low-profile mode dims the system bars while this window is shown.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE);
        alive = true;

        dialog = new LoadingDialog(this);
    }

    @Override
    public void onDestroy()
    {
        // The layout is swapped for an empty one before super.onDestroy, and pending shutdown
        // messages are removed so the handler cannot show the dialog on a destroyed activity.
        setContentView(R.layout.view_null);
        /* If there are any jobs left here, just clear them out */
        if (handler.hasMessages(shutdownWhat)) {
            handler.removeMessages(shutdownWhat);
        }

        super.onDestroy();

        alive = false;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;
        boolean digitEvent = (keyCode == KeyEvent.KEYCODE_0
                || keyCode == KeyEvent.KEYCODE_1
                || keyCode == KeyEvent.KEYCODE_2
                || keyCode == KeyEvent.KEYCODE_3
                || keyCode == KeyEvent.KEYCODE_4
                || keyCode == KeyEvent.KEYCODE_5
                || keyCode == KeyEvent.KEYCODE_6
                || keyCode == KeyEvent.KEYCODE_7
                || keyCode == KeyEvent.KEYCODE_8
                || keyCode == KeyEvent.KEYCODE_9);

        // Once the buffer holds five digits, every key, digits and others alike, returns false
        // without sound or super handling until the confirm message clears the buffer, so the
        // number never exceeds 99999.
        if (inputBuffer.length() > 4) {
            return false;
        }

        // A digit is consumed only when a listener is set; without one it falls through to the
        // sound switch and the default handling below.
        if (digitEvent && inputListener != null) {
            digitEntered = true;
            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                    inputBuffer.append(0);
                    break;
                case KeyEvent.KEYCODE_1:
                    inputBuffer.append(1);
                    break;
                case KeyEvent.KEYCODE_2:
                    inputBuffer.append(2);
                    break;
                case KeyEvent.KEYCODE_3:
                    inputBuffer.append(3);
                    break;
                case KeyEvent.KEYCODE_4:
                    inputBuffer.append(4);
                    break;
                case KeyEvent.KEYCODE_5:
                    inputBuffer.append(5);
                    break;
                case KeyEvent.KEYCODE_6:
                    inputBuffer.append(6);
                    break;
                case KeyEvent.KEYCODE_7:
                    inputBuffer.append(7);
                    break;
                case KeyEvent.KEYCODE_8:
                    inputBuffer.append(8);
                    break;
                case KeyEvent.KEYCODE_9:
                    inputBuffer.append(9);
                    break;
                default:
                    break;
            }

            // Leading zeros are dropped by parseInt, so typing 0, 0, 7 reports 0, 0 and then 7.
            if (!TextUtils.isEmpty(inputBuffer.toString())) {
                int num = Integer.parseInt(inputBuffer.toString());
                inputListener.onNumberInput(num);
            }

            // Each digit cancels the pending confirm and posts a new one 2000 ms later, so the
            // number is confirmed two seconds after the last digit.
            if (digitEntered) {
                handler.removeMessages(confirmWhat);
                handler.sendEmptyMessageDelayed(confirmWhat, 2000);
            }

            return true;
        }

        // Plays a navigation sound for the arrow, center and back keys before the default
        // handling; other keys play nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                MainApp.playSound("move_right");
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                MainApp.playSound("move_left");
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                MainApp.playSound("comfire");
                break;
            case KeyEvent.KEYCODE_BACK:
                MainApp.playSound("back");
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
                MainApp.playSound("move_bottom");
                break;
        }

        handled = super.onKeyDown(keyCode, event);

        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        /* flush timer */
        rescheduleShutdown();

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause()
    {
        // Pausing stops idle tracking and removes any pending shutdown message, so a paused
        // activity never shows the shutdown prompt.
        paused = true;
        super.onPause();

        if (MainApp.idleTrackingEnabled) {
            if (handler.hasMessages(idleWhat)) {
                handler.removeMessages(idleWhat);
            }
            IdleTracker.getInstance().pause();
        }

        if (handler.hasMessages(shutdownWhat)) {
            handler.removeMessages(shutdownWhat);
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
        View tbar = findViewById(R.id.rl_main_title_bar_common);
        if (tbar != null) {
            tbar.setVisibility(PageUtils.isTitleBarVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Started by the handler with 60,000 ms and a 1,000 ms interval; each tick lowers
     * remainingSeconds and rewrites the dialog text, so the first tick shows 59, and onFinish
     * powers off.
     */
    public class ShutdownCountDown extends CountDownTimer
    {
        public int remainingSeconds = 60;

        ShutdownCountDown(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            powerOff();
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The count is kept in this field, separate from millisUntilFinished, and
                    // lowered by one on each tick.
                    remainingSeconds -= 1;
                    shutdownDialog.setHighlightedMessage(getString(R.string.no_operation_for_a_while)
                            + remainingSeconds + getString(R.string.will_do_shutdown_operation));
                }
            });
        }
    }

    /**
     * Static handler that keeps a strong reference to its activity and reads that activity's
     * fields directly when a message arrives.
     */
    public static class MessageHandler extends Handler
    {
        private final BaseActivity outer;

        MessageHandler(final BaseActivity me)
        {
            outer = me;
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Confirm: passes the buffered number to the listener when there is one, then resets
            // the buffer and the digit flag whether or not it was empty.
            if (msg.what == outer.confirmWhat) {
                if (!TextUtils.isEmpty(outer.inputBuffer.toString())) {
                    int num = Integer.parseInt(outer.inputBuffer.toString());
                    outer.inputListener.onNumberConfirm(num);
                }
                outer.inputBuffer = new StringBuilder();
                outer.digitEntered = false;
            }
            else if (msg.what == outer.shutdownWhat) {
                outer.showShutdownDialog();
                outer.countDownTimer = outer.new ShutdownCountDown(60 * 1000, 1000);
                outer.countDownTimer.start();
            }
            else if (msg.what == outer.idleWhat) {
                IdleTracker.getInstance().setCallback(outer.idleListener);
                IdleTracker.getInstance().check();
            }
        }
    }

}
