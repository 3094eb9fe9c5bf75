/*
 * Keeps an in-memory index of EPG program items per channel and play date, loaded from one of
 * three storage backends chosen by MainApp.epgStorageType. buildCacheAsync runs buildCache and
 * then refreshCurrentPrograms on a background executor. While its building flag is set,
 * getGroupedPrograms returns empty lists; afterwards weakly held listeners are told and a timer
 * repeats the refresh. That refresh records each channel's current and following programs, which
 * getCurrentProgram and getCachedPrograms read. buildCache and refreshCurrentPrograms lock the
 * same instance monitor, so they never run at once.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Caches the EPG programs of all channels, grouped by channel and day.
 * **/
public class EpgGlobalCache {

    // programs of one channel, grouped by play date
    public static class ChannelEntry {
        public String channelId;
        /**
         * Play dates in the order they were first seen for this channel, and getGroupedPrograms
         * returns days in this order, so with the SQL backend's ascending play_date sort they come
         * out ascending.
         */
        public List<String> dates = new ArrayList<>();
        /**
         * Maps each date string to that day's programs in insertion order; findCurrentSlot and
         * fillUpcomingPrograms look up today and tomorrow here by formatted date.
         */
        public HashMap<String, List<EpgItemInfo>> dayPrograms = new HashMap<>();
        public ChannelEntry(String c) {
            channelId = c;
        }
    }

    /**
     * The program judged current for a channel, its index, and the day list it was found in, as
     * produced by findCurrentSlot.
     */
    public static class CurrentSlot {
        public EpgItemInfo item;
        public int index;
        public List<EpgItemInfo> items;
        public CurrentSlot(EpgItemInfo item, int idx, List<EpgItemInfo> items) {
            this.item = item;
            this.index = idx;
            this.items = items;
        }
        /**
         * True only when index points inside a non-empty list, which fillUpcomingPrograms checks
         * before reading the items after that index.
         */
        public boolean hasCurrentItem() {
            return items != null && !items.isEmpty() && index >= 0 && index < items.size();
        }
    }

    public static final String TAG = "EpgGlobalCache";
    /**
     * Created by the first getInstance call; that call's context is kept, and contexts passed
     * later are ignored.
     */
    public static EpgGlobalCache instance;

    public Context context;
    /**
     * Channel id to its per-day programs, filled by addProgramToChannel and never cleared here, so
     * a rebuild adds into the existing entries.
     */
    public Map<String, ChannelEntry> channelCaches = new ConcurrentHashMap<>();
    /**
     * Channel id to the program playing now; a null value is stored when a cached channel has
     * nothing current for today.
     */
    public Map<String, EpgItemInfo> currentPrograms = Collections.synchronizedMap(new HashMap<String, EpgItemInfo>());
    /**
     * Channel id to the programs following the current one, at most MainApp.upcomingProgramCount
     * of them; this is not the same map as ChannelEntry.dayPrograms.
     */
    public Map<String, List<EpgItemInfo>> dayPrograms = Collections.synchronizedMap(new HashMap<String, List<EpgItemInfo>>());
    /**
     * Holds snapshots for at most 25 channels, since LruCache counts each entry as size one unless
     * sizeOf is overridden.
     */
    public LruCache<String, ChannelEpgSnapshot> lruCache = new LruCache<>(25);

    /**
     * Set from the start of buildCacheAsync until its task finishes or is cancelled.
     */
    public AtomicBoolean building = new AtomicBoolean(false);
    /**
     * Weak references mean registering does not keep a listener alive; cleared references are
     * skipped when notifying but stay in the list.
     */
    public List<WeakReference<Listener>> listeners = new ArrayList<>();
    public SafeTimer refreshTimer;
    /**
     * Parallel building is used only when this is true and more than 10000 programs were loaded.
     */
    public boolean useParallelBuild = false;

    public EpgGlobalCache(Context context) {
        this.context = context;
    }

    public static synchronized EpgGlobalCache getInstance(Context context) {
        if (instance == null) {
            instance = new EpgGlobalCache(context);
        }
        return instance;
    }

    public interface Listener {
        void onDataUpdated();
        void onLoadStarted();
    }

    /**
     * The same listener can be added more than once and is then notified once per entry;
     * removeListener drops every entry for it.
     */
    public void addListener(Listener l) {
        if (l == null) return;
        listeners.add(new WeakReference<>(l));
    }

    public void removeListener(Listener l) {
        if (l == null) return;
        // listeners are held as weak references, so match by referent
        for (int i = listeners.size() - 1; i >= 0; i--) {
            WeakReference<Listener> ref = listeners.get(i);
            if (ref != null && ref.get() == l) {
                listeners.remove(i);
            }
        }
    }

    public void cancelRefresh() {
        cancelTimer();
    }

    public boolean isBuilding() {
        return building.get();
    }

    public void buildCacheAsync() {
        // A call made while a build is running returns at once without starting another.
        if (building.get()) return;
        building.set(true);

        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                DebugLog.logError("EpgGlobalCache start");
                try {
                    // Exceptions from either step are only printed, so onPostExecute still runs
                    // and notifies with whatever the maps hold.
                    buildCache();
                    refreshCurrentPrograms();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Boolean b) {
                // The flag is cleared before notifying, so listeners that call getGroupedPrograms
                // get real data rather than an empty list.
                building.set(false);
                DebugLog.logError("EpgGlobalCache end");
                notifyDataUpdated();
                // The periodic refresh starts only after a build completes, and a cancelled build
                // starts no timer.
                scheduleRefresh();
            }

            @Override
            public void onCancelled() {
                building.set(false);
            }

            @Override
            public void onPreExecute() {
                // Listeners hear onLoadStarted before the background work begins.
                notifyLoadStarted();
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }


    /*
        Returns the programs of a channel as (play date, programs) pairs,
        or an empty list while the cache is being built.
    */
    public List<Pair<String, List<EpgItemInfo>>> getGroupedPrograms(String channelId) {
        // During a build the channel entries are still being filled, so callers get an empty list
        // rather than a partial one.
        if (building.get()) {
            DebugLog.logError("cache is building, no data will return");
            return new ArrayList<>();
        }

        if(TextUtils.isEmpty(channelId)) {
            return new ArrayList<>();
        }

        ChannelEntry entry = channelCaches.get(channelId);
        if (entry == null) {
            return new ArrayList<>();
        }

        List<Pair<String, List<EpgItemInfo>>> dayPrograms = new ArrayList<>();
        for (int i=0; i<entry.dates.size(); i++) {
            String d = entry.dates.get(i);
            // These are the cache's own list objects, not copies; a date without a list yields an
            // empty list.
            List<EpgItemInfo> p = entry.dayPrograms.get(d);
            if (p == null) {
                p = new ArrayList<>();
            }

            dayPrograms.add(Pair.create(d, p));
        }

        return dayPrograms;
    }

    public EpgItemInfo getCurrentProgram(String channelId) {
        if (currentPrograms == null || TextUtils.isEmpty(channelId)) {
            return null;
        }

        // Null when the channel is unknown or refreshCurrentPrograms found no current program for
        // it.
        return currentPrograms.get(channelId);
    }

    // upcoming programs of a channel
    public List<EpgItemInfo> getCachedPrograms(String channelId) {
        if (dayPrograms == null || TextUtils.isEmpty(channelId)) {
            return null;
        }

        // Null until refreshCurrentPrograms has filled upcoming programs for this channel.
        return dayPrograms.get(channelId);
    }

    public final void scheduleRefresh() {
        // Any earlier timer is cancelled first, so at most one refresh schedule is active.
        cancelTimer();
        refreshTimer = new SafeTimer();
        // The first refresh comes after 20000 ms, then one every 300000 ms, that is every five
        // minutes.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshCurrentPrograms();
            }
        }, 20 * 1000, 5 * 60 * 1000);
    }

    public final void cancelTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Returns 23:35 on the day before the given date in the app's time zone, keeping seconds and
     * milliseconds from the input, so 08:00:12 on the 10th gives 23:35:12 on the 9th.
     */
    @NonNull
    public final Date getPreviousDayBoundary(Date today) {
        Calendar calendar = Calendar.getInstance(MainApp.getInstance().getTimeZone());
        calendar.setTime(today);
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 35);
        return calendar.getTime();
    }

    /**
     * Formats tomorrow with the app's date format so the result can serve as a key into a
     * channel's dayPrograms.
     */
    @NonNull
    public final String getTomorrowDateString() {
        Date today = MainApp.getInstance().getCurrentDate();
        Calendar calendar = Calendar.getInstance(MainApp.getInstance().getTimeZone());
        calendar.setTime(today);
        calendar.add(Calendar.DATE, 1);
        return MainApp.getInstance().getDateFormat().format(calendar.getTime());
    }

    /*
     * For every channel, finds the program playing now in today's list
     * and collects the programs that follow it.
     * * */
    public final void refreshCurrentPrograms() {

        // Holding the instance monitor keeps this from running while the synchronized buildCache
        // is filling channelCaches.
        synchronized (this) {
            List<LiveChannelInfo> allChannels = OrmHelper.find(LiveChannelInfo.class, null);
            if(allChannels == null) {
                return;
            }

            for (int i = 0; i < allChannels.size(); i++) {
                LiveChannelInfo channel = allChannels.get(i);
                // The key is the decimal form of getvId, which must equal the channel id stored on
                // program items for the lookup to find an entry.
                String id = String.valueOf(channel.getvId());
                ChannelEntry entry = channelCaches.get(id);
                // Channels without cached programs are skipped, so their earlier current and
                // upcoming values stay as they were.
                if (entry != null) {

                    CurrentSlot current = findCurrentSlot(entry);
                    if(current == null || current.item == null) {
                        // With no current program, this channel's upcoming list is left unchanged.
                        currentPrograms.put(id, null);
                        continue;
                    }

                    currentPrograms.put(id, current.item);

                    fillUpcomingPrograms(channel, current, entry, MainApp.upcomingProgramCount);

                }
            }
        }
    }

    public final void fillUpcomingPrograms(LiveChannelInfo channel, CurrentSlot current, ChannelEntry entry, int target) {
        // Returns without any change for missing inputs, an out-of-range index or a negative
        // target.
        if(current == null || !current.hasCurrentItem() || entry == null || target < 0 || channel == null) {
            return;
        }

        String tomorrowTag;
        // This is the same decimal id that refreshCurrentPrograms uses, so both maps share keys.
        String chId = String.format(Locale.CHINA, "%d", channel.getvId());
        // Any exception is swallowed and leaves this channel's previous upcoming list in place.
        try {
            int offset = current.index;
            List<EpgItemInfo> currentDay = current.items;
            List<EpgItemInfo> futureData = new ArrayList<>();
            List<EpgItemInfo> nextDay;

            // When enough programs remain today, only today's list is used: with target 3, index 5
            // and 10 items, items 6, 7 and 8 are taken. A target of 0 stores an empty list here.
            if (offset + target < currentDay.size()) {
                for (int i = offset + 1; i <= offset + target; i++) {
                    futureData.add(currentDay.get(i));
                }

                dayPrograms.put(chId, futureData);
                return;
            }

            // Otherwise the rest of today is taken, for example only item 6 of 7, and the
            // shortfall, here 2, is filled from the start of tomorrow's list.
            for (int i = offset + 1; i < currentDay.size(); i++) {
                futureData.add(currentDay.get(i));
            }

            int lessCount = target - futureData.size();
            tomorrowTag = getTomorrowDateString();
            nextDay = entry.dayPrograms.get(tomorrowTag);

            // try to find next day EPG item to fill
            if (nextDay != null) {
                for (int i = 0; i < lessCount; i++) {
                    // A short or absent tomorrow list simply leaves fewer than target items.
                    if (i < nextDay.size()) {
                        futureData.add(nextDay.get(i));
                    }
                }
            }

            dayPrograms.put(chId, futureData);
        } catch (Exception e) {

        }
    }

    /**
     * Debug output of a channel's programs, one log line per program with the channel id, channel
     * name, play time and program name.
     */
    public final void logProgramList(LiveChannelInfo channel, List<EpgItemInfo> programs) {
        if (programs == null || channel == null) {
            return;
        }

        Log.d(TAG, "----------------------");
        for (int i = 0; i < programs.size(); i++) {
            String playTime = programs.get(i).getPlayTime();
            String programName = programs.get(i).getProgramName();
            Log.d(TAG, String.format(Locale.CHINA, "%d %s %s %s", channel.getvId(), channel.getName(),
                    playTime, programName));
        }
    }

    /**
     * Worker for buildCacheParallel, declared as an inner class so it can reach channelCaches and
     * addProgramToChannel.
     */
    public class FillCacheTask extends AsyncTask<Void, Integer, Boolean> {
        public List<EpgItemInfo> items;
        public HashMap<String, String> resultMap;
        public CountDownLatch latch;

        public FillCacheTask(List<EpgItemInfo> itemsJ, HashMap<String, String> m, CountDownLatch l) {
            items = itemsJ;
            resultMap = m;
            latch = l;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                if (items == null) return false;
                for (int i = 0; i < items.size(); i++) {
                    EpgItemInfo info = items.get(i);
                    // Locking the shared id map serializes every addition, because the per-channel
                    // lists and the id map are plain collections.
                    synchronized (resultMap) {
                        addProgramToChannel(channelCaches, resultMap, info);
                    }
                }

                return true;
            } finally {
                // Counted down in finally so the waiting build thread is released even when items
                // is null or an addition throws.
                latch.countDown();
            }
        }
    }

    /**
     * Records each named column's index; Cursor.getColumnIndex gives -1 for a name the cursor
     * lacks, and exceptions are swallowed, leaving the map partly filled.
     */
    public final void mapColumnIndexes(Map<String, Integer> map, Cursor cur) {
        if(cur == null || map == null) {
            return;
        }

        try {
            map.put("INFO_ID", cur.getColumnIndex("INFO_ID"));
            map.put("CHANNEL_ID", cur.getColumnIndex("CHANNEL_ID"));
            map.put("CHANNEL_NUM", cur.getColumnIndex("CHANNEL_NUM"));
            map.put("END_TIME", cur.getColumnIndex("END_TIME"));
            map.put("MOVIE_ID", cur.getColumnIndex("MOVIE_ID"));
            map.put("PLAY_DATE", cur.getColumnIndex("PLAY_DATE"));
            map.put("PLAY_TIME", cur.getColumnIndex("PLAY_TIME"));
            map.put("PLAY_URL", cur.getColumnIndex("PLAY_URL"));
            map.put("PROGRAM_CATEGORY", cur.getColumnIndex("PROGRAM_CATEGORY"));
            map.put("PROGRAM_DETAILS", cur.getColumnIndex("PROGRAM_DETAILS"));
            map.put("PROGRAM_NAME", cur.getColumnIndex("PROGRAM_NAME"));
            map.put("NAME_MULTI_LANG_JSON", cur.getColumnIndex("NAME_MULTI_LANG_JSON"));

        } catch (Exception ex) {
        }
    }

    public List<EpgItemInfo> queryAllPrograms() {
		List<EpgItemInfo> epgList = new ArrayList<>();
        Cursor cur = null;
        try {
        	// Sorting by play_date then play_time puts each channel's day lists in start order,
        	// which findCurrentSlot relies on.
        	String order = String.format(Locale.CHINA, "%s asc, %s asc", "play_date", "play_time");
			if(MainApp.epgStorageType == StorageType.SQLITE.intVal()) {
				EpgDatabase db = EpgDatabase.getInstance(MainApp.getInstance());
				// The SQLite and FlatBuffer stores return their own lists directly, skipping the
				// cursor loop below.
				return db.query(null,null, null, order);
			}
			else if(MainApp.epgStorageType == StorageType.FLAT_BUFFER.intVal()) {
				return FlatBufferEpgManager.getInstance().getAllPrograms();
			}
            else {
				cur = OrmHelper.getDatabase(EpgItemInfo.class).query(SqlNames.getTableName(EpgItemInfo.class), null, null, null, null, null, order);

				Map<String, Integer> indexes = new HashMap<>();
				while (cur.moveToNext()) {

					// Column indexes are looked up once, on the first row, and reused for every
					// later row.
					if (indexes.isEmpty()) {
						mapColumnIndexes(indexes, cur);
					}

					EpgItemInfo ei = new EpgItemInfo();
					ei.setInfoId(cur.getString(indexes.get("INFO_ID")));
					ei.setChannelId(cur.getString(indexes.get("CHANNEL_ID")));
					ei.setEndTime(cur.getString(indexes.get("END_TIME")));
					ei.setPlayDate(cur.getString(indexes.get("PLAY_DATE")));
					ei.setPlayTime(cur.getString(indexes.get("PLAY_TIME")));
					ei.setPlayUrl(cur.getString(indexes.get("PLAY_URL")));
					ei.setProgramName(cur.getString(indexes.get("PROGRAM_NAME")));
					ei.setNameMultiLangJson(cur.getString(indexes.get("NAME_MULTI_LANG_JSON")));
					epgList.add(ei);
				}
			}
        } catch (Exception ex) {
            // Any failure, including reading a column the cursor lacks, returns null, and
            // buildCache then leaves the cache unchanged.
            Log.e(TAG, "failed to query programs", ex);
            return null;
        } finally {
            if (cur != null) {
                try {
                    // Close errors are ignored so they cannot replace the method's result.
                    cur.close();
                } catch (Exception ex) {
                }
            }
        }

        return epgList;
    }

    public final void buildCacheParallel(List<EpgItemInfo> epgList, final HashMap<String, String> programIds) {
        int parallelCount = 8;
        // The thread count is the processor count capped at 8.
        int per = Runtime.getRuntime().availableProcessors();
        if(per > 8) {
            parallelCount = 8;
        }
        else {
            parallelCount = per;
        }

        ExecutorService executorService = Executors.newFixedThreadPool(parallelCount);
        try {
            // For example, 8 threads and 10005 items give slices of 1250, with the last slice
            // running from 8750 to 10005 and so taking 1255.
            int perThread = epgList.size() / parallelCount;
            final CountDownLatch latch = new CountDownLatch(parallelCount);
            for (int i = 0; i < parallelCount; i++) {
                // The last worker also takes the remainder of the division.
                int end = i == parallelCount - 1 ? epgList.size() : (i + 1) * perThread;
                // Slices are subList views of epgList, which must not be structurally changed
                // until the latch opens.
                List<EpgItemInfo> subList = epgList.subList(i * perThread, end);
                FillCacheTask fe = new FillCacheTask(subList, programIds, latch);
                fe.executeOnExecutor(executorService);
            }

            try {
                // Waits until every slice has counted down; an interrupt ends the wait early, and
                // the build goes on with whatever was added.
                latch.await();
            } catch (InterruptedException ex) {
            }
        } finally {

            // shutdown lets queued slices finish but accepts no new work.
            executorService.shutdown();
        }
    }

    /**
     * Calls initPlayMonDayWeekByPlayDateTime(true) on each item, changing the items in place; a
     * null list is ignored.
     */
    public static void initPlayDayWeekForAll(List<EpgItemInfo> listEpgInfo){
        if(listEpgInfo == null){
            return ;
        }
        for(int i = 0; i < listEpgInfo.size(); i ++){
            EpgItemInfo info = listEpgInfo.get(i);
            info.initPlayMonDayWeekByPlayDateTime(true);
        }
    }

    /**
     * Loads all programs and groups them by channel and play date.
     * */
    public final synchronized void buildCache() {
        // Because this is synchronized on the instance, it excludes refreshCurrentPrograms.
        // channelCaches is not cleared first, and its existing lists feed the duplicate check in
        // addProgramToChannel.
        try {
            List<EpgItemInfo> epgList = queryAllPrograms();
            if (epgList == null) {
                return;
            }

            HashMap<String, String> programIds = new HashMap<>();
            if (useParallelBuild && epgList.size() > 10000) {
                buildCacheParallel(epgList, programIds);
            } else {
                for (int i = 0; i < epgList.size(); i++) {
                    EpgItemInfo info = epgList.get(i);

                    try {
                        addProgramToChannel(channelCaches, programIds, info);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // The id map is needed only during this build.
            programIds.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public final void addProgramToChannel(
            Map<String, ChannelEntry> cache, HashMap<String, String> ids, EpgItemInfo info) {
        // A channel entry is created the first time its channel id is seen.
        ChannelEntry entry = cache.get(info.getChannelId());
        if (entry == null) {
            entry = new ChannelEntry(info.getChannelId());
            cache.put(info.getChannelId(), entry);
        }

        List<EpgItemInfo> infoList;
        String date = info.getPlayDate();
        // A new date is appended to dates, which fixes the order in which getGroupedPrograms
        // returns days.
        if (!entry.dayPrograms.containsKey(date)) {
            entry.dates.add(date);
            infoList = new ArrayList<>();
            entry.dayPrograms.put(date, infoList);
        } else {
            infoList = entry.dayPrograms.get(date);
            // Before the check, every id already in this channel-day list goes into ids, so an
            // item repeating an id from the same day is dropped. Ids recorded earlier in this
            // build from other lists also count, and a rebuild over existing entries adds nothing
            // already present in that day.
            for (int i = 0; i < infoList.size(); i++) {
                // keep all unique id
                ids.put(infoList.get(i).getInfoId(), "");
            }
        }

        // skip programs already added
        if (ids.containsKey(info.getInfoId())) {
            return;
        }

        try {
            // Derived fields are set only for items actually added; a failure here is ignored, and
            // the item is still added.
            info.initPlayDateTime();
            info.initPlayMonDayWeekByPlayDateTime(false);
            info.parseNameMultipleLanguage();
        } catch (Exception ex) {
        }

        infoList.add(info);
    }

    /**
     * Take starts of 08:00, 09:00 and 10:00 today. At 09:30 the first later start is index 2, so
     * index 1 is current. At 07:00 index 0 is returned although it has not begun. At 11:00 nothing
     * starts later, so the last item, index 2, is current.
     */
    public final CurrentSlot findCurrentSlot(ChannelEntry entry) {
        if(entry == null) {
            return null;
        }
        int index;
        Date now = MainApp.getInstance().getCurrentDate();
        String dayTag = MainApp.getInstance().getDateFormat().format(now);
        List<EpgItemInfo> currentDay = entry.dayPrograms.get(dayTag);
        // Returns null when the channel has no programs under today's date string.
        if (currentDay == null || currentDay.isEmpty()) {
            return null;
        }

        int startIndex = -1;
        for (int i = 0; i < currentDay.size(); i++) {
            EpgItemInfo nearestE = currentDay.get(i);
            if (nearestE.getPlayDateTime().after(now)) {
                startIndex = i;
                break;
            }
        }

        if (startIndex < 0) {
            index = currentDay.size() - 1;
            return new CurrentSlot(currentDay.get(index), index, currentDay);
        } else {
            index = (startIndex == 0) ? startIndex : startIndex - 1;
            return new CurrentSlot(currentDay.get(index), index, currentDay);
        }
    }

    /**
     * Sets the snapshot's current index to the position of the item whose info id matches
     * getCurrentProgram. The position counts within today's day list, not the flattened programs
     * list, and stays -1 when nothing matches.
     */
    public final void updateCurrentIndex(ChannelEpgSnapshot cache, String channelId) {
        if(cache == null || channelId == null) {
            return;
        }
        cache.setCurrentIndex(-1);
        EpgItemInfo current  = getCurrentProgram(channelId);
        if (current == null || current.getInfoId() == null) {
            return;
        }

        String tag = MainApp.getInstance().getDateFormat().format(MainApp.getInstance().getCurrentDate());
        HashMap<String, List<EpgItemInfo>> data = cache.getDayPrograms();
        if (data == null || !data.containsKey(tag)) {
            return;
        }

        List<EpgItemInfo> currentDay = data.get(tag);
        if(currentDay == null) {
            return;
        }

        int index = -1;
        for (int i = 0; i < currentDay.size(); i++) {
            EpgItemInfo program = currentDay.get(i);
            if (program == null) {
                continue;
            }

            if (current.getInfoId().equals(program.getInfoId())) {
                index = i;
                cache.setCurrentIndex(index);
                return;
            }
        }
    }


    public final void notifyLoadStarted() {
        if (listeners == null) return;
        for (int i = 0; i < listeners.size(); i++) {
            WeakReference<Listener> e = listeners.get(i);
            if (e == null || e.get() == null) continue;
            e.get().onLoadStarted();
        }
    }

    /**
     * Listeners are called in registration order, and cleared references are passed over.
     */
    public final void notifyDataUpdated() {
        if (listeners == null) return;

        for (int i = 0; i < listeners.size(); i++) {
            WeakReference<Listener> e = listeners.get(i);
            if (e == null || e.get() == null) continue;
            e.get().onDataUpdated();
        }
    }


    /**
     * With usePrevious and a valid LRU entry, only the current index is refreshed and the stored
     * snapshot returned. Otherwise a new snapshot is built from getGroupedPrograms and replaces
     * the LRU entry.
     */
    public ChannelEpgSnapshot loadChannelCache(String id, boolean usePrevious, boolean needPlaceHolder) {
        if (TextUtils.isEmpty(id)) return null;
        ChannelEpgSnapshot cache = lruCache.get(id);
        if (usePrevious && cache != null && cache.isValid()) {
            cache = lruCache.get(id);
            updateCurrentIndex(cache, id);
            return cache;
        } else {
            cache = new ChannelEpgSnapshot();
        }

        // During a build this list is empty, so the snapshot stored below is empty too.
        List<Pair<String, List<EpgItemInfo>>> dataList = EpgGlobalCache.getInstance(MainApp.getInstance()).getGroupedPrograms(id);
        if (dataList == null) return null;

        int i;
        List<EpgItemInfo> cacheList = new ArrayList<>();
        Map<String, Pair<Integer, Integer>> indexMap = new HashMap<>();
        List<ChannelDayTab> days = new ArrayList<>();
        HashMap<String, List<EpgItemInfo>> map = new HashMap<>();
        Map<String, Integer> dayIndexMap = new HashMap<>();

        for (i = 0; i < dataList.size(); i++) {
            Pair<String, List<EpgItemInfo>> item = dataList.get(i);
            List<EpgItemInfo> dayEpgProgramList = item.second;
            if (dayEpgProgramList == null || dayEpgProgramList.isEmpty()) {
                continue;
            }

            map.put(item.first, dayEpgProgramList);
            days.add(ChannelDayTab.create(context, item.first));

            // Gives each date its position among the tabs; days with no programs get no tab.
            dayIndexMap.put(item.first, days.size() - 1);

            // A placeholder is a copy of the day's first item, marked as such and with
            // "_placeholder" appended to its id, placed before that day's programs.
            if (needPlaceHolder) {
                EpgItemInfo e = new EpgItemInfo(dayEpgProgramList.get(0));
                e.setInfoId(e.getInfoId() + "_placeholder");
                e.setPlaceholder(true);
                cacheList.add(e);
            }

            if (!dayEpgProgramList.isEmpty()) {
                // Ranges include the start and exclude the end, and they leave out the
                // placeholder. With placeholders, days of 3 and 2 items give (1, 4) and (5, 7);
                // without them, (0, 3) and (3, 5).
                int startIndex = cacheList.size();
                int endIndex = cacheList.size() + dayEpgProgramList.size();
                indexMap.put(item.first, Pair.create(startIndex, endIndex));
            }

            // This changes the shared item objects held in channelCaches, not copies.
            EpgGlobalCache.initPlayDayWeekForAll(dayEpgProgramList);
            cacheList.addAll(dayEpgProgramList);
        }

        cache.programs = cacheList;
        cache.dayRanges = indexMap;
        cache.dayTabs = days;
        cache.dayPrograms = map;
        cache.dayTabIndexes = dayIndexMap;

        lruCache.put(id, cache);

        updateCurrentIndex(cache, id);
        return cache;
    }
}
