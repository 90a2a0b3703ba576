/*
 * Stand-in for the maker's compatinset library (InsetHelper), written from its callers: views that
 * take the window insets as padding, less the status bar, whose height a HolderView spacer fills.
 */
package com.loopeer.compatinset;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.View;

public final class InsetHelper {

    private InsetHelper() {
    }

    public static void setupInsets(View view) {
        view.setFitsSystemWindows(true);
    }

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }

    public static Rect adjustInsets(Rect insets) {
        return new Rect(insets.left, 0, insets.right, insets.bottom);
    }
}
