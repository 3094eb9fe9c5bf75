package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.ViviTV.MainApp;

import com.alibaba.fastjson.JSON;

/**
 * Keeps the record of the last device authorisation, the answer the server gave whatever its
 * status, in the app's private preferences (fastjson, as UserInfo maps its fields), so it outlives
 * the session. Publishing the record to the running app is the caller's decision.
 */
public final class CertStore {

    static final String PREFS = "cert_store";
    static final String KEY_RECORD = "user_info";
    static final String KEY_TIME = "saved_at";

    private CertStore() {
    }

    /** Stores the record; null removes it. stampTime records when it was saved. */
    public static void save(UserInfo userInfo, boolean stampTime) {
        SharedPreferences.Editor editor = MainApp.getAppContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (userInfo == null) {
            editor.remove(KEY_RECORD).remove(KEY_TIME);
        } else {
            editor.putString(KEY_RECORD, JSON.toJSONString(userInfo));
            if (stampTime) {
                editor.putLong(KEY_TIME, System.currentTimeMillis());
            }
        }
        editor.apply();
    }
}
