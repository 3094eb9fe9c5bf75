/*
 * Runs the startup splash screen: it shows launch media (video, image slideshow, GIF or a default
 * background) while a background LoadTask authenticates the device and loads home or live data,
 * and a countdown shows the seconds left. The fields loadFinished, ready and timeUp are shared by
 * the timers, LoadTask and input handlers. proceedToNextScreen acts only once loading has
 * finished, and it is reached from the countdown end, from LoadTask when time is already up, from
 * a click, the enter key or the end of the video. It then routes to the live player, settings,
 * login, language selection or home. onCreate must create the data latch before any LoadTask
 * starts, because LoadTask blocks on it. A separate timeout timer shows a load-error dialog so the
 * screen cannot stay open forever.
 */
package android.media.ViviTV;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.LanguageSelectActivity;
import android.media.ViviTV.activity.LoginActivity;
import android.media.ViviTV.activity.LoginLandActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.UserRegisterActivity;
import android.media.ViviTV.databinding.PreLauncherBinding;
import android.media.ViviTV.model.persistent.RechargeCardInfo;
import android.media.ViviTV.player.LivePlayer;
import android.media.ViviTV.service.MainService;
import android.media.ViviTV.service.TaskService;
import android.media.ViviTV.utils.AppFlags;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AccessControl;
import unnamed.ActivitySetup;
import unnamed.AdCertManager;
import unnamed.AdInfo2;
import unnamed.Analytics;
import unnamed.ApiResult;
import unnamed.ApiUrls;
import unnamed.AppConfigManager;
import unnamed.AppEntryStore;
import unnamed.AppListManager;
import unnamed.AppUtils;
import unnamed.AspectRatio;
import unnamed.AuthState;
import unnamed.BootRecord;
import unnamed.BuiltinData;
import unnamed.ClusterConfig;
import unnamed.ColorPresets;
import unnamed.ConfigManager;
import unnamed.CustomizedResult;
import unnamed.CustomizedResultParser;
import unnamed.EpgGlobalCache;
import unnamed.EpgUpdateTask;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.JsonUtil;
import unnamed.KeyEventHelper;
import unnamed.LatchTask;
import unnamed.LiveDataHelper;
import unnamed.LoginInfo;
import unnamed.MessageDialog;
import unnamed.NetworkUtils;
import unnamed.PermissionHelper;
import unnamed.PermissionRequester;
import unnamed.Prefs;
import unnamed.PrefsStore;
import unnamed.ReportUploader;
import unnamed.SafeTimer;
import unnamed.ServiceLauncher;
import unnamed.ToastUtil;
import unnamed.UiUtils;
import unnamed.UserInfo;
import unnamed.VersionConfig;
import unnamed.VersionInfo;

/**
 * The static get/set/run helpers near the end take the instance as an argument and read or write
 * its fields directly. Inner and anonymous classes here use them alongside direct field access.
 */
public class Pre_launcher extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate from AppUtils.getExtension applied to this class's name.
     */
    public String tag = "";

    //启动页默认显示时长与加载超时的基础时长, 毫秒
    public static final int DEFAULT_DISPLAY_MS = 5 * 1000, MAX_DISPLAY_MS = DEFAULT_DISPLAY_MS * 3;

    public static final boolean DEFAULT_FLAG = false;

    //接口URL
    public String apiPrefix = ApiUrls.getMobileUrl();
    /**
     * Set to this in onCreate and read by inner classes through getContext(ins); it stays null
     * until onCreate has run.
     */
    public Context mContext;
    public UserInfo dataModel;//鉴权结果数据
    public CustomizedResult homePageData;//加载成功时不为空
    public Toast toast = null;
    /**
     * displayTimer is created only when the starting-view request returns, so it can still be null
     * during onStart, onStop or a click; slideTimer exists only when the launch media are images.
     */
    public CountDownTimer displayTimer, slideTimer;
    public boolean timeUp = false, ready = false;//timeUp: 显示时间已到; ready: 数据可用
    /**
     * Fires displayTask once after the timeout computed in onCreate; the click, enter-key and
     * proceed paths cancel it.
     */
    public SafeTimer taskTimer = new SafeTimer();
    /**
     * Filled by BootRecord during LoadTask; in live-boot mode only 0 counts as success and makes
     * the screen ready.
     */
    public int bootState = 0;
    /**
     * Set true in LoadTask.onPostExecute; until then proceedToNextScreen and showLoadErrorDialog
     * return without acting.
     */
    public boolean loadFinished = false;
    /**
     * Read from the "displayTime" preference, which fetchStartingView writes from the server
     * response, so a value fetched now only takes effect on the next launch.
     */
    public int displayTimeSec = 0;
    /**
     * Created by startDataLoadLatch with a count of 1; LoadTask.doInBackground waits on it after
     * loading.
     */
    public CountDownLatch dataLatch;
    /**
     * Holds this starting value until a menu fetch returns a result code; navigateToHome treats 1
     * as "go to login" and shows any other code in the error dialog.
     */
    public int loadErrorCode = -7008;
    /**
     * Set in live-boot mode to the count returned by countLiveTypes; a nonzero value lets
     * proceedToNextScreen continue even when not ready.
     */
    public long savedPosition = 0;
    public ArrayList<AdInfo2> channelList;
    /**
     * Static, so the slideshow position is shared by every instance and reset to 0 each time
     * showImageSlideshow runs.
     */
    public static Integer slideIndex = 0;//已预加载的图片在轮播列表中的位置
    public PreLauncherBinding binding;
    public long startTime;
    /**
     * onRequestPermissionsResult starts loading only for results that carry this code.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x10E9;

    /**
     * Every URL handed to Picasso by the slideshow is recorded here so onStop can invalidate those
     * cache entries.
     */
    public HashSet<String> preloadedUrls = new HashSet<>();

    /**
     * Holds the network dialog; showDataErrorDialog and LoadTask check whether it is showing so
     * dialogs do not stack.
     */
    public MessageDialog dialog2;

    /**
     * Runs on the timer's thread, so it posts to the UI thread through ivMain. showLoadErrorDialog
     * does nothing unless loading has finished, so a timeout while LoadTask is still running shows
     * no dialog.
     */
    public TimerTask displayTask = new TimerTask() {
        @Override
        public void run() {
            binding.ivMain.post(new Runnable() {
                @Override
                public void run() {
                    showLoadErrorDialog();
                    taskTimer.cancel();
                }
            });
        }
    };

    /**
     * Uploads a startup report on the background executor only when reporting is enabled or
     * forced.
     */
    public final void runStartupTask() {
        if (!MainApp.startupReportEnabled && !MainApp.startupReportForced) {
            return;
        }
        new ReportUploader().executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Blocks the calling LoadTask thread until the latch task counts the latch down; an
     * interruption simply ends the wait.
     */
    public final void awaitDataLatch() {
        try {
            dataLatch.await();
        } catch (InterruptedException e) {
            // 被中断时直接继续
        }
    }

    /**
     * The null checks matter because displayTimer does not exist until the starting-view request
     * has returned.
     */
    public final void cancelTimers() {
        if (taskTimer != null) {
            taskTimer.cancel();
        }
        if (displayTimer != null) {
            displayTimer.cancel();
        }
    }

    /**
     * For each non-null recorded URL, cancels any pending Picasso load into ivMain and drops that
     * URL from Picasso's cache; a failure is swallowed so onStop always completes.
     */
    public final void clearPreloadedImages() {
        for (Iterator<String> iterator = preloadedUrls.iterator(); iterator.hasNext(); ) {
            String url = iterator.next();
            if (url == null) {
                continue;
            }
            try {
                Picasso.with(this).cancelRequest(binding.ivMain);
                Picasso.with(this).invalidate(url);
            } catch (Exception e) {
                // 清理失败时忽略
            }
        }
    }

    /**
     * The dialog is skipped in offline mode and when waiting for authentication, since
     * waitForConfig keeps retrying on its own.
     */
    public final void checkNetwork() {
        if (!MainApp.offlineMode && !MainApp.waitForAuth && !NetworkUtils.isConnected(this)) {
            showNetworkDialog();
        }
    }

    /**
     * On API 23 and above, loading starts here only when every permission is already granted;
     * otherwise it starts from onRequestPermissionsResult after the user answers.
     */
    public void requestPermissions() {// 动态请求权限
        // 检查权限是否全部通过，若没有则进行处理，有则跳过该步骤
        String[] permissions = PermissionHelper.getRequiredPermissions(mContext);
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            int targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (
                PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 23) {// 6.0才用动态权限
            if (hasAllPermissions(permissions)) {// 通过
                new LoadTask().execute(apiPrefix);
            } else {// 获取 权限
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            }
        } else {// 6.0以下采用以前方法获取权限
            new LoadTask().execute(apiPrefix);
        }
    }

    /**
     * A null array counts as fully granted, and so does an empty one, because the loop never runs.
     */
    public final boolean hasAllPermissions(String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {// 只要有一个未通过，就有进入
                return false;
            }
        }
        return true;
    }

    /**
     * Starts loading directly when needsPermissionRequest is false; otherwise asks through
     * PermissionRequester with request code 10091. Both the granted and the denied callbacks start
     * a LoadTask, and a denial also shows a toast first.
     */
    public final void requestPermissionThenLoad() {
        if (!needsPermissionRequest()) {
            new LoadTask().executeOnExecutor(MainApp.backgroundExecutor, apiPrefix);
            return;
        }

        PermissionRequester.request(this, 10091, new PermissionRequester.Callback() {
            @Override
            public void onDenied() {
                ToastUtil.fromRes(getContext(Pre_launcher.this), R.string.tip_permission_denied, Toast.LENGTH_SHORT).show();
                new LoadTask().executeOnExecutor(MainApp.backgroundExecutor, apiPrefix);
            }

            @Override
            public void onGranted() {
                new LoadTask().execute(getApiPrefix(Pre_launcher.this));
            }

        });
    }

    /**
     * Converts the saved seconds to milliseconds and falls back to the default for zero or
     * negative values; for example 3 gives 3000 ms, while 0 or -2 gives 5000 ms.
     */
    public final int getDisplayTimeMs() {
        try {
            int number = displayTimeSec != 0 ? displayTimeSec * 1000 : 0;
            return number > 0 ? number : DEFAULT_DISPLAY_MS;
        } catch (Exception e) {
            e.printStackTrace();
            return DEFAULT_DISPLAY_MS;
        }

    }

    /**
     * Called from several places, so it must tolerate an unfinished load: it returns until
     * loadFinished is set, then shows 100% and stops the timeout timer. Live-boot mode enforces a
     * minimum display time; other modes go to navigateToHome.
     */
    public final void proceedToNextScreen() {
        if (!loadFinished) {
            return;
        }
        binding.tvProgress.setText("100%");
        taskTimer.cancel();
        if (MainApp.bootToLive) {
            if (!ready && 0 == savedPosition) {//数据不可用且没有保存的播放位置，提示获取数据失败
                showDataErrorDialog(bootState);
                return;
            }

        }
        if (MainApp.bootToLive) {
            // startTime is set in LoadTask.onPreExecute, so the elapsed time counts from the start
            // of loading, not from activity creation. For example, with minDisplayMs 3000 and 1200
            // ms elapsed, openSettingsOrExit is posted with an 1800 ms delay.
            long displayTime = System.currentTimeMillis() - startTime;
            if (displayTime >= MainApp.minDisplayMs) {
                openSettingsOrExit();
            } else {
                long delay = MainApp.minDisplayMs - displayTime;
                binding.ivMain.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openSettingsOrExit();
                    }
                }, delay);
            }
        } else {
            navigateToHome();
        }
    }

    /**
     * Language selection, when configured, takes priority over every data check. Without home
     * data, or in custom-home mode without cached menus, error code 1 leads to login and other
     * codes lead to an error dialog, unless load errors are ignored. Otherwise AccessControl
     * decides between home and login.
     */
    public final void navigateToHome() {
        // Stored before leaving so the next screen can read the loaded home data from Prefs.
        if (homePageData != null) {
            Prefs.getInstance().put("homePageData", homePageData);
        }
        if (MainApp.selectLanguageFirst) {
            //跳转语言选择页面
            Intent intent = new Intent(mContext, LanguageSelectActivity.class);
            intent.putExtra("focusIndex", 0);
            intent.putExtra("needToHome", true);
            mContext.startActivity(intent);
            finish();
            return;
        }
        if (homePageData == null || (MainApp.customHomeMode && CustomizedResultParser.getCachedMenus() == null)) {
            if (loadErrorCode == 1) {
                openLogin();
                return;
            }
            if (!MainApp.ignoreLoadError) {
                showDataErrorDialog(loadErrorCode);
                return;
            }
        }

        if (AccessControl.canAccess(dataModel)) {
            if (MainApp.noHomeScreen) {
                finish();
                return;
            }
            // Set before HomeActivity starts, presumably so it reloads its content.
            MainApp.needRefresh = true;
            Intent intent = new Intent(mContext, HomeActivity.class);
            mContext.startActivity(intent);
            finish();
        } else {
            openLogin();
        }
    }

    /**
     * Without access, the user is sent to settings with needToHome. With access, the timers stop,
     * the live player starts, and this activity finishes 800 ms later.
     */
    public final void openSettingsOrExit() {
        if (!AccessControl.canAccess(dataModel)) {
            Intent intent = new Intent(mContext, SettingFragmentActivity.class);
            intent.putExtra("needToHome", true);
            mContext.startActivity(intent);
            finish();
            return;
        }
        cancelTimers();
        LivePlayer.start(this);
        binding.ivMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);
    }

    /**
     * Landscape login wins when enabled; otherwise mobile devices get LoginActivity and other
     * devices get the settings screen instead of a login form.
     */
    public final void openLogin() {
        Intent intent;
        if (MainApp.landscapeLogin) {
            intent = new Intent(mContext, LoginLandActivity.class);
        } else {
            intent = new Intent(mContext, MainApp.isMobile() ? LoginActivity.class : SettingFragmentActivity.class);
        }
        intent.putExtra("focusIndex", 0);
        intent.putExtra("needToHome", true);
        mContext.startActivity(intent);
        finish();
    }

    /**
     * Returns true after finishing this activity and opening registration when no userId is
     * stored, optionally saving home data first; returns false and does nothing when an id exists.
     */
    public final boolean checkUserRegistered(Boolean saveHomeData) {
        if (TextUtils.isEmpty(PrefsStore.getString(this, "userId"))) {
            if (saveHomeData)
                Prefs.getInstance().put("homePageData", homePageData);
            finish();
            Intent intent = new Intent();
            intent.setClass(this, UserRegisterActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * A nonzero MainApp.authErrorCode produces a toast: -4 shows the plain validation-failure
     * text, and any other code, for example -2, is appended to the error text. A background thread
     * then re-shows the same toast six times at one-second intervals before logging the event and
     * setting a flag.
     */
    public final boolean checkAuthError() {
        if (MainApp.authErrorCode != 0) {
            String errorStr;
            if (MainApp.authErrorCode == -4)
                errorStr = getString(R.string.validation_fails);
            else
                errorStr = getString(R.string.validation_error) + MainApp.authErrorCode;

            showToast(errorStr);
            new Thread("PreMdAuth") {
                @Override
                public void run() {
                    for (int i = 0; i >= 0 && i < 6; i++) {
                        try {
                            // An empty token leaves the existing toast text unchanged, so each
                            // call re-shows the original error message.
                            showToast("");
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    super.run();

                    Analytics.log("K2");
                    AppFlags.set("MDNC", true);
                }
            }.start();

            return true;
        }
        return false;

    }

    /**
     * Counts down the full display time in one-second ticks and writes the whole seconds left into
     * the tip text; integer division truncates, so 4999 ms shows 4. The format string changes once
     * LoadTask marks the screen ready. When the countdown ends it sets timeUp and tries to
     * proceed.
     */
    public final void createDisplayTimer() {
        displayTimer = new CountDownTimer(getDisplayTimeMs(), 1000) {
            public void onTick(long millisUntilFinished) {
                String tip = getResources().getString(isReady(Pre_launcher.this) ? R.string.pre_launcher_tip_format : R.string.pre_launcher_tip_format_no_continue);
                binding.tvTip.setText(String.format(Locale.CHINA,
                        tip, millisUntilFinished / 1000
                ));
            }

            public void onFinish() {
                setTimeUp(Pre_launcher.this, true);
                proceedToNextScreen();
            }
        };
    }

    /**
     * Only a portrait request is switched to sensor orientation; any other requested orientation
     * is left unchanged.
     */
    public final void lockOrientation() {
        int orientation = getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            MainApp.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Must run before any LoadTask starts, because LoadTask.doInBackground waits on dataLatch; a
     * null latch there would fail. onCreate therefore calls it before requestPermissions.
     */
    public final void startDataLoadLatch() {
        dataLatch = new CountDownLatch(1);
        LatchTask dataLoader = new LatchTask(dataLatch, new Runnable() {
            @Override
            public void run() {
                enableMainAppFlag();
            }
        });
        dataLoader.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * LoadTask also sets this startup flag, to the negated reboot record, so the final value
     * depends on which background task writes last.
     */
    public static void enableMainAppFlag() {
        MainApp.getInstance().setStartupFlag(true);
    }

    /**
     * Requires slideTimer, which only showImageSlideshow creates.
     */
    public final void startSlideshow() {
        slideTimer.start();
    }

    /**
     * Playback starts as soon as the video is prepared; the extra callback arguments are ignored.
     */
    public final void onVideoPrepared(Object mp, int front, int mobile) {
        binding.videoView.start();
    }

    public final void onVideoCompletion(Object mp) {
        onVideoFinished();
    }

    public final void onExitClick(MessageDialog dialog, View view) {
        finish();
    }

    /**
     * Requests the launch media in the background with the app type. A null response yields null
     * and a nonzero status yields an empty list. UseType 0 means images, from an ImageUrls array
     * or a single ImageUrl; any other UseType means one VideoUrl. Parse errors yield an empty
     * list.
     */
    public final void fetchStartingView() {
        //获取启动视频或图片
        new AsyncTask<Void, Integer, List<String>>() {
            // Written on the background thread and read in onPostExecute; it stays 0 when the
            // request or the parsing fails.
            public int displaySeconds = 0;

            @Override
            public List<String> doInBackground(Void... type) {
                ArrayList<Pair<String, String>> params = new ArrayList<>();
                Pair<String, String> pair = Pair.create("app_type", String.valueOf(MainApp.getAppType()));
                params.add(pair);
                HttpResponse response = HttpClient.request(ApiUrls.getMobileUrl() + "get_starting_view", params);
                if (response == null) {//请求数据失败
                    return null;
                }

                int statusCode = response.getCode();
                if (statusCode != 0) {
                    return new ArrayList<>();
                }
                String result = response.getBody();

                try {
                    JSONObject json = new JSONObject(result);
                    ArrayList<String> imgUrls = new ArrayList<>();
                    int useFlag = json.getInt("UseType");
                    if (useFlag == 0) {
                        if (json.has("ImageUrls")) {
                            JSONArray jsonAry = json.getJSONArray("ImageUrls");
                            for (int i = 0; i < jsonAry.length(); i++) {
                                imgUrls.add(jsonAry.getString(i));
                            }
                        } else
                            imgUrls.add(json.getString("ImageUrl"));
                        // Each image gets the per-image time, so 3 seconds per image with 4 images
                        // gives 12 seconds in total.
                        displaySeconds = JsonUtil.getInt(json, "DisplayTimeImage", 0) * imgUrls.size();
                    } else {
                        imgUrls.add(json.getString("VideoUrl"));
                        displaySeconds = JsonUtil.getInt(json, "DisplayTimeVideo", 0);
                    }
                    if (imgUrls.size() == 0)
                        return new ArrayList<>();
                    return imgUrls;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();

            }

            @Override
            public void onPostExecute(List<String> urls) {
                // The countdown is created and started whatever the request returned, so it always
                // begins once this task completes. It uses displayTimeSec loaded in onCreate, not
                // displaySeconds from this response.
                createDisplayTimer();
                if (displayTimer != null && !isFinishing()) {
                    displayTimer.start();
                }

                // Saved for the next launch; a failed request stores 0, which makes the next
                // launch use the default times.
                PrefsStore.putInt(Pre_launcher.this, "displayTime", displaySeconds);//保存启动显示时间

                // List.equals compares the URLs element by element and in order, so a reordered
                // list is saved again.
                if (urls == null || urls.size() == 0 || urls.equals(MainApp.getLaunchMediaUrls())) {//与已保存的相同时不再处理
                    return;
                }
                MainApp.getInstance().saveLaunchMediaUrls(urls);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);

    }

    /**
     * True only when no user name has been saved and auto-login is enabled.
     */
    public final boolean needsPermissionRequest() {
        return TextUtils.isEmpty(MainApp.getSavedUserName()) && MainApp.autoLogin;
    }

    /**
     * Splits channelList by adType into live and vod lists, marking each entry as image or video
     * from its URL. Entries whose URL is neither an image nor a video are dropped, live entries
     * with an empty URL are dropped, and other ad types are ignored. Both MainApp lists are
     * replaced on every call.
     */
    public final void classifyChannels() {
        if (channelList == null)
            return;

        ArrayList<AdInfo2> channelList2 = new ArrayList<>();
        ArrayList<AdInfo2> channelList3 = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {
            AdInfo2 info = channelList.get(i);
            if (info.adType.equals("live")) {
                if (TextUtils.isEmpty(info.adUrl)) {
                    continue;
                }
                Boolean isImage = null;
                if (AppUtils.isImageFile(info.adUrl)) {
                    isImage = Boolean.TRUE;
                } else if (AppUtils.isVideoFile(info.adUrl)) {
                    isImage = Boolean.FALSE;
                }
                if (isImage == null) {
                    continue;
                }

                info.imgOrVideo = isImage;
                channelList2.add(info);//直播广告
            } else if (info.adType.equals("vod")) {
                Boolean isImage = null;
                if (AppUtils.isImageFile(info.adUrl)) {
                    isImage = Boolean.TRUE;
                } else if (AppUtils.isVideoFile(info.adUrl)) {
                    isImage = Boolean.FALSE;
                }
                if (isImage == null) {
                    continue;
                }

                info.imgOrVideo = isImage;
                channelList3.add(info);//点播广告

            }
        }
        MainApp.setVodAds(channelList3);
        MainApp.liveAds = channelList2;

    }

    /**
     * Loads the launchable-app list on the background executor; nothing waits for the result.
     */
    public final void initAppData() {
        boolean hasInit = MainApp.appListLoaded;

        new AsyncTask<Void, Integer, Boolean>() {

            @Override
            public Boolean doInBackground(Void... paramsList) {
                AppListManager.loadLaunchableApps(getApplicationContext(), true);
                return true;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);

    }

    /**
     * Spreads the images evenly over the display time, plus 500 ms of slack for the last tick. For
     * example, 6000 ms with 3 images gives 2000 ms ticks over 6500 ms, showing images 0, 1 and 2
     * while prefetching the next one each time. The caller only passes a non-empty list, so the
     * division is safe.
     */
    public final void showImageSlideshow(List<String> imgUrls) {
        final List<String> finalImgUrls = imgUrls;
        slideIndex = 0;
        slideTimer = new CountDownTimer(getDisplayTimeMs() + 500, getDisplayTimeMs() / imgUrls.size()) {
            public void onTick(long millisUntilFinished) {
                String downloadedUrl = null;
                try {
                    // Once slideIndex runs past the list, get throws, the exception is caught and
                    // the URL stays null, so that tick loads nothing.
                    downloadedUrl = finalImgUrls.get(slideIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Point point = UiUtils.getScreenSize(Pre_launcher.this);
                if (!TextUtils.isEmpty(downloadedUrl)) {
                    Picasso.with(getContext(Pre_launcher.this)).load(downloadedUrl).resize(point.x, point.y).centerCrop().into(binding.ivMain);
                    preloadedUrls.add(downloadedUrl);
                }

                slideIndex++;

                //预加载下一张
                try {
                    if (finalImgUrls.size() > slideIndex) {
                        downloadedUrl = finalImgUrls.get(slideIndex);
                        // fetch() only warms Picasso's cache, so the next tick can display this
                        // image without waiting.
                        Picasso.with(mContext).load(downloadedUrl).resize(point.x, point.y).fetch();
                        preloadedUrls.add(downloadedUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onFinish() {
            }
        };

        // Starts the slideshow 500 ms later on the UI thread, after the layout has had a chance to
        // settle.
        binding.ivMain.postDelayed(() -> startSlideshow(), 500);

    }

    /**
     * An absolute path that no longer exists clears the saved launch media and falls back to the
     * default background. Any other value is parsed as a URI, which allows remote URLs.
     * onVideoFinished calls this again to replay the video while loading continues.
     */
    public final void playLaunchVideo() {
        binding.videoView.setOnClickListener(this);
        binding.videoView.setVisibility(View.VISIBLE);
        binding.videoView.setOnPreparedListener((mp, front, mobile) -> onVideoPrepared(mp, front, mobile));
        //播放完成回调
        binding.videoView.setOnCompletionListener(mp -> onVideoFinished());

        binding.videoView.setScale(AspectRatio.FULL_FILL.intVal());//视频放满屏幕
        //设置视频路径
        try {
            String videoPath = MainApp.getLaunchVideoPath();
            if (!TextUtils.isEmpty(videoPath) && videoPath.startsWith("/")) {
                if (!new File(videoPath).exists()) {
                    MainApp.clearLaunchMedia();
                    binding.videoView.setVisibility(View.GONE);
                    binding.ivMain.setBackgroundResource(R.drawable.launcher_bg);
                    return;
                }
            }
            Uri videoPathUri = Uri.parse(videoPath);
            binding.videoView.setVideoURI(videoPathUri);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the version name with a "v" prefix; the right-hand text view is made visible only when
     * the flag is set and is never hidden here.
     */
    public final void showVersion() {
        binding.tvAppVersion.setText(String.format("v%s", AppListManager.getVersionName(this)));
        if (MainApp.showRightText) {
            binding.tvTordarelRight.setVisibility(View.VISIBLE);
        }

    }

    /**
     * OK sends the user to settings with needToHome and closes this screen; no cancel listener is
     * set here.
     */
    public final void showConcurrentLoginDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setTitleRes(R.string.title_dialog_default)
                .setMessageRes(R.string.device_login_at_same_time_exceed)
                .setPositiveTextRes(R.string.ok)
                .setNegativeTextRes(R.string.cancel);
        builder.setPositiveListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View v) {

                Intent intent = new Intent(Pre_launcher.getContext(Pre_launcher.this), SettingFragmentActivity.class);
                intent.putExtra("needToHome", true);
                Pre_launcher.this.mContext.startActivity(intent);
                finish();
            }
        });
        builder.create().show();
    }

    public final void showLoadErrorDialog() {
        // OK closes the activity through onExitClick.
        if (!loadFinished || isFinishing()) {//保证子线程loadTask结束后，再弹提示信息
            return;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setTitleRes(R.string.title_dialog_default)
                .setMessageRes(R.string.program_load_error_please_retry)
                .setPositiveTextRes(R.string.ok);
        builder.setPositiveListener(this::onExitClick);
        builder.create().show();
    }

    /**
     * The parameter shadows the field: live-boot mode passes bootState, while navigateToHome
     * passes loadErrorCode. Nothing is shown while the network dialog is up. OK exits, and the
     * second button opens settings with needRefresh set.
     */
    public final void showDataErrorDialog(int loadErrorCode) {
        if (isFinishing())
            return;
        Dialog dialog = dialog2;
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        String message = String.format(Locale.CHINA, getString(R.string.load_data_error_with_code), loadErrorCode);

        new MessageDialog.Builder(this)
                .setTitleRes(R.string.title_dialog_default)
                .setMessage(message)
                .setPositiveTextRes(R.string.ok)
                .setNegativeTextRes(R.string.go_setup)
                .setPositiveListener(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog dialog, View v) {
                        finish();
                    }
                })
                .setNegativeListener(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog dialog, View v) {
                        MainApp.needRefresh = true;
                        SettingFragmentActivity.launch(Pre_launcher.getContext(Pre_launcher.this));
                        finish();
                    }
                }).create().show();
    }

    /**
     * The dialog is stored in dialog2 so other code can check whether it is showing; it is built
     * to stay open, and no button listeners are attached here.
     */
    public final void showNetworkDialog() {
        if (isFinishing()) { //	判断界面是否销毁
            return;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setTitleRes(R.string.net_not_connect)
                .setMessageRes(R.string.is_set_up_network)
                .setPositiveTextRes(R.string.set_up_network)
                .setNegativeTextRes(R.string.cancel)
                .setKeepOpen(true);

        dialog2 = builder.create();
        dialog2.show();
    }

    /**
     * Picks the display from the first saved URL: .mp4 plays a video, an image URL starts a
     * slideshow of the whole list, and .gif plays through Glide; any other URL leaves ivMain
     * unchanged. The URLs were saved by an earlier fetchStartingView, so new media appear from the
     * next launch.
     */
    public final void loadLaunchBackground() {
        List<String> imgUrls = MainApp.getLaunchMediaUrls();
        if (imgUrls.size() == 0) {
            binding.ivMain.setImageResource(R.drawable.launcher_bg);
            return;
        }
        String imgUrl0 = imgUrls.get(0);
        if (imgUrl0.endsWith(".mp4")) {
            playLaunchVideo();
        } else if (MainApp.isImageUrl(imgUrl0)) {
            showImageSlideshow(imgUrls);
        } else if (imgUrl0.endsWith(".gif")) {
            Glide.with(mContext).load(imgUrl0).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.ivMain);
        }
    }

    /**
     * Reuses one Toast instance. The first call creates it with the given text, even an empty one;
     * later calls change the text only when the token is non-empty.
     */
    public void showToast(String token) {
        if (toast == null) {
            toast = ToastUtil.fromString(getApplicationContext(), token, Toast.LENGTH_SHORT);
        } else {
            if (token.length() > 0) {
                toast.setText(token);
            }
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        //display toast
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * Runs only in live-boot mode: MainService starts directly, and TaskService starts through
     * ServiceLauncher with the "updateapk" request in its extras.
     */
    public final void startServices() {
        if (!MainApp.bootToLive) {
            return;
        }

        Intent intentMainService = new Intent(this, MainService.class);
        startService(intentMainService);

        Intent intentTaskService = new Intent(this, TaskService.class);
        intentTaskService.putExtra("imsg", "updateapk");//服务类型

        ServiceLauncher.start(this, intentTaskService);
    }

    public final void stopVideo() {
        try {
            binding.videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * If loading has not finished, the video is set up again so it keeps playing until data is
     * ready; once loading is done, playback stops, since proceedToNextScreen has already acted.
     */
    public final void onVideoFinished() {
        proceedToNextScreen();

        if (loadFinished) {
            stopVideo();
        } else {
            playLaunchVideo();
        }
    }

    /**
     * The tip countdown is shown only when the active config enables debug; without an active
     * config the layout's visibility is left as it is.
     */
    public final void updateDebugVisibility() {
        AppConfigManager configMgr = AppConfigManager.getInstance();
        if (configMgr.getActiveConfig() == null) return;

        boolean visible = AppConfigManager.INSTANCE.getActiveConfig().isDebugEnabled();
        binding.tvTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Order matters here: displayTimeSec is read before the background and timeout are set up, and
     * the latch is created before requestPermissions can start LoadTask. The timeout adds 15000 ms
     * to the saved display time, so 4 seconds gives 19000 ms and 0 gives 15000 ms.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetup.apply(this);
        //不是任务栈根且由桌面启动时直接关闭，避免重复启动
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        MainApp.prepareLaunch();
        MainApp.pendingLaunch = null;
        binding = PreLauncherBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        lockOrientation();
        binding.ivMain.setOnClickListener(this);
        mContext = this;
        updateDebugVisibility();
        displayTimeSec = PrefsStore.getInt(this, "displayTime");
        tag = AppUtils.getExtension(getClass().getName());
        checkAuthError();
        loadLaunchBackground();
        startDataLoadLatch();
        requestPermissions();
        fetchStartingView();
        ConfigManager.getInstance().load(getApplicationContext(), ApiUrls.getConfigUrl());
        AppConfigManager.getInstance().refresh();
        checkNetwork();
        showVersion();
        initAppData();
        //超时后提示加载失败，防止一直停留在启动页
        taskTimer.schedule(displayTask, displayTimeSec != 0 ? displayTimeSec * 1000 + MAX_DISPLAY_MS : MAX_DISPLAY_MS);
        startServices();
        runStartupTask();
        Analytics.trackPage("PreLuh ", this);
    }

    /**
     * These static helpers read, set or run the matching instance members; the setters return the
     * value they stored.
     */
    public static boolean isReady(Pre_launcher ins) {
        return ins.ready;
    }

    public static boolean setReady(Pre_launcher ins, boolean value) {
        ins.ready = value;
        return value;
    }

    public static boolean isTimeUp(Pre_launcher ins) {
        return ins.timeUp;
    }

    public static boolean setTimeUp(Pre_launcher ins, boolean value) {
        ins.timeUp = value;
        return value;
    }

    public static void runProceedToNextScreen(Pre_launcher ins) {
        ins.proceedToNextScreen();
    }

    public static void runEnterMainScreen(Pre_launcher ins) {
        ins.openSettingsOrExit();
    }

    public static SafeTimer getTaskTimer(Pre_launcher ins) {
        return ins.taskTimer;
    }

    public static PreLauncherBinding getBinding(Pre_launcher ins) {
        return ins.binding;
    }

    public static HashSet getPreloadedUrls(Pre_launcher ins) {
        return ins.preloadedUrls;
    }

    public static CountDownTimer getDisplayTimer(Pre_launcher ins) {
        return ins.displayTimer;
    }

    public static void runShowLoadErrorDialog(Pre_launcher ins) {
        ins.showLoadErrorDialog();
    }

    /**
     * Writes the static slideshow position shared by every instance.
     */
    public static Integer setSlideIndex(Integer index) {
        slideIndex = index;
        return index;
    }

    public static Integer getSlideIndex() {
        return slideIndex;
    }

    public static boolean setLoadFinished(Pre_launcher ins, boolean value) {
        ins.loadFinished = value;
        return value;
    }

    public static void runCreateDisplayTimer(Pre_launcher ins) {
        ins.createDisplayTimer();
    }

    public static void runClassifyChannels(Pre_launcher ins) {
        ins.classifyChannels();
    }

    public static ArrayList setChannelList(Pre_launcher ins, ArrayList list) {
        ins.channelList = list;
        return list;
    }

    public static int setLoadErrorCode(Pre_launcher ins, int value) {
        ins.loadErrorCode = value;
        return value;
    }

    public static CustomizedResult setHomePageData(Pre_launcher ins, CustomizedResult value) {
        ins.homePageData = value;
        return value;
    }

    public static CustomizedResult getHomePageData(Pre_launcher ins) {
        return ins.homePageData;
    }

    public static long setSavedPosition(Pre_launcher ins, long value) {
        ins.savedPosition = value;
        return value;
    }

    public static int setBootState(Pre_launcher ins, int value) {
        ins.bootState = value;
        return value;
    }

    public static int getBootState(Pre_launcher ins) {
        return ins.bootState;
    }

    public static boolean needsPermissionRequest(Pre_launcher ins) {
        return ins.needsPermissionRequest();
    }

    public static UserInfo setDataModel(Pre_launcher ins, UserInfo value) {
        ins.dataModel = value;
        return value;
    }

    public static UserInfo getDataModel(Pre_launcher ins) {
        return ins.dataModel;
    }

    public static void showNetworkDialog(Pre_launcher ins) {
        ins.showNetworkDialog();
    }

    public static void waitForConfig(Pre_launcher ins) {
        ins.waitForConfig();
    }

    public static void awaitDataLatch(Pre_launcher ins) {
        ins.awaitDataLatch();
    }

    public static Context getContext(Pre_launcher ins) {
        return ins.mContext;
    }

    public static String getApiPrefix(Pre_launcher ins) {
        return ins.apiPrefix;
    }

    public static long setStartTime(Pre_launcher ins, long value) {
        ins.startTime = value;
        return value;
    }

    /**
     * Loads authentication and startup data on a background thread and reports progress from 20%
     * to 90% in the progress text; onPostExecute sets loadFinished and decides whether to continue
     * right away or wait for the countdown.
     */
    public class LoadTask extends AsyncTask<String, String, Boolean> {

        public long startTime = 0L;

        @Override
        public Boolean doInBackground(String... info) {
            boolean success;
            try {
                success = loadData();
            } finally {
                publishProgress("80%");
                awaitDataLatch();//与startDataLoadLatch保持一致
            }
            publishProgress("90%");
            return success;
        }

        /**
         * Optionally waits for authentication, stops early when there is no network, certifies the
         * device, and retries with saved credentials when needed. It then loads live data or home
         * data, depending on the boot mode, and finally loads the version config. It returns false
         * when authentication or the required data fails.
         */
        public final boolean loadData() {
            if (MainApp.waitForAuth) {
                waitForConfig();
            }

            // Without a network outside offline mode, the dialog is posted to the UI thread unless
            // it is already showing, and false is returned before any request is made.
            MainApp.networkAvailable = NetworkUtils.isConnected(getContext(Pre_launcher.this));
            if (!MainApp.offlineMode && !MainApp.networkAvailable) {//没有网
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog2 == null || !dialog2.isShowing()) {
                            showNetworkDialog(Pre_launcher.this);
                        }
                    }
                });
                return false;
            }
            MainApp.prepareRequests();

            final boolean useCache = MainApp.useAuthCache;

            // waitForConfig may already have produced a result, so certification runs here only
            // when none exists.
            if (dataModel == null) {
                dataModel = AdCertManager.certify(mContext, apiPrefix, useCache);
            }

            {
                publishProgress("20%");

            }
            boolean success = (dataModel != null);
            ColorPresets.init();

            //鉴权无效时用保存的登录信息重新鉴权
            if ((dataModel == null ||
                    !dataModel.isValid()) && needsPermissionRequest()) {
                // When the saved login is usable, its credentials are stored in MainApp first,
                // because certifyWith is called with null user name and password.
                LoginInfo loginInfo = AdCertManager.getSavedLogin(mContext);
                if (loginInfo != null && loginInfo.isValid()) {
                    MainApp.saveCredentials(loginInfo.getUserName(), loginInfo.getPassword());
                    dataModel = AdCertManager.certifyWith(mContext, apiPrefix, useCache, null, null);

                }
            }
            EpgUpdateTask.startUpdate();

            AuthState.update(dataModel, true);
            if (MainApp.epgEnabled) {//加入EPG数据库
                EpgGlobalCache.getInstance(MainApp.getInstance()).buildCacheAsync();
            }
            AppEntryStore.init();

            {

                bootState = BootRecord.getBootState(Pre_launcher.this);
                // The reboot record is read before loading so the startup flag set later reflects
                // its earlier state.
                boolean oldRebootRecord = BootRecord.rebootRecord.get();

                publishProgress("40%");

                if (MainApp.bootToLive) {
                    // In live-boot mode success also requires bootState 0; savedPosition lets
                    // proceedToNextScreen continue even when that fails.
                    success &= bootState == 0;
                    savedPosition = LiveDataHelper.getInstance(Pre_launcher.this).countLiveTypes();
                } else {
                    if (MainApp.networkAvailable) {
                        if (MainApp.customHomeMode) {
                            // In custom-home mode the page data come from the file cache, while
                            // the error code comes from the live menu fetch, with -1004 when that
                            // returns null.
                            homePageData = CustomizedResultParser.loadCached();//获取文件缓存中的内容
                            @Nullable final ApiResult<List<ClusterConfig>> ret = CustomizedResultParser.fetchMenus();
                            loadErrorCode = ret != null ? ret.getCode() : -1004;
                        } else {

                            final String menuVerUrl = MainApp.isMobile() ? ApiUrls.getMobileMenuVersionUrl() : ApiUrls.getSettopboxVersionUrl();
                            // The URL depends on the device type; a null result leaves both the
                            // error code and the page data unchanged.
                            final CustomizedResultParser.Result resultSet = CustomizedResultParser.fetch(mContext, menuVerUrl, false);
                            if (resultSet != null && resultSet.needsSave()) {
                                CustomizedResultParser.save(mContext, menuVerUrl);
                            }
                            if (resultSet != null) {
                                loadErrorCode = resultSet.getCode();
                                homePageData = resultSet.getData();
                            }

                        }
                    }

                    //离线模式下使用内置数据
                    if (homePageData == null &&
                            MainApp.offlineMode) {
                        MainApp.usingBuiltinData = true;
                        homePageData = BuiltinData.loadHomeData(getAssets());
                        BuiltinData.initFromAssets(getAssets());
                    }
                    success &= (homePageData != null);

                }
                MainApp.getInstance().setStartupFlag(!oldRebootRecord);

                publishProgress("60%");

                //加载ver
                VersionInfo _ver = VersionConfig.load(Pre_launcher.this);
                // Falls back to a default version config when none could be loaded.
                VersionConfig.current = (_ver == null ? VersionConfig.createDefault() : _ver);
                VersionConfig.getInstance().apply(MainApp.versionSettings);
                MainApp.setLoaded(true);

            }

            return success;
        }

        public final void logMessage(String str) {
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Marked finished before the alive check, so timeout and input handling see a
            // completed load even when the rest is skipped.
            setLoadFinished(Pre_launcher.this, true);
            if (!alive) {
                return;
            }
            super.onPostExecute(result);

            if (dataModel != null) {
                List<RechargeCardInfo> lst = dataModel.getRechargeCards();
                if (lst != null) {
                    MainApp.setRechargeCards(lst);
                }
                MainApp.setCurrentUserInfo(dataModel);
            }

            if (result) {
                classifyChannels();
            }
            MainApp.getInstance().onLoadFinished();

            // Ready means boot succeeded in live-boot mode, or home data exist otherwise. If the
            // countdown is still running, this task stops here and proceeding waits for the
            // countdown to end or for user input.
            ready = MainApp.bootToLive ? bootState == 0 : homePageData != null;
            if (!timeUp) {//继续展示
                return;
            }

            if (result) {
                Prefs.getInstance().put("homePageData", homePageData);
            }

            proceedToNextScreen();

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The start of loading is the reference point for the minimum display time checked in
            // proceedToNextScreen.
            setStartTime(Pre_launcher.this, System.currentTimeMillis());

            MainApp.getInstance().onLoadStart();

        }

        @Override
        public void onProgressUpdate(String... msg) {
            // Ignores empty or null progress values so the text view never shows "null".
            if (msg == null || msg.length == 0) return;
            String progress = msg[0];
            if (progress == null) return;

            getBinding(Pre_launcher.this).tvProgress.setText(progress);

        }
    }

    /**
     * Retries certification on the LoadTask thread every 5 seconds until it succeeds, the wait
     * budget runs out, or the activity is finishing or destroyed. For example, 12000 ms allows
     * attempts at budgets 12000, 7000 and 2000, which is three tries.
     */
    public final void waitForConfig() {
        int wait_time = VersionConfig.getInstance().getWaitTimeMs();
        while (wait_time > 0 && !Pre_launcher.this.isFinishing() && !Pre_launcher.this.isDestroyed()) {
            dataModel = AdCertManager.certify(mContext, apiPrefix, false);
            if (dataModel != null) break;
            SystemClock.sleep(5000);
            wait_time -= 5000;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_main:
            case R.id.video_view:
                // Clicks are ignored until LoadTask has set ready, which happens only after
                // loadFinished is set.
                if (!ready) {
                    break;
                }
                if (displayTimer != null) {
                    displayTimer.cancel();
                }
                taskTimer.cancel();
                proceedToNextScreen();

        }

    }

    @Override
    public void onDestroy() {
        // Stops playback and swaps in an empty layout before destruction; the slideshow timer is
        // cancelled so its ticks do not load into a destroyed view.
        stopVideo();
        setContentView(R.layout.view_null);
        mContext = this;
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter is consumed whenever the screen is ready, but only the first press, with no repeat
        // and while not finishing, cancels the timers and proceeds.
        if (KeyEventHelper.isEnterKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN && ready) {
            if (event.getRepeatCount() == 0 && !isFinishing()) {
                cancelTimers();
                proceedToNextScreen();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;
            // An empty result array, which is delivered when the request is cancelled, leaves
            // isAllGranted true, so no toast is shown.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {// 有权限没有通过
                    isAllGranted = false;
                    break;
                }
            }
            if (!isAllGranted) {
                showToast(getString(R.string.tip_permission_denied));
            }

            // 无论是否授权都继续加载
            new LoadTask().executeOnExecutor(MainApp.backgroundExecutor, apiPrefix);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // CountDownTimer.start restarts from the full duration, so returning to the screen before
        // time is up restarts the countdown that onStop cancelled.
        if (displayTimer != null && !timeUp) {
            displayTimer.start();
        }
    }

    @Override
    public void onStop() {
        if (displayTimer != null) {
            displayTimer.cancel();
        }
        // Drops the cached slideshow images when the screen is no longer visible.
        clearPreloadedImages();
        super.onStop();
    }
}
