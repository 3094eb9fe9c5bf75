/*
 * Fills a list view with installed launcher apps found through PackageManager, plus configured
 * AppInfo2 entries whose package is not already listed. setApps clears the list and calls
 * loadLauncherApps to append launcher apps and record their package names. It then puts each
 * remaining configured app in front, marking it installed and flagging a newer version when the
 * installed version code is lower. appsByPackage keeps every launcher app seen, so configured
 * entries can borrow its launch intent and icon. getView binds one row through a ViewHolder;
 * removeApp, updateAppIntent and the setters change the data afterwards.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.utils.AppUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.itangqi.waveloadingview.WaveLoadingView;

public class AppListAdapter extends BaseAdapter{
    public Context context;
    public List<AppInfo> apps;
    /**
     * When true, installed rows show uninstallMarkView over the whole row and hide their status
     * text.
     */
    public boolean showCheckMarks = false; //是否显示勾.
    /**
     * Never cleared, so it keeps launcher apps from earlier setApps calls. For a package with
     * several launcher activities, the last one found is kept.
     */
    public Map<String, AppInfo> appsByPackage = new HashMap<String, AppInfo>();
    /**
     * Cleared on each setApps call, so only packages listed from the launcher in that call are
     * skipped for config entries.
     */
    public Set<String> packageNames = new HashSet<>();
    /**
     * Read only by loadLauncherApps. When true, launcher apps are listed only if
     * MainApp.showLauncherApps is set, though they are still cached.
     */
    public boolean hideMode = false; //隐藏模式。
    /**
     * When false, installed rows never show the status text.
     */
    public boolean showInstalledStatus = true; //显示安装状态

    /**
     * 每个item
     */
    public class ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView statusView;
        public WaveLoadingView waveView;
        public AppInfo app;
        public View uninstallMarkView; //显示一个勾

        public AppInfo getApp() {
            return app;
        }

        public void hide() {
            if (waveView == null){
                return;
            }
            waveView.setVisibility(View.GONE);
        }

        public void setApp(AppInfo app) {
            this.app = app;
        }

        /**
         * Values of 100 or more hide the wave view. Below that it is shown and the value is cut to
         * an int: 42.7 gives progress 42 and the title "42%".
         */
        public void setProgress(double d) {
            if (waveView == null){
                return;
            }

            if (d >= 100.0) {
                hide();
            }else {
                if (waveView.getVisibility() != View.VISIBLE){
                    waveView.setVisibility(View.VISIBLE);
                }
                waveView.setProgressValue((int)d);
                waveView.setCenterTitle( (int)(d) + "%");
            }

        }


    }

    public AppListAdapter(Context context) {
        apps = new ArrayList<>();
        this.context = context;
    }

    /**
     * 移除应用
     */
    public void removeApp(String packageName) {
        // Removes only the first row with this package. An empty name or no match leaves the list
        // and the view untouched.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        int removedPosition = -1;
        for (int i=0; i<apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (packageName.equals(app.getPackageName())) {
                removedPosition = i;
                break;
            }
        }

        if (removedPosition == -1) {
            return;
        }
        apps.remove(removedPosition);
        notifyDataSetChanged();
    }

    /**
     * 更新了应用，调用本函数，更新UI跟进启动器和卸载标志
     * @param newInstall true：安装应用，false卸载
     */
    public void updateAppIntent(String packageName, boolean newInstall) {
        // packageName must not be null. app is reset to null after each row that does not match,
        // so it stays null when no row matches.
        AppInfo app = null;
        for (int i=0; i<apps.size(); i++) {
            app = apps.get(i);
            if (packageName.equals(app.getPackageName())) {
                break;
            }
            app = null;
        }

        if (app == null)
            return;

        // If no launcher activity resolves, as after an uninstall, an intent with no component
        // replaces the old one.
        Intent intent = new Intent();

        ResolveInfo launcher = AppListManager.resolveLauncherActivity(context, packageName);
        if (launcher != null) {
            intent.setComponent(new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        }

        app.setLauncherIntent(intent);
        app.setInstalled(newInstall);
        notifyDataSetChanged();
    }

    public void setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
    }

    /**
     * 列表应用数据
     */
    public void setApps(List<AppInfo2> apps) {
        // Launcher apps are loaded first, so a configured app with the same package is skipped and
        // the launcher entry stays.
        if (this.apps != null)
            this.apps.clear();
        packageNames.clear();

        loadLauncherApps();

        // Each configured app goes in at index 0, which reverses their order and puts them before
        // all launcher apps: config [A, B] with launcher [L] gives [B, A, L].
        for (AppInfo2 app : apps) {
            if (packageNames.contains(app.getPackageName())) {
                continue;
            }
            //读取自安装应用列表
            AppUtils.InstalledPackageInfo packageInfo = AppUtils.getInstalledPackageInfo(app.getPackageName());
            //是否安装，如果已经安装，则显示已安装标识
            if (packageInfo != null) {
                // Only ever sets installed to true; an app that is not found keeps its earlier
                // installed and new-version flags.
                app.setInstalled(true);
                //设置是否有新版本，判断本地版本和配置表的最新版本
                app.setHaveNewVersion(packageInfo.getVersionCode() < app.getVersionCode());
            }

            // The cache also holds launcher apps that were not listed, as in hide mode, so the
            // configured entry still gets their intent and icon.
            AppInfo cacheApp = appsByPackage.get(app.getPackageName());
            if (cacheApp != null) {
                app.setLauncherIntent(cacheApp.getLauncherIntent());
                app.setIcon(cacheApp.getIcon());
            }

            this.apps.add(0, app);
        }

        notifyDataSetChanged();
    }

    /**
     * Appends to apps without clearing, so it relies on setApps clearing the list first. This
     * app's own package is left out.
     */
    public final void loadLauncherApps() {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        PackageManager pm = context.getPackageManager();

        //自应用包名
        String ourOwnPackageName = context.getPackageName();

        List<ResolveInfo> list = pm.queryIntentActivities(mainIntent,  PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ResolveInfo info : list) {
            //过虑自已
            if (ourOwnPackageName.equals(info.activityInfo.packageName)) {
                continue;
            }

            Intent intent = new Intent();
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));

            AppInfo launcher = new AppInfo2();
            launcher.launcherIntent = intent;
            launcher.appName = info.loadLabel(pm).toString();
            launcher.icon = info.loadIcon(pm);
            launcher.packageName = info.activityInfo.packageName;

            //从启动器读取的，已安装。
            launcher.installed = true;
            // Each launcher activity is added at most once: in normal mode always, in hide mode
            // only with MainApp.showLauncherApps. A package with two launcher activities gets two
            // rows.
            if (!hideMode) {
                this.apps.add(launcher);
                this.packageNames.add(launcher.packageName);
            }

            if (hideMode && MainApp.showLauncherApps) {
                this.apps.add(launcher);
                this.packageNames.add(launcher.packageName);
            }

            // Cached even when not listed, so setApps can still copy its intent and icon.
            appsByPackage.put(launcher.packageName, launcher);
        }
    }

    public void setShowInstalledStatus(boolean showInstalledStatus) {
        this.showInstalledStatus = showInstalledStatus;
    }

    /**
     * 设置是否勾选显示
     */
    public void setShowCheckMarks(boolean showCheckMarks) {
        // Redraws at once. setHideMode and setShowInstalledStatus do not; they take effect on the
        // next setApps or redraw.
        this.showCheckMarks = showCheckMarks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are removed or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row looks up its child views once and stores the holder as its tag; a recycled row
        // reads the holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_app_list_item_hide_title, null);
            viewHolder = new ViewHolder();

            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_app_icon_layout_app_list_item);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_app_name_layout_app_list_item);
            viewHolder.uninstallMarkView = convertView.findViewById(R.id.view_uninstall_mark_layout_app_list_item);
            viewHolder.statusView = (TextView)convertView.findViewById(R.id.tv_app_installed_status);
            viewHolder.waveView = (WaveLoadingView) convertView.findViewById(R.id.wave_view);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AppInfo app = (AppInfo) getItem(position);

        viewHolder.setApp(app);

        //下载进度
        if (app.isLoading()){
            // Shown while the app is loading, and setProgress fills in the value. INVISIBLE keeps
            // the view's space in the layout when idle.
            viewHolder.waveView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.waveView.setVisibility(View.INVISIBLE);
        }

        // A local drawable wins over the logo URL. With neither, the image view is cleared.
        if (app.getIcon() != null) {
            // Glide.clear cancels a logo load still pending on this recycled view, so a late URL
            // load cannot replace the local drawable.
            Glide.clear(viewHolder.iconView);
            viewHolder.iconView.setImageDrawable(app.getIcon());
        }else if (!TextUtils.isEmpty(app.getAppLogo())) {
            Glide.with(context).load(app.getAppLogo()).into(viewHolder.iconView);
        }else {
            Glide.clear(viewHolder.iconView);
            viewHolder.iconView.setImageDrawable(null);
        }

        viewHolder.nameView.setText(app.getName());
        // The text is set on every row but shown only on installed rows, with check marks off and
        // showInstalledStatus true.
        viewHolder.statusView.setText(app.isHaveNewVersion() ? R.string.new_version : R.string.installed);

        if (app.isInstalled()) {
            if (showCheckMarks) {
                ViewGroup.LayoutParams layoutParams = viewHolder.uninstallMarkView.getLayoutParams();
                // The mark is sized to cover the whole row at its last measured size, or its
                // parent before the row's first measure.
                layoutParams.width = convertView.getMeasuredWidth() > 0 ? convertView.getMeasuredWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = convertView.getMeasuredHeight() > 0 ? convertView.getMeasuredHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
                viewHolder.uninstallMarkView.setLayoutParams(layoutParams);
            }

            // Check marks appear only on installed rows. With showCheckMarks true, the status text
            // is hidden even when showInstalledStatus is true.
            viewHolder.uninstallMarkView.setVisibility(showCheckMarks ? View.VISIBLE : View.GONE);
            viewHolder.statusView.setVisibility(showCheckMarks || !showInstalledStatus ? View.GONE : View.VISIBLE);
        }else {
            viewHolder.uninstallMarkView.setVisibility(View.GONE);
            viewHolder.statusView.setVisibility(View.GONE);
        }
        return convertView;
    }


}
