/*
 * Checks and requests runtime permissions, with fine location as the only permission this code
 * asks for. hasPermissions counts a permission as held when the device's SDK level is below the
 * minimum listed in minSdkVersions, and otherwise asks PermissionChecker.
 * requestLocationPermission asks only when that check fails, and isPermissionGranted reads the
 * answer back out of the arrays an activity receives with the result. isGpsEnabled reports whether
 * the GPS provider is switched on and does not look at permissions.
 */
package com.loopeer.android.apps.debonus.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v4.util.SimpleArrayMap;

import com.loopeer.android.apps.debonus.DebonusApp;

public abstract class PermissionUtils {

    /**
     * Permissions missing from this map are checked on every SDK level.
     */
    private static final SimpleArrayMap<String, Integer> minSdkVersions =
            new SimpleArrayMap<>(8);

    static {
        // Example: on SDK 22, WRITE_SETTINGS with its minimum of 23 counts as unsupported, so
        // hasPermissions treats it as held.
        minSdkVersions.put("com.android.voicemail.permission.ADD_VOICEMAIL", 14);
        minSdkVersions.put("android.permission.BODY_SENSORS", 20);
        minSdkVersions.put("android.permission.READ_CALL_LOG", 16);
        minSdkVersions.put("android.permission.READ_EXTERNAL_STORAGE", 16);
        minSdkVersions.put("android.permission.USE_SIP", 9);
        minSdkVersions.put("android.permission.WRITE_CALL_LOG", 16);
        minSdkVersions.put("android.permission.SYSTEM_ALERT_WINDOW", 23);
        minSdkVersions.put("android.permission.WRITE_SETTINGS", 23);
    }

    /**
     * The single entry is both what the location methods check and the whole array sent with the
     * request.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static boolean hasLocationPermission(Context context) {
        int locationPermission = context.checkCallingOrSelfPermission(REQUIRED_PERMISSIONS[0]);
        boolean hasSelfPermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
        // True only when both the calling-or-self check and PermissionChecker's self check report
        // granted.
        return locationPermission == PackageManager.PERMISSION_GRANTED && hasSelfPermission;
    }

    public static void requestLocationPermission(Activity activity) {
        if (!hasPermissions(activity, REQUIRED_PERMISSIONS[0])) {
            // The activity's result callback sees request code 101 and must match on it.
            ActivityCompat.requestPermissions(activity, REQUIRED_PERMISSIONS, 101);
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        boolean result = true;
        for (String permission : permissions) {
            // The loop stops at the first supported permission that is missing; an empty argument
            // list leaves result true.
            if (isPermissionSupported(permission) && !hasPermission(context, permission)) {
                result = false;
                break;
            }
        }

        return result;
    }

    private static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = true;
        try {
            if (PermissionChecker.checkSelfPermission(context, permission) !=
                    PermissionChecker.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        } catch (RuntimeException re) {
            hasPermission = false;
        }

        return hasPermission;
    }

    private static boolean isPermissionSupported(String permission) {
        final Integer minSdkVersion = minSdkVersions.get(permission);
        // No entry means the permission is checked regardless of SDK level.
        return minSdkVersion == null ||
                Build.VERSION.SDK_INT >= minSdkVersion;
    }

    /**
     * Finds permission in a permission result. Only the first matching index counts, and false is
     * returned when permission is absent. grantResults must be at least as long as permissions.
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        boolean granted = false;
        for (int i = 0, length = permissions.length; i < length; i++) {
            if (permission.equals(permissions[i])) {
                granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                break;
            }
        }
        return granted;
    }

    public static boolean isGpsEnabled() {
        final LocationManager manager = (LocationManager) DebonusApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // Looks only at the GPS provider; other location providers are not consulted.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
