/*
 * Routes a dialog click to ProfileActivity.onGenderSelected. It passes the activity held since
 * create, the dialog, and the clicked index or button constant, all unchanged.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.DialogInterface;

final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    private final ProfileActivity activity;

    private ProfileDialogClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ProfileActivity activity) {
        return new ProfileDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProfileActivity.onGenderSelected(activity, dialog, which);
    }
}
