package unnamed;

/**
 * The source panel of the player: the site, the picture scale and the quality playing.
 */
public class SourceMenu {
    public String siteName;
    public AspectRatio aspectRatio;
    public Quality quality;
    public int sourceCount;

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setVideoInfo(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setQuality(Quality quality) {
        this.quality = quality;
    }

    public void setSourceCount(int sourceCount) {
        this.sourceCount = sourceCount;
    }

    /** There is more than one source to choose from. */
    public boolean isAvailable() {
        return sourceCount > 1;
    }
}
