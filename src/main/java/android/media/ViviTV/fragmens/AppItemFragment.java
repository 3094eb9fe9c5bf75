/*
 * Removes home grid items whose app gets uninstalled. createContentView registers a
 * PackageReceiver for package add and remove broadcasts and subscribes this fragment to it. When a
 * package is removed, its name is stored in packageName and removeMatchingItems runs with this
 * fragment as the matcher, so matchesItem compares each item against that name. onDestroy
 * unregisters the receiver and unsubscribes.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.broadcast.PackageReceiver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import unnamed.AppGridItem;
import unnamed.ReceiverRegistrar;

public class AppItemFragment extends HomeItemFragment implements PackageReceiver.PackageListener, BaseHomeItemFragment.ItemMatcher {

    public String packageName;

    public PackageReceiver packageReceiver;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 注册安装与卸载广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: URIs, so the filter needs this scheme to match them.
        filter.addDataScheme("package");
        // The null check registers the receiver only once, even when the content view is built
        // again.
        if (packageReceiver == null) {
            packageReceiver = new PackageReceiver();
            ReceiverRegistrar.register(getActivity(), packageReceiver, filter);
            PackageReceiver.addListener(this);
        }
        return super.createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPackageAddedOrReplaced(String packageName) {

    }

    @Override
    public void onPackageRemoved(String packageName) {
        // The name must be stored before removeMatchingItems runs, because matchesItem reads it.
        this.packageName = packageName;
        removeMatchingItems(this);
    }

    @Override
    public boolean matchesItem(Object item) {
        // Before any package has been removed, nothing matches.
        if (packageName == null) {
            return false;
        }
        AppGridItem gridItem = item instanceof AppGridItem ? (AppGridItem) item : null;
        if (gridItem == null || gridItem.getAppInfo() == null) {
            return false;
        }
        // Only an exact package-name match counts. Items that are not AppGridItem, or that have no
        // app info, never match.
        return packageName.equals(gridItem.getAppInfo().getPackageName());
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(packageReceiver);
        PackageReceiver.removeListener(this);
        super.onDestroy();
    }
}
