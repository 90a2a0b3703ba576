package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

/**
 * Returns what SignUpActivity.buildRegisterBody builds from the User. The other callbacks here
 * return nothing.
 */
final class SignUpMapCallback implements rx.functions.Func1 {
    private final SignUpActivity activity;

    private SignUpMapCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(SignUpActivity activity) {
        return new SignUpMapCallback(activity);
    }

    @Override 
    public Object call(Object user) {
        return SignUpActivity.buildRegisterBody(activity, (User) user);
    }
}
