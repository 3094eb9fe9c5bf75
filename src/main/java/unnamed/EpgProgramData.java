/*
 * Holds program guide data: the program and review lists, plus tables that map a name or a
 * formatted date to an integer index. findIndex and getTodayIndex read those tables and return -1
 * when a key is missing instead of throwing. getTodayIndex formats the current date with the
 * application's shared date format to build its key. The tables are not filled here; callers
 * populate them through the setters or the public fields.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.EpgItemReviewInfo;
import android.util.Pair;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EpgProgramData {
    public String currentChannel;
    /**
     * Maps a string key to a pair of integers; it starts empty, and setTimeRanges replaces the
     * whole map instead of merging into it.
     */
    public HashMap<String, Pair<Integer, Integer>> timeRanges = new HashMap<String, Pair<Integer, Integer>>();
    public HashMap<String, Integer> nameIndex = new HashMap<String, Integer>();
    public HashMap<String, Integer> dateIndex = new HashMap<String, Integer>();
    public List<EpgItemInfo> programs;
    public List<EpgItemReviewInfo> reviews;

    public int findIndex(String name) {
        if (name == null){
            return -1;
        }
        Integer ret = nameIndex.get(name);
        return ret != null ? ret : -1;
    }
    public int getTodayIndex() {
        // setDateIndex(null) can leave dateIndex null, so both the null and the empty case return
        // -1 before any date formatting.
        if (dateIndex == null || dateIndex.isEmpty()){
            return -1;
        }
        try {
            // The key matches only if dateIndex was built with the same MainApp format; a mismatch
            // or any formatting error gives -1.
            String today = MainApp.getInstance().getDateFormat().format(new Date());
            Integer ret = dateIndex.get(today);
            return ret != null ? ret : -1;
        } catch (Exception ex) {
            return -1;
        }
    }

    public String getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(String currentChannel) {
        this.currentChannel = currentChannel;
    }

    public HashMap<String, Pair<Integer, Integer>> getTimeRanges() {
        return timeRanges;
    }

    public void setTimeRanges(HashMap<String, Pair<Integer, Integer>> timeRanges) {
        this.timeRanges = timeRanges;
    }

    public HashMap<String, Integer> getNameIndex() {
        return nameIndex;
    }

    public void setNameIndex(HashMap<String, Integer> nameIndex) {
        this.nameIndex = nameIndex;
    }

    public List<EpgItemInfo> getPrograms() {
        return programs;
    }

    public void setDateIndex(HashMap<String, Integer> dateIndex) {
        this.dateIndex = dateIndex;
    }

    public void setPrograms(List<EpgItemInfo> programs) {
        this.programs = programs;
    }

    public List<EpgItemReviewInfo> getReviews() {
        return reviews;
    }

    public void setReviews(List<EpgItemReviewInfo> reviews) {
        this.reviews = reviews;
    }
}
