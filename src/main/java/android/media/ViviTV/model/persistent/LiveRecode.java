package android.media.ViviTV.model.persistent;

import unnamed.OrmHelper;

/**
 * Per-channel user state kept across channel-list reloads, keyed by the channel's vid: the last
 * source played, the favourite flag and the watched duration.
 */
public class LiveRecode {

    public Long id;
    public int vid;
    public int lastsource;
    /**
     * 1 marks a favourite.
     */
    public int favorite;
    public long duration;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public void setLastsource(int lastsource) {
        this.lastsource = lastsource;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite == 1;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long save() {
        return OrmHelper.save(this);
    }
}
