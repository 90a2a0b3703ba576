/*
 * Bridges an RxJava Action1 to the password-recovery screen, so each User from the verification
 * stream reaches the activity's onCodeVerified.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

import rx.functions.Action1;

final class ForgetPassCodeVerifiedConsumer implements Action1 {
    private final ForgetPassActivity activity;

    private ForgetPassCodeVerifiedConsumer(ForgetPassActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ForgetPassActivity activity) {
        return new ForgetPassCodeVerifiedConsumer(activity);
    }

    /**
     * The raw Object is cast to User, so an element of another type throws ClassCastException
     * before the activity is called.
     */
    @Override public void call(Object user) {
        this.activity.onCodeVerified((User) user);
    }
}
