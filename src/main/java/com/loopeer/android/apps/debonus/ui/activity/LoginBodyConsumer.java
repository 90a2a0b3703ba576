/*
 * Feeds each LoginBody emitted by a stream into the login activity's loginWithBody, keeping that
 * activity for the life of the consumer.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.body.LoginBody;

import rx.functions.Action1;

final class LoginBodyConsumer implements Action1 {
    private final LoginActivity activity;

    private LoginBodyConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginBodyConsumer(activity);
    }

    /**
     * A null element passes the cast as null, and a non-LoginBody element throws
     * ClassCastException.
     */
    @Override public void call(Object body) {
        this.activity.loginWithBody((LoginBody) body);
    }
}
