/*
 * Wraps one AndPermission request: the activity, the request code and PermissionHelper's list go
 * in, and the library's onSucceed or onFailed comes back as onGranted or onDenied, with the code
 * and the permission lists dropped.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Asks for the permissions the app needs (PermissionHelper.getRequiredPermissions) and reports
 * whether all were granted.
 */
public final class PermissionRequester {

    public interface Callback {
        void onDenied();

        void onGranted();
    }

    /**
     * callback is called with no null check, so it must be set. The request code is passed to the
     * library, but the listener ignores the code it gets back.
     */
    public static void request(Activity activity, int requestCode, final Callback callback) {
        AndPermission.with(activity)
                .requestCode(requestCode)
                .permission(PermissionHelper.getRequiredPermissions(activity))
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int code, @NonNull List<String> grantPermissions) {
                        callback.onGranted();
                    }

                    @Override
                    public void onFailed(int code, @NonNull List<String> deniedPermissions) {
                        callback.onDenied();
                    }
                })
                .start();
    }
}
