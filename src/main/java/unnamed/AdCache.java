package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps downloaded ad media in the app's cache folder, one file per address, so an ad that plays
 * again starts from the local copy.
 */
public final class AdCache {
    public static final String TAG = "AdCache";
    public static AdCache instance;
    public final File dir;
    public final Set<String> loading = new HashSet<>();

    public AdCache(Context context) {
        dir = new File(context.getCacheDir(), "adcache");
    }

    public static synchronized AdCache getInstance(Context context) {
        if (instance == null) {
            instance = new AdCache(context.getApplicationContext());
        }
        return instance;
    }

    public final File fileFor(String url) {
        String name = Md5Util2.md5String(url);
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (dot > slash && dot > 0 && url.length() - dot <= 5) {
            name += url.substring(dot);
        }
        return new File(dir, name);
    }

    /** The local copy's path, or null while the ad has not been downloaded. */
    public String getCachePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = fileFor(url);
        return file.isFile() ? file.getPath() : null;
    }

    /** Downloads the ad in the background unless it is cached or already downloading. */
    public void preload(final String url) {
        if (TextUtils.isEmpty(url) || getCachePath(url) != null) {
            return;
        }
        synchronized (loading) {
            if (!loading.add(url)) {
                return;
            }
        }
        MainApp.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File target = fileFor(url);
                File part = new File(target.getPath() + ".part");
                InputStream in = null;
                OutputStream out = null;
                try {
                    dir.mkdirs();
                    in = HttpClient.openStream(url);
                    if (in == null) {
                        return;
                    }
                    out = new FileOutputStream(part);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    out = null;
                    // Renamed only when complete, so a half-written file is never played.
                    if (!part.renameTo(target)) {
                        part.delete();
                    }
                } catch (Exception e) {
                    Log.w(TAG, "cannot cache " + url + ": " + e);
                    part.delete();
                } finally {
                    FileUtil.closeQuietly(in);
                    FileUtil.closeQuietly(out);
                    synchronized (loading) {
                        loading.remove(url);
                    }
                }
            }
        });
    }
}
