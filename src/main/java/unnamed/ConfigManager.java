package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds the remote config (RemoteConfig) and answers the player's questions from it. load fetches
 * it in the background; until a fetch succeeds the copy saved by the last good fetch is used, and
 * with neither every question gets its default.
 * <p>
 * A ProxyConfig entry matches a URL when the URL contains its value, or, for type "regex", when
 * its value is found in the URL as a regular expression.
 */
public final class ConfigManager {
    public static final String TAG = "ConfigManager";
    public static final String SAVED_CONFIG_KEY = "remoteConfigSaved";

    public static ConfigManager instance;
    public volatile RemoteConfig config;
    /** The fetch load() started. */
    private volatile Thread loading;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public static RemoteConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, RemoteConfig.class);
        } catch (Exception e) {
            Log.w(TAG, "bad config", e);
            return null;
        }
    }

    /**
     * Takes the saved copy at once when nothing is loaded yet, then fetches url on its own thread
     * and, when the reply parses, uses and saves it.
     */
    public void load(Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        if (config == null) {
            config = parse(PrefsStore.getString(appContext, SAVED_CONFIG_KEY));
        }
        loading = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = HttpClient.get(url, false);
                if (!response.isSuccess()) {
                    Log.w(TAG, "config load failed: " + response.getErrorCode());
                    return;
                }
                RemoteConfig loaded = parse(response.getBody());
                if (loaded != null) {
                    PrefsStore.putString(appContext, SAVED_CONFIG_KEY, response.getBody());
                    config = loaded;
                }
            }
        }, "ConfigManager");
        loading.start();
    }

    /** Waits (up to 10 s) for the fetch load() started, when another thread asks while it runs. */
    private void awaitLoad() {
        Thread thread = loading;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(10000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Null until a config is loaded.
     */
    public RemoteConfig getConfig() {
        return config;
    }

    public RemoteConfig getRemoteConfig() {
        return config;
    }

    public static boolean matches(ProxyConfig entry, String url) {
        if (entry == null || url == null || TextUtils.isEmpty(entry.getValue())) {
            return false;
        }
        if (ProxyConfig.MODE_REGEX.equals(entry.getType())) {
            try {
                return Pattern.compile(entry.getValue()).matcher(url).find();
            } catch (Exception e) {
                return false;
            }
        }
        return url.contains(entry.getValue());
    }

    /**
     * The first entry of the list that matches url, or null.
     */
    public static ProxyConfig find(List<ProxyConfig> list, String url) {
        if (list == null) {
            return null;
        }
        for (ProxyConfig entry : list) {
            if (matches(entry, url)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * "soft" or "hard" when a vod or live entry sets the decoder for url, else "unknown".
     */
    public String getDecodeMode(String url) {
        RemoteConfig rc = config;
        if (rc == null) {
            return ProxyConfig.MODE_UNKNOWN;
        }
        ProxyConfig entry = find(rc.getVod(), url);
        if (entry == null) {
            entry = find(rc.getLive(), url);
        }
        return entry != null && entry.getDecodeMode() != null ? entry.getDecodeMode() : ProxyConfig.MODE_UNKNOWN;
    }

    public String getDecoderForUrl(String url) {
        return getDecodeMode(url);
    }

    public String getDecoder(String url) {
        return getDecodeMode(url);
    }

    public String getValue(String url) {
        return getDecodeMode(url);
    }

    /**
     * Whether the source is listed for live-stream optimisation (vodOptimize).
     */
    public boolean isLiveOptimized(String sourceKey) {
        RemoteConfig rc = config;
        return rc != null && find(rc.getVodOptimize(), sourceKey) != null;
    }

    /**
     * Whether a vod entry for url turns the local download proxy on.
     */
    public boolean isDirectDownload(String url) {
        RemoteConfig rc = config;
        ProxyConfig entry = rc == null ? null : find(rc.getVod(), url);
        return entry != null && entry.isLocalProxyEnabled();
    }

    public boolean isParallelEnabled() {
        RemoteConfig rc = config;
        return rc != null && rc.isPvEnabled();
    }

    /**
     * Whether the live stream url is listed for acceleration through the local proxy.
     */
    public boolean useLocalProxy(String url) {
        RemoteConfig rc = config;
        return rc != null && find(rc.getLiveAccelerate(), url) != null;
    }

    public boolean useParallelDownload(String url) {
        return useLocalProxy(url);
    }

    /**
     * The analyze duration (µs) an anaDurList entry sets for url, else defValue.
     */
    public long getAnalyzeDuration(String url, long defValue) {
        RemoteConfig rc = config;
        ProxyConfig entry = rc == null ? null : find(rc.getAnaDurList(), url);
        return entry != null && entry.getClockDrift() > 0 ? entry.getClockDrift() : defValue;
    }

    /**
     * The stream server for url: the srv of a matching streamSrvMapList entry, else the url's own
     * scheme, host and port; it ends with "/". "" when url has no host.
     */
    public String parseStreamHost(String url) {
        RemoteConfig rc = config;
        ProxyConfig entry = rc == null ? null : find(rc.getStreamSrvMapList(), url);
        if (entry != null && !TextUtils.isEmpty(entry.getServer())) {
            return entry.getServer().endsWith("/") ? entry.getServer() : entry.getServer() + "/";
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "") + "/";
    }

    public String getBaseUrl(String url) {
        return parseStreamHost(url);
    }

    public static int orDefault(int value, int defValue) {
        return value > 0 ? value : defValue;
    }

    public int getExoMaxBufferMs(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.getConfigLiveExoMaxMs(), defValue);
    }

    public int getExoMinBufferMs(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.getConfigLiveExoMinMs(), defValue);
    }

    public int getExoBufferForPlaybackMs(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.getConfigLiveExoForPlayBackMs(), defValue);
    }

    public int getExoBufferForPlaybackAfterRebufferMs(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.getConfigLiveExoForPlayBackAfterReBufferMs(), defValue);
    }

    public int getMaxBufferMs(int defValue) {
        return getExoMaxBufferMs(defValue);
    }

    public int getMinBufferMs(int defValue) {
        return getExoMinBufferMs(defValue);
    }

    public int getBufferForPlaybackMs(int defValue) {
        return getExoBufferForPlaybackMs(defValue);
    }

    public int getBufferForPlaybackAfterRebufferMs(int defValue) {
        return getExoBufferForPlaybackAfterRebufferMs(defValue);
    }

    public int getVodExoMaxBufferMs(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.getConfigVodExoMaxMs(), defValue);
    }

    public int getVodExoMinBufferMs(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.getConfigVodExoMinMs(), defValue);
    }

    public int getVodExoBufferForPlayBackMs(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.getConfigVodExoForPlayBackMs(), defValue);
    }

    public int getVodExoBufferForPlayBackAfterReBufferMs(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.getConfigVodExoForPlayBackAfterReBufferMs(), defValue);
    }

    /**
     * "off" unless the config names another ExoPlayer extension render mode for VOD.
     */
    public String getExoExtRenderMode() {
        RemoteConfig rc = config;
        return rc == null || rc.getExoExtRenderModeVod() == null ? "off" : rc.getExoExtRenderModeVod();
    }

    /**
     * Whether the home screen's live page is the full live player.
     */
    public boolean isLivePlayerEnabled() {
        RemoteConfig rc = config;
        return rc != null && rc.isHomeLivePopFullScreen();
    }

    /**
     * How many play URLs one request may carry (ppvdMaxHttpCount).
     */
    public int getMaxPlayUrlCount(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.ppvdMaxHttpCount, defValue);
    }

    /**
     * Sessions per HTTP stream for torrent playback (ppvdSessionCountPerHttp).
     */
    public int getInt(int defValue) {
        RemoteConfig rc = config;
        return rc == null ? defValue : orDefault(rc.ppvdSessionCountPerHttp, defValue);
    }

    /**
     * How many torrent VOD caches are kept (maxBtVodCount, 3 by default).
     */
    public int getMaxCount() {
        RemoteConfig rc = config;
        return rc == null ? 3 : rc.getMaxBtVodCount();
    }

    /**
     * The log report interval in whole minutes, at least 1.
     */
    public int getReportIntervalMinutes() {
        RemoteConfig rc = config;
        int minutes = rc == null ? 1 : rc.getReportLogIntervalMs() / 60000;
        return Math.max(1, minutes);
    }

    /** The log upload's account, from the fetched config: the report at start waits for the fetch. */
    public String getUserName() {
        awaitLoad();
        RemoteConfig rc = config;
        return rc == null ? null : rc.getUploadUserName();
    }

    public String getPassword() {
        RemoteConfig rc = config;
        return rc == null ? null : rc.getUploadPassword();
    }
}
