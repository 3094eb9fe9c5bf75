/*
 * Hotel-mode home screen that shows hotel contact and Wi-Fi details, a background image and a
 * horizontal row of apps. showHotelInfo and showInstalledApps take the data to display.
 * showHotelInfo also sets the NavigationHost's title and makes the toolbar fully opaque with
 * auto-hide off. Clicks on app entries reach openApp through appListAdapterListener, which
 * launches installed apps and opens an options dialog for the others, while the all-apps button
 * opens InstalledAppListActivity. Every view is reached through binding, so these methods need
 * onCreateView to have run first.
 */
package android.media.ViviTV.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.InstalledAppListActivity;
import android.media.ViviTV.adapters.InstalledAppListAdapterRv;
import android.media.ViviTV.databinding.HomeHotelFragmentBinding;
import android.media.ViviTV.home.HomeContract.HotelHomeListener;
import android.media.ViviTV.home.HomeContract.NavigationHost;
import android.media.ViviTV.utils.AppOptionsDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AppInfo;
import unnamed.AppListManager;
import unnamed.HotelInfo;

public class HomeHotelViewFragment extends Fragment implements View.OnClickListener, HotelHomeListener {
    /**
     * Set by setNavigationHost. While it is null, showHotelInfo skips the title and toolbar
     * updates.
     */
    public NavigationHost listener;
    public HomeHotelFragmentBinding binding;

    @Override
    public void refresh() {
    }

    @Override
    public void showInstalledApps(List<AppInfo> appInfos) {
        // The layout manager, divider and adapter are set here rather than in onCreateView, so the
        // row stays empty until apps are delivered.
        LinearLayoutManager recycleManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvInstalledApp.setLayoutManager(recycleManager);

        final DividerItemDecoration decor = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        decor.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_14dp));
        binding.rvInstalledApp.addItemDecoration(decor);


        // Inserts an about entry at index 0 of the passed list, changing it in place, so the list
        // must be mutable. The entry carries only an icon and a name, and openApp returns early
        // for any entry whose name equals that same string.
        AppInfo about = new AppInfo();
        about.icon = getResources().getDrawable(R.drawable.icon_about);
        about.appName = getResources().getString(R.string.set_about_layout1);
        appInfos.add(0, about);

        InstalledAppListAdapterRv adapterRv = new InstalledAppListAdapterRv(getActivity(), appInfos, false);
        adapterRv.listener = appListAdapterListener;
        binding.rvInstalledApp.setAdapter(adapterRv);
    }

    /**
     * Only clicks lead anywhere; focus changes are ignored.
     */
    public InstalledAppListAdapterRv.OnAppActionListener appListAdapterListener = new InstalledAppListAdapterRv.OnAppActionListener() {
        @Override
        public void onAppClick(int position, AppInfo appInfo) {
            openApp(appInfo);
        }

        @Override
        public void onAppFocus(int position, AppInfo appInfo) {

        }
    };
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeHotelFragmentBinding.inflate(inflater, container, false);
        binding.btnAllInstalled.setOnClickListener(this);
        return binding.rootView;
    }

    @Override
    public boolean openAppList() {
        // Starts InstalledAppListActivity and returns true.
        Intent intent = new Intent();
        intent.setClass(getActivity(), InstalledAppListActivity.class);
        startActivity(intent);
        return true;
    }

    @Override
    public void showHotelInfo(HotelInfo hotelInfo) {
        // Each line is the label string followed directly by the value, with no separator added
        // between them.
        binding.tvReceptionPhone.setText(getResources().getString(R.string.reception_phone) + hotelInfo.getReceptionPhone());
        binding.tvRoomPhone.setText(getResources().getString(R.string.room_phone) + hotelInfo.getRoomPhone());
        binding.tvWifiHotspot.setText(getResources().getString(R.string.wifi_hotspot) + hotelInfo.getWifiHotspot());
        binding.tvWifiPwd.setText(getResources().getString(R.string.wifi_pwd) + hotelInfo.getWifiPassword());
        binding.tvHorse.setText(hotelInfo.getHorseText());
        // A failed image load shows bg_hotel_main_default. The try only covers exceptions thrown
        // while building the request, which are printed and otherwise skipped, so the remaining
        // setup still runs.
        try {
            Picasso.with(getActivity()).load(hotelInfo.getBackgroundUrl()).error(R.drawable.bg_hotel_main_default).into(binding.ivMain);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            listener.setTopTitle(hotelInfo.getTopTitle());
            // Alpha 1 makes the toolbar fully opaque, and auto-hide is switched off.
            listener.updateToolbarAlpha(1f);
            listener.setToolbarAutoHide(false);
        }
    }

    @Override
    public void setNavigationHost(NavigationHost host) {
        listener = host;
    }

    @Override
    public boolean handleExtraKey() {
        return false;
    }

    @Override
    public void setContainerBackground(Drawable drawable) {
        // A null drawable restores the default ic_bg_recycler_view background.
        if (drawable == null) {
            binding.rlContainer.setBackgroundResource(R.drawable.ic_bg_recycler_view);
        } else {
            binding.rlContainer.setBackground(drawable);
        }
    }

    @Override
    public void onClick(View view) {
        // The apps button opens the list of installed apps.
        if (view == binding.btnAllInstalled) {
            openAppList();
        }
    }

    public final void openApp(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        // the "about" entry added in showInstalledApps has no action
        if (getResources().getString(R.string.set_about_layout1).equals(appInfo.getName())) {
            return;
        }
        // Installed apps launch by package name, and any other entry opens AppOptionsDialog for
        // it.
        if (appInfo.isInstalled()) {
            AppListManager.launchApp(getActivity(), appInfo.getPackageName());
        } else {
            new AppOptionsDialog(getContext()).show(appInfo);
        }
    }
}
