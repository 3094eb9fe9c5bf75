package unnamed;

import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One channel-list reply: the live categories and the channels, with the fields of LiveTypeInfo
 * and LiveChannelInfo as they are stored. LiveDataHelper.replaceAllData puts it in place.
 */
public class LiveDataBundle {

    @SerializedName("types")
    public List<LiveTypeInfo> typeList;

    @SerializedName("channels")
    public List<LiveChannelInfo> channelList;

    public List<LiveTypeInfo> getTypeList() {
        return typeList;
    }

    public List<LiveChannelInfo> getChannelList() {
        return channelList;
    }

    public boolean isEmpty() {
        return (typeList == null || typeList.isEmpty()) && (channelList == null || channelList.isEmpty());
    }
}
