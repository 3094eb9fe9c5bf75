/*
 * Runs an app-market screen with two horizontal lists. The top list shows the cached app list;
 * clicking a row launches that app by package name. The lower recommend list pages in more data
 * when its last row is visible and the view scrolls to rest or DPAD-right is pressed. Focusing a
 * lower row fills the poster and update text, and clicking it asks to install or download.
 * Download progress and finish events are matched by package name to visible lower rows. When a
 * package is added or replaced, its downloaded APK is deleted. The listeners registered in
 * onCreate are removed in onDestroy.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.InstalledAppListAdapterRv;
import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.media.ViviTV.broadcast.PackageReceiver;
import android.media.ViviTV.databinding.ActivityRecommendAppBinding;
import android.media.ViviTV.utils.AppUtils;
import android.media.dialog.CommonDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApkDownloadManager;
import unnamed.AppInfo;
import unnamed.AppInfo2;
import unnamed.AppListManager;
import unnamed.ImageLoadUtil;
import unnamed.ReceiverRegistrar;
import unnamed.ToastUtil;

/**
 * 应用市场-推荐列表
 */
public class RecommendAppActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener, ApkDownloadManager.DownloadListener, PackageReceiver.PackageListener {

    public List<AppInfo> appList;
    /**
     * Inflated in onCreate; every method reaches views through it, so nothing here may run before
     * onCreate assigns it.
     */
    public ActivityRecommendAppBinding binding;
    /**
     * Created in registerPackageReceiver; onDestroy unregisters it only when it is non-null.
     */
    public PackageReceiver packageReceiver;

    // 点击即启动对应的app
    public InstalledAppListAdapterRv.OnAppActionListener recommendClickListener = new InstalledAppListAdapterRv.OnAppActionListener() {
        // Attached to the top rvInstalledApp adapter in loadInstalledApps; launchApp does nothing
        // for a null app.
        @Override
        public void onAppClick(int position, AppInfo app) {
            launchApp(app);
        }

        // Focus on a top-row app has no effect.
        @Override
        public void onAppFocus(int position, AppInfo app) {
        }
    };

    /**
     * Built on the first promptUpdate call that reaches the dialog step, then reused; its right
     * button reads pendingApp at click time, so it downloads whatever app promptUpdate stored
     * last.
     */
    public CommonDialog confirmDialog;
    /**
     * Set by promptUpdate just before the dialog is shown and read by the dialog's confirm button.
     */
    public AppInfo2 pendingApp;

    /**
     * Attached to the lower recommend list: a click goes to promptUpdate, and focus goes to
     * showAppInfo, which sets the poster tag that openAppDetails reads.
     */
    public InstalledAppListAdapterRv.OnAppActionListener installedClickListener = new InstalledAppListAdapterRv.OnAppActionListener() {
        @Override
        public void onAppClick(int position, AppInfo app) {
            promptUpdate(app);
        }

        @Override
        public void onAppFocus(int position, AppInfo app) {
            showAppInfo(app);
        }
    };

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The end check runs only when scrolling settles; the child-count and adapter guards
            // ensure loadMoreIfAtEnd has a last child and an adapter to compare against.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (recyclerView.getChildCount() > 0
                        && binding.rvRecommendList.getAdapter() != null) {
                    loadMoreIfAtEnd();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    };

    /**
     * Returning false leaves the key unconsumed, so DPAD-right still moves focus normally after
     * the end check.
     */
    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Only key-down events trigger the check, so a single press does not request a load
            // twice.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                loadMoreIfAtEnd();
            }
            return false;
        }
    };

    /**
     * Both layout managers are set before any adapter is attached. The recommend adapter starts
     * its first load inside setupRecommendAdapter, while the top list fills asynchronously later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecommendAppBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);

        binding.btnAllInstalled.setOnClickListener(this);
        binding.btnAllInstalled.setOnFocusChangeListener(this);
        binding.ivPoster.setOnClickListener(this);

        setupTopRecycler();
        setupRecommendRecycler();
        loadInstalledApps();
        setupRecommendAdapter();
        ApkDownloadManager.getInstance(this).addListener(this);
        registerPackageReceiver();
    }

    /**
     * Undoes every registration made in onCreate so that the download manager and the static
     * package listener list stop calling back into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        ApkDownloadManager.getInstance(this).removeListener(this);
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
        PackageReceiver.removeListener(this);
        super.onDestroy();
    }

    /**
     * Only AppInfo2 entries can be downloaded. A duplicate task produces a toast. Without storage
     * permission, the method requests it with code 1002 and returns without downloading.
     */
    public final void startDownload(AppInfo app2) {

        if (!(app2 instanceof AppInfo2)) {
            return;
        }
        AppInfo2 app = (AppInfo2) app2;
        if (ApkDownloadManager.getInstance(this).hasTask(app)) {// 升级任务已存在
            ToastUtil.showToast(this, R.string.app_download_task_exist, Toast.LENGTH_SHORT).show();
            return;
        }

        boolean hasPermission = AndPermission.hasPermission(this, Permission.STORAGE);
        if (!hasPermission) {
            AndPermission.with(this)
                    .requestCode(1002)
                    .permission(Permission.STORAGE)
                    .start();
            return;
        }

        // Any exception from download is reported as a toast with the exception message appended
        // to the failure text.
        try {
            ApkDownloadManager.getInstance(this).download(app);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, getString(R.string.download_failed_ec)
                    + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the file path, then hides the progress indicator on every attached row whose app has
     * the same package name; rows that are not currently attached are not touched here.
     */
    @Override
    public void onFinish(AppInfo app, String filePath) {
        AppUtils.logError(filePath);
        int count = binding.rvRecommendList.getChildCount();
        if (count == 0) {
            return;
        }
        if (app == null || app.getPackageName() == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder viewHolder = binding.rvRecommendList.getChildViewHolder(
                    binding.rvRecommendList.getChildAt(i));
            InstalledAppListAdapterRv.AppViewHolder holder = null;
            if (viewHolder instanceof InstalledAppListAdapterRv.AppViewHolder) {
                holder = (InstalledAppListAdapterRv.AppViewHolder) viewHolder;
            }

            if (holder == null) {
                continue;
            }

            if (holder.getApp() == null) {
                continue;
            }

            if (app.getPackageName().equals(holder.getApp().getPackageName())) {
                holder.hideProgress();
            }
        }
    }

    /**
     * Shows the download-failure text with the "-3001" suffix each time this callback fires.
     */
    @Override
    public void onStart2(AppInfo appInfo) {
        ToastUtil.showToast(this, getString(R.string.download_failed_ec)
                + "-3001", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same package-name match over attached rows as onFinish, passing the progress value
     * to each matching holder.
     */
    @Override
    public void onProgress(AppInfo app, double progress, long total) {
        int count = binding.rvRecommendList.getChildCount();
        if (count == 0) {
            return;
        }
        if (app == null || app.getPackageName() == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder viewHolder = binding.rvRecommendList.getChildViewHolder(
                    binding.rvRecommendList.getChildAt(i));
            InstalledAppListAdapterRv.AppViewHolder holder = null;
            if (viewHolder instanceof InstalledAppListAdapterRv.AppViewHolder) {
                holder = (InstalledAppListAdapterRv.AppViewHolder) viewHolder;
            }

            if (holder == null) {
                continue;
            }

            if (holder.getApp() == null) {
                continue;
            }

            if (app.getPackageName().equals(holder.getApp().getPackageName())) {
                holder.setProgress(progress);
            }
        }
    }

    @Override
    public void onCancel(AppInfo app) {
        // non-op.
    }

    /**
     * Reads the cached app list in the background and attaches it to the top list; a null result
     * leaves that list without an adapter.
     */
    public final void loadInstalledApps() {
        new AsyncTask<Void, Integer, List<AppInfo>>() {

            @Override
            public List<AppInfo> doInBackground(Void... params) {
                // The cached app list is read off the main thread on MainApp.backgroundExecutor.
                return AppListManager.getCachedApps(RecommendAppActivity.this);
            }

            @Override
            public void onPostExecute(List<AppInfo> apps) {
                if (apps == null) {
                    return;
                }
                InstalledAppListAdapterRv adapter = new InstalledAppListAdapterRv(
                        RecommendAppActivity.this, apps, false);
                adapter.listener = recommendClickListener;
                binding.rvInstalledApp.setAdapter(adapter);

            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Starts with an empty list using the recommend row layout and calls loadData(true). The load
     * listener always reports loading as enabled. On refresh, it queues focus onto the first row
     * and calls appendData with null.
     */
    public final void setupRecommendAdapter() {
        final InstalledAppListAdapterRv adapterRv = new InstalledAppListAdapterRv(this,
                new ArrayList<AppInfo>(), false);
        adapterRv.layoutRes = R.layout.layout_app_list_item_rv_recommend;
        adapterRv.listener = installedClickListener;
        binding.rvRecommendList.setAdapter(adapterRv);
        adapterRv.loadData(true);
        adapterRv.loadListener = new RecyclerAdapterPTR.LoadListener() {
            @Override
            public boolean isLoadEnabled() {
                return true;
            }

            @Override
            public void onRefresh() {
                requestFocusOnFirstChild();
                adapterRv.appendData(null);
            }

            @Override
            public void onLoadComplete(boolean failed) {
            }

            @Override
            public void onLoadMore() {

            }
        };
    }

    /**
     * The poster tag is set only by showAppInfo, so if no recommend row has gained focus yet,
     * AppDetailsActivity.launch receives null.
     */
    public final void openAppDetails() {
        AppInfo2 app = null;
        if (binding.ivPoster.getTag() instanceof AppInfo2) {
            app = ((AppInfo2) binding.ivPoster.getTag());
        }
        AppDetailsActivity.launch(this, app);
    }

    /**
     * Worked example: installed versionCode 12 against offered 10 shows the higher-version toast.
     * 12 against 12 shows the same-version toast. An installed 10 against offered 12, or no
     * installed package, opens the confirm dialog.
     */
    public final void promptUpdate(AppInfo app) {
        if (app == null || app.getPackageName() == null) {
            return;
        }
        if (!(app instanceof AppInfo2)) {
            return;
        }
        // Checks run in this order: a finished download goes to the installer, then the installed
        // version is compared.
        AppUtils.InstalledPackageInfo packageInfo = AppUtils
                .getInstalledPackageInfo(app.getPackageName());
        AppInfo2 asyncApp = (AppInfo2) app;
        ApkDownloadManager manager = ApkDownloadManager.getInstance(this);
        // A completed download skips every version check and installs directly from the download
        // directory plus the APK file name.
        if (manager.isDownloadComplete(asyncApp)) {
            AppListManager.installApk(this, manager.getDownloadDir() + manager.getApkFileName(asyncApp));
            return;
        }
        if (packageInfo != null) {
            if (packageInfo.getVersionCode() > asyncApp.getVersionCode()) {
                ToastUtil.showToast(this, R.string.app_high_version_installed, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            if (packageInfo.getVersionCode() == asyncApp.getVersionCode()) {
                ToastUtil.showToast(this, R.string.app_same_version_installed, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        }
        // The dialog text is the tip prefix followed directly by the app name, with no separator.
        String content = String.format(Locale.CHINA, "%s%s",
                getString(R.string.app_update_tip_prefix), app.getName());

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
                    startDownload(pendingApp);
                }
            });
        }
        // Stored before show so that the confirm button downloads this app rather than one from an
        // earlier prompt.
        pendingApp = asyncApp;
        confirmDialog.setContent(content);
        confirmDialog.show(getSupportFragmentManager(), "Dlg_Download_App_Confirm");
    }

    /**
     * The top list scrolls horizontally with a 14dp divider drawable between items.
     */
    public final void setupTopRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvInstalledApp.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(this,
                LinearLayoutManager.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_14dp));
        binding.rvInstalledApp.addItemDecoration(decoration);
    }

    /**
     * Same horizontal layout and divider as the top list, plus the scroll and key listeners that
     * drive paging through loadMoreIfAtEnd.
     */
    public final void setupRecommendRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvRecommendList.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(this,
                LinearLayoutManager.HORIZONTAL);
        Drawable drawable = getResources().getDrawable(R.drawable.divider_horizontal_14dp);
        decoration.setDrawable(drawable);

        binding.rvRecommendList.addItemDecoration(decoration);

        binding.rvRecommendList.addOnScrollListener(scrollListener);
        binding.rvRecommendList.setOnKeyListener(keyListener);
    }

    public final void launchApp(AppInfo app) {
        if (app == null) {
            return;
        }

        AppListManager.launchApp(this, app.getPackageName());
    }

    /**
     * The all-installed button opens InstalledAppListActivity; the poster opens details for the
     * app stored in its tag.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnAllInstalled) {
            Intent intent = new Intent();
            intent.setClass(this, InstalledAppListActivity.class);
            startActivity(intent);
        } else if (binding.ivPoster == v) {
            openAppDetails();
        }
    }

    /**
     * On focus the button scales to 1.1 over 200 ms; on losing focus it scales to 0.9.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == binding.btnAllInstalled) {
            Interpolator interpolator = new AccelerateDecelerateInterpolator();
            if (hasFocus) {
                ViewCompat.animate(binding.btnAllInstalled).setDuration(200)
                        .scaleX(1.1f).scaleY(1.1f).setInterpolator(interpolator).start();
            } else {
                ViewCompat.animate(binding.btnAllInstalled).setDuration(200)
                        .scaleX(0.9f).scaleY(0.9f).setInterpolator(interpolator).start();
            }
        }
    }

    /**
     * Loads the next page only when the last attached child is the adapter's final item. Example:
     * with 20 items, a last visible position of 19 calls loadData(false), while position 15
     * returns early.
     */
    public final void loadMoreIfAtEnd() {
        if (binding.rvRecommendList == null) {
            return;
        }
        View lastView = binding.rvRecommendList.getChildAt(binding.rvRecommendList.getChildCount() - 1);
        if (binding.rvRecommendList.getChildAdapterPosition(lastView) !=
                binding.rvRecommendList.getAdapter().getItemCount() - 1) {
            return;
        }
        RecyclerAdapterPTR adapter = null;
        if (binding.rvRecommendList.getAdapter() instanceof InstalledAppListAdapterRv) {
            adapter = (InstalledAppListAdapterRv) binding.rvRecommendList.getAdapter();
        }
        if (adapter == null) {
            return;
        }
        adapter.loadData(false);
    }

    /**
     * Posted so that it runs after pending layout, when rows may exist; if there are still no
     * children, nothing gets focus.
     */
    public final void requestFocusOnFirstChild() {
        binding.rvRecommendList.post(new Runnable() {
            @Override
            public void run() {
                if (binding.rvRecommendList.getChildCount() == 0) {
                    return;
                }
                binding.rvRecommendList.getChildAt(0).requestFocus();
            }
        });
    }

    /**
     * The "package" data scheme is required because package broadcasts carry a package: data URI,
     * which a filter with no scheme would not match. The activity also joins PackageReceiver's
     * static listener list, which onDestroy leaves again.
     */
    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        packageReceiver = new PackageReceiver();

        ReceiverRegistrar.register(this, packageReceiver, filter);

        PackageReceiver.addListener(this);
    }

    /**
     * Ignores anything that is not AppInfo2. With an empty poster URL it shows the default
     * drawable; otherwise Picasso loads the URL and shows the default drawable as a placeholder.
     */
    public final void showAppInfo(AppInfo app2) {

        if (!(app2 instanceof AppInfo2)) {
            return;
        }

        AppInfo2 app = (AppInfo2) app2;

        ImageLoadUtil.display(binding.tvUpdateContent, app.getUpdateContent());
        if (TextUtils.isEmpty(app.getPosterUrl())) {
            binding.ivPoster.setImageResource(R.drawable.drawable_poster_app_default);
        } else {
            Picasso.with(RecommendAppActivity.this)
                    .load(app.getPosterUrl())
                    .placeholder(R.drawable.drawable_poster_app_default)
                    .into(binding.ivPoster);
        }

        // The tag is what openAppDetails later reads to decide which app to open.
        binding.ivPoster.setTag(app);
    }

    /**
     * Shows a toast only when deleteApk reports that it removed a downloaded APK for this package.
     */
    @Override
    public void onPackageAddedOrReplaced(String packageName) {
        if (ApkDownloadManager.getInstance(this).deleteApk(packageName)) {
            ToastUtil.showToast(this, R.string.app_temp_apk_deleted, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removal of a package needs no action on this screen.
     */
    @Override
    public void onPackageRemoved(String s) {
        // Do nothing.
    }
}
