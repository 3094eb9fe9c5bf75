package android.media.ViviTV.model.persistent;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.Ignored;
import unnamed.OrmHelper;
import unnamed.StreamItem;

/**
 * A live channel as stored in live_channel_info. itemId lists its categories in the stored form
 * "(3),(15)"; tId holds them split. The sources are parsed from sourceText by LiveDataHelper.
 */
public class LiveChannelInfo implements Serializable {

    public Long id;
    public int vId;
    public String itemId;
    public int num;
    public String name;
    public String tname;
    public String epgId;
    public int favorite;
    public String password;
    public String playbackMetaUrl;
    public String quality;
    public int sortNum;
    public String sourceText;
    public String stationLogo;
    public int vipType;
    public List<LiveChannelMultiLang> langItems;

    @Ignored
    public String[] tId;
    @Ignored
    public StreamItem[] liveSources;
    /**
     * Index of the source being played.
     */
    @Ignored
    public int lastSource;

    public int getvId() {
        return vId;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getEpgId() {
        return epgId;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite ? 1 : 0;
    }

    public boolean isFavorite() {
        return favorite == 1;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPlaybackMetaUrl() {
        return playbackMetaUrl;
    }

    public void setPlaybackMetaUrl(String playbackMetaUrl) {
        this.playbackMetaUrl = playbackMetaUrl;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getStationLogo() {
        return stationLogo;
    }

    public void setStationLogo(String stationLogo) {
        this.stationLogo = stationLogo;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public List<LiveChannelMultiLang> getLangItems() {
        return langItems;
    }

    public String[] gettId() {
        return tId;
    }

    /**
     * The index-th category id, or null when there is none.
     */
    public String gettId(int index) {
        return tId != null && index >= 0 && index < tId.length ? tId[index] : null;
    }

    public void settId(String[] tId) {
        this.tId = tId;
    }

    public StreamItem[] getLiveSources() {
        return liveSources;
    }

    public void setLiveSources(StreamItem[] liveSources) {
        this.liveSources = liveSources;
    }

    public int getLastSource() {
        return lastSource;
    }

    public void setLastSource(int lastSource) {
        this.lastSource = lastSource;
    }

    /**
     * The source at index, or null when there is none.
     */
    public StreamItem getSourceUrl(int index) {
        if (liveSources == null || index < 0 || index >= liveSources.length) {
            return null;
        }
        return liveSources[index];
    }

    /**
     * True when the source being played is the channel's last one, so no other is left to try.
     */
    public boolean isPlayingLastSource() {
        return liveSources == null || lastSource >= liveSources.length - 1;
    }

    /**
     * True when the channel has more than one source to switch between (canSwitchSource).
     */
    public boolean lessThanOneSource() {
        return liveSources != null && liveSources.length > 1;
    }

    /**
     * Whether both records carry the same source text.
     */
    public boolean hasSameSourceWith(LiveChannelInfo other) {
        return other != null && TextUtils.equals(sourceText, other.sourceText);
    }

    public long save() {
        return OrmHelper.save(this);
    }

    // live

    /**
     * True when the channel is listed under category tid, given in the stored "(n)" form or bare.
     */
    public boolean isBelongsToType(String tid) {
        if (TextUtils.isEmpty(tid) || tId == null) {
            return false;
        }
        for (String id : tId) {
            if (tid.equals(id) || ("(" + tid + ")").equals(id)) {
                return true;
            }
        }
        return false;
    }
}
