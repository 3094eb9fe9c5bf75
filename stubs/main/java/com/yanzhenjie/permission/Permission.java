// Stand-in for com.yanzhenjie.permission.Permission (AndPermission 1.x, served only against the old support library): the permission groups the app asks for.
package com.yanzhenjie.permission;

public final class Permission {
    public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
}
