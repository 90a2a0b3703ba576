/*
 * Casts each value it receives to User and passes it, with the SignUpActivity given to create, to
 * the static startCountdown. A value that is not a User throws ClassCastException.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

final class SignUpResultCallback implements rx.functions.Action1 {
    private final SignUpActivity activity;

    private SignUpResultCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(SignUpActivity activity) {
        return new SignUpResultCallback(activity);
    }

    @Override
    public void call(Object user) {
        SignUpActivity.startCountdown(activity, (User) user);
    }
}
