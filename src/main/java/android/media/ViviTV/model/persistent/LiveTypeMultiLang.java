package android.media.ViviTV.model.persistent;

import java.io.Serializable;

/**
 * A live category's name in one language (table live_type_multi_lang, joined on lang_id and
 * live_type_id by LiveDataHelper).
 */
public class LiveTypeMultiLang implements Serializable {

    public Long id;
    public int langId;
    public String liveTypeId;
    public String name;

    public void setLiveTypeId(String liveTypeId) {
        this.liveTypeId = liveTypeId;
    }
}
