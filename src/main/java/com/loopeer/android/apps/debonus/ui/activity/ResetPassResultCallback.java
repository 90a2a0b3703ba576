/*
 * Action1 bound to one ResetPassActivity by create. Each value is cast to User and passed, with
 * that activity, to finishAfterReset; a value that is not a User throws ClassCastException.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

final class ResetPassResultCallback implements rx.functions.Action1 {
    private final ResetPassActivity activity;

    private ResetPassResultCallback(ResetPassActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ResetPassActivity activity) {
        return new ResetPassResultCallback(activity);
    }

    @Override
    public void call(Object user) {
        ResetPassActivity.finishAfterReset(activity, (User) user);
    }
}
