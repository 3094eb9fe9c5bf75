package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.RechargeCardInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The device licence: certify this device (M+"certify"), log in with a name and password bound to
 * this device (M+"login"), and ask for a trial account (M+"trial_account"). Each request carries
 * the device's MAC and serial number; the answer is the licence record (UserInfo) with its status.
 * The outcome of the last request is kept in lastErrorCode: 0 when an answer was read, -2000 minus
 * the HTTP status for an error status, -4011 when no answer came, -1002 for an empty body, -1003
 * when the body is not JSON.
 */
public final class AdCertManager {
    public static final String TAG = "AdCertManager";
    public static final String CACHE_PREFS_KEY = "certAnswerSaved";

    public static int lastErrorCode;

    public static int getLastErrorCode() {
        return lastErrorCode;
    }

    /**
     * Certifies with the saved name and password, or the device alone when none is saved.
     */
    public static UserInfo certify(Context context, String baseUrl, boolean useCache) {
        return certifyWith(context, baseUrl, useCache, null, null);
    }

    /**
     * Certifies with the given name and password; null ones are taken from the saved login. With
     * no name at all the device alone is certified. With useCache, the last answer read is used
     * when the server cannot be reached.
     */
    public static UserInfo certifyWith(Context context, String baseUrl, boolean useCache, String userName, String password) {
        if (userName == null) {
            userName = MainApp.getSavedUserName();
        }
        if (password == null) {
            password = MainApp.getSavedPassword();
        }
        String endpoint = TextUtils.isEmpty(userName) ? "certify" : "login";
        return request(context, baseUrl + endpoint, deviceParams(context, userName, password), useCache, UserInfo.class);
    }

    /**
     * Logs in with a name and password on this device.
     */
    public static CertData loginWithDevice(Context context, String baseUrl, boolean useCache, String userName, String password) {
        return request(context, baseUrl + "login", deviceParams(context, userName, password), useCache, CertData.class);
    }

    /**
     * The account the last licence answer kept (see request) names, when it names one with its
     * password: UserName and UserPwd, with EndDate as the expiry. Null otherwise.
     */
    public static LoginInfo getSavedLogin(Context context) {
        String body = PrefsStore.getString(context, CACHE_PREFS_KEY);
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            UserInfo saved = JSON.parseObject(body, UserInfo.class);
            LoginInfo info = new LoginInfo(saved.getUserName(), saved.getUserPassword());
            info.expireDate = saved.getEndDate();
            return info.isValid() ? info : null;
        } catch (Exception e) {
            Log.w(TAG, "saved licence answer unreadable", e);
            return null;
        }
    }

    /**
     * Asks the server for a trial account for this device. Null when no answer could be read; the
     * answer's errorCode and msg are the result's code and message.
     */
    public static LoginInfo requestTrialAccount(Context context) {
        String body = post(ApiUrls.getMobileUrl() + "trial_account", deviceParams(context, null, null));
        if (body == null) {
            return null;
        }
        try {
            JSONObject json = JSON.parseObject(body);
            if (json == null) {
                lastErrorCode = -1003;
                return null;
            }
            LoginInfo info = new LoginInfo(json.getString("userName"), json.getString("password"));
            info.code = json.getIntValue("errorCode");
            info.message = json.getString("msg");
            return info;
        } catch (Exception e) {
            Log.w(TAG, "trial account answer unreadable", e);
            lastErrorCode = -1003;
            return null;
        }
    }

    public static List<Pair<String, String>> deviceParams(Context context, String userName, String password) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(Pair.create("mac", DeviceInfo2.getDeviceMac()));
        params.add(Pair.create("sn", DeviceInfo2.getSerialNumber()));
        params.add(Pair.create("app_type", String.valueOf(MainApp.getAppType())));
        params.add(Pair.create("version", DeviceInfo2.getAppVersionName(context)));
        if (!TextUtils.isEmpty(userName)) {
            params.add(Pair.create("username", userName));
            params.add(Pair.create("userpwd", password == null ? "" : password));
        }
        return params;
    }

    /**
     * Posts the form and parses the licence record; the "status", "deviceToken" and
     * "RechargeCard" keys are read by hand, as UserInfo leaves them to the code.
     */
    public static <T extends UserInfo> T request(Context context, String url, List<Pair<String, String>> params,
                                                 boolean useCache, Class<T> type) {
        String body = post(url, params);
        if (body == null && useCache) {
            body = PrefsStore.getString(context, CACHE_PREFS_KEY);
        }
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JSONObject json = JSON.parseObject(body);
            T info = json.toJavaObject(type);
            info.setStatus(json.getIntValue("status"));
            info.setDeviceToken(json.getString("deviceToken"));
            JSONArray cards = json.getJSONArray("RechargeCard");
            if (cards != null) {
                info.setRechargeCards(cards.toJavaList(RechargeCardInfo.class));
            }
            PrefsStore.putString(context, CACHE_PREFS_KEY, body);
            return info;
        } catch (Exception e) {
            Log.w(TAG, "licence answer unreadable: " + url, e);
            lastErrorCode = -1003;
            return null;
        }
    }

    /**
     * The body of the answer, or null with lastErrorCode telling why.
     */
    public static String post(String url, List<Pair<String, String>> params) {
        HttpResponse response = HttpClient.request(url, params);
        if (response.getCode() == HttpResponse.CODE_NO_RESPONSE) {
            lastErrorCode = -4011;
            return null;
        }
        if (response.getCode() != HttpResponse.CODE_OK) {
            lastErrorCode = -2000 - response.code();
            return null;
        }
        String body = response.getBody();
        if (TextUtils.isEmpty(body)) {
            lastErrorCode = -1002;
            return null;
        }
        lastErrorCode = 0;
        return body;
    }

    // live

    /**
     * Licence answers that call for logging in or renewing before anything plays: expired (3),
     * used on another device (5), not paid (8), too many devices (10), forbidden (11), account in
     * use (14).
     */
    public static boolean isRetryableCode(int code) {
        return code == 3 || code == 5 || code == 8 || code == 10 || code == 11 || code == 14;
    }
}
