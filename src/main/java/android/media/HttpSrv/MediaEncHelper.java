package android.media.HttpSrv;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;
import android.util.Log;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's side of the local media server: local addresses for streams, the headers to play them
 * with, and the cipher of the app's saved config and data files. Text is encrypted with
 * AES-128-CBC (PKCS5 padding) under a random IV and kept as Base64 of IV followed by cipher text;
 * decrypt() reads what encrypt() writes, decryptPro() reads data files made with the data key.
 */
public final class MediaEncHelper {
    private static final String TAG = "MediaEncHelper";
    private static final String CONFIG_KEY = "HttpSrv/config";
    private static final String DATA_KEY = "HttpSrv/data";
    private static volatile MediaEncHelper instance;

    private final Context context;

    private MediaEncHelper(Context context) {
        this.context = context;
    }

    public static MediaEncHelper get(Context context) {
        if (instance == null) {
            synchronized (MediaEncHelper.class) {
                if (instance == null) {
                    instance = new MediaEncHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getLocalDownUrlWithParallelForVod(String url, int type, boolean parallel) {
        return getLocalDownUrlWithParallelForVod(url, type, parallel, false);
    }

    /**
     * The local server's address for url: the server loads it (type 0 live with parallel
     * workers, 1 live, 2 VOD) and the player reads it from there. Null or empty url gives "".
     */
    public String getLocalDownUrlWithParallelForVod(String url, int type, boolean parallel, boolean cache) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        try {
            int port = HttpSrvDLL.StartHttpSrv();
            return "http://127.0.0.1:" + port + "/play?type=" + type + "&parallel=" + (parallel ? 1 : 0)
                    + "&cache=" + (cache ? 1 : 0) + "&url=" + URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "local server unavailable, playing " + url + " directly", e);
            return url;
        }
    }

    /**
     * The headers a player sends for url: the app's user agent.
     */
    public Map<String, String> getHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        String version = "1.0";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (Exception ignored) {
        }
        headers.put("User-Agent", context.getPackageName() + "/" + version + " (Linux; Android)");
        return headers;
    }

    public String encrypt(String text) {
        return encrypt(text, CONFIG_KEY);
    }

    /**
     * The text encrypt() made, or null when it is not such a text.
     */
    public String decrypt(String text) {
        return decrypt(text, CONFIG_KEY);
    }

    /**
     * One line of a downloaded data file (EPG, update info), or null when it does not decrypt.
     */
    public String decryptPro(String text) {
        return decrypt(text, DATA_KEY);
    }

    private static String encrypt(String text, String keyName) {
        if (text == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(keyName), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "encrypt failed", e);
            return "";
        }
    }

    private static String decrypt(String text, String keyName) {
        if (text == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(text.trim(), Base64.DEFAULT);
            if (in.length <= 16) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(keyName), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w(TAG, "not decryptable: " + e);
            return null;
        }
    }

    /**
     * The AES key: the first 16 bytes of the SHA-256 of the key's name.
     */
    private static SecretKeySpec key(String keyName) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyName.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
