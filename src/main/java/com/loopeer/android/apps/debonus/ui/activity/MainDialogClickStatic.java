/*
 * Dialog click listener that holds no activity and passes every click to the static
 * MainActivity.ignoreDialog.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.DialogInterface;

final class MainDialogClickStatic implements DialogInterface.OnClickListener {
    /**
     * With no per-activity state, this one instance can be attached to any number of dialogs.
     */
    private static final MainDialogClickStatic INSTANCE = new MainDialogClickStatic();

    private MainDialogClickStatic() { }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        MainActivity.ignoreDialog(dialog, which);
    }
}
