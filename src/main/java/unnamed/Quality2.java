/*
 * Gson-mapped video quality: a quality label, its segment list, and a rank computed from the label
 * by QualityRanks.qualityRank. The comparator orders qualities by whether they have segments, then
 * by single versus several segments, then by rank.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class Quality2
{
    @SerializedName("quality")
    public String quality;

    @SerializedName("seg")
    public List<VideoSegment> segments;

    /**
     * -1 marks a rank not yet computed; getQualityIndex computes and stores it on first use, and
     * setQuality recomputes it.
     */
    public int qualityIndex = -1;

    public int getQualityIndex()
    {	if(-1 == qualityIndex)
            qualityIndex = QualityRanks.qualityRank(quality);

        return qualityIndex;
    }

    public String getQuality()
    {
        return quality;
    }

    public List<VideoSegment> getSegments()
    {
        return segments;
    }

    public final boolean hasSegments(){
        return getSegments() != null && getSegments().size() > 0;
    }

    public void setQualityIndex(int qualityIndex)
    {
        this.qualityIndex = qualityIndex;
    }

    public void setQuality(String quality)
    {
        this.quality = quality;
        this.qualityIndex = QualityRanks.qualityRank(quality);
    }

    public void setSegments(List<VideoSegment> segments)
    {
        this.segments = segments;
    }

    /**
     * In ascending order, qualities without segments come first, then those with several segments,
     * then those with one segment, each group ordered by ascending rank.
     */
    public static class QualityComparator implements Comparator<Quality2> {
        @Override
        public int compare(Quality2 o1, Quality2 o2) {
            if(o1.hasSegments() && !o2.hasSegments())
                return 1;

            if(!o1.hasSegments() && o2.hasSegments())
                return -1;

            if(!o1.hasSegments() && !o2.hasSegments())
                return o1.getQualityIndex() - o2.getQualityIndex();

            if(o1.getSegments().size() == 1 && o2.getSegments().size() > 1)
                return 1;

            if(o1.getSegments().size() > 1 && o2.getSegments().size() == 1)
                return -1;

            return o1.getQualityIndex() - o2.getQualityIndex();
        }
    }
}
