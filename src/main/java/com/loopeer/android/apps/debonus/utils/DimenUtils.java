/*
 * Converts dp to pixels with the current display density and derives a few sizes from whether the
 * screen is at least 1600 pixels tall. The static fields are computed once, in declaration order,
 * when the class is first used, so DebonusApp must already have resources then and later changes
 * to the display are not picked up.
 */
package com.loopeer.android.apps.debonus.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.loopeer.android.apps.debonus.DebonusApp;

public class DimenUtils {
    public static final int padding12 = dp(12f);
    public static final int toolbarHeight = computeToolbarHeight();
    public static final int padding23 = dp(23f);
    public static final int textSpacing = computeTextSpacing();
    public static final double ratio = computeRatio();

    public static int dp(float value) {
        final DisplayMetrics metrics = DebonusApp.getInstance().getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest: density 1.5 and 7.3dp give 10.95 + 0.5
        // = 11.45, so 11 pixels.
        return (int) (metrics.density * value + 0.5f);
    }

    private static int getScreenHeight() {
        final Resources resources = DebonusApp.getInstance().getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        return metrics.heightPixels;
    }

    private static int computeToolbarHeight() {
        DebonusLog.d("screen height = " + getScreenHeight());
        // A heightPixels of 1920 picks 50dp; 1280 picks 45dp.
        if (getScreenHeight() >= 1600) {
            return dp(50f);
        } else {
            return dp(45f);
        }
    }

    private static int computeTextSpacing() {
        DebonusLog.d("screen height = " + getScreenHeight());
        if (getScreenHeight() >= 1600) {
            return dp(7.3f);
        } else {
            return dp(7f);
        }
    }

    private static double computeRatio() {
        if (getScreenHeight() >= 1600) {
            // The ratio is 3.2 on screens at least 1600 pixels tall and 3.5 otherwise.
            return 4 - 0.8;
        } else {
            return 4 - 0.5;
        }
    }
}
