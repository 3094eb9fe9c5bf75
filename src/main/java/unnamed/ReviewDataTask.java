/*
 * doInBackground first looks up a cache shared by all tasks, keyed by channel and URL. On a miss
 * it calls load, which fetches the URL, checks the reply's code and passes the data object to
 * parse. parse turns each sorted day key into one EpgItemReviewInfo holding that day's sorted
 * slots. Only lists from a load that was not cancelled are reported to onDataLoaded and stored, so
 * a failed channel is fetched again by the next task.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.EpgItemReviewInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Loads a channel's catch-up days from its playback meta URL ({code, message, data:{yyyyMMdd:
 * {urls:{time:url}}}}) as one EpgItemReviewInfo per day, oldest first, each slot a programme with
 * its play URL. Days already loaded for the channel come from memory. onDataLoaded runs off the
 * main thread, onLoadFinished on it; errorCode tells why nothing came: -1001 no answer, -1003 a
 * reply that is not catch-up data, else the server's code.
 */
public class ReviewDataTask extends AsyncTask<Void, Integer, List<EpgItemReviewInfo>> {

    /**
     * Holds up to 15 channel lists across all tasks. A hit returns the stored list object itself,
     * so a caller that changes a list changes the cached one too.
     */
    private static final LruCache<String, List<EpgItemReviewInfo>> CACHE = new LruCache<>(15);

    public final Context context;
    public final String channelVid;
    public final String url;
    /**
     * Stays 0 when data came from the cache or the server; only load sets it.
     */
    public int errorCode;

    public ReviewDataTask(Context context, String channelVid, String url) {
        // Only the application context is kept, so a task that outlives its screen holds no
        // activity. parse reads the weekday names from it.
        this.context = context.getApplicationContext();
        this.channelVid = channelVid;
        this.url = url;
    }

    public void onDataLoaded(List<EpgItemReviewInfo> reviewData, boolean hasCache) {
    }

    public void onLoadFinished(List<EpgItemReviewInfo> reviewData) {
    }

    @Override
    protected List<EpgItemReviewInfo> doInBackground(Void... voids) {
        // Keyed by both values, so channel "12" with URL "u" gives "12|u", and a new URL for the
        // same channel misses the cache.
        String key = channelVid + "|" + url;
        List<EpgItemReviewInfo> cached = CACHE.get(key);
        if (cached != null) {
            onDataLoaded(cached, true);
            return cached;
        }
        List<EpgItemReviewInfo> days = load();
        // onDataLoaded runs before the put, and a null or cancelled result skips both.
        if (days != null && !isCancelled()) {
            onDataLoaded(days, false);
            CACHE.put(key, days);
        }
        return days;
    }

    @Override
    protected void onPostExecute(List<EpgItemReviewInfo> days) {
        onLoadFinished(days);
    }

    public final List<EpgItemReviewInfo> load() {
        // An empty URL is reported as -1001, the same code as a missing answer.
        if (TextUtils.isEmpty(url)) {
            errorCode = -1001;
            return null;
        }
        HttpResponse response = HttpClient.request(url, false, false);
        if (response == null || !response.isSuccess() || TextUtils.isEmpty(response.getBody())) {
            errorCode = -1001;
            return null;
        }
        try {
            JSONObject json = new JSONObject(response.getBody());
            // A reply without "code" counts as 0 and is parsed as data.
            int code = json.optInt("code", 0);
            if (code != 0) {
                errorCode = code;
                return null;
            }
            // A missing "data" object, malformed JSON or an unparsable day key throws inside this
            // try, and all of them end as -1003.
            return parse(json.getJSONObject("data"));
        } catch (Exception e) {
            errorCode = -1003;
            return null;
        }
    }

    public final List<EpgItemReviewInfo> parse(JSONObject data) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String[] weekdays = context.getResources().getStringArray(R.array.day_of_week_lite);
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = data.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        // The keys all have the yyyyMMdd width, so string order equals date order and the list
        // comes out oldest first.
        Collections.sort(keys);
        List<EpgItemReviewInfo> days = new ArrayList<>();
        for (String key : keys) {
            Date parsed = day.parse(key);
            String playDate = date.format(parsed);
            JSONObject urls = data.getJSONObject(key).getJSONObject("urls");
            List<String> times = new ArrayList<>();
            for (Iterator<String> it = urls.keys(); it.hasNext(); ) {
                times.add(it.next());
            }
            // Times are sorted as strings, which matches clock order only at equal width: "09:00"
            // comes before "10:00", but "9:00" would come after it.
            Collections.sort(times);
            List<EpgItemInfo> slots = new ArrayList<>();
            for (String time : times) {
                EpgItemInfo item = new EpgItemInfo();
                // Joins channel, day key and time, so each slot's id differs within a channel.
                item.setInfoId(channelVid + "_" + key + "_" + time);
                item.setChannelId(channelVid);
                item.setPlayDate(playDate);
                item.setPlayTime(time);
                // The data carries no programme title, so the slot's time doubles as its name.
                item.setProgramName(time);
                item.setPlayUrl(urls.getString(time));
                item.initPlayDateTime();
                slots.add(item);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            EpgItemReviewInfo review = new EpgItemReviewInfo();
            review.setStartTime(playDate);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Sunday reads weekdays[0].
            review.setWeekTime(weekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            review.setEpgItemInfoList(slots);
            days.add(review);
        }
        return days;
    }
}
