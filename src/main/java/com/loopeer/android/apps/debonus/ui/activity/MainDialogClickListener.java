/*
 * Bridges a dialog button listener to the main activity, so a click on a dialog button or item is
 * handed to onGpsDialogConfirm.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.DialogInterface;

final class MainDialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity) {
        return new MainDialogClickListener(activity);
    }

    /**
     * The dialog and the which value Android passes (a button constant or an item index) are
     * forwarded unchanged.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        this.activity.onGpsDialogConfirm(dialog, which);
    }
}
