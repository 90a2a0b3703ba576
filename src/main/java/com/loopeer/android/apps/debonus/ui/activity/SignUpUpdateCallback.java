/*
 * Action1 that holds one SignUpActivity. Each value it receives is cast to User and passed, with
 * that activity, to the static focusCaptcha; a value of another type throws ClassCastException.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

final class SignUpUpdateCallback implements rx.functions.Action1 {
    private final SignUpActivity activity;

    private SignUpUpdateCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(SignUpActivity activity) {
        return new SignUpUpdateCallback(activity);
    }

    @Override
    public void call(Object user) {
        SignUpActivity.focusCaptcha(activity, (User) user);
    }
}
