/*
 * Loads the guide for past days of the activity's channel from the mobile API, merges it into the
 * activity's epgMap and dates, then builds the tabs. doInBackground groups entries by play date,
 * creating a list and recording the date the first time it appears, then sorts dates. It writes
 * into the activity directly and returns null, so onPostExecute reads the activity's map rather
 * than its argument.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.os.AsyncTask;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.HttpClient;

// 获取过期日期的EPG信息
public class OldDaysEpgTask extends AsyncTask<Void, Integer, List<EpgItemInfo>> {
    /**
     * The activity supplies channelId, and its epgMap, dates and binding are the ones filled.
     */
    public final EPGSingleChannelActivity activity;

    @Override
    public List<EpgItemInfo> doInBackground(Void... voids) {
        // A null response or JSON without a data array ends the work with the activity unchanged,
        // but onPostExecute still runs and shows tabs or the tip from whatever the map already
        // holds.
        String api = ApiUrls.getMobileUrl() + String.format(Locale.CHINA, "GetEpgInfoOfOldDays.aspx?langid=1&cid=%s", activity.channelId);
        String response = HttpClient.requestString(api);
        if (response == null) {
            return null;
        }

        List<EpgItemInfo> epgItemInfoList = null;
        try {
            JSONObject json = new JSONObject(response);
            String data = json.getJSONArray("data").toString();

            // 解析数据
            epgItemInfoList = new Gson().fromJson(data, new TypeToken<List<EpgItemInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (epgItemInfoList == null) {
            return null;
        }

        // 整理日期
        List<EpgItemInfo> dateItemInfoList;
        for (EpgItemInfo epgItemInfo : epgItemInfoList) {
            dateItemInfoList = activity.epgMap.get(epgItemInfo.getPlayDate());

            // 准备List
            if (dateItemInfoList == null) {
                dateItemInfoList = new ArrayList<>();
                activity.epgMap.put(epgItemInfo.getPlayDate(), dateItemInfoList);
                activity.dates.add(epgItemInfo.getPlayDate());
            }

            dateItemInfoList.add(epgItemInfo);
        }

        Collections.sort(activity.dates);

        return null;
    }

    @Override
    public void onPostExecute(List<EpgItemInfo> epgItemInfos) {
        if (activity.epgMap == null || activity.epgMap.size() == 0) {
            activity.binding.noEpgTipText.setVisibility(View.VISIBLE);
        } else {
            activity.setupDayTabs();
        }
    }

    public OldDaysEpgTask(EPGSingleChannelActivity singleChannelActivity) {
        activity = singleChannelActivity;
    }
}
