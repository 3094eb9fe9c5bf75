package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a live channel search (SearchApi.searchWithCount on LiveChannelListSearch): the
 * number of pages and the channels found, each with the category it is listed under.
 */
public class ChannelGroup implements Serializable {

    public int pageCount;

    public List<ClickInfo> channels;

    /**
     * A channel found by the search; the search screen hands it back to the live player under
     * "clickInfo".
     */
    public static class ClickInfo implements Serializable {

        @SerializedName("vId")
        public Integer channelId;
        public int typeId;
        public String name;
        public int num;
        public String quality;
        @SerializedName("stationLogo")
        public String imageUrl;

        public Integer getChannelId() {
            return channelId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getQuality() {
            return quality;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
