/*
 * Passes dialog clicks to SettingActivity.onLogoutConfirmed. It sends the activity given to
 * create, the dialog, and the which value (a button constant or item index) exactly as
 * DialogInterface supplies them.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.DialogInterface;

final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    private SettingDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SettingActivity activity) {
        return new SettingDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.onLogoutConfirmed(activity, dialog, which);
    }
}
