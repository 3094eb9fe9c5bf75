/*
 * Shows one app's details and lets the user launch, install or download it. Callers open it
 * through launch or launchByPackageName, which pass an AppInfo2 extra; onCreate fills the views
 * from that, registers for pager and download events, then fetches full details by app id in the
 * background and fills the views again, closing the screen if the fetch yields nothing. The
 * install button's action follows a fixed order: launch if a launch intent exists, install if the
 * APK download is complete, otherwise confirm and start a download whose progress and finish
 * events update the button and trigger install.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.AppSummaryImageAdapter;
import android.media.ViviTV.databinding.ActivityAppDetailsBinding;
import android.media.ViviTV.utils.AppUtils;
import android.media.dialog.CommonDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiUrls;
import unnamed.AppInfo;
import unnamed.AppInfo2;
import unnamed.ApkDownloadManager;
import unnamed.AppListManager;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ImageLoader;
import unnamed.ToastUtil;
import unnamed.ViewUtils;

/**
 * App详情
 */
public class AppDetailsActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, ApkDownloadManager.DownloadListener {

    public static final String EXTRA_APP_INFO = "APP_INFO";

    // --------------------------------------- static methods ---------------------------------------
    public static final void launch(Context context, AppInfo2 info) {
        // Does nothing if either argument is null; onCreate reads the extra back with
        // getSerializableExtra.
        if (context != null && info != null) {
            Intent it = new Intent();
            it.setClass(context, AppDetailsActivity.class);
            it.putExtra(EXTRA_APP_INFO, info);
            context.startActivity(it);
        }
    }

    public static final void launchByPackageName(Context context, String pkgName) {
        if (context != null && pkgName != null) {
            Intent it = new Intent();
            it.setClass(context, AppDetailsActivity.class);
            // The info carries only the package name after reset; loadAppDetails still posts
            // whatever getAppId returns for it.
            AppInfo2 info = new AppInfo2();
            info.reset();
            info.packageName = pkgName;
            it.putExtra(EXTRA_APP_INFO, info);
            context.startActivity(it);
        }
    }

    // --------------------------------------- members ----------------------------------------------
    public ActivityAppDetailsBinding binding;
    /**
     * Null when started without the extra, in which case populateViews, loadAppDetails and
     * onInstallClick return early; replaced by the fetched details in onPostExecute.
     */
    public AppInfo2 appInfo;
    public CommonDialog confirmDialog;
    /**
     * Set only when the confirm dialog starts a download; onFinish installs only while it is true.
     */
    public boolean installPending = false;

    /**
     * Runs twice per screen: with the intent's data and again after the fetch, rebuilding the
     * pager adapter each time pictures exist.
     */
    public final void populateViews() {
        if (appInfo == null) return;

        ImageLoader.load(binding.ivLogo, appInfo.getAppLogo(), R.drawable.ic_app_default);
        ViewUtils.setText(binding.tvAppName, appInfo.getName());
        ViewUtils.setText(binding.tvCategory, appInfo.getCategory());
        ViewUtils.setText(binding.tvSize, appInfo.getSize());
        ViewUtils.setText(binding.tvSummary, appInfo.getSummary());
        // Skipped when empty so no bare version prefix is shown.
        if (!TextUtils.isEmpty(appInfo.getVersion())) {
            ViewUtils.setText(binding.tvVersion, getResources().getString(R.string.version) + appInfo.getVersion());
        }

        // display pics
        boolean hasPic = appInfo.getSummaryImages() != null && appInfo.getSummaryImages().size() > 0;
        // The indicator count equals the image count, or 0 with the picture area made INVISIBLE so
        // it still keeps its layout space.
        binding.pageIndicator.setCount(hasPic ? appInfo.getSummaryImages().size() : 0);
        if (!hasPic) {
            binding.rlPicWrapper.setVisibility(View.INVISIBLE);
        } else {
            binding.rlPicWrapper.setVisibility(View.VISIBLE);
            AppSummaryImageAdapter adapter = new AppSummaryImageAdapter(this, appInfo.getSummaryImages());
            binding.vpPics.setAdapter(adapter);
        }

        // update launch button
        updateLaunchButton();
    }

    public final void loadAppDetails() {
        if (appInfo == null) {
            return;
        }

        // doInBackground runs on MainApp.backgroundExecutor and only records errCode;
        // onPostExecute runs on the main thread and applies the result to the views.
        new AsyncTask<Void, Integer, AppInfo2>() {

            // Failure reason: -1003 when postForm returned null, the server's code when the
            // response reports failure, -1004 on any exception; 0 means none was recorded.
            public int errCode = 0;

            @Override
            public AppInfo2 doInBackground(Void... voids) {
                try {
                    // build request params
                    List<Pair<String, String>> params = new ArrayList<>();
                    params.add(new Pair<String, String>("appId", String.valueOf(appInfo.getAppId())));

                    final HttpResponse response = HttpClient.postForm(ApiUrls.getAppInfoUrl(), params);
                    if (response == null) {
                        errCode = -1003;
                        return null;
                    } else if (!response.isSuccess()) {
                        errCode = response.getErrorCode();
                        return null;
                    } else {
                        String json = response.getBody(null);
                        // If parsing gives null, errCode is still 0, so onPostExecute closes the
                        // screen without a toast.
                        return new Gson().fromJson(json, AppInfo2.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errCode = -1004;
                }

                return null;
            }

            @Override
            public void onPostExecute(AppInfo2 gr) {
                // Every null result closes the screen; the toast appears only with a recorded
                // code, e.g. the failed-load text followed by -1003.
                if (gr == null) {
                    if (errCode != 0) {
                        ToastUtil.makeText(AppDetailsActivity.this, getString(R.string.load_app_detials_failed_ec) + errCode, Toast.LENGTH_SHORT).show();
                    }
                    finish();
                    return;
                }

                AppDetailsActivity.this.appInfo = gr;
                populateViews();
            }

        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Called from populateViews and onResume, so coming back from an install updates the label to
     * launch.
     */
    public final void updateLaunchButton() {
        Intent launchIntent = AppUtils.getLaunchIntent(appInfo.getPackageName());
        if (launchIntent != null) {
            binding.btnInstall.setText(R.string.launcher_app);
        }
    }

    public final void updateDownloadButton() {
        // Runs once in onCreate while the fetch is still pending, so it checks the intent's
        // appInfo.
        if (ApkDownloadManager.initInstance(this).isDownloadComplete(appInfo)) {
            binding.btnInstall.setText(R.string.install);
        }
    }

    public final void onInstallClick() {
        if (appInfo == null) return;

        // 启动APP
        Intent launchIntent = AppUtils.getLaunchIntent(appInfo.getPackageName());
        if (launchIntent != null) {
            AppUtils.launchApp(appInfo.getPackageName());
            return;
        }

        // 安装APP
        ApkDownloadManager manager = ApkDownloadManager.initInstance(this);
        if (manager.isDownloadComplete(appInfo)) {
            // The APK path is the download directory joined directly with the manager's file name
            // for this app.
            AppListManager.installApk(this, manager.getDownloadDir() + manager.getApkFileName(appInfo));
            return;
        }

        if (ApkDownloadManager.initInstance(this).hasTask(appInfo)) {
            ToastUtil.makeText(this, R.string.app_download_task_exist, Toast.LENGTH_SHORT).show();
            return;
        }

        String dlgTitle = String.format(Locale.CHINA, "%s%s", getString(R.string.app_update_tip_prefix), appInfo.getName());
        // construct confirm dialog
        if (confirmDialog == null) {
            confirmDialog = new CommonDialog();
            confirmDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.ok));
            confirmDialog.setClickListener(new CommonDialog.ButtonClickListener() {
                @Override
                public void onLeftButtonClick() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onRightButtonClick() {
                    confirmDialog.dismiss();
                    try {
                        // Set before the download starts so the matching onFinish will install the
                        // result.
                        installPending = true;
                        ApkDownloadManager.initInstance(AppDetailsActivity.this).download(appInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.makeText(AppDetailsActivity.this, getString(R.string.download_failed_ec) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // show dialog
        confirmDialog.setContent(dlgTitle);
        // Exceptions from showing the dialog are swallowed, so such a click has no visible effect.
        try {
            confirmDialog.show(getSupportFragmentManager(), "Dlg_Confirm_App_Details");
        } catch (Exception e) {
            // NOP
        }
    }

    public final void registerListeners() {
        binding.vpPics.addOnPageChangeListener(this);
        // Removed in onDestroy through getInstance, so that call must return this same manager for
        // the listener to be dropped.
        ApkDownloadManager.initInstance(this).addListener(this);
    }

    public final boolean isSameApp(AppInfo aInfo) {
        // Matches on package name alone; every download callback uses it to ignore other apps'
        // events.
        return appInfo.getPackageName().equals(aInfo.getPackageName());
    }

    // --------------------------------------- lifecycle -----------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAppDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        // Null when the activity was started without this extra.
        appInfo = (AppInfo2) getSerializableExtra(EXTRA_APP_INFO);

        binding.btnInstall.setOnClickListener(this);
        // The first populateViews uses the passed data; registerListeners runs before the fetch so
        // download events are caught from the start.
        populateViews();
        registerListeners();
        loadAppDetails();
        updateDownloadButton();
    }

    @Override
    public void onDestroy() {
        ApkDownloadManager.getInstance(this).removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLaunchButton();
    }

    // ------------------------------- interface impl. -------------------------------------------
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator dot in step with the visible picture.
        binding.pageIndicator.setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnInstall) {
            onInstallClick();
        }
    }

    @Override
    public void onStart2(AppInfo appInfo) {
        if (!isSameApp(appInfo)) return;

        // For this app a start event shows the download-failed text with code -1001.
        ToastUtil.makeText(this, getString(R.string.download_failed_ec) + "-1001", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(AppInfo appInfo, double progress, long speed) {
        if (!isSameApp(appInfo)) return;

        // Example: progress 42.37 gives the downloading label plus 42.4 then %; the percent sign
        // is appended outside format so it needs no escaping.
        String text = String.format(Locale.CHINA, "%s%.1f", getString(R.string.downloading), progress).concat("%");
        binding.btnInstall.setText(text);
    }

    @Override
    public void onFinish(AppInfo appInfo, String path) {
        // Installs only after this screen's confirm dialog started a download, and only for this
        // screen's app.
        if (!installPending) return;
        if (!isSameApp(appInfo)) return;

        binding.btnInstall.setText(R.string.install);
        // Installs from the path reported by the download manager rather than rebuilding it as
        // onInstallClick does.
        AppListManager.installApk(this, path);
    }

    @Override
    public void onCancel(AppInfo appInfo) {

    }
}
