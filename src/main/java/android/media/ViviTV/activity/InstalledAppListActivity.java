/*
 * Lists the installed apps as a grid of focusable tiles and handles a tile click in one of three
 * ways. loadApps reads AppListManager's cached app list off the main thread, and showApps rebuilds
 * the grid from it, tagging each tile root with its AppInfo so that clicks and removals can find
 * the app again. The uninstallMode flag, set by the check box, chooses between launching and
 * uninstalling, but an entry key in the starting intent overrides it and turns the click into a
 * picked result. A package receiver registered after the first load keeps the grid current: an
 * added app clears the cache and reloads everything, and a removed one drops only its own tile.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.broadcast.PackageReceiver;
import android.media.ViviTV.databinding.ActivityInstalledAppListBinding;
import android.media.ViviTV.databinding.LayoutAppListItemBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import java.util.List;

import unnamed.AppInfo;
import unnamed.AppListManager;
import unnamed.ReceiverRegistrar;

/**
 * Every installed app as a tile of a grid. A tile click launches the app, or, in uninstall mode
 * (the check box), asks to uninstall it; the app store icon opens the recommended apps. Started
 * for a result, a click picks the app instead: the result carries its package and the entry key.
 */
public class InstalledAppListActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, PackageReceiver.PackageListener {

    /**
     * Read from the starting intent and copied back into the result, so the caller can tell which
     * entry the picked app belongs to; HomeActivity reads both extras in onActivityResult.
     */
    public static final String EXTRA_ENTRY_KEY = "entryKey";
    public static final String EXTRA_PACKAGE_NAME = "packageName";

    public ActivityInstalledAppListBinding binding;
    public PackageReceiver packageReceiver;
    public boolean uninstallMode = false;

    /**
     * Putting the entry key in the intent is what switches onClick into picking mode; opened
     * without it, the list launches or uninstalls apps instead.
     */
    public static void startForResult(Activity activity, int requestCode, String entryKey) {
        Intent intent = new Intent(activity, InstalledAppListActivity.class);
        intent.putExtra(EXTRA_ENTRY_KEY, entryKey);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstalledAppListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(R.string.my_app_list);
        binding.cbUninstallAppMode.setOnCheckedChangeListener(this);
        binding.ivAppStoreIcon.setOnClickListener(this);
        loadApps();
        registerPackageReceiver();
    }

    @Override
    public void onDestroy() {
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
        PackageReceiver.removeListener(this);
        super.onDestroy();
    }

    /**
     * The list comes back to the main thread in onPostExecute, where showApps touches the views;
     * doInBackground only reads the cache.
     */
    public final void loadApps() {
        new AsyncTask<Void, Void, List<AppInfo>>() {
            @Override
            protected List<AppInfo> doInBackground(Void... voids) {
                return AppListManager.getCachedApps(InstalledAppListActivity.this);
            }

            @Override
            protected void onPostExecute(List<AppInfo> apps) {
                showApps(apps);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void showApps(List<AppInfo> apps) {
        // Clearing the old tiles first means each call, both the first load and every reload after
        // a package is added, replaces the grid instead of appending to it.
        binding.appLayout.removeAllViews();
        for (AppInfo app : apps) {
            LayoutAppListItemBinding tile = LayoutAppListItemBinding.inflate(getLayoutInflater(), binding.appLayout, false);
            tile.ivAppIconLayoutAppListItem.setImageDrawable(app.getIcon());
            tile.tvAppNameLayoutAppListItem.setText(app.getName());
            // New tiles follow the current mode, so a reload while the check box is on keeps the
            // marks shown.
            tile.ivUninstallMarkLayoutAppListItem.setVisibility(uninstallMode ? View.VISIBLE : View.INVISIBLE);
            tile.getRoot().setFocusable(true);
            // The AppInfo tag is how onClick tells an app tile from the store icon, and how
            // onPackageRemoved finds a removed package's tile.
            tile.getRoot().setTag(app);
            tile.getRoot().setOnClickListener(this);
            binding.appLayout.addView(tile.getRoot());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivAppStoreIcon) {
            startActivity(new Intent(this, RecommendAppActivity.class));
        } else if (v.getTag() instanceof AppInfo) {
            AppInfo app = (AppInfo) v.getTag();
            // Picking wins over uninstall mode: with an entry key in the intent, a click only
            // returns the package, even when the check box is on.
            if (getIntent().hasExtra(EXTRA_ENTRY_KEY)) {
                Intent result = new Intent();
                result.putExtra(EXTRA_ENTRY_KEY, getIntent().getStringExtra(EXTRA_ENTRY_KEY));
                result.putExtra(EXTRA_PACKAGE_NAME, app.getPackageName());
                setResult(RESULT_OK, result);
                finish();
            } else if (uninstallMode) {
                AppListManager.uninstallApp(this, app.getPackageName());
            } else {
                AppListManager.launchApp(this, app.getPackageName());
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        uninstallMode = isChecked;
        // Existing tiles are updated in place rather than rebuilt; each mark is found by its id
        // inside the tile root.
        for (int i = 0; i < binding.appLayout.getChildCount(); i++) {
            binding.appLayout.getChildAt(i).findViewById(R.id.iv_uninstall_mark_layout_app_list_item)
                    .setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // The package broadcasts carry the package as a data URI with the "package" scheme, and a
        // filter without that scheme would not match them.
        filter.addDataScheme("package");
        packageReceiver = new PackageReceiver();
        ReceiverRegistrar.register(this, packageReceiver, filter);
        // PackageReceiver calls back through this static listener list; onDestroy takes this
        // activity out of it again.
        PackageReceiver.addListener(this);
    }

    @Override
    public void onPackageAddedOrReplaced(String packageName) {
        // The cache is cleared first, otherwise loadApps would get the old list without the new
        // app.
        AppListManager.appCache.clear();
        loadApps();
    }

    @Override
    public void onPackageRemoved(String packageName) {
        // Walks backwards so that removing a child does not shift the indexes still to be visited;
        // a null package name removes nothing.
        for (int i = binding.appLayout.getChildCount() - 1; i >= 0; i--) {
            Object tag = binding.appLayout.getChildAt(i).getTag();
            if (tag instanceof AppInfo && packageName != null && packageName.equals(((AppInfo) tag).getPackageName())) {
                binding.appLayout.removeViewAt(i);
            }
        }
        // Cleared so the next load reads the installed apps again instead of showing the removed
        // one.
        AppListManager.appCache.clear();
    }
}
