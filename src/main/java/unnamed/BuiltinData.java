package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The data built into the app for offline mode, under assets/builtin: the home menu data
 * (home.json) and the remote config (config.json).
 */
public final class BuiltinData {
    public static final String TAG = "BuiltinData";
    public static final String HOME_FILE = "builtin/home.json";
    public static final String CONFIG_FILE = "builtin/config.json";

    /**
     * The built-in home menu data, or null when the app has none.
     */
    public static CustomizedResult loadHomeData(AssetManager assets) {
        return CustomizedResultParser.parse(read(assets, HOME_FILE));
    }

    /**
     * Makes the built-in remote config the app's config while none has been loaded.
     */
    public static void initFromAssets(AssetManager assets) {
        String json = read(assets, CONFIG_FILE);
        ConfigManager manager = ConfigManager.getInstance();
        if (json != null && manager.getConfig() == null) {
            manager.config = ConfigManager.parse(json);
        }
    }

    public static String read(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.i(TAG, "no built-in " + name);
            return null;
        }
    }
}
