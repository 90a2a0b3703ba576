/*
 * Routes each UserWrapper emitted by a stream to the login activity's onUserEvent, holding that
 * activity for as long as the consumer exists.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.event.UserWrapper;

import rx.functions.Action1;

final class LoginUserConsumer implements Action1 {
    private final LoginActivity activity;

    private LoginUserConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginUserConsumer(activity);
    }

    /**
     * A non-UserWrapper element throws ClassCastException here.
     */
    @Override public void call(Object wrapper) {
        this.activity.onUserEvent((UserWrapper) wrapper);
    }
}
