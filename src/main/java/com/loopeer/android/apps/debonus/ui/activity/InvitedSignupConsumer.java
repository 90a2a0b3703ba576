/*
 * Sends each User emitted by the invited signup stream to the invite activity's onSignupSuccess,
 * holding one activity fixed at creation.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

import rx.functions.Action1;

final class InvitedSignupConsumer implements Action1 {
    private final InvitedActivity activity;

    private InvitedSignupConsumer(InvitedActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(InvitedActivity activity) {
        return new InvitedSignupConsumer(activity);
    }

    /**
     * The element is cast to User, so a value of any other type throws ClassCastException here.
     */
    @Override public void call(Object user) {
        this.activity.onSignupSuccess((User) user);
    }
}
