/*
 * Shows short toasts centered on screen through the application context stored by init; either
 * show method throws IllegalStateException before init has run.
 */
package com.loopeer.android.apps.debonus.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    private static Context appContext;

    public static void init(Context context) {
        // Holding the application context keeps this static field from retaining an activity.
        appContext = context.getApplicationContext();
    }

    public static void showResourceMessage(@StringRes int resourceId) {
        checkInit();

        Toast toast = Toast.makeText(appContext,resourceId,Toast.LENGTH_SHORT);
        // Both flags together center the toast on both axes, with zero offsets.
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    public static void showMessage(CharSequence message) {
        checkInit();

        Toast toast = Toast.makeText(appContext,message,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    private static void checkInit() {
        if(appContext == null) {
            throw new IllegalStateException("call initAnalyst() first");
        }
    }
}
