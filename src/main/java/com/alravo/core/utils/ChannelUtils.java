/*
 * Static helpers for text, bytes and URLs: Base64 and XOR byte transforms, URL normalising and
 * query stripping, host extraction from WebSocket addresses, a cache directory lookup, and quiet
 * closing. The HLS and DASH channel-id builders combine a path taken from the media URL, the host
 * from a second URL and a version into a URL-encoded, Base64 string. Both builders use extractHost
 * for the host part and differ only in the manifest suffix they remove and a trailing d on DASH
 * ids.
 */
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

import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelUtils {
 
    public static final String base64Decode(String encoded) {
        Intrinsics.checkNotNullParameter(encoded, "<this>");
        // Flag 0 is Base64.DEFAULT and the decoded bytes are read as UTF-8; malformed input makes
        // Base64.decode throw IllegalArgumentException.
        byte[] decode = Base64.decode(encoded, 0);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
        Charset forName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
        return new String(decode, forName);
    }

    public static final String normalizeUrl(String urlString) {
        try {
            URL url = new URL(urlString);
            return new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getPath()).toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return urlString;
        }
    }

    public static final String stripQuery(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        // Splits on '?' and keeps the part before the first one, so a/b?x=1 gives a/b and a string
        // without '?' is returned whole.
        return new Regex("\\?").split(url, 0).toArray(new String[0])[0];
    }

    public static final byte[] xorBytes(byte[] data, byte[] key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Null data, empty data or an empty key return the input array itself, not a copy.
        if (data == null || data.length == 0 || key.length == 0) {
            return data;
        }
        byte[] result = new byte[data.length];
        int length = data.length;
        for (int i = 0; i < length; i++) {
            // The key repeats across the data: bytes 1,2,3 with key 1 give 0,3,2, and applying the
            // same key again restores the input.
            result[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return result;
    }

    public static final String extractHost(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("wss://")) {
            url = url.replace("wss://", "");
        } else if (url.startsWith("ws://")) {
            url = url.replace("ws://", "");
        }
        if (url.contains("/")) {
            int end = url.indexOf("/");
            String substring = url.substring(0, end);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return url;
    }

    public static final String buildHlsChannelId(String mediaUrl, String url, String dcVer, String videoId, String prefix)
            throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(mediaUrl, "<this>");
        Intrinsics.checkNotNullParameter(dcVer, "dcVer");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        String channel;
        // When mediaUrl differs from videoId the channel is prefix-videoId; when they are equal it
        // comes from the URL with scheme, query and the .m3u8 suffix removed.
        if (!Intrinsics.areEqual(mediaUrl, videoId)) {

            channel = prefix + "-" + videoId;
        } else {
            if (mediaUrl.startsWith("http")) {
                mediaUrl = new Regex("(http|https):\\/\\/").replace(mediaUrl, "");
            }

            String path;
            if (mediaUrl.contains("?")) {

                int queryStart = mediaUrl.indexOf('?');
                path = mediaUrl.substring(0, queryStart);
                Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
            } else {
                path = mediaUrl;
            }
            channel = path.replace(".m3u8", "");

        }

        String channelId = channel + "|" + extractHost(url) + "[" + dcVer + "]";
        Logger.info("channelId: " + channelId);

        String encode = URLEncoder.encode(channelId, "UTF-8");
        Intrinsics.checkNotNull(encode);
        byte[] bytes = encode.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // URL-encoding first leaves only ASCII; flag 2 is Base64.NO_WRAP, so the id contains no
        // line breaks.
        String encodeToString = Base64.encodeToString(bytes, 2);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
        return encodeToString;
    }

    public static final File getP2pCacheDir(Context context, String uniqueName) {
        String path;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(uniqueName, "uniqueName");
        // The external cache is used when storage is mounted or is not removable; otherwise the
        // app's internal cache directory is used.
        if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            Intrinsics.checkNotNull(externalCacheDir);
            path = externalCacheDir.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        } else {
            File cacheDir = context.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
            path = cacheDir.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        }
        File file = new File(path + File.separator + "p2p" + File.separator + uniqueName);
        // mkdirs also creates the intermediate p2p directory when it is missing.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Same steps as buildHlsChannelId except that .mpd is removed and the id ends in ]d, so HLS
     * and DASH ids for the same path differ.
     */
    public static final String buildDashChannelId(String mediaUrl, String url, String dcVer, String videoId, String prefix)
            throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(mediaUrl, "<this>");
        Intrinsics.checkNotNullParameter(dcVer, "dcVer");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        String channel;
        if (!Intrinsics.areEqual(mediaUrl, videoId)) {

            channel = prefix + "-" + videoId;
        } else {
            if (mediaUrl.startsWith("http")) {
                mediaUrl = new Regex("(http|https):\\/\\/").replace(mediaUrl, "");
            }

            String path;
            if (mediaUrl.contains("?")) {

                int queryStart = mediaUrl.indexOf('?');
                path = mediaUrl.substring(0, queryStart);
                Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
            } else {
                path = mediaUrl;
            }
            channel = path.replace(".mpd", "");

        }

        String channelId = channel + "|" + extractHost(url) + "[" + dcVer + "]d";
        Logger.info("channelId: " + channelId);

        String encode = URLEncoder.encode(channelId, "UTF-8");
        Intrinsics.checkNotNull(encode);
        byte[] bytes = encode.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        String encodeToString = Base64.encodeToString(bytes, 2);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
        return encodeToString;
    }

    /**
     * Checked exceptions from close are swallowed and RuntimeExceptions are rethrown; null is
     * ignored.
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
