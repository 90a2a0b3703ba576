/*
 * Hands each User emitted after login to the login activity's onLoggedIn, with one activity bound
 * at creation.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

import rx.functions.Action1;

final class LoginSuccessConsumer implements Action1 {
    private final LoginActivity activity;

    private LoginSuccessConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginSuccessConsumer(activity);
    }

    /**
     * The cast admits null and throws ClassCastException for any element that is not a User.
     */
    @Override public void call(Object user) {
        this.activity.onLoggedIn((User) user);
    }
}
