package com.alravo.sdk;

import android.content.Context;

import com.alravo.core.logger.Logger;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.utils.DeviceTypeDetector;
import com.alravo.core.utils.HttpClientHolder;
import com.alravo.core.utils.Providers;
import com.alravo.core.utils.semver.SemverParser;
import com.galvilor.libdc.LibDC;

import java.io.IOException;
import java.util.Locale;

import okhttp3.OkHttpClient;

/**
 * The SDK's entry: after init(), parseStreamUrl() turns an HLS (.m3u8) or DASH (.mpd) address
 * into the address of a local proxy that loads the stream from peers where it can and over HTTP
 * otherwise. Before init(), or with a data-channel library older than MIN_LIBDC_VERSION, streams
 * play from their own address.
 */
public final class AlraVo {
    /**
     * The kind of device (TV, TABLET or PHONE), part of the tag the tracker gets.
     */
    public static String deviceType = "PHONE";

    private static volatile AlraVo instance;

    private final String token;
    private final P2pConfig config;
    private final boolean enabled;
    private AbsProxy proxy;
    private String proxiedUrl;
    private String localUrl;

    private AlraVo(String token, P2pConfig config, boolean enabled) {
        this.token = token;
        this.config = config;
        this.enabled = enabled;
    }

    public static synchronized AlraVo init(Context context, String token, P2pConfig config) {
        if (instance != null) {
            instance.stopP2p();
        }
        TrackerClient.appContext = context.getApplicationContext();
        deviceType = DeviceTypeDetector.INSTANCE.detectDeviceType(context).name();
        LoggerConfig.configure(config.isDebug(), config.isLogPersistent(), config.getLogLevel().value(), null);
        HttpClientHolder.instance = new HttpClientHolder((OkHttpClient) Providers.httpClientProvider.getValue());
        boolean enabled = SemverParser.parseVersion(LibDC.Companion.version())
                .compareTo(SemverParser.parseVersion(AlraVoKt.MIN_LIBDC_VERSION)) >= 0;
        if (!enabled) {
            Logger.warn("libdc " + LibDC.Companion.version() + " is older than " + AlraVoKt.MIN_LIBDC_VERSION + ", p2p off");
        }
        instance = new AlraVo(token, config, enabled);
        return instance;
    }

    /**
     * The SDK set up by init(), or, before that, one that leaves every stream as it is.
     */
    public static AlraVo getInstance() {
        AlraVo sdk = instance;
        if (sdk == null) {
            synchronized (AlraVo.class) {
                if (instance == null) {
                    instance = new AlraVo(null, null, false);
                }
                sdk = instance;
            }
        }
        return sdk;
    }

    /**
     * The address the player should open for url: the local proxy's for an HLS or DASH stream,
     * url itself for anything else or when P2P is off.
     */
    public synchronized String parseStreamUrl(String url) {
        if (!enabled || url == null) {
            return url;
        }
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        boolean hls = path.endsWith(".m3u8");
        if (!hls && !path.endsWith(".mpd")) {
            return url;
        }
        if (url.equals(proxiedUrl) && proxy != null && proxy.isAlive()) {
            return localUrl;
        }
        stopP2p();
        OkHttpClient client = HttpClientHolder.instance.client;
        AbsProxy next = hls ? new Proxy(client, url, token, config) : new MpdProxy(client, url, token, config);
        try {
            next.start();
        } catch (IOException e) {
            Logger.error("local proxy failed to start: " + e);
            return url;
        }
        proxy = next;
        proxiedUrl = url;
        localUrl = next.localUrl(url);
        Logger.info("play " + url + " through " + localUrl);
        return localUrl;
    }

    /**
     * Ends the current stream's P2P session and its proxy.
     */
    public synchronized void stopP2p() {
        AbsProxy current = proxy;
        proxy = null;
        proxiedUrl = null;
        localUrl = null;
        if (current != null) {
            current.shutdown();
        }
    }

    /**
     * Forgets the player the app attached: the SDK no longer asks it for position or buffer.
     */
    public void removePlayerInteractor() {
        if (config != null) {
            config.setPlayerInteractor(null);
        }
    }

    /**
     * The tracker of the stream being played, or null.
     */
    public synchronized TrackerClient getTracker() {
        AbsProxy current = proxy;
        if (current instanceof Proxy) {
            return ((Proxy) current).getTracker();
        }
        return current instanceof MpdProxy ? ((MpdProxy) current).getTracker() : null;
    }
}
