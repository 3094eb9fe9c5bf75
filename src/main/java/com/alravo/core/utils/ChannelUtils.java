package com.alravo.core.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.Closeable;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import com.alravo.core.logger.Logger;

import unnamed.Ab;
import unnamed.RR;
import unnamed.VY;
import unnamed.YY;
import unnamed.vw;

public abstract class ChannelUtils {
 
    /**
     * Flag 0 is Base64.DEFAULT, and the decoded bytes are read as UTF-8. Invalid Base64 throws
     * IllegalArgumentException.
     */
    public static final String base64Decode(String encoded) {
        vw.p(encoded, "<this>");
        byte[] decode = Base64.decode(encoded, 0);
        vw.o(decode, "decode(...)");
        Charset forName = Charset.forName("UTF-8");
        vw.o(forName, "forName(...)");
        return new String(decode, forName);
    }

    public static final String normalizeUrl(String urlString) {
        try {
            URL url = new URL(urlString);
            return new URL(url.getProtocol(), url.getHost(), url.getPath()).toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return urlString;
        }
    }

    public static final String stripQuery(String url) {
        vw.p(url, "<this>");
        return ((String[]) new RR("\\?").p(url, 0).toArray(new String[0]))[0];
    }

    /**
     * The key repeats across the data; e.g. with a 3-byte key, byte 4 uses key[1]. Null or empty
     * data, or an empty key, returns data itself rather than a copy.
     */
    public static final byte[] xorBytes(byte[] data, byte[] key) {
        vw.p(key, "key");
        if (data == null || data.length == 0 || key.length == 0) {
            return data;
        }
        byte[] result = new byte[data.length];
        int length = data.length;
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return result;
    }

    public static final String extractHost(String url) {
        // A null URL gives an empty host, so channel IDs still build.
        if (url == null) {
            return "";
        }
        if (VY.u2(url, "wss://", false, 2, null)) {
            url = VY.k2(url, "wss://", "", false, 4, null);
        } else if (VY.u2(url, "ws://", false, 2, null)) {
            url = VY.k2(url, "ws://", "", false, 4, null);
        }
        if (YY.V2(url, "/", false, 2, null)) {
            int end = YY.r3(url, "/", 0, false, 6, null);
            String substring = url.substring(0, end);
            vw.o(substring, "substring(...)");
            return substring;
        }
        return url;
    }

    /**
     * The ID text is channel|host[dcVer], e.g. "v|h[1]". It is URL-encoded as UTF-8, which turns
     * '|' into %7C, then Base64-encoded with flag 2 (NO_WRAP), so there are no line breaks.
     */
    public static final String buildHlsChannelId(String mediaUrl, String url, String dcVer, String videoId, String prefix)
            throws UnsupportedEncodingException {
        vw.p(mediaUrl, "<this>");
        vw.p(dcVer, "dcVer");
        vw.p(videoId, "videoId");
        vw.p(prefix, "prefix");
        String channel;
        if (!vw.g(mediaUrl, videoId)) {

            channel = prefix + "-" + videoId;
        } else {
            if (VY.u2(mediaUrl, "http", false, 2, null)) {
                mediaUrl = new RR("(http|https):\\/\\/").o(mediaUrl, "");
            }

            String path;
            if (YY.V2(mediaUrl, "?", false, 2, null)) {

                int queryStart = YY.q3(mediaUrl, '?', 0, false, 6, null);
                path = mediaUrl.substring(0, queryStart);
                vw.o(path, "substring(...)");
            } else {
                path = mediaUrl;
            }
            channel = VY.k2(path, ".m3u8", "", false, 4, null);

        }

        String channelId = channel + "|" + extractHost(url) + "[" + dcVer + "]";
        Logger.info("channelId: " + channelId);

        String encode = URLEncoder.encode(channelId, "UTF-8");
        vw.m(encode);
        byte[] bytes = encode.getBytes(Ab.b);
        vw.o(bytes, "getBytes(...)");
        String encodeToString = Base64.encodeToString(bytes, 2);
        vw.o(encodeToString, "encodeToString(...)");
        return encodeToString;
    }

    /**
     * The external cache is used when storage is mounted or not removable; otherwise the internal
     * cache is used. The directory <cache>/p2p/<uniqueName> is created if missing, and the result
     * of mkdirs is not checked.
     */
    public static final File getP2pCacheDir(Context context, String uniqueName) {
        String path;
        vw.p(context, "<this>");
        vw.p(uniqueName, "uniqueName");
        if (vw.g("mounted", Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            vw.m(externalCacheDir);
            path = externalCacheDir.getPath();
            vw.o(path, "getPath(...)");
        } else {
            File cacheDir = context.getCacheDir();
            vw.o(cacheDir, "getCacheDir(...)");
            path = cacheDir.getPath();
            vw.o(path, "getPath(...)");
        }
        File file = new File(path + File.separator + "p2p" + File.separator + uniqueName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static final String buildDashChannelId(String mediaUrl, String url, String dcVer, String videoId, String prefix)
            throws UnsupportedEncodingException {
        vw.p(mediaUrl, "<this>");
        vw.p(dcVer, "dcVer");
        vw.p(videoId, "videoId");
        vw.p(prefix, "prefix");
        String channel;
        if (!vw.g(mediaUrl, videoId)) {

            channel = prefix + "-" + videoId;
        } else {
            if (VY.u2(mediaUrl, "http", false, 2, null)) {
                mediaUrl = new RR("(http|https):\\/\\/").o(mediaUrl, "");
            }

            String path;
            if (YY.V2(mediaUrl, "?", false, 2, null)) {

                int queryStart = YY.q3(mediaUrl, '?', 0, false, 6, null);
                path = mediaUrl.substring(0, queryStart);
                vw.o(path, "substring(...)");
            } else {
                path = mediaUrl;
            }
            channel = VY.k2(path, ".mpd", "", false, 4, null);

        }

        // The trailing "d" keeps DASH IDs distinct from HLS IDs built from the same source.
        String channelId = channel + "|" + extractHost(url) + "[" + dcVer + "]d";
        Logger.info("channelId: " + channelId);

        String encode = URLEncoder.encode(channelId, "UTF-8");
        vw.m(encode);
        byte[] bytes = encode.getBytes(Ab.b);
        vw.o(bytes, "getBytes(...)");
        String encodeToString = Base64.encodeToString(bytes, 2);
        vw.o(encodeToString, "encodeToString(...)");
        return encodeToString;
    }

    /**
     * Null is ignored and only checked exceptions are swallowed; runtime exceptions are rethrown.
     */
    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }
}
