// Stand-in for nabinbhandari's Android Permissions library: checks the permissions with
// ContextCompat.checkSelfPermission and calls onGranted when all are granted, else onDenied with the
// missing ones. It shows no rationale and asks nothing.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class Permissions {

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, deniedPermissions);
        }
    }

    public static class Options {
    }
}
