/*
 * Forwards a dialog button click on the main screen to the activity's openAppSettings, along with
 * the dialog and the which value.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.DialogInterface;

final class MainSettingsDialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private MainSettingsDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity) {
        return new MainSettingsDialogClickListener(activity);
    }

    /**
     * The dialog is passed on so the activity can use it, and which identifies the button or list
     * item clicked.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        this.activity.openAppSettings(dialog, which);
    }
}
