/*
 * Forwards each User emitted by an Rx stream to the password-recovery activity's onCodeSent,
 * keeping a reference to that activity for the life of the consumer.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

import rx.functions.Action1;

final class ForgetPassCodeSentConsumer implements Action1 {
    private final ForgetPassActivity activity;

    private ForgetPassCodeSentConsumer(ForgetPassActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ForgetPassActivity activity) {
        return new ForgetPassCodeSentConsumer(activity);
    }

    /**
     * A null element passes the cast as a null User, and any other type throws ClassCastException.
     */
    @Override public void call(Object user) {
        this.activity.onCodeSent((User) user);
    }
}
