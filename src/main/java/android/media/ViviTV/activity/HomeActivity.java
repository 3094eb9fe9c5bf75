package android.media.ViviTV.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.HomeLayoutBinding;
import android.media.ViviTV.home.BaseHomeTopViewFragment;
import android.media.ViviTV.home.HomeContentFragment;
import android.media.ViviTV.home.HomeContract;
import android.media.ViviTV.home.HomeHotelViewFragment;
import android.media.ViviTV.home.HomeStateListener;
import android.media.ViviTV.home.HomeTopViewContract;
import android.media.ViviTV.home.HomeTopViewFragPort;
import android.media.ViviTV.home.HomeTopViewFragment;
import android.media.ViviTV.home.HomeTopViewFragmentNexusStyle;
import android.media.ViviTV.home.HomeTopViewVeTVFragment;
import android.media.ViviTV.home.NavigationHost;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.AccountInfo;
import unnamed.ApiUrls;
import unnamed.AppEntryStore;
import unnamed.AppListManager;
import unnamed.ConfigManager;
import unnamed.CustomizedResult;
import unnamed.CustomizedResultParser;
import unnamed.HotelConfigLoader;
import unnamed.NetworkState;
import unnamed.Prefs;
import unnamed.RemoteConfig;

/**
 * The home screen: the header (one of the top-view styles) above the pages of HomeContentFragment.
 * The splash leaves the menu data in Prefs under "homePageData"; while MainApp.needRefresh is set
 * the menus are fetched again every RemoteConfig interval and the pages rebuilt when they changed.
 * Pages that show live data register to be told when it was refreshed. The hotel build
 * (MainApp.needHotelId) shows the hotel's page instead of the pages. The header's clock turns each
 * minute and its network icon follows the connectivity broadcasts.
 */
public class HomeActivity extends BaseActivity implements HomeContract.NavigationHost,
        HomeTopViewContract.NavigationHost, NavigationHost {

    /** Request code of the installed-app picker a "like app" tile opens (DeepLinkRouter). */
    public static final int REQUEST_APP_ENTRY = 1934;

    public HomeLayoutBinding binding;
    public HomeContentFragment contentFragment;
    public BaseHomeTopViewFragment topViewFragment;
    public HomeHotelViewFragment hotelFragment;
    public CustomizedResult homeData;
    public boolean toolbarAutoHide = true;
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());

    public Runnable refreshCallback;

    public void setRefreshCallback(Runnable callback) {
        this.refreshCallback = callback;
    }

    public final Runnable refreshRunnable = this::refreshHomeData;

    public final Runnable clockRunnable = this::updateClock;

    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNetworkState();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPageContext(this);

        binding.reloadView.reloadButton.setText(R.string.reload_tip);
        binding.reloadView.reloadButton.setOnClickListener(v -> refreshHomeData());
        topViewFragment = createTopView();
        contentFragment = new HomeContentFragment();
        contentFragment.setNavigationHost(this);
        if (MainApp.needHotelId) {
            hotelFragment = new HomeHotelViewFragment();
            hotelFragment.setNavigationHost(this);
        }
        // The splash's data (or the saved copy) goes to the pages before they exist; they show it
        // once their views are made. Without either, the menus are fetched here.
        Object saved = Prefs.getInstance().get("homePageData");
        CustomizedResult data = saved instanceof CustomizedResult ? (CustomizedResult) saved : CustomizedResultParser.loadCached();
        if (data != null) {
            setHomeData(data);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_top_view_wrapper, topViewFragment)
                .replace(R.id.fl_home_layout_container, hotelFragment != null ? hotelFragment : contentFragment)
                .commitNow();
        if (hotelFragment != null) {
            loadHotelPage();
        }
        updateClock();
        updateNetworkState();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (data == null) {
            refreshHomeData();
        }
        if (MainApp.needRefresh) {
            scheduleRefresh();
        }
    }

    /**
     * The hotel's configuration (asked of the server for MainApp.hotelId) and the installed apps,
     * shown on the hotel page.
     */
    public final void loadHotelPage() {
        MainApp.backgroundExecutor.execute(() -> {
            AccountInfo config = HotelConfigLoader.load(this, true);
            runOnUiThread(() -> {
                if (!isAlive() || hotelFragment.binding == null) {
                    return;
                }
                if (config != null && config.getHotelInfo() != null) {
                    hotelFragment.showHotelInfo(config.getHotelInfo());
                }
                hotelFragment.showInstalledApps(AppListManager.getCachedApps(this));
            });
        });
    }

    /**
     * Shows the time in the header, then again when the next minute begins.
     */
    public final void updateClock() {
        if (topViewFragment instanceof HomeTopViewContract.HomeViewCallback) {
            ((HomeTopViewContract.HomeViewCallback) topViewFragment).updateTime();
        } else if (topViewFragment instanceof HomeStateListener) {
            ((HomeStateListener) topViewFragment).updateTime();
        }
        refreshHandler.removeCallbacks(clockRunnable);
        refreshHandler.postDelayed(clockRunnable, 60000 - System.currentTimeMillis() % 60000);
    }

    /**
     * Tells the header how the device is connected: Wi-Fi, another network, or none.
     */
    public final void updateNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        NetworkState state = info == null || !info.isConnected() ? NetworkState.DISCONNECT
                : info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.WIFI : NetworkState.ET_NORMAL;
        if (topViewFragment instanceof HomeTopViewContract.HomeViewCallback) {
            ((HomeTopViewContract.HomeViewCallback) topViewFragment).setNetworkState(state);
        } else {
            topViewFragment.onNetworkStateChanged(state);
        }
    }

    /**
     * The header style: VeTV's, the Nexus style in the build with the landscape (Nexus) login,
     * the portrait one for the portrait page layout (navigation positions other than 1-3),
     * otherwise the classic one.
     */
    public final BaseHomeTopViewFragment createTopView() {
        int position = MainApp.getNavigationPosition();
        if (MainApp.isVetv) {
            HomeTopViewVeTVFragment vetv = new HomeTopViewVeTVFragment();
            vetv.setNavigationHost((NavigationHost) this);
            return vetv;
        } else if (MainApp.landscapeLogin) {
            HomeTopViewFragmentNexusStyle nexus = new HomeTopViewFragmentNexusStyle();
            nexus.setListener(this);
            return nexus;
        } else if (position < 1 || position > 3) {
            HomeTopViewFragPort port = new HomeTopViewFragPort();
            port.setNavigationHost((HomeContract.NavigationHost) this);
            return port;
        }
        HomeTopViewFragment classic = new HomeTopViewFragment();
        classic.setListener(this);
        return classic;
    }

    /**
     * Hands the menu data to the pages.
     */
    public void setHomeData(CustomizedResult result) {
        homeData = result;
        binding.reloadView.getRoot().setVisibility(View.GONE);
        Prefs.getInstance().put("homePageData", result);
        contentFragment.setCategories(result.getCategories());
        contentFragment.setHomeData(result);
    }

    public final void scheduleRefresh() {
        RemoteConfig config = ConfigManager.getInstance().getConfig();
        long delayMs = config != null ? config.getValidIntervalUpdateHomeDataMs() : 300000;
        refreshHandler.removeCallbacks(refreshRunnable);
        refreshHandler.postDelayed(refreshRunnable, delayMs);
    }

    /**
     * Fetches the menus again (as the splash does); changed menus rebuild the pages. The live
     * pages are then told to reload.
     */
    public final void refreshHomeData() {
        final String menuVerUrl = MainApp.isMobile() ? ApiUrls.getMobileMenuVersionUrl() : ApiUrls.getSettopboxVersionUrl();
        MainApp.backgroundExecutor.execute(() -> {
            CustomizedResultParser.Result resultSet = CustomizedResultParser.fetch(this, menuVerUrl, false);
            if (resultSet != null && resultSet.needsSave()) {
                CustomizedResultParser.save(this, menuVerUrl);
            }
            runOnUiThread(() -> {
                if (!isAlive()) {
                    return;
                }
                if (resultSet != null && resultSet.getData() != null
                        && (homeData == null || resultSet.needsSave())) {
                    setHomeData(resultSet.getData());
                    contentFragment.loadContentIfReady(true);
                }
                // Still no menus: the reload button offers another try.
                if (homeData == null) {
                    binding.reloadView.getRoot().setVisibility(View.VISIBLE);
                    binding.reloadView.reloadButton.requestFocus();
                }
                if (refreshCallback != null) {
                    refreshCallback.run();
                }
                if (MainApp.needRefresh) {
                    scheduleRefresh();
                }
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The app picked for a "like app" tile: its tile stores and shows it.
        if (requestCode == REQUEST_APP_ENTRY && resultCode == RESULT_OK && data != null) {
            String entryKey = data.getStringExtra(InstalledAppListActivity.EXTRA_ENTRY_KEY);
            Intent changed = new Intent(AppEntryStore.getActionName(entryKey));
            changed.putExtra("pkgName", data.getStringExtra(InstalledAppListActivity.EXTRA_PACKAGE_NAME));
            LocalBroadcastManager.getInstance(this).sendBroadcast(changed);
        }
    }

    /** The membership expiry reminder, each time the home comes to the front. */
    @Override
    public void onResume() {
        super.onResume();
        checkExpirationReminder();
    }

    @Override
    public void onBackPressed() {
        if (contentFragment != null && contentFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        refreshHandler.removeCallbacks(refreshRunnable);
        refreshHandler.removeCallbacks(clockRunnable);
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    // ---- HomeContract.NavigationHost ----

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    /** The pages fade the header as they scroll, unless a page turned that off. */
    @Override
    public void setHeaderAlpha(float alpha) {
        if (toolbarAutoHide) {
            updateToolbarAlpha(alpha);
        }
    }

    @Override
    public void updateToolbarAlpha(float alpha) {
        topViewFragment.setToolbarAlpha(alpha);
        if (topViewFragment instanceof HomeTopViewContract.HomeViewCallback) {
            ((HomeTopViewContract.HomeViewCallback) topViewFragment).setBackgroundAlpha(alpha);
        } else if (topViewFragment instanceof HomeStateListener) {
            ((HomeStateListener) topViewFragment).onTopBarAlphaChanged(alpha);
        }
    }

    @Override
    public void requestTopFocus() {
        if (topViewFragment instanceof HomeTopViewContract.HomeViewCallback) {
            ((HomeTopViewContract.HomeViewCallback) topViewFragment).requestDefaultFocus();
        } else {
            topViewFragment.onTopViewEnter();
        }
    }

    @Override
    public void setTopTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setToolbarAutoHide(boolean autoHide) {
        toolbarAutoHide = autoHide;
    }

    // ---- the headers' host: focus leaves the header for the pages ----

    @Override
    public void leaveTopView() {
        if (hotelFragment != null) {
            hotelFragment.binding.btnAllInstalled.requestFocus();
            return;
        }
        contentFragment.requestTabFocus();
    }
}
