/*
 * Serializable stream entry whose type and url map to the JSON fields Type and Url through Gson.
 * The other fields hold the resolved playback address, a referer, display data and the channel.
 * resolveRealUrl picks a resolver by type and stamps parseTime. isParseExpired treats the result
 * as stale after 120 seconds, for live-prefixed urls, or when the stamp is missing or lies in the
 * future. Equality and hashing use only type and url, so a copy compares equal to its original.
 */
package unnamed;

import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StreamItem implements Serializable {

    /**
     * Stays TYPE_NORMAL when the JSON has no Type, because the initializer runs in the default
     * constructor before Gson fills fields.
     */
    @SerializedName("Type")
    public int type = Type2.TYPE_NORMAL;

    @SerializedName("Url")
    public String url;

    public String realUrl = "";

    public String referer = "";

    /**
     * Epoch milliseconds of the last resolution that produced a non-empty realUrl; 0 means none.
     */
    public long parseTime = 0;

    public String name = "";

    public String logo = "";

    public LiveChannelInfo channelInfo;

    public static final String LIVE_URL_PREFIX = "dlbt://live";

    public class Type2 {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_ALT = 1;
        public static final int TYPE_BACKUP = 2;

        // 解析类型
        public static final int TYPE_PARSE_21 = 21;
        /**
         * Type 22 counts as playable and resolvable, but resolveRealUrl handles it in the final
         * else, leaving realUrl as it was.
         */
        public static final int TYPE_PARSE_22 = 22;
        public static final int TYPE_PARSE_24 = 24;
        public static final int TYPE_PARSE_25 = 25;
    }

    public void resolveRealUrl() {
        int type = getType();
        if (type == Type2.TYPE_PARSE_21) {
            // Types 21 and 24 overwrite realUrl, and type 24 also passes the referer.
            realUrl = UrlTransformer.transform(getUrl());
        } else if (type == Type2.TYPE_PARSE_24) {
            realUrl = M3u8Resolver.resolveStreamUrl(getUrl(), referer);
        } else if (type == Type2.TYPE_PARSE_25) {
            // Type 25 with an empty url returns before updateParseTime. Otherwise realUrl is left
            // as it is and only the stamp is refreshed.
            if (TextUtils.isEmpty(getUrl())) return;
        } else {
            isLiveUrl();
        }
        // Stamps the current time only if realUrl is non-empty, so an empty result leaves
        // parseTime at 0 and isParseExpired true.
        updateParseTime();
    }

    public boolean isPlayable() {
        // A live-prefixed url is playable whatever its type.
        if (isLiveUrl()) return true;
        return type == Type2.TYPE_PARSE_21 || type == Type2.TYPE_PARSE_22
            || type == Type2.TYPE_PARSE_24 || type == Type2.TYPE_PARSE_25;
    }

    /**
     * Whether the item's url is resolved into realUrl before playing (the parse types).
     */
    public boolean isResolvable() {
        return type == Type2.TYPE_PARSE_21 || type == Type2.TYPE_PARSE_22
            || type == Type2.TYPE_PARSE_24 || type == Type2.TYPE_PARSE_25;
    }

    public boolean isParseExpired() {
        if (realUrl == null || realUrl.length() <= 0) return true;
        // Live urls always count as expired, so every check asks for them to be resolved again.
        if (url != null && !TextUtils.isEmpty(url) && url.startsWith(LIVE_URL_PREFIX))
            return true;
        if (parseTime <= 0 || parseTime > System.currentTimeMillis())
            return true;
        // Example: a parse 150000 ms ago gives 150 s, which is over 120, so expired; 120000 ms
        // gives exactly 120, not expired. Integer division drops partial seconds.
        return ((System.currentTimeMillis() - parseTime) / 1000) > 120;
    }

    public void updateParseTime() {
        parseTime = realUrl == null || realUrl.length() <= 0
            ? 0 : System.currentTimeMillis();
    }

    public StreamItem copy() {
        StreamItem other = new StreamItem();
        other.setName(getName());
        other.setLogo(getLogo());
        // channelInfo is passed by reference, so the copy and the original share the same object.
        other.setChannelInfo(getChannelInfo());
        other.setParseTime(getParseTime());
        other.setRealUrl(getRealUrl());
        other.setReferer(getReferer());
        other.setType(getType());
        other.setUrl(getUrl());
        return other;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StreamItem)) return false;
        StreamItem si = (StreamItem) obj;
        // Items match only when their types match and both urls are non-null and equal; realUrl,
        // name and parse state are ignored.
        return si.type == type && url != null && si.url != null
                && url.equals(si.url);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares.
        return 31 * type + (url == null ? 0 : url.hashCode());
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public LiveChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public long getParseTime() {
        return parseTime;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public String getReferer() {
        return referer;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public final boolean isLiveUrl() {
        // The prefix test is case-sensitive, and a null url is not live.
        return null != url && url.startsWith(StreamItem.LIVE_URL_PREFIX);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setChannelInfo(LiveChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setParseTime(long parseTime) {
        this.parseTime = parseTime;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" [");
        sb.append("type:").append(type).append(", ");
        sb.append("url=").append(url).append(", ");
        sb.append("realUrl:").append(realUrl).append(", ");
        sb.append("parseTime: ").append(parseTime);
        sb.append("]");
        return sb.toString();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
