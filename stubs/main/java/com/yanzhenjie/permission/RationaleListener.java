// Stand-in for com.yanzhenjie.permission.RationaleListener (AndPermission 1.x, served only against the old support library): explains a request before it is made again.
package com.yanzhenjie.permission;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
