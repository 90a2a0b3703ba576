/*
 * Stores small app settings in the default SharedPreferences: an upload token, the current and
 * default map locations as Gson JSON of LatLng, a default distance and a first-open flag. Each
 * getter supplies a fallback when its key is absent: an empty token, the default location for the
 * current one, a fixed coordinate for the default, 0 for the distance and true for first open.
 * Setters write with apply, so the new value is readable at once while the disk write happens
 * asynchronously.
 */
package com.loopeer.android.apps.debonus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.loopeer.android.apps.debonus.utils.gson.GsonProvider;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class PrefsUtils {

    public static String getQiniuToken(Context context) {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string, not null, when no token has been stored.
        return defaultPrefs.getString("pref_qiniu_token", "");
    }

    public static void setQiniuToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("pref_qiniu_token", token)
                .apply();
    }

    public static LatLng getCurrentLocation(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = GsonProvider.getGson();
        String json = pref.getString("pref_current_location", null);
        // Falls back in two steps: no current location gives the stored default, and no stored
        // default gives the fixed coordinate in getDefaultLocation.
        return json == null ? getDefaultLocation(context) : gson.fromJson(json, LatLng.class);
    }

    public static void setCurrentLocation(Context context, LatLng latLng) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (latLng != null) {
            Gson gson = GsonProvider.getGson();
            String json = gson.toJson(latLng);
            pref.edit()
                    .putString("pref_current_location", json)
                    .apply();
        } else {
            // Removing the key makes the next getCurrentLocation fall back to the default
            // location.
            pref.edit().remove("pref_current_location").apply();
        }
    }

    public static void setDefaultLocation(Context context, LatLng latLng) {
        // A null latLng is ignored and any stored default stays, so unlike the current location
        // this value cannot be cleared here.
        if (latLng != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            Gson gson = GsonProvider.getGson();
            String json = gson.toJson(latLng);
            pref.edit()
                    .putString("pref_default_location", json)
                    .apply();
        }
    }

    public static LatLng getDefaultLocation(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = GsonProvider.getGson();
        String json = pref.getString("pref_default_location", null);
        // A new LatLng is created on each call when no default is stored.
        return json == null ? new LatLng(50.0306139, 8.5550922) : gson.fromJson(json, LatLng.class);
    }

    public static void setDefaultDistance(Context context, double defaultDistance) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Stored as a float, so the distance keeps only about seven significant digits and is
        // widened back to double on read.
        pref.edit()
                .putFloat("pref_default_distance", (float) defaultDistance)
                .apply();
    }

    public static double getDefaultDistance(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no distance has been stored.
        return pref.getFloat("pref_default_distance", 0);
    }

    public static void setFirstOpen(Context context, boolean isFirstOpen) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit()
                .putBoolean("pref_is_first_open", isFirstOpen)
                .apply();
    }

    /**
     * True until setFirstOpen(context, false) has been stored.
     */
    public static boolean isFirstOpen(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("pref_is_first_open", true);
    }
}
