/*
 * Shows or hides the soft keyboard through the input method service, which each method fetches
 * from the given context.
 */
package com.ralmebex.utilities;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public static void hideSoftInput(Context context, IBinder windowToken) {
        // Flag 0 hides the keyboard even if the user opened it explicitly.
        getInputMethodManager(context).hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * The view should have focus already, since the keyboard types into the focused view.
     */
    public static void openKeyBoard(Context context, View view) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        getInputMethodManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
