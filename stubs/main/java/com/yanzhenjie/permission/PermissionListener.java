// Stand-in for com.yanzhenjie.permission.PermissionListener (AndPermission 1.x, served only against the old support library): the outcome of a request.
package com.yanzhenjie.permission;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionListener {
    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);
}
