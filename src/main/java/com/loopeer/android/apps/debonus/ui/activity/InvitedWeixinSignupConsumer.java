/*
 * Passes each User from the second signup stream on the invite screen to the activity's
 * onWeixinSignupSuccess.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

import rx.functions.Action1;

final class InvitedWeixinSignupConsumer implements Action1 {
    private final InvitedActivity activity;

    private InvitedWeixinSignupConsumer(InvitedActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(InvitedActivity activity) {
        return new InvitedWeixinSignupConsumer(activity);
    }

    /**
     * The element is cast to User, so any other type throws ClassCastException, and a null element
     * reaches the activity as null.
     */
    @Override public void call(Object user) {
        this.activity.onWeixinSignupSuccess((User) user);
    }
}
