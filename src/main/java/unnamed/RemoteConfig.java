/*
 * Holds remote configuration that Gson fills from JSON, with each public field bound to a key by
 * @SerializedName and exposed through plain getters and setters. Field initializers give the value
 * kept when a key is missing, and fields without one stay null, false or 0. Three getters derive a
 * value instead of returning the field: getValidIntervalUpdateHomeDataMs enforces a 60-second
 * floor with a 5-minute fallback, and the two ppvd OrDefault getters replace zero or negative
 * counts. Lists are stored and returned by reference, never copied here.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RemoteConfig {
    /**
     * Static, so Gson neither reads nor writes it; it stays 3 whatever the JSON holds.
     */
    public static final int maxRetryCount = 3;
    @SerializedName("reportLogUsers")
    public String reportLogUsers;

    @SerializedName("reportUrls")
    public String reportUrls;

    @SerializedName("uploadPassword")
    public String uploadPassword;
    /**
     * Neither upload credential field has an initializer, so both are null when their keys are
     * missing.
     */
    @SerializedName("uploadUserName")
    public String uploadUserName;
    /**
     * The initializer false equals the Java default, so a missing key and an explicit false read
     * the same.
     */
    @SerializedName("cnbyVodEnabled")
    public boolean cnbyVodEnabled = false;
    /**
     * Returns the raw count, 0 when the key is missing, with no fallback applied.
     */
    public int getReviewDayCount() {
        return reviewDayCount;
    }

    /**
     * Takes seconds, unlike the millisecond-based interval setters in this class.
     */
    public void setTsMinDurationInSeconds(int tsMinDurationInSeconds) {
        this.tsMinDurationInSeconds = tsMinDurationInSeconds;
    }

    /**
     * Milliseconds; the value is 15000 (15 s) unless the JSON or the setter changes it.
     */
    public int getSleepDurationForCheckHlsNotUpdateMs() {
        return sleepDurationForCheckHlsNotUpdateMs;
    }

    public void setUploadPassword(String uploadPassword) {
        this.uploadPassword = uploadPassword;
    }
    /**
     * Returns the stored list itself, so a caller that edits it alters this config.
     */
    public List<ProxyConfig> getStreamSrvMapList() {
        return streamSrvMapList;
    }

    public void setUploadUserName(String uploadUserName) {
        this.uploadUserName = uploadUserName;
    }





    public int getTsMinDurationInSeconds() {
        return tsMinDurationInSeconds;
    }



    /**
     * No range check: 0 or a negative value is stored and returned as is.
     */
    public void setUrlCheckIntervalLimit(int urlCheckIntervalLimit) {
        this.urlCheckIntervalLimit = urlCheckIntervalLimit;
    }

    public String getUploadPassword() {
        return uploadPassword;
    }

    public void setUrlCheckResultReportMinIntervalMs(int urlCheckResultReportMinIntervalMs) {
        this.urlCheckResultReportMinIntervalMs = urlCheckResultReportMinIntervalMs;
    }

    public String getUploadUserName() {
        return uploadUserName;
    }

    /**
     * Milliseconds; the initializer's 300000 (5 minutes) stays unless the JSON or this call
     * replaces it.
     */
    public void setUserTickIntervalMs(int userTickIntervalMs) {
        this.userTickIntervalMs = userTickIntervalMs;
    }

    public int getUrlCheckIntervalLimit() { return urlCheckIntervalLimit; }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getVod.
     */
    public void setVod(List<ProxyConfig> vod) {
        this.vod = vod;
    }
    public int getUrlCheckResultReportMinIntervalMs() {
        return urlCheckResultReportMinIntervalMs;
    }

    public void setVodJwtVerify(List<ProxyConfig> vodJwtVerify) {
        this.vodJwtVerify = vodJwtVerify;
    }

    public int getUserTickIntervalMs() {
        return userTickIntervalMs;
    }

    public void setVodOptimize(List<ProxyConfig> vodOptimize) {
        this.vodOptimize = vodOptimize;
    }

    public List<ProxyConfig> getVod() {
        return vod;
    }
    public void setWidthMaxOfPoster(int widthMaxOfPoster) {
        this.widthMaxOfPoster = widthMaxOfPoster;
    }

    public List<ProxyConfig> getVodJwtVerify() {
        return vodJwtVerify;
    }
    public List<ProxyConfig> getVodOptimize() {
        return vodOptimize;
    }

    public int getWidthMaxOfPoster() {
        return widthMaxOfPoster;
    }

    public boolean isCalcPosterBasedOnscreen() {
        return calcPosterBasedOnscreen;
    }
    public boolean isCnbyLiveEnabled() {
        return cnbyLiveEnabled;
    }

    public boolean isCnbyVodEnabled() {
        return cnbyVodEnabled;
    }

    public boolean isHomeLivePopFullScreen() {
        return homeLivePopFullScreen;
    }

    public boolean isPpvdEnabled() {
        return ppvdEnabled;
    }

    public boolean isPvEnabled() {
        return pvEnabled;
    }
    public void setAnaDurList(List<ProxyConfig> anaDurList) {
        this.anaDurList = anaDurList;
    }

    /**
     * Stored unchecked; -1 is the initial value when the key is missing.
     */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setCalcPosterBasedOnscreen(boolean calcPosterBasedOnscreen) {
        this.calcPosterBasedOnscreen = calcPosterBasedOnscreen;
    }

    public void setCnbyLiveEnabled(boolean cnbyLiveEnabled) {
        this.cnbyLiveEnabled = cnbyLiveEnabled;
    }
    public void setCnbyVodEnabled(boolean cnbyVodEnabled) {
        this.cnbyVodEnabled = cnbyVodEnabled;
    }
    /**
     * Each live and VOD exo setter stores its millisecond value without comparing it to the paired
     * min or max.
     */
    public void setConfigLiveExoForPlayBackAfterReBufferMs(int configLiveExoForPlayBackAfterReBufferMs) {
        this.configLiveExoForPlayBackAfterReBufferMs = configLiveExoForPlayBackAfterReBufferMs;
    }

    public void setConfigLiveExoForPlayBackMs(int configLiveExoForPlayBackMs) {
        this.configLiveExoForPlayBackMs = configLiveExoForPlayBackMs;
    }

    public List<ProxyConfig> getAnaDurList() {
        return anaDurList;
    }

    public void setConfigLiveExoMaxMs(int configLiveExoMaxMs) {
        this.configLiveExoMaxMs = configLiveExoMaxMs;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public void setConfigLiveExoMinMs(int configLiveExoMinMs) { this.configLiveExoMinMs = configLiveExoMinMs; }

    public int getConfigLiveExoForPlayBackAfterReBufferMs() {
        return configLiveExoForPlayBackAfterReBufferMs;
    }
    public void setConfigVodExoForPlayBackAfterReBufferMs(int configVodExoForPlayBackAfterReBufferMs) {
        this.configVodExoForPlayBackAfterReBufferMs = configVodExoForPlayBackAfterReBufferMs;
    }
    public int getConfigLiveExoForPlayBackMs() {
        return configLiveExoForPlayBackMs;
    }
    public void setConfigVodExoForPlayBackMs(int configVodExoForPlayBackMs) {
        this.configVodExoForPlayBackMs = configVodExoForPlayBackMs;
    }
    public int getConfigLiveExoMaxMs() {
        return configLiveExoMaxMs;
    }
    public void setConfigVodExoMaxMs(int configVodExoMaxMs) {
        this.configVodExoMaxMs = configVodExoMaxMs;
    }
    public int getConfigLiveExoMinMs() {
        return configLiveExoMinMs;
    }
    public void setConfigVodExoMinMs(int configVodExoMinMs) {
        this.configVodExoMinMs = configVodExoMinMs;
    }
    public int getConfigVodExoForPlayBackAfterReBufferMs() {
        return configVodExoForPlayBackAfterReBufferMs;
    }
    /**
     * Days, stored without a range check; 7 is kept when the key is missing.
     */
    public void setExpirePromptDaysBefore(int expirePromptDaysBefore) {
        this.expirePromptDaysBefore = expirePromptDaysBefore;
    }
    public int getConfigVodExoForPlayBackMs() {
        return configVodExoForPlayBackMs;
    }
    public void setHomeLivePopFullScreen(boolean homeLivePopFullScreen){
        this.homeLivePopFullScreen = homeLivePopFullScreen;
    }
    public int getConfigVodExoMaxMs() {
        return configVodExoMaxMs;
    }
    public void setIntervalCheckLoginStatusMs(int intervalCheckLoginStatusMs){
        this.intervalCheckLoginStatusMs = intervalCheckLoginStatusMs;
    }
    public int getConfigVodExoMinMs() {
        return configVodExoMinMs;
    }
    /**
     * Stores the value unchecked. The 60-second floor applies only when the value is read through
     * getValidIntervalUpdateHomeDataMs, while getIntervalUpdateHomeDataMs returns the raw value.
     */
    public void setIntervalUpdateHomeDataMs(int intervalUpdateHomeDataMs){

        this.intervalUpdateHomeDataMs = intervalUpdateHomeDataMs;
    }
    public String getExoExtRenderModeVod() {
        return exoExtRenderModeVod;
    }

    public void setLiveAccelerate(List<ProxyConfig> liveAccelerate) {
        this.liveAccelerate = liveAccelerate;
    }
    public int getExpirePromptDaysBefore() {
        return expirePromptDaysBefore;
    }

    public void setLive(List<ProxyConfig> live) {
        this.live = live;
    }


    public int getIntervalCheckLoginStatusMs() {
        return intervalCheckLoginStatusMs;
    }
    public void setLiveUrlSuffix(List<ProxyConfig> liveUrlSuffix){
        this.liveUrlSuffix = liveUrlSuffix;
    }
    public int getIntervalUpdateHomeDataMs() {
        return intervalUpdateHomeDataMs;
    }
    public void setMaxBtVodCount(int maxBtVodCount){
        this.maxBtVodCount = maxBtVodCount;
    }
    public int getValidIntervalUpdateHomeDataMs(){
        // intervalUpdateHomeDataMs > 0 and intervalUpdateHomeDataMs >= 60s, otherwise 5 minutes
        int delayMs = 300000;
        // Example: a stored 30000 (30 s) or 0 gives 300000, while 120000 is returned unchanged;
        // exactly 60000 passes.
        if(intervalUpdateHomeDataMs > 0 && intervalUpdateHomeDataMs >= 60 * 1000){
            delayMs = intervalUpdateHomeDataMs;
        }
        return delayMs;
    }
    public void setPpvdEnabled(boolean ppvdEnabled) {
        this.ppvdEnabled = ppvdEnabled;
    }
    public void setPkgName(String pkgName){
        this.pkgName = pkgName;
    }
    public void setPvEnabled(boolean pvEnabled){
        this.pvEnabled = pvEnabled;
    }
    public void setPpvdExtraWait(int ppvdExtraWait) {
        this.ppvdExtraWait = ppvdExtraWait;
    }
    /**
     * A 0 or negative count is kept here, but getPpvdMaxHttpCountOrDefault then reports 5.
     */
    public void setPpvdMaxHttpCount(int ppvdMaxHttpCount) {
        this.ppvdMaxHttpCount = ppvdMaxHttpCount;
    }
    /**
     * Likewise, a 0 or negative count is later reported as 2 by its OrDefault getter.
     */
    public void setPpvdSessionCountPerHttp(int ppvdSessionCountPerHttp) {
        this.ppvdSessionCountPerHttp = ppvdSessionCountPerHttp;
    }
    /**
     * Milliseconds, stored without a floor, unlike the home data interval.
     */
    public void setReportLogIntervalMs(int reportLogIntervalMs) {
        this.reportLogIntervalMs = reportLogIntervalMs;
    }

    public void setReportLogUsers(String reportLogUsers) {
        this.reportLogUsers = reportLogUsers;
    }
    public void setReportUrls(String reportUrls) {
        this.reportUrls = reportUrls;
    }

    public void setReviewDayCount(int reviewDayCount) {
        this.reviewDayCount = reviewDayCount;
    }

    public void setSleepDurationForCheckHlsNotUpdateMs(int sleepDurationForCheckHlsNotUpdateMs) {
        this.sleepDurationForCheckHlsNotUpdateMs = sleepDurationForCheckHlsNotUpdateMs;
    }

    public void setStreamSrvMapList(List<ProxyConfig> streamSrvMapList) {
        this.streamSrvMapList = streamSrvMapList;
    }

    public List<ProxyConfig> getLiveAccelerate() {
        return liveAccelerate;
    }

    public List<ProxyConfig> getLive() {
        return live;
    }

    public List<ProxyConfig> getLiveUrlSuffix() {
        return liveUrlSuffix;
    }

    /**
     * Raw value, 3 by default; nothing enforces a minimum.
     */
    public int getMaxBtVodCount() {
        return maxBtVodCount;
    }

    public String getPkgName() {
        return pkgName;
    }

    /**
     * Returned as stored, without the OrDefault fallback that the other two ppvd numbers get.
     */
    public int getPpvdExtraWait() {
        return ppvdExtraWait;
    }

    public int getPpvdMaxHttpCountOrDefault(){
        // Example: 0 or -1 from the JSON yields 5, the same as the initializer, while 8 yields 8.
        return ppvdMaxHttpCount > 0 ? ppvdMaxHttpCount : 5;
    }

    public int getPpvdSessionCountPerHttpOrDefault(){
        // Example: 0 yields 2, the initializer's value, while 4 yields 4.
        return ppvdSessionCountPerHttp > 0 ? ppvdSessionCountPerHttp : 2;
    }

    /**
     * Raw milliseconds, 60000 by default; 0 or negative values pass through.
     */
    public int getReportLogIntervalMs() {
        return reportLogIntervalMs;
    }

    public String getReportLogUsers() {
        return reportLogUsers;
    }

    public String getReportUrls() {
        return reportUrls;
    }

    /**
     * No initializer, so a missing key leaves 0, which getValidIntervalUpdateHomeDataMs turns into
     * 300000.
     */
    @SerializedName("intervalUpdateHomeDataMs")
    public int intervalUpdateHomeDataMs;

    @SerializedName("pkgName")
    public String pkgName;

    /**
     * List fields have no initializer, so each is null when its key is missing, and the getters
     * return that null.
     */
    @SerializedName("vod")
    public List<ProxyConfig> vod;
    @SerializedName("live")
    public List<ProxyConfig> live;
    @SerializedName("vodOptimize")
    public List<ProxyConfig> vodOptimize;


    @SerializedName("streamSrvMapList")
    public List<ProxyConfig> streamSrvMapList;

    @SerializedName("pvEnabled")
    public boolean pvEnabled = false;

    @SerializedName("liveAccelerate")
    public List<ProxyConfig> liveAccelerate;

    @SerializedName("anaDurList")
    public List<ProxyConfig> anaDurList;

    @SerializedName("liveUrlSuffix")
    public List<ProxyConfig> liveUrlSuffix;

    @SerializedName("vodJwtVerify")
    public List<ProxyConfig> vodJwtVerify;

    /**
     * No initializer, so it is false by the Java default when the key is missing.
     */
    @SerializedName("ppvdEnabled")
    public boolean ppvdEnabled;
    /**
     * Read only through getPpvdSessionCountPerHttpOrDefault, so a JSON 0 still behaves as 2.
     */
    @SerializedName("ppvdSessionCountPerHttp")
    public int ppvdSessionCountPerHttp = 2;

    /**
     * Read only through getPpvdMaxHttpCountOrDefault, so a JSON 0 or negative value still behaves
     * as 5.
     */
    @SerializedName("ppvdMaxHttpCount")
    public int ppvdMaxHttpCount = 5;

    /**
     * No initializer, so it is 0 when missing, and its getter returns that 0 with no fallback.
     */
    @SerializedName("intervalCheckLoginStatusMs")
    public int intervalCheckLoginStatusMs;

    @SerializedName("cnbyLiveEnabled")
    public boolean cnbyLiveEnabled = false;

    @SerializedName("ppvdExtraWait")
    public int ppvdExtraWait = 7;

    /**
     * Live and VOD exo settings form four parallel pairs (min, max, playback, playback after
     * rebuffer). All are 0 by default and returned raw, and nothing here checks that min stays
     * below max.
     */
    @SerializedName("configLiveExoMinMs")
    public int configLiveExoMinMs = 0;
    @SerializedName("configLiveExoMaxMs")
    public int configLiveExoMaxMs = 0;
    @SerializedName("configLiveExoForPlayBackMs")
    public int configLiveExoForPlayBackMs = 0;
    @SerializedName("configLiveExoForPlayBackAfterReBufferMs")
    public int configLiveExoForPlayBackAfterReBufferMs = 0;

    @SerializedName("configVodExoMinMs")
    public int configVodExoMinMs = 0;
    @SerializedName("configVodExoMaxMs")
    public int configVodExoMaxMs = 0;
    @SerializedName("configVodExoForPlayBackMs")
    public int configVodExoForPlayBackMs = 0;
    @SerializedName("configVodExoForPlayBackAfterReBufferMs")
    public int configVodExoForPlayBackAfterReBufferMs = 0;

    /**
     * Has a getter but no setter, so only the JSON or direct field assignment changes it from
     * "off".
     */
    @SerializedName("exoExtRenderModeVod")
    public String exoExtRenderModeVod = "off";

    /**
     * 0 by default; getReviewDayCount returns it unchanged.
     */
    @SerializedName("reviewDayCount")
    public int reviewDayCount = 0;

    @SerializedName("calcPosterBasedOnscreen")
    public boolean calcPosterBasedOnscreen = false;

    /**
     * 0 by default, with no fallback in its getter.
     */
    @SerializedName("widthMaxOfPoster")
    public int widthMaxOfPoster = 0;

    // default: 60s
    @SerializedName("reportLogIntervalMs")
    public int reportLogIntervalMs = 60 * 1000;

    /**
     * 300 * 1000 = 300000 ms, that is 5 minutes.
     */
    @SerializedName("userTickIntervalMs")
    public int userTickIntervalMs = 300 * 1000;

    //url check, report interval limit:
    @SerializedName("urlCheckIntervalLimit")
    public int urlCheckIntervalLimit = 300000;

    /**
     * Counted in seconds, not milliseconds; the default is 7.
     */
    @SerializedName("tsMinDurationInSeconds")
    public int tsMinDurationInSeconds = 7;

    // url check result report min interval.
    @SerializedName("urlCheckResultReportMinIntervalMs")
    public int urlCheckResultReportMinIntervalMs = 300 * 1000;

    /**
     * 15000 ms = 15 seconds.
     */
    @SerializedName("sleepDurationForCheckHlsNotUpdateMs")
    public int sleepDurationForCheckHlsNotUpdateMs = 15000;

    /**
     * 3 is kept when the key is missing.
     */
    @SerializedName("maxBtVodCount")
    public int maxBtVodCount = 3;

    /**
     * Counted in days; the default is 7.
     */
    @SerializedName("expirePromptDaysBefore")
    public int expirePromptDaysBefore = 7;

    /**
     * Starts at -1 rather than 0 when the key is missing.
     */
    @SerializedName("aspectRatio")
    public int aspectRatio = -1;

    /**
     * 首页播发弹出
     */
    @SerializedName("homeLivePopFullScreen")
    public boolean homeLivePopFullScreen = false;

}
