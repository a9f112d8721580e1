/* Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: a small working replacement on Android's own permission checks. */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/** Reports the grants Android holds; it shows no dialog (startPermissionActivity opens settings). */
public final class XXPermissions {
    /** Request code of the settings page opened by startPermissionActivity. */
    public static final int REQUEST_CODE = 1025;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    /** onGranted(all, true) when all are granted; else onGranted(some, false) if any, and onDenied(rest, false). */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (String p : permissions) {
            (isGranted(context, p) ? granted : denied).add(p);
        }
        if (!granted.isEmpty() || denied.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never is always false here; XXPermissions reports whether the user chose not to be
            // asked again.
            callback.onDenied(denied, false);
        }
    }

    public static boolean isGranted(Context context, String permission) {
        if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return check(context, permission);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The no-argument form asks this of the first storage volume and fails where there is
            // none (as under Robolectric); the primary storage folder gives the same answer.
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return check(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && check(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean check(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M // granted at install time
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the system page granting the permission, for a result under REQUEST_CODE. */
    public static void startPermissionActivity(Activity activity, String permission) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri), REQUEST_CODE);
                return;
            } catch (ActivityNotFoundException e) {
                // no such page on this device: the app details page below serves instead
            }
        }
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), REQUEST_CODE);
    }
}
