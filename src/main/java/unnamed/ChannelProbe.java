/*
 * Probes stream URLs over HTTP and checks HLS playlists for segment content and segment length.
 * Results go into a shared cache keyed by URL. fetchStream does the request and fills the cache,
 * and fetchAndValidate and fetchWithoutValidation wrap it. Player errors come in through
 * onPlayerError, which starts a background prefetch and may report a broken source or an
 * unavailable channel. reportErrorDetails fetches a failing URL in the background and sends a text
 * summary. While a background task is running, its URL stays in pendingUrls, so a repeat call for
 * that URL returns at once; the entry is removed when the task finishes or is cancelled.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelProbe {
    /**
     * Used as the minimum HLS segment length in seconds when no options are given or remote config
     * sets none; no HTTP request in this class uses it.
     */
    public static final int DEFAULT_TIMEOUT_SEC = 7;
    public static final int DEFAULT_BUFFER_SIZE= 4096;
    public static final String EXTINF_TAG = "#EXTINF:";
    /**
     * Used as a concurrent set: the keys are URLs with a prefetch or report in flight, and every
     * value put here is an empty string.
     */
    public static ConcurrentHashMap<String , String> pendingUrls = new ConcurrentHashMap<>();
    /**
     * Shared by fetchStream, prefetch and reportErrorDetails; clearCaches empties it and
     * setCacheSize passes it a new limit.
     */
    static public TimedLruCache<ProbeResult> cache = new TimedLruCache<>(200, 10 * 60000);

    static public class ProbeOptions {
        public boolean useCache;
        public int bufferSize = DEFAULT_BUFFER_SIZE;
        public int timeoutSec = DEFAULT_TIMEOUT_SEC;

        public ProbeOptions() {
            this(true);
        }

        public ProbeOptions(boolean useCache) {
            this.useCache = useCache;
            // Remote config replaces timeoutSec only with a positive value; a missing config or a
            // value of zero or less keeps 7.
            RemoteConfig rc = ConfigManager.getInstance().getConfig();
            if (rc!=null && rc.tsMinDurationInSeconds>0)
                this.timeoutSec = rc.tsMinDurationInSeconds;
        }

        public static boolean peekUseCache(ProbeOptions options) {
            return options.useCache;
        }

        public static int peekBufferSize(ProbeOptions options) {
            return options.bufferSize;
        }

        public static int peekTimeout(ProbeOptions options) {
            return options.timeoutSec;
        }

        public boolean isUseCache() {
            return useCache;
        }

        public int getBufferSize() {
            return bufferSize;
        }

        public int getTimeout() {
            return timeoutSec;
        }

        public void setUseCache(boolean useCache) {
            this.useCache = useCache;
        }

        public void setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
        }

        public void setTimeout(int timeoutSec) {
            this.timeoutSec = timeoutSec;
        }
    }

    static public class ProbeResult {
        static public SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss");
        public String url; // request url
        public String timestamp;
        public HttpResponse response;
        /**
         * Stays 0 unless validateStream or checkDuration sets -8001 or -8004.
         */
        public int errorCode;

        public boolean fromCache = false;

        public ProbeResult(String url) {
            this.url = url;
            // SimpleDateFormat is not thread-safe, so each use of this shared instance is
            // synchronized on it.
            synchronized (DATE_FORMAT) {
                timestamp = DATE_FORMAT.format(new Date());
            }
        }

        public static boolean updateFromCache(ProbeResult result, boolean fromCache) {
            result.fromCache = fromCache;
            return fromCache;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getHttpCode() {
            return response==null?-1010:response.getStatusCode();
        }

        public String getBody() {
            return response==null?null:response.getBody();
        }

        public int getBodyLength() {
            String s = getBody();
            return s!=null?s.length():0;
        }

        public boolean hasBody() {
            return response!=null && response.getBody()!=null;
        }

        public boolean hasResponse() {
            return response != null;
        }

        /**
         * Both results must hold successful responses with equal, non-null bodies; prefetch uses
         * this to spot a playlist that did not change between two fetches.
         */
        public boolean isSameBody(ProbeResult o) {
            if (o==null || !o.isValid() || !isValid())
                return false;
            String body = o.getBody();
            if (body!=null && body.equals(getBody()))
                return true;
            else
                return false;
        }

        public boolean isFromCache() {
            return fromCache;
        }

        public boolean isM3u8() {
            if (TextUtils.isEmpty(url))
                return false;
            try {
                Uri uri = Uri.parse(url);
                String path = uri.getLastPathSegment();
                return path!=null && path.toLowerCase(Locale.CHINA).endsWith(".m3u8");
            } catch (Exception e) {

            }
            return false;
        }

        /**
         * A cached error response counts for hasResponse but not here, since the response must
         * also report success.
         */
        public boolean isValid() {
            return response!=null && response.isSuccessful();
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
        }

        public void setResponse(HttpResponse response) {
            this.response = response;
        }
    }

    static public class CachedProbeResult extends ProbeResult {
        public CachedProbeResult(String url) {
            super(url);
        }
    }

    static public class FreshProbeResult extends ProbeResult {
        public FreshProbeResult(String url) {
            super(url);
        }
    }

    /**
     * Validate the playlist body.
     * Return false if the probe result has no valid response or no body.
     * Return true and mark a negative errorCode when the body has no TS segment
     * or a segment is shorter than the minimal TS duration.
     * @param probeResult
     * @param options - minimal TS duration needed
     * @return
     */
    public static boolean validateStream(ProbeResult probeResult, ProbeOptions options) {
        // A true result means an error code was recorded; false covers both an unusable response
        // and a playlist that passed the duration check.
        if (probeResult==null || !probeResult.isValid())
            return false;
        String body = probeResult.getBody();
        if (body==null)
            return false;
        // The ".ts" test is a case-insensitive substring match anywhere in the body, not a parse
        // of the segment lines.
        if (body.trim().length() == 0 || !body.toLowerCase(Locale.CHINA).contains(".ts")) {
            probeResult.setErrorCode(-8001);
            return true;
        }

        // Null options fall back to 7 seconds as the minimum segment length.
        boolean ok2 = checkDuration(probeResult, options==null? DEFAULT_TIMEOUT_SEC:options.timeoutSec, body);
        return ok2;
    }

    /**
     * Scans at most the first 24 lines, and the first #EXTINF length below durationSec sets -8004
     * and returns true. Example: "#EXTINF:4.0,title" with durationSec 7 parses "4.0", which is
     * below 7. False means no short segment was found in those lines.
     */
    public static boolean checkDuration(ProbeResult probeResult, int durationSec, String body) {
        try {
            String[] lines = body.split("\n");
            for(int i=0; i<Math.min(lines.length, 12*2); ++i) {
                String s = lines[i];
                if (s!=null && s.toUpperCase(Locale.CHINA).startsWith(EXTINF_TAG)) {
                    int idx = s.lastIndexOf(',');
                    // idx greater than the tag length (8) needs at least one character between
                    // "#EXTINF:" and the last comma; lines failing this or holding an unparsable
                    // number are skipped.
                    if (idx>0 && idx>EXTINF_TAG.length()) {
                        String sd = s.substring(EXTINF_TAG.length(), idx);
                        try {
                            float d = Float.parseFloat(sd);
                            if (d < durationSec) {
                                probeResult.setErrorCode(-8004);
                                return true;
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * Get stream. Only get stream and update cache.
     * If options.useCache is true, this method first checks the cache for an item with a response.
     * If there is no such cache item, it get stream from server.
     * If the request fails, it returns NULL.
     * @param url
     * @param options
     * @return
     */
    public static ProbeResult fetchStream(String url, ProbeOptions options) {
        // A null or empty URL returns null without touching the cache.
        if (TextUtils.isEmpty(url))
            return null;
        ProbeResult pr = null;
        // Null options skip the cache lookup, but the fresh result below is still cached.
        if (options!=null && options.isUseCache()) {
            pr = cache.get(url);
            // An entry without a response is ignored and fetched again.
            if (pr!=null && pr.hasResponse()) {
                pr.setFromCache(true);
                return pr;
            }
        }
        try {
            // Only bufferSize comes from the options; the other arguments are fixed. Any exception
            // returns null and caches nothing.
            HttpResponse response = HttpClient.request(
                    url,
                    null,
                    null,
                    null,
                    5000,
                    false,
                    true,
                    options==null?4096: ProbeOptions.peekBufferSize(options));
            pr = new ProbeResult(url);
            pr.setResponse(response);
            // Cached whatever its status, so later cache hits also return an error response, since
            // the lookup checks only hasResponse.
            cache.put(url, pr);
        } catch (Exception e) {
            return null;
        }

        return pr;
    }

    public static ProbeResult fetchAndValidate(String url, ProbeOptions options) {
        ProbeResult pr = fetchStream(url, options);
        if (pr==null)
            return null;
        // Validation only records an error code on the result, and its return value is dropped, so
        // callers read getErrorCode.
        if (pr.isM3u8()) { // don't validate media file
            validateStream(pr, options);
        }
        return pr;
    }

    public static ProbeResult fetchWithoutValidation(String url, ProbeOptions options) {
        ProbeResult pr = fetchStream(url, options);
        return pr;
    }

    /**
     * Tasks still running remove their own URLs from pendingUrls when they finish.
     */
    public static void clearCaches() {
        if (pendingUrls!=null)
            pendingUrls.clear();
        if (cache!=null)
            cache.clear();
    }

    /**
     * Prefetch the stream silently.
     * It's not blocking. Multiple requests will start parallel.
     * There is a protection to block duplicate requests.
     */
    public static void prefetch(final String testUrl, final boolean needRecheckIfSame, final boolean stallChannel, final LiveChannelInfo channelInfo) {
        // Any cache entry for the URL stops a new prefetch, even one without a response, and so
        // does a task already pending for it.
        if (cache.get(testUrl)!=null)
            return;
        if (pendingUrls.containsKey(testUrl))
            return;
        // Marked before the task starts, so a second call made in the meantime returns early.
        pendingUrls.put(testUrl, "");
        AsyncTask<Void, Integer, ProbeResult> task = new AsyncTask<Void, Integer, ProbeResult>() {
            @Override
            public ProbeResult doInBackground(Void... params) {
                ProbeResult pr = null;
                try {
                    final ProbeOptions po = new ProbeOptions();
                    pr = fetchAndValidate(testUrl, po);
                    if (pr==null)
                        return null;
                    // fetch again after a delay; an unchanged body means the stream has stalled
                    if (needRecheckIfSame && UrlUtils.isM3u8Url(testUrl)) {
                        RemoteConfig rc = ConfigManager.getInstance().getConfig();
                        // Waits the remote-config delay, or 15000 ms when there is no config,
                        // before the second fetch.
                        long timeMs = rc!=null?rc.sleepDurationForCheckHlsNotUpdateMs:15000L;
                        try {
                            SystemClock.sleep(timeMs);
                        } catch (Exception e) {

                        }
                        // useCache false forces a network request, since the first fetch has just
                        // cached this URL.
                        ProbeOptions po2 = new ProbeOptions(false);
                        ProbeResult pr2 = fetchAndValidate(testUrl, po2);
                        // A null or failed second fetch makes isSameBody false, so only two
                        // successful, identical bodies report the source as broken.
                        if (stallChannel && pr.isSameBody(pr2)) {
                            PlaybackReporter.getInstance().reportBrokenSource(channelInfo, testUrl, "");
                        }
                    }
                } catch (Exception e) {

                }
                // Exceptions are swallowed, and pr holds whatever the first fetch produced.
                return pr;
            }

            @Override
            public void onPostExecute(ProbeResult probeResult) {
                pendingUrls.remove(testUrl);
            }

            @Override
            public void onCancelled() {
                pendingUrls.remove(testUrl);
            }
        };
        // Runs on the app's shared background executor instead of AsyncTask's serial default, so
        // several probes can run at once.
        task.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    /**
     * Report play error and its detail to server.
     */
    public static void reportErrorDetails(String title, ArrayList<VideoPlayUrl> urls, String codeName, int codeVal, String exoUrl) {
        // Shares pendingUrls and cache with prefetch, so a URL that is already cached or being
        // probed gets no report at all.
        if (cache.get(exoUrl)!=null)
            return;
        if (pendingUrls.containsKey(exoUrl))
            return;
        pendingUrls.put(exoUrl, "");
        AsyncTask<Void, Integer, String> task = new AsyncTask<Void, Integer, String>() {
            @Override
            public String doInBackground(Void... params) {
                String s1 = "";
                try {
                    final ProbeOptions po = new ProbeOptions();
                    ProbeResult pr = fetchWithoutValidation(exoUrl, po);
                    if (pr==null)
                        return s1;
                    boolean isTorrent = UrlUtils.isTorrentUrl(exoUrl);
                    boolean BtHasHttpEncUrl = false;
                    // For torrent URLs, looks for any listed play URL whose file type is 4.
                    if (isTorrent && urls!=null) {
                        for(int i=0; i<urls.size(); ++i) {
                            if (urls.get(i).getFileType() == 4) {
                                BtHasHttpEncUrl = true;
                                break;
                            }
                        }
                    }

                    // fileSizeZero needs a successful response with an empty body.
                    boolean fileSizeZero = pr.isValid() && pr.getBodyLength()==0;
                    StringBuilder sb = new StringBuilder();
                    if (fileSizeZero) {
                        sb.append(String.format(Locale.CHINA, "fileSizeZero:%s\n", fileSizeZero));
                    }

                    if (isTorrent && !BtHasHttpEncUrl) {
                        sb.append(String.format(Locale.CHINA, "BtHasHttpEncUrl:%s\n", BtHasHttpEncUrl));
                    }

                    // Example: HTTP 404 with error code 0 gives "HttpErr:404, Extra:0", then a
                    // line with title, codeName and codeVal, then the URL-encoded URL.
                    sb.append(String.format(Locale.CHINA, "%s\n%s %s %d\n%s\n",
                            String.format(Locale.CHINA, "HttpErr:%d, Extra:%d", pr.getHttpCode(), pr.getErrorCode()),
                            title,
                            codeName,
                            codeVal,
                            URLEncoder.encode(exoUrl, "UTF-8")));
                    s1 = sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null fetch or an exception leaves the details empty, but onPostExecute still
                // sends the report.
                return s1;
            }

            @Override
            public void onPostExecute(String s1) {
                // The report is sent on the main thread after the pending mark is cleared; a
                // cancelled task sends nothing.
                pendingUrls.remove(exoUrl);

                PlaybackReporter.getInstance().reportPlayError(title, codeName, codeVal, exoUrl, s1);
            }

            @Override
            public void onCancelled() {
                pendingUrls.remove(exoUrl);
            }
        };
        task.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    /**
     * With a URL, a prefetch is started with stall reporting on. The recheck for an unchanged
     * playlist is enabled only for an ExoPlayer error of -700006, and -700010 reports the source
     * as broken at once with "hard". The last-source check runs even when the URL is null.
     */
    public static void onPlayerError(String playerUrl, Object player, int errorCode, LiveChannelInfo channelInfo) {
        if (playerUrl!=null) {
            boolean isExoPlayer = BaseVideoPlayer.isExoPlayer(player);

            boolean needRecheckIfSame = isExoPlayer && errorCode==-700006;
            prefetch(playerUrl, needRecheckIfSame, true, channelInfo);// not blocking
            if (errorCode == -700010)
                PlaybackReporter.getInstance().reportBrokenSource(channelInfo, playerUrl, "hard");
        }

        if (channelInfo!=null && channelInfo.isPlayingLastSource()) {
            PlaybackReporter.getInstance().reportChannelUnavailable(channelInfo);
        }
    }

    /**
     * Does nothing while cache is null; otherwise the new limit goes to the cache.
     */
    public static void setCacheSize(int maxCount) {
        if (cache==null)
            return;
        cache.setMaxSize(maxCount);
    }
}
