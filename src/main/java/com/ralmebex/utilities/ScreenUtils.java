/*
 * Reads display size and density, caching the DisplayMetrics of the first context seen in a static
 * field that later calls reuse.
 */
package com.ralmebex.utilities;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    /**
     * Filled on first use and never replaced by these methods, so a later context's metrics are
     * not read.
     */
    private static DisplayMetrics displayMetrics;

    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    public static int getScreenWidth(Context context) {
        if (displayMetrics == null)
            getDisplayMetrics(context);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        if (displayMetrics == null)
            getDisplayMetrics(context);
        return displayMetrics.heightPixels;
    }


    public static int dipToPx(float dipValue, Activity activity) {
        if (displayMetrics == null)
            getDisplayMetrics(activity);
        float density = displayMetrics.density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * density + 0.5f);
    }

    public static int dipToPx(float dipValue, Context context) {
        // Unlike the Activity overload, this one skips the cache and reads the given context's
        // metrics on every call.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        return (int) (dipValue * density + 0.5f);
    }
}
