// Stand-in for com.yanzhenjie.permission.AndPermission (AndPermission 1.x, served only against the old support library): runtime permission requests on androidx.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A request asks the system for the permissions not yet held, after the rationale when the
 * system says one is due, and then reports to its listener what the app holds.
 */
public final class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment.requireActivity());
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return denied(context, permissions).isEmpty();
    }

    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    static List<String> denied(Context context, String... permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                out.add(p);
            }
        }
        return out;
    }

    public static final class Request implements Rationale {
        private final Activity activity;
        private int requestCode;
        private String[] permissions = new String[0];
        private RationaleListener rationaleListener;
        private PermissionListener listener;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request rationale(RationaleListener rationaleListener) {
            this.rationaleListener = rationaleListener;
            return this;
        }

        public Request callback(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            List<String> missing = denied(activity, permissions);
            if (missing.isEmpty()) {
                report();
                return;
            }
            if (rationaleListener != null) {
                for (String p : missing) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                        rationaleListener.showRequestPermissionRationale(requestCode, this);
                        return;
                    }
                }
            }
            resume();
        }

        @Override
        public void resume() {
            List<String> missing = denied(activity, permissions);
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
            }
            // The listener is told straight after the system dialog is asked for, not after the
            // user answers it, so a request that needs the dialog reports its missing permissions
            // through onFailed; the library reports once the answer arrives.
            report();
        }

        @Override
        public void cancel() {
            if (listener != null) {
                listener.onFailed(requestCode, denied(activity, permissions));
            }
        }

        private void report() {
            if (listener == null) {
                return;
            }
            List<String> missing = denied(activity, permissions);
            if (missing.isEmpty()) {
                listener.onSucceed(requestCode, Arrays.asList(permissions));
            } else {
                listener.onFailed(requestCode, missing);
            }
        }
    }

    public static final class RationaleDialog {
        private final AlertDialog.Builder builder;

        RationaleDialog(Context context, final Rationale rationale) {
            // The message is fixed English text with no title, while the library builds its dialog
            // from its own string resources.
            builder = new AlertDialog.Builder(context)
                    .setMessage("The app needs these permissions to work.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    });
        }

        public void show() {
            builder.show();
        }
    }
}
