/*
 * Receives the Calendar picked in DateTimeDialog and forwards it, with the SignInfoActivity held
 * since create, to the static SignInfoActivity.updateBirthday. The listener keeps no other state.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.ui.widget.DateTimeDialog.OnDateTimeSelectedListener;

import java.util.Calendar;

final class SignInfoDateSelectListener implements OnDateTimeSelectedListener {
    private final SignInfoActivity activity;

    private SignInfoDateSelectListener(SignInfoActivity activity) {
        this.activity = activity;
    }

    public static OnDateTimeSelectedListener create(SignInfoActivity activity) {
        return new SignInfoDateSelectListener(activity);
    }

    @Override
    public void onDateTimeSelected(Calendar time) {
        SignInfoActivity.updateBirthday(activity, time);
    }
}
