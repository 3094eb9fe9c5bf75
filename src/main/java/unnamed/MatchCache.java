/*
 * Loads league and match lists from a remote API on AsyncTask background threads and passes the
 * results to callbacks. The league list and the near-match list are also kept in static fields,
 * each stamped with the time it was stored. Each fetch builds fixed paging and sort parameters,
 * sends them through HttpClient, and parses the body's result array into typed objects. Every
 * failure reaches the callback as error code -1003. A cached list is served only when the caller
 * asks for the cache and the list is under an hour old; the date fetch never reads or writes the
 * cache.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class MatchCache {
    // Cached lists stay valid for one hour.
    public static final long CACHE_TTL_MS = 3600000L;
    /**
     * Query key and value sent with both match-list requests; the league request leaves them out.
     */
    public static final String SHOW_TYPE = "show_type";
    public static final String SHOW_TYPE_DEFAULT = "1";
    /**
     * Shared league list and its store time in epoch milliseconds, set here only by cacheLeagues.
     */
    public static List<TeamInfo> leagueCache;
    public static long leagueCacheTime;
    public static List<SportEvent> matchCache;
    public static long matchCacheTime;

    /**
     * Returns null rather than a stale list once the cache is absent or expired, so callers must
     * check for null.
     */
    public static List<SportEvent> getMatchCache() {
        return isMatchCacheValid() ? matchCache : null;
    }

    public static List<TeamInfo> getLeagueCache() {
        return isLeagueCacheValid() ? leagueCache : null;
    }

    /**
     * With useCache true, a fresh cached list is handed back synchronously on the calling thread,
     * and a network result refreshes the cache. With useCache false, the request always goes out
     * and its result is not stored.
     */
    public static void fetchLeagues(final boolean useCache, final LeagueListCallback callback) {
        if (useCache && getLeagueCache() != null) {
            callback.onLeagueList(getLeagueCache());
        } else {
            new AsyncTask<Void, Void, List<TeamInfo>>() {
                @Override
                public List<TeamInfo> doInBackground(Void... params) {
                    List<Pair<String, String>> queryParams = new ArrayList<>();
                    queryParams.add(new Pair<>("page", "1"));
                    queryParams.add(new Pair<>("limit", "1000"));
                    queryParams.add(new Pair<>("requestData", "true"));
                    queryParams.add(new Pair<>("field", "id"));
                    queryParams.add(new Pair<>("sort", "desc"));
                    queryParams.add(new Pair<>("isFollowing", "1"));
                    // Runs off the UI thread; a failed status or an empty body falls through to a
                    // null result.
                    HttpResponse response = HttpClient.request(ApiUrls.getLeagueListUrl(), queryParams);
                    if (response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
                        try {
                            // The body is parsed as an object, its result array is re-serialized
                            // and then parsed again as TeamInfo; any exception, including one from
                            // a body of another shape, is logged and becomes null.
                            return JSON.parseArray(JSON.parseObject(response.getBody()).getJSONArray("result").toJSONString(), TeamInfo.class);
                        } catch (Exception e) {
                            Log.e("SportDBFetcher", "getLeagueList parse error: " + e.getMessage(), e);
                            return null;
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(List<TeamInfo> result) {
                    // Runs on the UI thread; null means a request or parse failure, while an empty
                    // list still counts as success and is cached.
                    if (result == null) {
                        callback.onError(-1003, ErrorMessages.getMessage(-1003, MainApp.getAppContext()));
                        return;
                    }
                    if (useCache) {
                        MatchCache.cacheLeagues(result);
                    }
                    callback.onLeagueList(result);
                }
            }.execute(new Void[0]);
        }
    }

    /**
     * Always queries the network and never touches the cache; the result goes to either
     * onDateMatchList or onError.
     */
    public static void fetchMatchesByDate(final String date, final DateMatchCallback callback) {
        new AsyncTask<Void, Void, List<SportEvent>>() {
            @Override
            public List<SportEvent> doInBackground(Void... params) {
                List<Pair<String, String>> queryParams = new ArrayList<>();
                queryParams.add(new Pair<>("page", "1"));
                queryParams.add(new Pair<>("limit", "1000"));
                queryParams.add(new Pair<>("requestData", "true"));
                queryParams.add(new Pair<>("field", "id"));
                queryParams.add(new Pair<>("sort", "desc"));
                // A null or empty date sends the request with no date filter.
                if (date != null && !TextUtils.isEmpty(date)) {
                    queryParams.add(new Pair<>("date", date));
                }
                queryParams.add(new Pair<>(MatchCache.SHOW_TYPE, MatchCache.SHOW_TYPE_DEFAULT));
                HttpResponse response = HttpClient.request(ApiUrls.getMatchListUrl(), queryParams);
                if (response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
                    try {
                        return JSON.parseArray(JSON.parseObject(response.getBody()).getJSONArray("result").toJSONString(), SportEvent.class);
                    } catch (Exception e) {
                        Log.e("SportDBFetcher", "getMatchList parse error: " + e.getMessage(), e);
                        return null;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(List<SportEvent> result) {
                if (result == null) {
                    callback.onError(-1003, ErrorMessages.getMessage(-1003, MainApp.getAppContext()));
                } else {
                    callback.onDateMatchList(result);
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Follows the same cache rules as fetchLeagues, for the near-match list from the main list
     * URL. Returning early on a cache hit means no task is started.
     */
    public static void fetchMatchesNear(final boolean useCache, final MatchListCallback callback) {
        if (useCache && getMatchCache() != null) {
            callback.onMatchList(getMatchCache());
            return;
        }
        new AsyncTask<Void, Void, List<SportEvent>>() {
            @Override
            public List<SportEvent> doInBackground(Void... params) {
                List<Pair<String, String>> queryParams = new ArrayList<>();
                queryParams.add(new Pair<>("page", "1"));
                queryParams.add(new Pair<>("limit", "1000"));
                queryParams.add(new Pair<>("requestData", "true"));
                queryParams.add(new Pair<>("field", "id"));
                queryParams.add(new Pair<>("sort", "desc"));
                queryParams.add(new Pair<>(MatchCache.SHOW_TYPE, MatchCache.SHOW_TYPE_DEFAULT));
                HttpResponse response = HttpClient.request(ApiUrls.getMainListUrl(), queryParams);
                if (response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
                    try {
                        return JSON.parseArray(JSON.parseObject(response.getBody()).getJSONArray("result").toJSONString(), SportEvent.class);
                    } catch (Exception e) {
                        Log.e("SportDBFetcher", "getMatchListNear parse error: " + e.getMessage(), e);
                        return null;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(List<SportEvent> result) {
                if (result == null) {
                    callback.onError(-1003, ErrorMessages.getMessage(-1003, MainApp.getAppContext()));
                    return;
                }
                if (useCache) {
                    MatchCache.cacheMatches(result);
                }
                callback.onMatchList(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * The literal equals CACHE_TTL_MS; a list stored at time T is valid at T+3,599,999 ms and
     * expired at T+3,600,000 ms.
     */
    public static boolean isMatchCacheValid() {
        return matchCache != null && System.currentTimeMillis() - matchCacheTime < 3600000L;
    }

    public static boolean isLeagueCacheValid() {
        return leagueCache != null && System.currentTimeMillis() - leagueCacheTime < 3600000L;
    }

    /**
     * Shared failure path for all three callbacks; fetches in this class pass only -1003, with the
     * message ErrorMessages gives for it.
     */
    public interface ErrorCallback {
        void onError(int code, String message);
    }

    public interface MatchListCallback extends ErrorCallback {
        void onMatchList(List<SportEvent> list);
    }

    public interface DateMatchCallback extends ErrorCallback {
        void onDateMatchList(List<SportEvent> list);
    }

    public interface LeagueListCallback extends ErrorCallback {
        void onLeagueList(List<TeamInfo> list);
    }

    /**
     * Replaces the list and restamps the time, so the hour counts from the latest store; storing
     * null makes the cache invalid.
     */
    public static void cacheMatches(List<SportEvent> events) {
        matchCache = events;
        matchCacheTime = System.currentTimeMillis();
    }

    public static void cacheLeagues(List<TeamInfo> leagues) {
        leagueCache = leagues;
        leagueCacheTime = System.currentTimeMillis();
    }
}
