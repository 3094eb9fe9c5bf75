/*
 * Handles the app's self-update. checkForUpdate sends a version-check URL with device and locale
 * parameters to the update library, together with a callback that decrypts strings through
 * MediaEncHelper. downloadApk fetches the APK into the cache directory and keeps it only when its
 * MD5 matches. fetchUpdateInfo reads update metadata as JSON from a given host. Both blocking
 * methods return null on failure rather than throwing.
 */
package unnamed;

import android.content.Context;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;

import cn.tordarel.updatelib.services.UpdateService;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Locale;

public class UpdateChecker {
    public static String ACTION_UPDATE_CHECK = "android.media.ViviTV.ACRION.OTTClientApkUpdate_check";
    public static String ACTION_APK_UPDATE = "android.media.ViviTV.ACTION.OTTClientApkUpdate";


    public static final void checkForUpdate(final Context ctx, boolean manually) {
        String url = UrlBuilder.buildApiUrl(new StringBuilder(), "version_check");

        HashMap<String, String> paramMap = new HashMap<>();
        // Starts with every entry from ColorPresets.getAll(); the puts below override any keys
        // they share with it.
        paramMap.putAll(ColorPresets.getAll());
        paramMap.put("app_type", String.valueOf(MainApp.getAppType()));

        Locale locale = MainApp.getAppLocale();
        // The locale and language fields are sent only when an app locale is set.
        if (locale != null) {
            paramMap.put("locale_language", locale.getLanguage());
            paramMap.put("locale_country", locale.getCountry());
            paramMap.put("langID", String.valueOf(MainApp.getLanguageId()));
        }

        DecryptCallback callback = new DecryptCallback() {
            @Override
            public String decrypt(String v) {
                // A decryption failure returns an empty string instead of throwing.
                String s1 = "";
                try {
                    s1 = MediaEncHelper.get(MainApp.getInstance()).decryptPro(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return s1;
            }
        };
        // The last argument is true only when MainApp.orientation equals "portrait".
        UpdateService.checkUpdate(ctx, HttpClient.appendQuery(url, HttpClient.buildQuery(paramMap)), null, null, manually, callback, locale==null? null: locale, MainApp.orientation.equals("portrait"));
    }

    /**
     * Warning!!! It will block your call. It can be long. Call it in back-ground thread.
     */
    public static String downloadApk(Context ctx, String url, String md5) {
        String s1 = null;
        // The file name is fixed, so each download overwrites the previous APK.
        File f = new File(ctx.getCacheDir(), "ViviTV.apk");
        try {
            // A file already present with a matching MD5, compared case-insensitively, is reused
            // without any network request.
            if (f.exists()) {
                if (Md5Util2.md5File(f).equalsIgnoreCase(md5))
                    return f.getAbsolutePath();
            }

            // The whole APK is held in memory before being written to disk.
            byte[] b = HttpClient.downloadBytes(url);
            if (b != null) {
                ByteArrayInputStream bais = new ByteArrayInputStream(b);
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    int i;
                    byte[] buf = new byte[30 * 1024];
                    while ((i = bais.read(buf)) != -1) {
                        fos.write(buf, 0, i);
                    }
                } finally {
                    fos.close();
                }
                bais.close();
                // The file is checked again after writing; a mismatch, including a null md5
                // argument, deletes it and returns null.
                if (Md5Util2.md5File(f).equalsIgnoreCase(md5))
                    s1 = f.getAbsolutePath();
                else
                    f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s1;
    }

    /**
     * Warning!!! It will block your call. It can be long. Call it in back-ground thread.
     */
    public static UpdateInfo fetchUpdateInfo(Context ctx, String apiHost) {
        final String url = PathJoiner.join(apiHost, "update.aspx");
        // Returns null without a request when there is no network connection.
        if (!NetworkUtils.isConnected(ctx))
            return null;
        UpdateInfo ui = null;
        String res = HttpClient.getString(url);
        if (res == null)
            return ui;
        try {
            Gson gson = new Gson();
            // JSON parse errors are caught and leave the result null.
            ui = gson.fromJson(res, UpdateInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ui;
    }
}
