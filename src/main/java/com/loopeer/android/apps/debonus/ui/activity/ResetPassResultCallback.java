package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

/**
 * Casts the value to User and passes it, together with the activity, to
 * ResetPassActivity.finishAfterReset.
 */
final class ResetPassResultCallback implements d.c.b_2 {
    private final ResetPassActivity activity;

    private ResetPassResultCallback(ResetPassActivity activity) {
        this.activity = activity;
    }

    public static d.c.b_2 create(ResetPassActivity activity) {
        return new ResetPassResultCallback(activity);
    }

    @Override
    public void call(Object user) {
        ResetPassActivity.finishAfterReset(activity, (User) user);
    }
}
