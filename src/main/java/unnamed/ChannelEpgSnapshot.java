package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.util.Pair;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One channel's programme guide as EpgGlobalCache lays it out for the guide lists: all programmes
 * in day order, each day's range in that list, its tab, its programmes, and the index of the one
 * on air. A snapshot holds for the day it was made on.
 */
public class ChannelEpgSnapshot {
    public final String madeOn = MainApp.getInstance().getDateFormat().format(new Date());
    public List<EpgItemInfo> programs;
    public Map<String, Pair<Integer, Integer>> dayRanges;
    public List<ChannelDayTab> dayTabs;
    public HashMap<String, List<EpgItemInfo>> dayPrograms;
    public Map<String, Integer> dayTabIndexes;
    public int currentIndex = -1;

    public HashMap<String, List<EpgItemInfo>> getDayPrograms() {
        return dayPrograms;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Made today and holding programmes.
     */
    public boolean isValid() {
        return programs != null && !programs.isEmpty()
                && madeOn.equals(MainApp.getInstance().getDateFormat().format(new Date()));
    }
}
