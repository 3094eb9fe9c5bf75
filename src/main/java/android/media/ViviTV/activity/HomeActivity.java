package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.HomeLayoutBinding;
import android.media.ViviTV.home.BaseHomeTopViewFragment;
import android.media.ViviTV.home.HomeContentFragment;
import android.media.ViviTV.home.HomeContract;
import android.media.ViviTV.home.HomeStateListener;
import android.media.ViviTV.home.HomeTopViewContract;
import android.media.ViviTV.home.HomeTopViewFragPort;
import android.media.ViviTV.home.HomeTopViewFragment;
import android.media.ViviTV.home.HomeTopViewVeTVFragment;
import android.media.ViviTV.home.NavigationHost;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.ApiUrls;
import unnamed.AppEntryStore;
import unnamed.ConfigManager;
import unnamed.CustomizedResult;
import unnamed.CustomizedResultParser;
import unnamed.Prefs;
import unnamed.RemoteConfig;

/**
 * The home screen: the header (one of the top-view styles) above the pages of HomeContentFragment.
 * The splash leaves the menu data in Prefs under "homePageData"; while MainApp.needRefresh is set
 * the menus are fetched again every RemoteConfig interval and the pages rebuilt when they changed.
 * Pages that show live data register to be told when it was refreshed.
 */
public class HomeActivity extends BaseActivity implements HomeContract.NavigationHost,
        HomeTopViewContract.NavigationHost, NavigationHost {

    /** Request code of the installed-app picker a "like app" tile opens (DeepLinkRouter). */
    public static final int REQUEST_APP_ENTRY = 1934;

    public HomeLayoutBinding binding;
    public HomeContentFragment contentFragment;
    public BaseHomeTopViewFragment topViewFragment;
    public CustomizedResult homeData;
    public boolean toolbarAutoHide = true;
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());

    public Runnable refreshCallback;

    public void setRefreshCallback(Runnable callback) {
        this.refreshCallback = callback;
    }

    public final Runnable refreshRunnable = this::refreshHomeData;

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
        // The splash's data (or the saved copy) goes to the pages before they exist; they show it
        // once their views are made. Without either, the menus are fetched here.
        Object saved = Prefs.getInstance().get("homePageData");
        CustomizedResult data = saved instanceof CustomizedResult ? (CustomizedResult) saved : CustomizedResultParser.loadCached();
        if (data != null) {
            setHomeData(data);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_top_view_wrapper, topViewFragment)
                .replace(R.id.fl_home_layout_container, contentFragment)
                .commitNow();
        if (data == null) {
            refreshHomeData();
        }
        if (MainApp.needRefresh) {
            scheduleRefresh();
        }
    }

    /**
     * The header style: VeTV's, the portrait one for the portrait page layout (navigation
     * positions other than 1-3), otherwise the classic one.
     */
    public final BaseHomeTopViewFragment createTopView() {
        int position = MainApp.getNavigationPosition();
        if (MainApp.isVetv) {
            HomeTopViewVeTVFragment vetv = new HomeTopViewVeTVFragment();
            vetv.setNavigationHost((NavigationHost) this);
            return vetv;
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
        contentFragment.requestTabFocus();
    }
}
