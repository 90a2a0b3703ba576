/*
 * Forwards a date picked in DateTimeDialog to ProfileActivity. The listener that create returns
 * holds the activity and passes it, with the selected Calendar, to the static updateBirthday.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.ui.widget.DateTimeDialog.OnDateTimeSelectedListener;

import java.util.Calendar;

final class ProfileDateSelectListener implements OnDateTimeSelectedListener {
    private final ProfileActivity activity;

    private ProfileDateSelectListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public static OnDateTimeSelectedListener create(ProfileActivity activity) {
        return new ProfileDateSelectListener(activity);
    }

    @Override
    public void onDateTimeSelected(Calendar time) {
        ProfileActivity.updateBirthday(activity, time);
    }
}
