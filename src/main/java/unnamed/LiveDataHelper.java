/*
 * Stores and reads live-TV data (channel categories, channels, their per-language names,
 * per-channel user records and EPG programme entries) in a SQLite database reached through
 * SugarContext, OrmHelper and EpgDao. replaceAllData and importEpg rewrite whole tables under one
 * shared lock. The read paths then rebuild LiveChannelInfo and LiveTypeInfo objects with raw
 * joined queries that prefer the name for the current language id. fillChannelInfo finishes each
 * channel by splitting its category ids and decrypting and parsing its stream sources. Per-channel
 * favourite, last-source and duration writes go to LiveRecode rows keyed by vid, and can be run on
 * MainApp.backgroundExecutor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveChannelMultiLang;
import android.media.ViviTV.model.persistent.LiveRecode;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.model.persistent.LiveTypeMultiLang;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveDataHelper {
    public static final String TAG = "LiveDataHelper";
    /**
     * Debug switch; when true, deleteChannelsByTid logs each deletion.
     */
    public static final boolean D = true;
    /**
     * Static, so every instance shares it; importEpg and replaceAllData hold it while they delete
     * and reinsert, so two bulk rewrites never interleave.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    /**
     * Lazily created by getInstance.
     */
    public static LiveDataHelper mInstance = null;
    /**
     * Set to -1004 when replaceAllData gets no bundle and to -4001 when it fails; nothing here
     * resets it on success, so getErrorCode reports the last failure seen.
     */
    public static int errorCode = 0;
    /**
     * Readable handle taken once in the constructor and used for every raw query in this class.
     */
    public SQLiteDatabase database;
    /**
     * Maps a category id to a vid-to-list-position map built by indexOfVid; shared by all callers,
     * because it is static.
     */
    public static HashMap<String, SparseArray<Integer>> indexCache = new HashMap<>();

    /**
     * Takes the database from the SugarContext singleton, so that context must already be set up;
     * the Context argument is not used.
     */
    public LiveDataHelper(Context mContent) {
        this.database = SugarContext.getInstance().getDatabase().getReadableDatabase();
    }

    /**
     * Static bridge so the anonymous AsyncTask in saveLastSourceAsync can call saveLastSource on a
     * given instance.
     */
    public static void runSaveLastSource(LiveDataHelper liveDataHelper, int vid,
                                          int liveSourceIndext) {
        liveDataHelper.saveLastSource(vid, liveSourceIndext);
    }

    /**
     * Returns the position of vid in infos, or -1 when infos is null or vid is absent. The cached
     * map for categoryId is used first, but only a positive cached index is returned from it. A
     * miss (or index 0) rebuilds the whole map from infos and replaces the cache entry. Example:
     * infos with vids [11, 22, 33] gives {11→0, 22→1, 33→2}, so vid 33 returns 2. A cached map for
     * a list that has since changed is still trusted when it gives a positive index.
     */
    public static int indexOfVid(String categoryId, List<LiveChannelInfo> infos, int vid) {
        if (infos == null) {
            return -1;
        }

        SparseArray<Integer> indexCurr = indexCache.get(categoryId);
        if (indexCurr != null) {
            int index = indexCurr.get(vid, -1);
            if (index > 0) {
                return index;
            }
        }

        // Null entries are skipped but still take up a position, so later indexes stay aligned
        // with infos.
        indexCurr = new SparseArray<>();
        for (int i = 0; i < infos.size(); i++) {
            LiveChannelInfo it = infos.get(i);
            if (it != null) {
                indexCurr.put(it.getvId(), i);
            }
        }

        indexCache.put(categoryId, indexCurr);
        return indexCurr.get(vid, -1);
    }

    /**
     * Synchronized so two threads calling it at once cannot each build an instance.
     */
    public static synchronized LiveDataHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LiveDataHelper(context);
        }
        return mInstance;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    /**
     * Replaces the whole EPG table with the "data" array of jsonObject. Returns false on a missing
     * or empty array, a parse error, or a row-count mismatch after the delete or the insert; true
     * only when the table ends up holding exactly the parsed items.
     */
    public boolean importEpg(JSONObject jsonObject) {
        if (jsonObject == null)
            return false;
        JSONArray jsonArray = null;
        try {
            jsonArray = jsonObject.getJSONArray("data");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        boolean resultFlag = true;
        if (jsonArray != null) {
            int count = jsonArray.length();
            if (count == 0)
                return false;
            // Taken only once the array is known to be non-empty; the finally below releases it on
            // every return inside the try.
            lock.lock();

            try {
                List<EpgItemInfo> epgItemInfos = new Gson().fromJson(jsonArray.toString(),
                        new TypeToken<List<EpgItemInfo>>() {
                        }.getType());

                Gson gson = new Gson();
                // The multi-language name map is flattened into a JSON string for storage; the
                // field is reset to "" first so an item with no map, or an empty one, stores an
                // empty string rather than a leftover value.
                for (EpgItemInfo item : epgItemInfos) {
                    item.setNameMultiLangJson("");
                    Map<String, String> nameMultiLang = item.getNameMultiLang();
                    if (nameMultiLang != null && nameMultiLang.size() > 0) {
                        item.setNameMultiLangJson(gson.toJson(nameMultiLang));
                    }
                }

                // Counting before and after deleteAll checks that every old row was removed; a
                // different count aborts before anything is inserted.
                int oldEpgCount = EpgDao.count();
                int oldDelCount = EpgDao.deleteAll();
                if (oldEpgCount != oldDelCount)
                    return false;

                EpgDao.insertAll(epgItemInfos);
                // Checks that the insert produced exactly as many rows as items were parsed, e.g.
                // 250 parsed items must leave 250 rows.
                int newEpgCount = EpgDao.count();
                if (newEpgCount != epgItemInfos.size())
                    return false;

                return resultFlag;
            } catch (Exception e) {
                return false;
            } finally {
                lock.unlock();
            }
        }
        return false;
    }

    /**
     * Runs saveLastSource on MainApp.backgroundExecutor; the caller gets no result and no failure
     * signal.
     */
    public void saveLastSourceAsync(final int vid, final int liveSourceIndext) {
        AsyncTask<Void, Integer, Boolean> asyncTask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                LiveDataHelper.runSaveLastSource(LiveDataHelper.this, vid, liveSourceIndext);
                return Boolean.TRUE;
            }
        };
        asyncTask.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Upserts the last-used source index for vid: the first LiveRecode matching vid is updated, or
     * a new one is created when none exists.
     */
    public final void saveLastSource(int vid, int liveSource) {
        String vidFlag = String.valueOf(vid);
        List<LiveRecode> liveRecodeList = OrmHelper.find(LiveRecode.class, " vid = ?", vidFlag);
        if (liveRecodeList == null || liveRecodeList.size() <= 0) {
            LiveRecode liveRecode = new LiveRecode();
            liveRecode.setVid(vid);
            liveRecode.setLastsource(liveSource);
            liveRecode.save();
        } else {
            LiveRecode liveRecode = liveRecodeList.get(0);
            liveRecode.setLastsource(liveSource);
            liveRecode.save();
        }
    }

    /**
     * Upserts the favourite flag (1 or 0) on the vid's LiveRecode, then mirrors it onto the
     * channel row via setChannelFavorite. The mirror is needed because the "favorite_tid" category
     * in loadChannels selects on the channel table's favorite column, not on LiveRecode.
     */
    public void setFavorite(int vid, boolean isFav) {
        String vidFlag = String.valueOf(vid);
        List<LiveRecode> liveRecodeList = OrmHelper.find(LiveRecode.class, "vid = ?", vidFlag);

        LiveRecode liveRecode = null;
        if (liveRecodeList == null || liveRecodeList.size() <= 0) {
            liveRecode = new LiveRecode();
            liveRecode.setVid(vid);
        } else {
            liveRecode = liveRecodeList.get(0);
        }

        liveRecode.setFavorite(isFav ? 1 : 0);
        liveRecode.save();
        setChannelFavorite(vid, isFav);
    }

    /**
     * Background form of setDuration on MainApp.backgroundExecutor; fire-and-forget like
     * saveLastSourceAsync.
     */
    public void setDurationAsync(final int vid, final long duration) {
        AsyncTask<Void, Integer, Boolean> asyncTask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                LiveDataHelper.this.setDuration(vid, duration);
                return Boolean.TRUE;
            }
        };
        asyncTask.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Same upsert-by-vid pattern as saveLastSource, storing the duration instead.
     */
    public void setDuration(int vid, long duration) {
        String vidString = String.valueOf(vid);
        List<LiveRecode> liveRecodeList = OrmHelper.find(LiveRecode.class, "vid = ?", vidString);

        if (liveRecodeList != null && liveRecodeList.size() > 0) {
            LiveRecode liveRecode = liveRecodeList.get(0);
            liveRecode.setDuration(duration);
            liveRecode.save();
        } else {
            LiveRecode liveRecode = new LiveRecode();
            liveRecode.setVid(vid);
            liveRecode.setDuration(duration);
            liveRecode.save();
        }
    }

    /**
     * Overwrites each channel's category array with the single id tid, in memory only; null
     * entries are skipped and nothing is saved.
     */
    public final void setChannelTid(List<LiveChannelInfo> infos, String tid) {
        if (infos == null || infos.isEmpty())
            return;
        for (int i = 0; i < infos.size(); i++) {
            LiveChannelInfo lci = infos.get(i);
            if (lci == null)
                continue;
            lci.settId(new String[]{tid});
        }
    }

    /**
     * Deletes, in one transaction, every channel whose item_Id contains tId as a substring. Stored
     * ids are wrapped in parentheses by replaceAllData, so passing "(5)" matches "(3),(5)" but not
     * "(15)".
     */
    public void deleteChannelsByTid(String tId) {
        String tIdFlag = StringUtil.concat("%", tId, "%");
        List<LiveChannelInfo> liveChannelInfoList = OrmHelper.find(LiveChannelInfo.class, "item_Id LIKE ?", tIdFlag);
        if (liveChannelInfoList != null && liveChannelInfoList.size() > 0) {
            OrmHelper.deleteInTx(liveChannelInfoList);
        }
        if (D) {
            Log.d(TAG, "delete recode : t_Id = " + tId);
        }
    }

    /**
     * Mutates and returns the same object. getItemId must be non-null, because contains is called
     * on it.
     */
    @NonNull
    public final LiveChannelInfo fillChannelInfo(LiveChannelInfo liveChannelInfo) {
        String[] itemIds = null;
        // Stored item ids look like "(3),(7)", which split into ["(3)", "(7)"]; a single id
        // becomes a one-element array.
        if (liveChannelInfo.getItemId().contains(",")) {
            itemIds = liveChannelInfo.getItemId().split(",");
        } else {
            itemIds = new String[]{liveChannelInfo.getItemId()};
        }

        liveChannelInfo.settId(itemIds);
        // Sources stay null when decryption or JSON parsing fails inside parseMirrorSources.
        StreamItem[] sources = parseMirrorSources(liveChannelInfo.getSourceText(), liveChannelInfo);
        liveChannelInfo.setLiveSources(sources);
        return liveChannelInfo;
    }

    /**
     * Keeps the channels that belong to no password-protected category and have vipType 0. A
     * category is locked when its password is non-empty. A channel is dropped if any one of its
     * comma-separated item ids is a locked category id. Example: with category "(5)" locked, a
     * channel with item id "(3),(5)" is removed even though "(3)" is open. Channels with a null
     * item id are dropped too.
     */
    public final List<LiveChannelInfo> filterVisibleChannels(List<LiveChannelInfo> infos) {
        List<LiveChannelInfo> availableChannelInfos = new ArrayList<LiveChannelInfo>();
        // Reads the categories again on every call; their ids come back in the same parenthesised
        // form that channel item ids use, so the string lookup below matches.
        List<LiveTypeInfo> lockLiveTypes = getLiveTypes(MainApp.getAppContext());
        HashMap<String, LiveTypeInfo> lockTyInfos = new HashMap<>();

        for (int i = 0; i < lockLiveTypes.size(); i++) {
            LiveTypeInfo in = lockLiveTypes.get(i);
            if (in != null) {
                String password = in.getPassword();
                if (!TextUtils.isEmpty(password)) {
                    lockTyInfos.put(in.gettId(), in);
                }
            }
        }

        for (int j = 0; j < infos.size(); j++) {
            LiveChannelInfo lci = infos.get(j);
            if (lci == null) {
                continue;
            }
            String string = lci.getItemId();
            if (string != null) {
                String[] strArray = string.split(",");
                boolean lockedChannel = false;
                if (strArray != null) {
                    for (int i = 0; i < strArray.length; i++) {
                        String testStr = strArray[i];
                        if (lockTyInfos.containsKey(testStr)) {
                            lockedChannel = true;
                            break;
                        }
                    }
                }

                if (lockedChannel)
                    continue;
                if (lci.getVipType() == 0) {
                    availableChannelInfos.add(lci);
                }
            }
        }

        return availableChannelInfos;
    }

    /**
     * Loads every LiveRecode ("1=1" matches all rows) and keeps only favourites, keyed by the vid
     * as a string; returns an empty map when the query gives null.
     */
    public final Map<String, LiveRecode> getFavoriteRecodes() {
        Map<String, LiveRecode> map = new HashMap<String, LiveRecode>();
        List<LiveRecode> listRecodes = OrmHelper.find(LiveRecode.class, "1=1");
        if (listRecodes == null)
            return map;
        for (int i = 0; i < listRecodes.size(); i++) {
            LiveRecode recode = listRecodes.get(i);
            if (!recode.isFavorite())
                continue;
            String key = String.valueOf(recode.getVid());
            map.put(key, recode);
        }
        return map;
    }

    /**
     * Returns the first channel with this vid in sort_Num order, fully filled, or null when none
     * matches or anything throws.
     */
    public LiveChannelInfo getChannelByVid(int vid) {
        try {
            List<LiveChannelInfo> channelInfoList = queryChannels(" a.v_Id = ? ",String.valueOf(vid));
            if (channelInfoList != null && channelInfoList.size() > 0) {
                return fillChannelInfo(channelInfoList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取节目列表中第一个节目
     */
    public LiveChannelInfo getFirstChannel() {
        // Loads and maps the full sorted channel list, then fills only its first element.
        try {
            List<LiveChannelInfo> channelInfoList = getAllChannels();
            if (channelInfoList != null && channelInfoList.size() > 0) {
                return fillChannelInfo(channelInfoList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like getChannelByVid but matches the channel number column; if several channels share a
     * number, the lowest sort_Num wins.
     */
    public LiveChannelInfo getChannelByNum(int num) {
        try {
            List<LiveChannelInfo> channelInfoList = queryChannels(" a.num = ?", String.valueOf(num));
            if (channelInfoList != null && channelInfoList.size() > 0) {
                return fillChannelInfo(channelInfoList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the channel query with a caller-supplied WHERE fragment that may hold at most one "?"
     * placeholder, bound to strWhereVal. The fragment is pasted into the SQL text, so callers must
     * pass fixed fragments. Returns an empty list on no rows or on any error.
     */
    public final List<LiveChannelInfo> queryChannels(String strWhere, String strWhereVal) {
        if(TextUtils.isEmpty(strWhere)){
            // a bare "where" is invalid SQL, so match every row instead
            strWhere = "1=1";
        }
        ArrayList<String> parentParamList = new ArrayList<>();
        String langId = String.valueOf(MainApp.getLanguageId());
        // The language id must be the first bound argument, because its "?" in the join subquery
        // comes before the WHERE placeholder. Example: loadChannels("favorite_tid") binds [langId,
        // "1"].
        parentParamList.add(langId);

        // An empty value is not bound, so a fragment with a "?" but no value would fail and return
        // an empty list.
        if(!TextUtils.isEmpty(strWhereVal)){
            parentParamList.add(strWhereVal);
        }

        // The left join keeps channels that have no name for the current language; for those,
        // LangName is null and the code below falls back to the NAME column.
        String queryStr = "select a.*, b.name as LangName from "
                            +" live_channel_info as a left join (select * from live_channel_multi_lang where lang_id = ?) as b on a.v_id = b.live_channel_id " +
                            " where "+ strWhere + " order by sort_Num ASC";
        Cursor cursor = null;
        List<LiveChannelInfo> infoList = new ArrayList<>();
        try {
            String[] parentParams = parentParamList.toArray(new String[parentParamList.size()]);
            cursor = database.rawQuery(queryStr, parentParams);
            if(cursor != null && cursor.getCount() > 0){
                while(cursor.moveToNext()){
                    LiveChannelInfo info = new LiveChannelInfo();
                    info.setEpgId(cursor.getString(cursor.getColumnIndex("EPG_ID")));
                    info.setFavorite(cursor.getInt(cursor.getColumnIndex("FAVORITE")));
                    info.setItemId(cursor.getString(cursor.getColumnIndex("ITEM_ID")));
                    info.setNum(cursor.getInt(cursor.getColumnIndex("NUM")));
                    info.setPlaybackMetaUrl(cursor.getString(cursor.getColumnIndex("PLAYBACK_META_URL")));
                    info.setQuality(cursor.getString(cursor.getColumnIndex("QUALITY")));
                    info.setSortNum(cursor.getInt(cursor.getColumnIndex("SORT_NUM")));
                    info.setSourceText(cursor.getString(cursor.getColumnIndex("SOURCE_TEXT")));
                    info.setvId(cursor.getInt(cursor.getColumnIndex("V_ID")));
                    info.setVipType(cursor.getInt(cursor.getColumnIndex("VIP_TYPE")));
                    info.setStationLogo(cursor.getString(cursor.getColumnIndex("STATION_LOGO")));
                    String name = cursor.getString(cursor.getColumnIndex("LangName"));
                    if(TextUtils.isEmpty(name)){
                        name = cursor.getString(cursor.getColumnIndex("NAME"));
                    }
                    info.setName(name);
                    infoList.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return infoList;
    }

    /**
     * Same mapping as queryChannels without a WHERE clause, binding only the language id; returns
     * every channel sorted by sort_Num.
     */
    public final List<LiveChannelInfo> getAllChannels() {
        String langId = String.valueOf(MainApp.getLanguageId());
        String queryStr = "select a.*, b.name as LangName from "
                            +" live_channel_info as a left join (select * from live_channel_multi_lang where lang_id = ?) as b on a.v_id = b.live_channel_id "
                            + " order by sort_Num ASC";
        Cursor cursor = null;
        List<LiveChannelInfo> infoList = new ArrayList<>();
        try {
            cursor = database.rawQuery(queryStr, new String[]{langId});
            if(cursor != null && cursor.getCount() > 0){
                while(cursor.moveToNext()){
                    LiveChannelInfo info = new LiveChannelInfo();
                    info.setEpgId(cursor.getString(cursor.getColumnIndex("EPG_ID")));
                    info.setFavorite(cursor.getInt(cursor.getColumnIndex("FAVORITE")));
                    info.setItemId(cursor.getString(cursor.getColumnIndex("ITEM_ID")));
                    info.setNum(cursor.getInt(cursor.getColumnIndex("NUM")));
                    info.setPlaybackMetaUrl(cursor.getString(cursor.getColumnIndex("PLAYBACK_META_URL")));
                    info.setQuality(cursor.getString(cursor.getColumnIndex("QUALITY")));
                    info.setSortNum(cursor.getInt(cursor.getColumnIndex("SORT_NUM")));
                    info.setSourceText(cursor.getString(cursor.getColumnIndex("SOURCE_TEXT")));
                    info.setvId(cursor.getInt(cursor.getColumnIndex("V_ID")));
                    info.setVipType(cursor.getInt(cursor.getColumnIndex("VIP_TYPE")));
                    info.setStationLogo(cursor.getString(cursor.getColumnIndex("STATION_LOGO")));

                    String name = cursor.getString(cursor.getColumnIndex("LangName"));
                    if(TextUtils.isEmpty(name)){
                        name = cursor.getString(cursor.getColumnIndex("NAME"));
                    }
                    info.setName(name);
                    infoList.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return infoList;
    }

    /**
     * Resolves a category id to its filled channels. "all_channel_tid" returns only the visible
     * channels (see filterVisibleChannels), "favorite_tid" returns channels with favorite = 1, and
     * "-1" or "(all)" returns everything. Any other id is matched as a substring of item_Id, e.g.
     * "(5)" becomes LIKE "%(5)%". Returns an empty list for null and whatever was collected if an
     * exception occurs.
     */
    public List<LiveChannelInfo> loadChannels(String tId) {
        List<LiveChannelInfo> infos = new ArrayList<LiveChannelInfo>();
        if (tId == null)
            return infos;
        try {
            int vodMode = MainApp.getVodMode();

            // In vod mode 3, "-1" runs the same unfiltered query as the later "-1" branch, so this
            // branch changes no result.
            if (vodMode == 3 && tId.equals("-1")) {
                infos = queryChannels("", "");
            } else if("all_channel_tid".equals(tId)){
                infos = queryChannels("1=1", "");
                infos = filterVisibleChannels(infos);
            } else if (tId.equals("favorite_tid")) {
                infos = queryChannels(" a.favorite = ?", "1");
            } else if (tId.equals("-1") || tId.equals("(all)")) {
                infos = queryChannels("", "");
            } else {
                infos = queryChannels(" a.item_Id LIKE ?", "%"+tId+"%");
            }

            // fillChannelInfo sets tId from the item id, so for the two virtual categories the
            // array is then overwritten with the virtual id, making each channel report the
            // category it was listed under.
            for (int i = 0; i < infos.size(); i++) {
                LiveChannelInfo lci = infos.get(i);
                lci = fillChannelInfo(lci);
                infos.set(i, lci);
                if (tId.equals("all_channel_tid")) {
                    lci.settId(new String[]{"all_channel_tid"});
                } else if (tId.equals("favorite_tid")) {
                    lci.settId(new String[]{"favorite_tid"});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return infos;
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The FlatBuffer store is used instead of the database when MainApp.epgStorageType selects it.
     * Otherwise the rows for one date and channel come back sorted by date then time. Any database
     * error yields an empty list.
     */
    public List<EpgItemInfo> getEpgByDateAndChannel(String playDate, String channelId) {
        if (MainApp.epgStorageType == StorageType.FLAT_BUFFER.intVal()) {
            return FlatBufferEpgManager.getInstance().queryEpg(channelId, playDate);
        }

        List<EpgItemInfo> itemInfoList = new ArrayList<EpgItemInfo>();
        try {
            itemInfoList = EpgDao.query(String.format(Locale.CHINA, "%s='%s' and %s='%s'", "play_date", escapeSql(playDate),
                            "channel_id", escapeSql(channelId)), null,
                    null, "play_date asc, play_time asc",
                    null);
        } catch (Exception e) {
        }
        return itemInfoList;
    }

    /**
     * All EPG rows for one channel, sorted by date then time; an empty string is passed as the
     * FlatBuffer date. Errors give an empty list, and the id is not checked for emptiness.
     */
    public List<EpgItemInfo> getEpgByChannel(String strId) {
        if (MainApp.epgStorageType == StorageType.FLAT_BUFFER.intVal()) {
            return FlatBufferEpgManager.getInstance().queryEpg(strId, "");
        }

        List<EpgItemInfo> itemInfoList = new ArrayList<EpgItemInfo>();
        try {
            itemInfoList = EpgDao.query(
                    String.format(Locale.CHINA, "%s='%s'", "channel_id", escapeSql(strId)), null,
                    null, "play_date asc, play_time asc",
                    null);

        } catch (Exception e) {

        }
        return itemInfoList;
    }

    /**
     * Returns an empty list without touching either store when the channel or the date is empty.
     * The database path orders by play_time only, since the date is fixed.
     */
    public List<EpgItemInfo> getEpgByChannelAndDate(String strChannel, String strDate) {
        List<EpgItemInfo> itemInfoList = new ArrayList<EpgItemInfo>();
        if (TextUtils.isEmpty(strChannel) || TextUtils.isEmpty(strDate)) {
            return itemInfoList;
        }

        if (MainApp.epgStorageType == StorageType.FLAT_BUFFER.intVal()) {
            return FlatBufferEpgManager.getInstance().queryEpg(strChannel, strDate);
        }

        try {
            itemInfoList = EpgDao.query(
                    String.format(Locale.CHINA, "%s='%s' and %s='%s'", "channel_id", escapeSql(strChannel),
                            "play_date", escapeSql(strDate)), null,
                    null, "play_time asc", null);
        } catch (Exception e) {
        }
        return itemInfoList;
    }

    /**
     * Like getEpgByChannel but returns an empty list for an empty id, and passes "play_date" as an
     * extra argument to EpgDao.query.
     */
    public List<EpgItemInfo> getEpgForChannel(String strId) {
        List<EpgItemInfo> itemInfoList = new ArrayList<EpgItemInfo>();
        if (TextUtils.isEmpty(strId)) {
            return itemInfoList;
        }

        if (MainApp.epgStorageType == StorageType.FLAT_BUFFER.intVal()) {
            return FlatBufferEpgManager.getInstance().queryEpg(strId, "");
        }

        try {
            itemInfoList = EpgDao.query(
                    String.format(Locale.CHINA, "%s='%s'", "channel_id", escapeSql(strId)), null,
                    "play_date", "play_date asc", null);
        } catch (Exception e) {
        }
        return itemInfoList;
    }

    /**
     * Returns 0 when counting throws, the same value as an empty table.
     */
    public long countLiveTypes() {
        try {
            return OrmHelper.count(LiveTypeInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the stored categories with the favourites entry renamed from string resources. When
     * MainApp.showAllChannelType is set, a synthetic "all_channel_tid" entry is added. It goes
     * right after the favourites entry if one exists, else at the front. Example: [favorite_tid,
     * (3), (5)] becomes [favorite_tid, all_channel_tid, (3), (5)]. On an exception, the partly
     * built list is returned.
     */
    public List<LiveTypeInfo> getLiveTypes(Context context) {
        List<LiveTypeInfo> typeList = new ArrayList<LiveTypeInfo>();
        try {
            typeList = queryLiveTypes();
            int favIndex = -1;
            if(typeList == null || typeList.isEmpty()){
                return typeList;
            }
            for(int i=0; i< typeList.size(); i++){
                LiveTypeInfo info = typeList.get(i);
                if(info == null){
                    continue;
                }
                if("favorite_tid".equals(info.gettId()) && context != null){
                    info.setTname(context.getString(R.string.my_fav_channel));
                    favIndex = i;
                }
            }
            // This branch reads context without a null check, so a null context here ends in the
            // catch below.
            if (MainApp.showAllChannelType) {
                LiveTypeInfo info = new LiveTypeInfo();
                info.settId("all_channel_tid");
                info.setTname(context.getString(R.string.live_category_all));
                if(favIndex >= 0){
                    typeList.add(++favIndex, info);
                }else{
                    typeList.add(0, info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeList;
    }

    /**
     * Loads all categories sorted by sort_Num, joined with their names for the current language.
     * The "NAME" column holds the localized name, or null when the left join finds none, and TNAME
     * is the fallback. Returns an empty list on error.
     */
    public final List<LiveTypeInfo> queryLiveTypes(){
        String langId = String.valueOf(MainApp.getLanguageId());
        String queryStr = "select a.*, b.name from "
                            +" live_type_info as a left join "
                            +"    (select * from live_type_multi_lang where lang_id = ?) as b "
                            + "     on a.t_id = b.live_type_id order by sort_Num ASC";
        Cursor cursor = null;
        List<LiveTypeInfo> infoList = new ArrayList<>();
        try {
            cursor = database.rawQuery(queryStr, new String[]{langId});
            if(cursor != null && cursor.getCount() > 0){
                while(cursor.moveToNext()){
                    LiveTypeInfo info = new LiveTypeInfo();
                    info.settId(cursor.getString(cursor.getColumnIndex("T_ID")));
                    info.setPassword(cursor.getString(cursor.getColumnIndex("PASSWORD")));
                    info.setSortNum(cursor.getInt(cursor.getColumnIndex("SORT_NUM")));
                    info.setVipType(cursor.getInt(cursor.getColumnIndex("VIP_TYPE")));
                    String name = cursor.getString(cursor.getColumnIndex("NAME"));
                    if(TextUtils.isEmpty(name)){
                        name = cursor.getString(cursor.getColumnIndex("TNAME"));
                    }
                    info.setTname(name);
                    infoList.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return infoList;
    }

    /**
     * Rebuilds the category and channel tables from bundle while holding lock. Channels whose
     * item_Id is "custom_tid" are kept, and favourites come from existing LiveRecode rows. Returns
     * false, setting errorCode, for a null bundle or any exception.
     */
    public boolean replaceAllData(LiveDataBundle bundle) {
        if (bundle == null) {
            errorCode = -1004;
            return false;
        }
        lock.lock();

        boolean saveResult = true;

        try {
            // Old categories and their language rows are dropped before anything is inserted.
            OrmHelper.deleteAll(LiveTypeInfo.class);
            OrmHelper.deleteAll(LiveTypeMultiLang.class);

            List<LiveTypeInfo> lltInfos = bundle.getTypeList();

            if (lltInfos != null && lltInfos.size() > 0) {
                List<LiveTypeMultiLang> liveTypeMultiLangs = new ArrayList<>();
                for (int i = 0; i < lltInfos.size(); i++) {
                    LiveTypeInfo info = lltInfos.get(i);
                    String tid = info.gettId();
                    // Wraps each id in parentheses, e.g. "5" becomes "(5)", matching the form
                    // channel item ids get below; language rows take the wrapped id.
                    info.settId("(" + tid + ")");
                    List<LiveTypeMultiLang> multiLangs = info.getLangItems();
                    if(multiLangs != null && multiLangs.size() != 0){
                        for(LiveTypeMultiLang liveTypeML : multiLangs){
                            liveTypeML.setLiveTypeId(info.gettId());
                        }
                        liveTypeMultiLangs.addAll(multiLangs);
                    }
                }

                // A favourites category is added on each import, with sortNum Integer.MIN_VALUE so
                // the sort_Num ordering puts it first. It is appended to the bundle's own list and
                // is only added when the bundle holds at least one category.
                LiveTypeInfo myFav = new LiveTypeInfo();
                myFav.settId("favorite_tid");
                myFav.setTname("我的收藏");
                myFav.setSortNum(Integer.MIN_VALUE);
                lltInfos.add(myFav);

                OrmHelper.saveInTx(lltInfos);
                OrmHelper.saveInTx(liveTypeMultiLangs);
            }

            String whereVal = "custom_tid";
            // With no wildcard, LIKE compares the whole value, so only rows whose item_Id is
            // "custom_tid" (ASCII case ignored by SQLite) are spared.
            OrmHelper.deleteAll(LiveChannelInfo.class, "item_Id not like ?", whereVal);
            OrmHelper.deleteAll(LiveChannelMultiLang.class);

            List<LiveChannelInfo> lciInfos = bundle.getChannelList();
            if (lciInfos != null && lciInfos.size() > 0) {
                List<LiveChannelMultiLang> liveChannelMultiLanges = new ArrayList<>();
                // Read before the channel loop so each new channel's favourite flag can be
                // restored from the stored user records.
                Map<String, LiveRecode> listRecodes = getFavoriteRecodes();

                SparseArray<Integer> availLangIds = new SparseArray<>();
                // MainApp.channelLangIds is a comma list of language ids, e.g. "1, 2" gives {1,
                // 2}; entries that do not parse as integers are skipped.
                String langsString = MainApp.channelLangIds;
                if (!TextUtils.isEmpty(langsString)) {
                    String[] langs = langsString.split(",");

                    for (int i = 0; i < langs.length; i++) {
                        String langStr = langs[i];
                        if (langStr != null) {
                            langStr = langStr.trim();

                            try {
                                int langInt = Integer.parseInt(langStr);
                                availLangIds.put(langInt, 0);
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                for (int i = 0; i < lciInfos.size(); i++) {
                    LiveChannelInfo lci = lciInfos.get(i);
                    String itemId = lci.getItemId();
                    if (itemId == null)
                        continue;

                    // Wraps every id in parentheses, e.g. "3,7" becomes "(3),(7)", so the
                    // substring searches in loadChannels and deleteChannelsByTid cannot match
                    // "(3)" inside "(13)".
                    if (itemId.contains(",")) {
                        itemId = itemId.replace(",", "),(");
                        itemId = "(" + itemId + ")";
                    } else {
                        itemId = "(" + itemId + ")";
                    }

                    String innerKey = String.valueOf(lci.getvId());
                    lci.setFavorite(listRecodes.containsKey(innerKey));
                    lci.setItemId(itemId);
                    List<LiveChannelMultiLang> multiLangList = lci.getLangItems();
                    if(multiLangList != null && multiLangList.size() != 0){
                        for(LiveChannelMultiLang liveChannelML : multiLangList){
                            // An empty language set keeps every language row; otherwise only rows
                            // whose language id is listed are saved.
                            if(availLangIds.size() > 0){
                                if(availLangIds.indexOfKey(liveChannelML.getLangId()) >= 0){
                                    liveChannelML.setLiveChannelId(lci.getvId());
                                    liveChannelMultiLanges.add(liveChannelML);
                                }
                            }else{
                                liveChannelML.setLiveChannelId(lci.getvId());
                                liveChannelMultiLanges.add(liveChannelML);
                            }

                        }
                    }
                }

                OrmHelper.saveInTx(lciInfos);
                OrmHelper.saveInTx(liveChannelMultiLanges);
            }

        } catch (Exception e) {
            saveResult = false;
            errorCode = -4001;
            e.printStackTrace();
        } finally {
            lock.unlock();
        }

        return saveResult;
    }

    /**
     * Returns the stored favourite value of the first LiveRecode for vid, or 0 when none exists.
     */
    public int getFavorite(int vid) {
        List<LiveRecode> listRecodes = OrmHelper.find(LiveRecode.class, "vid = ?", String.valueOf(vid));
        if (listRecodes != null && listRecodes.size() > 0) {
            LiveRecode info = listRecodes.get(0);
            return info.getFavorite();
        }
        return 0;
    }

    /**
     * Decrypts the channel's source text with MediaEncHelper, then parses it as a JSON array with
     * one StreamItem per object. Each item is linked back to liveChannelInfo. Returns null when
     * decryption output or parsing fails; an empty array gives a zero-length result.
     */
    public final StreamItem[] parseMirrorSources(String sourceData, LiveChannelInfo liveChannelInfo) {
        MediaEncHelper encHelper = MediaEncHelper.get(MainApp.getInstance());
        sourceData = encHelper.decrypt(sourceData);

        try {
            List<StreamItem> sourceList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(sourceData);

            for (int i = 0; i < jsonArray.length(); i++) {
                StreamItem streamItem = new StreamItem();
                JSONObject innerObj = jsonArray.getJSONObject(i);
                streamItem.name = JsonUtil.getString(innerObj, "mirrorRelateUrl");
                streamItem.logo = JsonUtil.getString(innerObj, "mirrorServerList");
                streamItem.type = JsonUtil.getInt(innerObj, "Type", 0);
                streamItem.url = JsonUtil.getString(innerObj, "Url");
                sourceList.add(streamItem);
            }

            // toArray fills the presized array, so streamItems is never null here.
            StreamItem[] streamItems = new StreamItem[sourceList.size()];
            streamItems = sourceList.toArray(streamItems);
            if (streamItems != null) {
                for (int i = 0; i < streamItems.length; i++) {
                    streamItems[i].setChannelInfo(liveChannelInfo);
                }
            }
            return streamItems;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Updates only the first channel row with this vid; with no match, nothing changes.
     */
    public void setChannelFavorite(int vid, boolean isFav){
        List<LiveChannelInfo> infos = OrmHelper.find(LiveChannelInfo.class, "v_Id = ?", String.valueOf(vid));
        if (infos != null && infos.size() > 0) {
            LiveChannelInfo info = infos.get(0);
            info.setFavorite(isFav ? 1 : 0);
            info.save();
        }
    }
}
