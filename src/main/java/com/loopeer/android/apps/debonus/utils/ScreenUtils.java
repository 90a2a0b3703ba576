/*
 * Reads the pixel width of the default display through the WindowManager.
 */
package com.loopeer.android.apps.debonus.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // The width follows the current rotation, so it differs between portrait and landscape.
        return outMetrics.widthPixels;
    }
}
