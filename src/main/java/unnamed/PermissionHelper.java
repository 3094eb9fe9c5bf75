/*
 * Wraps Android runtime permission checks. The two request methods return true when the permission
 * is already held, when the SDK has no runtime permissions, or when the check throws. Otherwise
 * they start a system request and return false, so the caller must wait for the result.
 * getRequiredPermissions builds the list of wanted permissions from fixed entries, an app-wide
 * audio flag, a manifest meta-data key and the SDK level. The static listener is only stored here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.os.Build;

import java.util.ArrayList;

public class PermissionHelper {
    /**
     * Request codes passed to requestPermissions so the activity's permission result callback can
     * tell the camera and storage requests apart.
     */
    public static final int CAMERA_REQUEST_CODE = 101;
    public static final int STORAGE_REQUEST_CODE = 102;
    public static PermissionListener2 listener;

    public interface PermissionListener2 {
        void onResult(boolean granted);
    }

    public static void setListener(PermissionListener2 permissionListener) {
        listener = permissionListener;
    }

    public static boolean requestCameraPermission(Context context) {
        if (!needsRuntimePermissions()) {
            return true;
        }
        try {
            // 0 equals PackageManager.PERMISSION_GRANTED; when it is not granted the context must
            // be an Activity, otherwise the cast throws and the catch reports true.
            if (context.checkSelfPermission("android.permission.CAMERA") == 0) {
                return true;
            }
            ((Activity) context).requestPermissions(new String[]{"android.permission.CAMERA"}, CAMERA_REQUEST_CODE);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static boolean requestStoragePermission(Context context) {
        if (!needsRuntimePermissions()) {
            return true;
        }
        try {
            if (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                return true;
            }
            ((Activity) context).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, STORAGE_REQUEST_CODE);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static String[] getRequiredPermissions(Context context) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("android.permission.INTERNET");
        arrayList.add("android.permission.ACCESS_WIFI_STATE");
        arrayList.add("android.permission.READ_PHONE_STATE");
        if (MainApp.recordAudioEnabled) {
            arrayList.add("android.permission.RECORD_AUDIO");
        }
        // Location permissions are only needed when a location API key is configured
        String e = AppListManager.getMetaDataString(context, "com.baidu.lbsapi.API_KEY");
        if (e != null && !e.isEmpty()) {
            arrayList.add("android.permission.ACCESS_COARSE_LOCATION");
            arrayList.add("android.permission.ACCESS_FINE_LOCATION");
        }
        // From API 33 the separate media read permissions replace the external storage read and
        // write pair.
        if (Build.VERSION.SDK_INT >= 33) {
            arrayList.add("android.permission.READ_MEDIA_AUDIO");
            arrayList.add("android.permission.READ_MEDIA_VIDEO");
            arrayList.add("android.permission.READ_MEDIA_IMAGES");
        } else {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    public static boolean needsRuntimePermissions() {
        // Runtime permissions began with API 23; on API 22 and below they are granted at install
        // time.
        return Build.VERSION.SDK_INT > 22;
    }
}
