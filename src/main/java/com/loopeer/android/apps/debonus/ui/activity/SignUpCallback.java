/*
 * Action1 for the sign-up flow. Each value is cast to RegisterBody and passed, with the held
 * SignUpActivity, to navigateAfterSignUp; a value of another type throws ClassCastException.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.body.RegisterBody;

final class SignUpCallback implements rx.functions.Action1 {
    private final SignUpActivity activity;

    private SignUpCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(SignUpActivity activity) {
        return new SignUpCallback(activity);
    }

    @Override
    public void call(Object login) {
        SignUpActivity.navigateAfterSignUp(activity, (RegisterBody) login);
    }
}
