package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

/**
 * Returns what SignUpActivity.buildLoginRequest builds from the User. The other callbacks here
 * return nothing.
 */
final class SignUpMapCallback implements d.c.f {
    private final SignUpActivity activity;

    private SignUpMapCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    public static d.c.f create(SignUpActivity activity) {
        return new SignUpMapCallback(activity);
    }

    @Override 
    public Object call(Object user) {
        return SignUpActivity.buildLoginRequest(activity, (User) user);
    }
}
