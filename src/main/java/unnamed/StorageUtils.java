/*
 * Reads an agent code from the app's AGENT meta-data and mirrors it into cont_tv.dat under
 * Android/data on external storage. readAgentCode touches the file only when hasStoragePermission
 * reports both storage permissions granted.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;

public class StorageUtils {
    public static boolean hasStoragePermission(Context c) {
        if (c == null) {return false;}

        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();

        // Both write and read external storage permissions must be granted to this process.
        return c.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, pid, uid) == PackageManager.PERMISSION_GRANTED &&
                c.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    
    /**
     * Reads the agent code, keeping a copy in cont_tv.dat on external storage.
     */
    public static String readAgentCode(Context context) {
        if (context == null) {
            return "";
        }

        String authPath = "Android" + File.separator + "data";
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + authPath + File.separator + "cont_tv.dat";

        File agentFile = new File(path);

        // Missing meta-data becomes an empty string, so the comparisons below never see null.
        String decode = AppListManager.getMetaDataString(context, "AGENT");
        if (decode == null) {
            decode = "";
        }

        if (!hasStoragePermission(context)) {
            // Without permission, the meta-data value is returned and the file is left untouched.
            return decode;
        }

        if (!agentFile.exists()) {
            // With no file and no meta-data there is nothing to return or store.
            if (TextUtils.isEmpty(decode)) {
                return "";
            } else {
                if (!agentFile.getParentFile().exists()) {
                    agentFile.getParentFile().mkdirs();
                }
                try {
                    FileUtil.saveBytesToExternal(decode.getBytes("UTF-8"), authPath, "cont_tv.dat");
                } catch (Exception e) {
                    e.printStackTrace();
                    // If writing fails, the meta-data value is returned without reading the file.
                    return decode;
                }
            }
        }

        String stored;
        try {
            stored = FileUtil.readStreamToString(new FileInputStream(agentFile));
        } catch (Exception e) {
            e.printStackTrace();
            // A read failure falls back to the meta-data value.
            return decode;
        }

        // Returns the stored text when the meta-data is empty or equal to it, otherwise the
        // meta-data; for example, meta-data "A" and file "B" give "A", while empty meta-data and
        // file "B" give "B". A differing file is not rewritten.
        return TextUtils.isEmpty(decode) || decode.equals(stored) ? stored : decode;

    }
}
