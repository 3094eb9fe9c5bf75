package android.media.ViviTV.model.persistent;

import java.io.Serializable;

/**
 * A live channel's name in one language (table live_channel_multi_lang, joined on lang_id and
 * live_channel_id by LiveDataHelper).
 */
public class LiveChannelMultiLang implements Serializable {

    public Long id;
    public int langId;
    public int liveChannelId;
    public String name;

    public int getLangId() {
        return langId;
    }

    public void setLiveChannelId(int liveChannelId) {
        this.liveChannelId = liveChannelId;
    }
}
