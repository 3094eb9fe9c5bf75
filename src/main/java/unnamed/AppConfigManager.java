/*
 * Holds one app-wide configuration. It is fetched from the global config URL, kept encrypted in
 * preferences and copied into MainApp. fetchConfig runs the HTTP request on
 * MainApp.backgroundExecutor, reading the saved copy first if asked. onPostExecute then records
 * the result, applies settings and flags, and notifies listeners. getActiveConfig prefers
 * fetchedConfig, then remoteConfig, then defaultConfig. A failed fetch that may repeat starts a
 * retry timer, and a successful fetch cancels it. The loading flag lets one fetch run at a time.
 */
package unnamed;

import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * AppConfig2 远程配置库
 */
public class AppConfigManager {
    /**
     * All four retries are scheduled together by startRefreshTimer. A retry that begins while
     * another fetch is loading returns at once, and a successful fetch cancels the timer, dropping
     * the retries still pending.
     */
    public static int[] retryDelaysMs = {3000, 8000, 15000, 60000}; //首次启动，如果失败，重试时间间隔
    /**
     * Called from notifyListeners, which runs in onPostExecute after every fetch, whether it
     * succeeded or failed.
     */
    public interface ConfigListener {
        void onConfigLoaded(AppConfig2 config);
        void onConfigFailed(int errorCode);
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }
    /**
     * Both getInstance and getSharedInstance return this same object.
     */
    public static final AppConfigManager INSTANCE = new AppConfigManager();

    public AppConfig2 defaultConfig = new AppConfig2();
    /**
     * Set by loadSavedConfig from the saved copy, or by a successful fetch; used only while
     * fetchedConfig is null.
     */
    public AppConfig2 remoteConfig; //远程
    /**
     * Set only in onPostExecute after a successful fetch; from then on it wins over remoteConfig
     * and defaultConfig.
     */
    public AppConfig2 fetchedConfig; //已经从服务器获取了。

    /**
     * notifyListeners walks this list directly, so listeners should not be added or removed from
     * inside a callback.
     */
    public List<ConfigListener> listeners = new ArrayList<>();
    /**
     * Set under the instance lock and cleared in onPostExecute or onCancelled; while it is true,
     * new fetchConfig calls are dropped, not queued.
     */
    public volatile boolean loading = false;

    public SafeTimer refreshTimer;


    public static AppConfigManager getSharedInstance() {
        return INSTANCE;
    }

    public void addListener(ConfigListener listener) {
        if (listener == null)
            return;
        if (listeners == null)
            listeners = new ArrayList<>();
        listeners.add(listener);
    }
    public void removeListener(ConfigListener listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Reads the saved copy first only while remoteConfig is still null, and lets a failure start
     * the retry timer.
     */
    public void refresh() {
        fetchConfig(remoteConfig == null, true);
    }

    public final void fetchConfig(final boolean loadSavedFirst, final boolean canRepeat) {
        // Checking and setting loading under one lock keeps two callers from both starting a
        // fetch.
        synchronized (this) {
            if (loading) {
                return;
            }
            loading = true;
        }

        new AsyncTask<Void, Integer, AppConfig2>() {
            @Override
            public AppConfig2 doInBackground(Void... voids) {
                try {
                    if (loadSavedFirst) {
                        loadSavedConfig();
                    }
                    HttpResponse response = HttpClient.get(Constants.getAppGlobalConfigUrl());
                    if (response != null && response.isSuccessful()) {
                        // The raw body is saved before parsing, so a body that Gson cannot map
                        // still replaces the saved copy.
                        saveConfig(response);
                        AppConfig2 resultConfig = new Gson().fromJson(response.getBody(), AppConfig2.class);
                        if (resultConfig != null) {
                            remoteConfig = resultConfig;
                        }
                        // resultConfig can be null here, for example with an empty body, and
                        // onPostExecute treats null as failure.
                        return resultConfig;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(AppConfig2 result) {
                // loading is cleared before listeners run, so a callback may start a new fetch.
                loading = false;

                if (result != null) {
                    fetchedConfig = result;
                    cancelTimer();
                } else {
                    // Timer retries pass canRepeat false, so a failed retry never schedules
                    // another round.
                    if (canRepeat)
                        startRefreshTimer();
                }
                // These steps also run after a failure, so a saved copy loaded in doInBackground
                // is still applied.
                applySettings();
                applyBestConfig();
                notifyListeners();
            }

            @Override
            public void onCancelled() {
                loading = false;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Anything that throws leaves remoteConfig unchanged: a decrypt failure, or text that is not a
     * JSON object. An empty saved value returns before that with the same effect.
     */
    public final void loadSavedConfig() {
        try {
            String savedString = PrefsStore.getString(MainApp.getAppContext(), "appConfigSaved");
            if (TextUtils.isEmpty(savedString))
                return;
            MediaEncHelper helper = MediaEncHelper.get(MainApp.getAppContext());
            savedString = helper.decrypt(savedString);

            // 校验是否为合法的 JSON
            new JSONObject(savedString);
            AppConfig2 resultConfig = new Gson().fromJson(savedString, AppConfig2.class);
            remoteConfig = resultConfig;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes under appConfigSaved, the key loadSavedConfig reads. An empty body or empty cipher
     * text keeps the previous copy.
     */
    public final void saveConfig(HttpResponse response) {
        if (response == null)
            return;
        try {
            String responseString = response.getBody();
            if (TextUtils.isEmpty(responseString))
                return;
            MediaEncHelper helper = MediaEncHelper.get(MainApp.getAppContext());
            responseString = helper.encrypt(responseString);
            if (TextUtils.isEmpty(responseString))
                return;
            PrefsStore.putString(MainApp.getAppContext(), "appConfigSaved", responseString);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 应用AppConfig2 配置
     * @param config 不需要对 config做空判断
     */
    public final void applyConfig(AppConfig2 config) {
        if (config == null)
            return;
        // Every call overwrites all of these MainApp values from the given config.
        MainApp.keyboardStyle = SearchKeyboardStyle.from(config.getSearchKeyboardStyle()).intVal();
        MainApp.setAlbumStyle(AlbumStyle.from(config.getAlbumStyle()));
        MainApp.showResourceCount = config.getTypeDetailsShowResCount();
        MainApp.searchEnabled = config.getTypeDetailsShowSearch();
        MainApp.setAdFlag(AdFlag.from(config.getAdFlag()));
        MainApp.favEntryEnabled = config.getTypeDetailsShowFav();

        MainApp.liveShiftingEnabled = config.getLiveShiftingEnabled(); //是否支持时移
        MainApp.expirationReminderEnabled = config.getExpirePromptEnabled(); //是否提示即将过期预定。
        MainApp.liveProgrammeEnabled = config.getLiveProgrammeEnabled(); //是否支持边看边录
        MainApp.duplicateLoginCheckFlag = config.getDuplicateLoginCheckFlag(); //是否支持防多屏登录

        MainApp.setAccountMechanism(AccountMechanism.from(config.getAccountMechanism(), null));
        MainApp.appStoreEnabled = config.getAppStoreEnabled();
        MainApp.launch3rdAppEnabled = config.getLaunch3RdAppEnabled();

    }

    /**
     * Unlike getActiveConfig, this never applies defaultConfig, so with no fetched or saved config
     * the MainApp values stay as they were.
     */
    public final void applyBestConfig() {
        if (fetchedConfig != null) {
            applyConfig(fetchedConfig);
            return;
        }

        if (remoteConfig != null) {
            applyConfig(remoteConfig);
            return;
        }
    }

    public final void notifyListeners() {
        if (listeners == null)
            return;
        for (ConfigListener listener : listeners) {
            if (listener == null)
                continue;
            // getActiveConfig falls back to defaultConfig, so onConfigFailed(-1) is reached only
            // if defaultConfig was set to null. Listeners therefore get onConfigLoaded even after
            // a failed fetch.
            if (getActiveConfig() != null) {
                listener.onConfigLoaded(getActiveConfig());
            } else {
                listener.onConfigFailed(-1);
            }
        }
    }

    /**
     * Cancels any earlier timer, then schedules one fetchConfig(false, false) for each entry of
     * retryDelaysMs.
     */
    public final void startRefreshTimer() {
        cancelTimer();
        refreshTimer = new SafeTimer();
        for (int delay: retryDelaysMs) {
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    fetchConfig(false, false);
                }
            }, delay);
        }
    }

    /**
     * refreshTimer keeps pointing at the cancelled timer; startRefreshTimer makes a new one each
     * time.
     */
    public final void cancelTimer() {
        if (refreshTimer == null)
            return;
        refreshTimer.cancel();
    }

    /**
     *@return 返回有效的配置，优先从服务器上获取的。如果没有，取sp里面的配置，如果没有，取默认的。
     */
    public AppConfig2 getActiveConfig() {
        try {
            if (fetchedConfig != null)
                return fetchedConfig;

            if (remoteConfig != null)
                return remoteConfig;

            return defaultConfig;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return defaultConfig;
    }

    /**
     *
     * @param defaultTimeoutMs 默认 超时，
     */
    public long getTimeoutMs(int defaultTimeoutMs) {
        // The argument is used only when there is no config or no play config. Otherwise getX is
        // returned as is, even zero.
        if (getActiveConfig() == null)
            return defaultTimeoutMs;

        if (getActiveConfig().getPlayConfig() == null)
            return defaultTimeoutMs;

        return getActiveConfig().getPlayConfig().getX();
    }

    /**
     * Same fallback rule as getTimeoutMs, but it returns the play config's getY.
     */
    public long getRetryMs(int defltRetryMs) {
        if (getActiveConfig() == null)
            return defltRetryMs;

        if (getActiveConfig().getPlayConfig() == null)
            return defltRetryMs;

        return getActiveConfig().getPlayConfig().getY();
    }

    /**
     * Writes the active config's app settings as defaults. Names that MainApp.hasUserSetting
     * reports are skipped, so existing user choices win.
     */
    public final void applySettings() {
        try {
            AppConfig2 config = AppConfigManager.getInstance().getActiveConfig();
            if (config == null) {
                return;
            }

            PlayerConfig appSettings = config.getAppSettings();
            if (appSettings == null) {
                return;
            }

            saveIntSetting(appSettings.getDecodeType(), "decodetype");
            saveIntSetting(appSettings.getAspectRatio(), "scalemod");
            saveIntSetting(appSettings.getVodQuality(), "sharpness");

            saveIntSetting(appSettings.getLiveLeftRightFunc(), "livelr");
            saveIntSetting(appSettings.getLiveUpDownFunc(), "liveud");


            saveIntSetting(appSettings.getLanguage(), "langID");


            saveIntSetting(appSettings.getAutoLive(), "auto_play_live");
            // Only 1 counts as true, so any other value, including Integer.MIN_VALUE, is stored as
            // false.
            saveBoolSetting(appSettings.getAutoBoot() == 1, "auto_boot");

            saveBoolSetting(appSettings.getAutoSrtEnabled() == 1, "can_autoplay_srt");
            saveBoolSetting(appSettings.getOperationSoundEnabled() == 1, "play_sound");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns true only when it wrote. Integer.MIN_VALUE is never written; value 2 for decodetype
     * with no user setting is written and returns true.
     */
    public static boolean saveIntSetting(int value, String settingName) {
        if ((value == Integer.MIN_VALUE) || MainApp.hasUserSetting(settingName)) {
            return false;
        } else {
            MainApp.putIntSetting(settingName, value);
            return true;
        }
    }

    public static boolean saveBoolSetting(boolean value, String settingName) {
        if (MainApp.hasUserSetting(settingName)) {
            return false;
        } else {
            MainApp.putBoolSetting(settingName, value);
            return true;
        }
    }
}
