/*
 * Holds a proxy setting read by Gson, whose JSON keys differ from the field names, with a getter
 * and a setter for each field. Under the no-argument constructor decodeMode falls back to
 * MODE_UNKNOWN, and localProxyEnabled starts false under either constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ProxyConfig {

    public static final String MODE_HARD = "hard";
    public static final String MODE_SOFT = "soft";
    public static final String MODE_UNKNOWN = "unknown";
    public static final String MODE_REGEX = "regex";

    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;
    @SerializedName("decode")
    public String decodeMode;
    @SerializedName("srv")
    public String server;
    /**
     * Read from the "anDrt" key; stays 0 when the key is absent.
     */
    @SerializedName("anDrt")
    public long clockDrift;
    @SerializedName("localProxyEnabled")
    public boolean localProxyEnabled;

    public ProxyConfig() {
        // Gson overwrites these defaults only for keys present in the JSON, so an absent "decode"
        // leaves MODE_UNKNOWN.
        decodeMode = MODE_UNKNOWN;
        localProxyEnabled = false;
    }

    /**
     * Leaves server null and clockDrift 0; decodeMode is taken as given, even when it is null.
     */
    public ProxyConfig(String type, String value, String decodeMode) {
        localProxyEnabled = false;
        this.type = type;
        this.value = value;
        this.decodeMode = decodeMode;
    }

    public long getClockDrift() {
        return clockDrift;
    }

    public String getDecodeMode() {
        return decodeMode;
    }

    public String getType() {
        return type;
    }

    public String getServer() {
        return server;
    }

    public String getValue() {
        return value;
    }

    public boolean isLocalProxyEnabled() {
        return localProxyEnabled;
    }

    public void setClockDrift(long clockDrift) {
        this.clockDrift = clockDrift;
    }

    public void setDecodeMode(String decodeMode) {
        this.decodeMode = decodeMode;
    }

    public void setLocalProxyEnabled(boolean localProxyEnabled) {
        this.localProxyEnabled = localProxyEnabled;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
