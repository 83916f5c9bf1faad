/*
 * Checks and requests one fixed set of seven runtime permissions as a group. Callers usually test
 * checkPermission first and call requestPermission when it returns false.
 */
package com.ixmenex.opal.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 相机、存储、电话、定位、录音权限。申请码 100 与调用方的 REQUEST_PERMISSION 一致
 */
public class PermissionUtil {
    /**
     * The system sends the user's answer to the activity's onRequestPermissionsResult with this
     * code.
     */
    private static final int REQUEST_PERMISSION = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO};

    /**
     * True only when every permission is granted.
     */
    public static boolean checkPermission(Activity activity) {
        // Stops at the first permission not granted, so one denial makes the whole check false.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity) {
        // Asks for all seven together. The system only prompts for those not yet granted.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSION);
    }
}
