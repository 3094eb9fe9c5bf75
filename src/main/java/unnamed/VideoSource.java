/*
 * Serializable holder for one playback source: a site name, an ArrayList of episode sets and an
 * optional season list. Gson maps these from Site, List and SeasonList. The accessors treat null
 * and empty lists alike.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoSource implements Serializable {
    public static final String FLAG_Y = "y";
    public static final long SERIAL_VERSION_UID = 4134329126322121094L;
    @SerializedName("Site")
    public String site;
    @SerializedName("List")
    public ArrayList<VideoSet> sets;
    @SerializedName("SeasonList")
    public List<SeasonInfo> seasons;
    /** Catch-up's names for site and sets (VideoDetailInfo.adoptSources). */
    public String name;
    public ArrayList<VideoSet> videoSets;

    public List<SeasonInfo> getSeasons() {
        return this.seasons;
    }

    public ArrayList<VideoSet> getSets() {
        return this.sets;
    }

    public String getSite() {
        return this.site;
    }

    /**
     * Returns null instead of throwing for bad input. With 3 sets, indexes -1 and 3 give null;
     * when sets is null, every index gives null.
     */
    public VideoSet getSetAt(int index) {
        if (!hasSets() || index < 0 || index >= getSets().size()) {
            return null;
        }
        return getSets().get(index);
    }

    public boolean hasSeasons() {
        List<SeasonInfo> list = this.seasons;
        // A null season list and an empty one both count as having no seasons.
        return list != null && list.size() > 0;
    }

    public final boolean hasSets() {
        if (getSets() == null || getSets().isEmpty()) {
            return false;
        }
        return true;
    }

    public void setSeasons(List<SeasonInfo> seasons) {
        this.seasons = seasons;
    }

    public void setSets(ArrayList<VideoSet> sets) {
        this.sets = sets;
    }

    public void setSite(String site) {
        this.site = site;
    }

    @Override
    public String toString() {
        return "VideoSource [sourceName=" + this.site + ", sets=" + this.sets + "]";
    }
}
