/*
 * Keeps per-video play records in the local ORM database, one row per vod id and type, and tells
 * registered observers when rows change. Each save first looks up the existing row with findRecord
 * and deletes it, so a vod id and type pair keeps at most one row. Type 6 rows store the language
 * chosen for a video, and types 1 to 5 are read in two pairs, newest update time first. Most
 * deletes and saves notify observers, but deleteTypes and clearAll do not.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.SearchHistoryInfo;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.AsyncTask;

import java.util.List;
import java.util.Locale;
import java.util.Observable;

/**
 * 影片播放历史管理.
 * 包括本地搜索记录，历史播放记录等
 *
 */
public class VodRecodeManager extends Observable {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static VodRecodeManager instance;

    /**
     * Types 1 and 5 are read together, as are 3 and 4; see findRecordsByGroup.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;
    public static final int TYPE_FIFTH = 5;
    public static final int TYPE_LANGUAGE = 6;


    /**
     * Works on search history rows, not VodRecode rows, and returns whatever OrmHelper.deleteAll
     * returns.
     */
    public static int deleteById(Long id) {
        return OrmHelper.deleteAll(SearchHistoryInfo.class, "id = ?", new String[]{String.valueOf(id)});
    }

    public VodRecodeManager(Context context) {

    }

    /**
     * Synchronized so only one instance is created; the context from later calls is ignored once
     * the instance exists.
     */
    public synchronized static VodRecodeManager getInstance(Context context) {
        if (instance == null) {
            instance = new VodRecodeManager(context);
        }

        return instance;
    }

    public void clearAll() {
        // Leaves TYPE_LANGUAGE rows in place, so remembered languages survive a clear.
        deleteTypes(new int[]{TYPE_FIRST, TYPE_FIFTH, TYPE_SECOND, TYPE_THIRD, TYPE_FOURTH});
    }

    public void deleteByType(int type) {
        OrmHelper.deleteAll(VodRecode.class, " type = ?", new String[]{String.valueOf(type)});
        setChanged();
        notifyObservers();
    }

    /**
     * Observers are told only when a matching row existed. isNotifyChange is unboxed, so it must
     * not be null.
     */
    public void deleteByVodAndType(int vodId, int type, Boolean isNotifyChange) {
        VodRecode record = findRecord(vodId, type);
        if (record != null) {
            record.delete();
            if (isNotifyChange) {
                setChanged();
                notifyObservers();
            }
        }

    }

    public void deleteTypes(int[] types) {
        if (types == null || types.length == 0) {
            return;
        }

        try {
            // Joins the types into a comma list, for example {1, 5, 2} becomes "1,5,2", which is
            // placed inside the SQL in clause.
            StringBuilder typeBuilder = new StringBuilder();
            for (int i = 0; i < types.length; i++) {
                typeBuilder.append(types[i]);
                if (i != types.length - 1) {
                    typeBuilder.append(",");
                }
            }
            OrmHelper.deleteAll(VodRecode.class
                    , String.format(Locale.CHINA, "type in (%s)", typeBuilder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 保存语言播放记录
     *
     * @param videoDetailInfo 影片对象
     * @param language        当前播放的语言
     */
    public void saveLanguageRecord(VideoDetailInfo videoDetailInfo, MovieLanguage language) {

        // Deleting the old row before saving keeps one language row per video, so
        // getLanguageIdByVodId reads the latest choice.
        VodRecode record = findRecord(videoDetailInfo.id
                , VodRecodeManager.TYPE_LANGUAGE);
        if (record != null) {
            record.delete();
        }
        record = new VodRecode();
        record.setVodId(videoDetailInfo.id);
        record.setType(VodRecodeManager.TYPE_LANGUAGE);
        record.setLanguageId(language.getId());
        record.save();

        setChanged();
        notifyObservers();
    }


    /**
     * Replaces any record with the same vod id and type, then stamps the update time that the
     * group query sorts on. With notification on, observers can be told twice: once after the old
     * record is deleted and again after the save. isNotifyChange must not be null because it is
     * unboxed.
     */
    public long saveRecord(VodRecode record, Boolean isNotifyChange) {
        VodRecode oldRecord = findRecord(record.getVodId(), record.getType());
        if (oldRecord != null) {
            oldRecord.delete();
            if (isNotifyChange) {
                setChanged();
                notifyObservers();
            }
        }
        // The update time is set here, after any old row has been removed, and findRecordsByGroup
        // sorts on it.
        record.setUpdateTime(System.currentTimeMillis());
        long id = record.save();

        if (isNotifyChange) {
            setChanged();
            notifyObservers();
        }
        return id;
    }

    /**
     * Saves on MainApp.backgroundExecutor without notifying observers.
     */
    public void saveRecordAsync(final VodRecode record){
        AsyncTask<Void,Integer,Boolean> task =new AsyncTask<Void,Integer,Boolean>(){
            @Override
            public Boolean doInBackground(Void... params) {
                saveRecord(record,false);
                return true;
            }
        };
        task.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Lets callers batch several silent saves or deletes and then notify observers once.
     */
    public final void notifyChange(boolean isNotifyChange) {
        if (isNotifyChange) {
            setChanged();
            notifyObservers();
        }
    }

    public boolean hasRecord(int vodId, int type) {
        VodRecode record = findRecord(vodId, type);
        return record != null;
    }

    /**
     * 根据Id获播放语言Id
     *
     * @param vodId
     * @return 语言Id
     */
    public int getLanguageIdByVodId(int vodId) {
        List<VodRecode> list = OrmHelper.find(VodRecode.class
                , "vod_Id = ? and type = ?", new String[]{vodId + "", TYPE_LANGUAGE + ""});
        // Returns -1 when the video has no language row.
        if (list != null && list.size() > 0) {
            VodRecode record = list.get(0);
            return record.getLanguageId();
        }
        return -1;
    }

    /**
     * 获取最近播放记录
     *
     * @param type
     * @return 播放记录
     */
    public VodRecode getLatestRecord(int type) {
        List<VodRecode> records = findRecordsByGroup(type);
        if (records != null && records.size() > 0) {
            return records.get(0);
        }
        return null;
    }

    /**
     * Returns the first match or null. Because saves replace older rows, there is normally at most
     * one match.
     */
    public VodRecode findRecord(int vodId, int type) {
        List<VodRecode> list = OrmHelper.find(VodRecode.class
                , "vod_Id = ? and type = ?", new String[]{vodId + "", type + ""});
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public int countByType(int type) {
        long count = OrmHelper.count(VodRecode.class, " type = ? ", new String[]{String.valueOf(type)});

        // The long count is narrowed to int.
        return new Long(count).intValue();
    }

    public List<VodRecode> findRecordsByGroup(int type) {
        String[] params;
        // Only TYPE_FIRST selects types 1 and 5. Every other value, including 2 and 5, selects
        // types 3 and 4. For example, passing 2 returns rows of types 3 and 4.
        if (type == TYPE_FIRST) {
            params = new String[]{String.valueOf(TYPE_FIRST), String.valueOf(TYPE_FIFTH)};
        } else {
            params = new String[]{String.valueOf(TYPE_THIRD), String.valueOf(TYPE_FOURTH)};
        }

        // Ordering by update_Time descending puts the newest row first, which getLatestRecord
        // relies on.
        List<VodRecode> records = OrmHelper.find(VodRecode.class
                , " type = ? or type = ? ", params, null, "update_Time desc", null);

        return records;
    }

}
