package unnamed;

import android.text.TextUtils;

public class ApiUrls {

    /**
     * Shared by every base-derived getter. While it stays empty, each call falls back to the
     * stored SRV_URL preference, so a value set through setBaseUrl takes precedence over the
     * preference. Being public, it can also be assigned directly, which skips setBaseUrl's
     * normalization.
     */
    public static String baseUrl = "";

    public static String getWebBaseUrl() {
        return getBaseUrl() + "Web/";
    }

    public static String getMobileUrl() {
        return getWebBaseUrl() + "Mobile/";
    }

    /**
     * Normalizes and stores a new base; a null argument leaves the previous base untouched, and
     * the slash step runs before the scheme step.
     */
    public static void setBaseUrl(String baseUrl) {
        if (baseUrl == null) return;
        // Surrounding whitespace is removed first so the endsWith and startsWith tests below see
        // the real first and last characters.
        String base = baseUrl.trim();
        // Only a base without a final "/" goes through PathJoiner.join with "/"; a
        // slash-terminated base is kept as typed after trimming.
        if (!base.endsWith("/")) {
            base = PathJoiner.join(base, "/");
        }
        if (!base.startsWith("http://") && !base.startsWith("https://")) {
            base = StringConcat2.concat("http://", base);
        }
        // Written once, after both adjustments, so the field only ever receives the finished
        // string from this method.
        ApiUrls.baseUrl = base;
    }

    public static String getBaseUrl() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one sends the lookup to
        // the preference.
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        // The preference value is returned as stored; it does not pass through setBaseUrl's
        // trimming, slash or scheme handling.
        return getServerUrl();
    }

    /**
     * Reads key SRV_URL from PrefsStore2 with an empty-string default, and getBaseUrl uses it
     * whenever baseUrl is empty.
     */
    public static String getServerUrl() {
        return PrefsStore2.getString("SRV_URL", "");
    }

    public static String getApkUrl() {
        return getBaseUrl() + "api/apk";
    }

    public static String getMainListUrl() {
        return getBaseUrl() + "api/Match/ShowMainList";
    }

    public static String getMatchListUrl() {
        return getBaseUrl() + "api/Match/showMatchList";
    }

    public static String getLeagueListUrl() {
        return getBaseUrl() + "api/Match/showLeague";
    }

    public static String getMobileHomeUrl() {
        return getMobileUrl();
    }

    public static String getMovieCategoryUrl() {
        return getBaseUrl() + "api/movie/category";
    }

    public static String getMovieSearchUrl() {
        return getBaseUrl() + "api/movie/search";
    }

    public static String getLoginUrl() {
        return getBaseUrl() + "api/login";
    }

    /**
     * Each UrlPathBuilder-based getter creates a new StringBuilder per call, so no builder is
     * shared or reused between getters or threads.
     */
    public static String getGlobalAdUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "ad/global_ad");
    }

    public static String getVodAdUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "ad/vod_ad");
    }

    public static String getLiveAdUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "ad/live_ad");
    }

    /**
     * Unlike most of its neighbours, "public" gets no trailing slash, so callers adding a path
     * must supply their own separator.
     */
    public static String getPublicUrl() {
        return getBaseUrl() + "public";
    }

    public static String getUserLoginUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "user/UserLogin.aspx");
    }

    public static String getDefaultPasswordUrl() {
        return getBaseUrl() + "api/default/password";
    }

    public static String getResetPasswordUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "ResetPassword");
    }

    public static String getUserAccountUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "user/GetUserAccount");
    }

    public static String getAccountCheckUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "user/AccountCheck");
    }

    public static String getRegisterUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "Register");
    }

    public static String getUploadAvatarUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "UploadAvatar");
    }

    public static String getLoggedInUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "logged_in");
    }

    public static String getOnlineReportUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "report/ReportOnLine.aspx");
    }

    public static String getSettopboxVersionUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "get_theme_menu_settopbox_version");
    }

    public static String getMobileMenuVersionUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "get_theme_menu_mobile_version");
    }

    public static String getThemePageUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "get_theme_theme_page");
    }

    /**
     * One more page of a home page's items (pageId, pageNum).
     */
    public static String getHomeItemsUrl() {
        // Alias only: it returns exactly the theme-page URL, so both names hit the same endpoint.
        return getThemePageUrl();
    }

    /**
     * One more page of a customized display pattern (patternId, page).
     */
    public static String getKeywordArray() {
        return UrlPathBuilder.build(new StringBuilder(), "get_keyword_array");
    }

    public static String getCompanyInfoUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "company_info_v2");
    }

    public static String getMovieSrtUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "get_movie_srt");
    }

    public static String getAboutUsUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "Content/AboutUs");
    }

    public static String getHotelConfigUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "get_hotel_config");
    }

    public static String getPlayStatisticalUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "play_statistical");
    }

    public static String getSignNameUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "pay/alipay/getSignName.aspx");
    }

    public static String getAlipayQrCodeUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "pay/alipay/GetQRcode.aspx");
    }

    public static String getWeixinQrCodeUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "pay/weixin/GetQRcode.aspx");
    }

    public static String getWeixinAddOrderUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "pay/weixin/AddOrder.aspx");
    }

    public static String getBuyGoldOrderAddUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "pay/BuyGoldOrderAdd.aspx");
    }

    public static String getBuyGoldOrderQueryUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "pay/BuyGoldOrderQuery.aspx");
    }

    public static String getAlbumInfoUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "get_album_info");
    }

    /**
     * A video's details (movieid, IsSearch, IsPlayCount).
     */
    public static String getVideoInfoUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "get_movie_info");
    }

    public static String getAppConfigUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "get_app_config");
    }

    /**
     * The remote config that ConfigManager loads.
     */
    public static String getConfigUrl() {
        // Delegates to getAppConfigUrl, so changing that path changes this one as well.
        return getAppConfigUrl();
    }

    public static String getGeoLocationCheckUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "CheckGeoLocation");
    }

    public static String getIntroductionUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "introduction");
    }

    public static String getLiveChannelSearchUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "LiveChannelListSearch");
    }

    public static String getScheduleTimeUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "Schedule/time");
    }

    public static String getScheduleListUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "Schedule/list");
    }

    public static String getMovieThemeTypeUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "movie_list_themetype");
    }

    public static String getMovieCategoryItemUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "movie_list_categoryitem");
    }

    public static String getMovieFilterItemUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "movie_filter_item");
    }

    public static String getMovieSearchListUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "movie_list_search");
    }

    public static String getReportLogUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "ReportLog");
    }

    /**
     * Ends in "common/" with a slash, ready for a further relative path to be appended directly.
     */
    public static String getCommonUrl() {
        return getBaseUrl() + "common/";
    }

    public static String getMovieLibUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "voice/getMovieLib");
    }

    public static String getVoiceUpdateUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "CheckVoiceUpdate");
    }

    public static String getMatchProxyUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "match/proxy");
    }

    public static String getAppListUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "GetAppList");
    }

    public static String getAppCategoryListUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "GetAppCategoryList");
    }

    public static String getAppInfoUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "GetAppInfo");
    }

    public static String getAppGlobalConfigUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "files/app_global_config.json");
    }

    public static String getAppDecodeConfigUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "get_app_decode_config");
    }

    public static String getMovieListLabelUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "movie_list_label");
    }

    /**
     * Not derived from the base URL: it reads key MQTT_URL from PrefsStore2 with an empty-string
     * default, so changing baseUrl has no effect on it.
     */
    public static String getMqttUrl() {
        return PrefsStore2.getString("MQTT_URL", "");
    }

    public static String getSendSmsUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "SendSms");
    }

    public static String getVipPackageListUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "GetVipPackageList");
    }

    public static String getOrderListUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "GetOrderList.aspx");
    }


    public static String getEbookTypeUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "GetEbookType");
    }

    public static String getEbookListUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "GetEbookList");
    }

    public static String getLiveProgrammeCheckDbUpdateUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "live_programme/check_db_update");
    }

    public static String getLiveProgrammeCheckUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "live_programme/check");
    }

    public static String getReportDeviceInfoUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "Schedule/reportDeviceInfo");
    }

    public static String getReportPlayInfoUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "Schedule/reportPlayInfo");
    }

    public static String getCategoryPwdUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "getCategoryPwd");
    }

    public static String getUserTickUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "UserTick");
    }

    public static String getStarInfoUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "GetStarInfo");
    }

    public static String getOttReceiveUrl() {
        return UrlPathBuilder.build(new StringBuilder(), "OTT/receive");
    }

    /**
     * Fixed host for the report and log endpoints below. These static fields are evaluated once,
     * top to bottom, during class initialization, so reassigning apiHost later changes neither
     * apiBase nor any URL built from it.
     */
    public static String apiHost = "http://api.service.example/play/";
    public static String activeInfoAction = "GetActiveInfo";

    /**
     * Must stay below apiHost, since static fields initialize in textual order and this one reads
     * apiHost.
     */
    public static String apiBase = BuilderConcat.concat(new StringBuilder(), apiHost, "api/");

    /**
     * Each of these fields appends an .aspx name to apiBase through BuilderConcat.concat with its
     * own fresh StringBuilder. Like apiBase, they are computed once and do not track later changes
     * to apiBase.
     */
    public static String advInfoListUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "Getadvinfolist.aspx");

    public static String deviceSettingUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "GetDeviceSetting.aspx");

    public static String uploadDeviceImgUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "UploadDeviceImg.aspx");
    public static String uploadAlarmLogUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "UploadAlarmLog.aspx");

    public static String reportPerformanceWarningUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportPerformanceWarning.aspx");
    public static String reportPerformanceAlarmUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportPerformanceAlarm.aspx");
    public static String reportPerformanceLogUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportPerformanceLog.aspx");
    public static String reportPlayLogUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportPlayLog.aspx");
    public static String reportUpdateLogUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportUpdateLog.aspx");
    public static String getClockUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "GetClock.aspx");
    public static String reportRunLogUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportRunLog.aspx");
    public static String reportDownloadLogUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportDownloadLog.aspx");
    public static String reportSyncLogUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportSyncLog.aspx");
    public static String reportCmdLogUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportCmdLog.aspx");
    public static String reportApiLogUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportApiLog.aspx");
    public static String reportHeartUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportHeart.aspx");
    public static String reportPersonCountUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportPersonCount.aspx");
    public static String reportOsVersionUrl = BuilderConcat.concat(new StringBuilder(), apiBase, "ReportOsVersion.aspx");


    /**
     * Hard-coded absolute endpoints outside both the baseUrl and apiHost schemes, so neither
     * setBaseUrl nor a change to apiHost affects them.
     */
    public static String hubLookupUrl = "http://hub.service.example/lookup.ashx";

    public static String controlUpdateUrl = "http://control.service.example/Mobile/update.aspx";

    // live
    public static String getLiveChannelListUrl() {
        // Unlike the fixed report URLs above, this getter is evaluated on every call through
        // UrlPathBuilder.build rather than once at class load.
        return UrlPathBuilder.build(new StringBuilder(), "LiveChannelList");
    }

}
