/*
 * Holds the app's remote configuration. Gson fills it from JSON, using the @SerializedName keys to
 * match JSON to fields, and the getters and setters below read and write it. Gson runs the
 * no-argument constructor when one exists, so the defaults set there survive JSON that omits those
 * keys. Other missing booleans and ints stay false and 0, and missing strings and objects stay
 * null. The playConfig and appSettings keys hold nested JSON objects that become Point2 and
 * PlayerConfig instances. Fields are public, so callers can also read or write them directly,
 * skipping the setters and the normalization in getExpirePromptDaysBefore.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AppConfig2 {
	@SerializedName("packName")
	public String packName;
	@SerializedName("appName")
	public String appName;
	@SerializedName("appIcon")
	public String appIcon;
	@SerializedName("appIconAndroidTV")
	public String appIconAndroidTV;
	@SerializedName("platform")
	public String platform;
	@SerializedName("serverAddr")
	public String serverAddr;
	@SerializedName("streamServer")
	public String streamServer;
	@SerializedName("supportSingleVideoPurchase")
	public boolean supportSingleVideoPurchase;
	@SerializedName("launchMinDuration")
	public int launchMinDuration;
	@SerializedName("launchUrl")
	public String launchUrl;
	/**
	 * This key and the next two start with a capital letter, unlike their fields; the annotation
	 * value, not the field name, must match the JSON spelling.
	 */
	@SerializedName("ShutdownTime")
	public int shutdownTime;
	@SerializedName("ShutdownType")
	public int shutdownType;
	@SerializedName("LiuweiTime")
	public int liuweiTime;
	/**
	 * Nested JSON object turned into a Point2; null when the key is absent.
	 */
	@SerializedName("playConfig")
	public Point2 playConfig;
	/**
	 * Nested JSON object turned into a PlayerConfig; null when the JSON lacks appSettings.
	 */
	@SerializedName("appSettings")
	public PlayerConfig appSettings;
	@SerializedName("appStoreEnabled")
	public boolean appStoreEnabled;
	@SerializedName("duplicateLoginCheck")
	public boolean duplicateLoginCheck;
	@SerializedName("expirePromptEnabled")
	public boolean expirePromptEnabled;
	/**
	 * Read through getExpirePromptDaysBefore, which replaces values of zero or below.
	 */
	@SerializedName("expirePromptDaysBefore")
	public int expirePromptDaysBefore;
	@SerializedName("launchCountDownEnabled")
	public boolean launchCountDownEnabled;
	@SerializedName("launch3RdAppEnabled")
	public boolean launch3RdAppEnabled;

	@SerializedName("albumStyle")
	public String albumStyle;
	@SerializedName("searchKeyboardStyle")
	public String searchKeyboardStyle;
	@SerializedName("homePageStyle")
	public String homePageStyle;
	@SerializedName("livePlaybackEnabled")
	public boolean livePlaybackEnabled;
	@SerializedName("liveProgrammeEnabled")
	public boolean liveProgrammeEnabled;
	@SerializedName("typeDetailsShowResCount")
	public boolean typeDetailsShowResCount;
	@SerializedName("isPureLive")
	public boolean isPureLive;
	@SerializedName("typeDetailsShowSearch")
	public boolean typeDetailsShowSearch;
	@SerializedName("typeDetailsShowFav")
	public boolean typeDetailsShowFav;
	@SerializedName("liveShiftingEnabled")
	public boolean liveShiftingEnabled;
	@SerializedName("localParseEnabled")
	public boolean localParseEnabled;
	@SerializedName("debugEnabled")
	public boolean debugEnabled;
	@SerializedName("videoDetailStyle")
	public String videoDetailStyle;
	@SerializedName("accountMechanism")
	public String accountMechanism;
	@SerializedName("adFlag")
	public String adFlag;

	/**
	 * Runs both for plain construction and when Gson builds the object, so the launch countdown
	 * defaults to on and third-party app launch to off unless the JSON sets them.
	 */
	public AppConfig2() {
		this.launchCountDownEnabled = true;
		this.launch3RdAppEnabled = false;
	}

	public boolean getDuplicateLoginCheck() {
		return this.launchCountDownEnabled;
	}

	public boolean getExpirePromptEnabled() {
		return this.livePlaybackEnabled;
	}

	public boolean getLiveProgrammeEnabled() {
		return this.liveProgrammeEnabled;
	}

	public boolean getLiveShiftingEnabled() {
		return this.liveShiftingEnabled;
	}

	public boolean getLocalParseEnabled() {
		return this.localParseEnabled;
	}

	/**
	 * Shows the splash's debug tip (its countdown text).
	 */
	public boolean isDebugEnabled() {
		return this.debugEnabled;
	}

	public boolean getSupportSingleVideoPurchase() {
		return this.supportSingleVideoPurchase;
	}

	public boolean getTypeDetailsShowFav() {
		return this.typeDetailsShowFav;
	}

	public boolean getTypeDetailsShowResCount() {
		return this.typeDetailsShowResCount;
	}

	public boolean getTypeDetailsShowSearch() {
		return this.typeDetailsShowSearch;
	}

	public void setAccountMechanism(String v) {
		this.accountMechanism = v;
	}

	public void setAdFlag(String v) {
		this.adFlag = v;
	}

	public void setAlbumStyle(String v) {
		this.albumStyle = v;
	}

	public void setAppIcon(String v) {
		this.appIcon = v;
	}

	public void setAppIconAndroidTV(String v) {
		this.appIconAndroidTV = v;
	}

	public void setAppName(String v) {
		this.appName = v;
	}

	public void setAppSettings(PlayerConfig v) {
		this.appSettings = v;
	}

	public void setAppStoreEnabled(boolean v) {
		this.appStoreEnabled = v;
	}

	public void setDuplicateLoginCheck(boolean v) {
		this.duplicateLoginCheck = v;
	}

	/**
	 * Stores the value unchanged, including zero and negatives; getExpirePromptDaysBefore turns
	 * those into Integer.MAX_VALUE when read.
	 */
	public void setExpirePromptDaysBefore(int v) {
		this.expirePromptDaysBefore = v;
	}

	public void setExpirePromptEnabled(boolean v) {
		this.expirePromptEnabled = v;
	}

	public void setHomePageStyle(String v) {
		this.homePageStyle = v;
	}

	public void setIsPureLive(boolean v) {
		this.isPureLive = v;
	}

	public void setLaunch3RdAppEnabled(boolean v) {
		this.launch3RdAppEnabled = v;
	}

	public void setLaunchCountDownEnabled(boolean v) {
		this.launchCountDownEnabled = v;
	}

	public void setLaunchMinDuration(int v) {
		this.launchMinDuration = v;
	}

	public void setLaunchUrl(String v) {
		this.launchUrl = v;
	}

	public String getAccountMechanism() {
		return this.accountMechanism;
	}

	public void setLiuweiTime(int v) {
		this.liuweiTime = v;
	}

	public String getAdFlag() {
		return this.adFlag;
	}

	public void setLivePlaybackEnabled(boolean v) {
		this.livePlaybackEnabled = v;
	}

	public String getAlbumStyle() {
		return this.albumStyle;
	}

	public void setLiveProgrammeEnabled(boolean v) {
		this.liveProgrammeEnabled = v;
	}

	public String getAppIcon() {
		return this.appIcon;
	}

	public void setLiveShiftingEnabled(boolean v) {
		this.liveShiftingEnabled = v;
	}

	public String getAppIconAndroidTV() {
		return this.appIconAndroidTV;
	}

	public void setLocalParseEnabled(boolean v) {
		this.localParseEnabled = v;
	}

	public String getAppName() {
		return this.appName;
	}

	public void setPackName(String v) {
		this.packName = v;
	}

	public PlayerConfig getAppSettings() {
		return this.appSettings;
	}

	public void setPlatform(String v) {
		this.platform = v;
	}

	/**
	 * Treats zero or a negative count as unlimited: 0 or -3 becomes 2147483647
	 * (Integer.MAX_VALUE). The new value is written back to the field, so later reads and direct
	 * field access see it too. A positive value such as 7 is returned as is. Because this getter
	 * writes, calling it changes the object's state.
	 */
	public int getExpirePromptDaysBefore() {
		if (this.expirePromptDaysBefore <= 0) {
			this.expirePromptDaysBefore = 2147483647;
		}
		return this.expirePromptDaysBefore;
	}

	public void setPlayConfig(Point2 v) {
		this.playConfig = v;
	}

	public String getHomePageStyle() {
		return this.homePageStyle;
	}

	public void setSearchKeyboardStyle(String v) {
		this.searchKeyboardStyle = v;
	}

	public int getLaunchMinDuration() {
		return this.launchMinDuration;
	}

	public void setServerAddr(String v) {
		this.serverAddr = v;
	}

	public String getLaunchUrl() {
		return this.launchUrl;
	}

	public void setShutdownTime(int v) {
		this.shutdownTime = v;
	}

	public int getLiuweiTime() {
		return this.liuweiTime;
	}

	public void setShutdownType(int v) {
		this.shutdownType = v;
	}

	public String getPackName() {
		return this.packName;
	}

	public void setStreamServer(String v) {
		this.streamServer = v;
	}

	public String getPlatform() {
		return this.platform;
	}

	public void setSupportSingleVideoPurchase(boolean v) {
		this.supportSingleVideoPurchase = v;
	}

	public Point2 getPlayConfig() {
		return this.playConfig;
	}

	public void setTypeDetailsShowFav(boolean v) {
		this.typeDetailsShowFav = v;
	}

	public String getSearchKeyboardStyle() {
		return this.searchKeyboardStyle;
	}

	public void setTypeDetailsShowResCount(boolean v) {
		this.typeDetailsShowResCount = v;
	}

	public String getServerAddr() {
		return this.serverAddr;
	}

	public void setTypeDetailsShowSearch(boolean v) {
		this.typeDetailsShowSearch = v;
	}

	public int getShutdownTime() {
		return this.shutdownTime;
	}

	public void setVideoDetailStyle(String v) {
		this.videoDetailStyle = v;
	}

	public int getShutdownType() {
		return this.shutdownType;
	}

	public String getStreamServer() {
		return this.streamServer;
	}

	public String getVideoDetailStyle() {
		return this.videoDetailStyle;
	}

	public boolean getAppStoreEnabled() {
		return this.appStoreEnabled;
	}

	/**
	 * Returns the field that the duplicateLoginCheck JSON key and setDuplicateLoginCheck fill.
	 */
	public boolean getDuplicateLoginCheckFlag() {
		return this.duplicateLoginCheck;
	}

	/**
	 * Returns the field that the expirePromptEnabled JSON key and setExpirePromptEnabled fill.
	 */
	public boolean getExpirePromptEnabledFlag() {
		return this.expirePromptEnabled;
	}

	/**
	 * The method shares its name with the field, which Java allows; setIsPureLive writes the same
	 * field.
	 */
	public boolean isPureLive() {
		return this.isPureLive;
	}

	public boolean getLaunch3RdAppEnabled() {
		return this.launch3RdAppEnabled;
	}
}
