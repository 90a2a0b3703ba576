/*
 * Passes each User from the password-reset stream to onPasswordReset on the password-recovery
 * activity it was created for.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

import rx.functions.Action1;

final class ForgetPassResetConsumer implements Action1 {
    private final ForgetPassActivity activity;

    private ForgetPassResetConsumer(ForgetPassActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ForgetPassActivity activity) {
        return new ForgetPassResetConsumer(activity);
    }

    /**
     * A null element passes the cast as a null User, and any other type throws ClassCastException.
     */
    @Override public void call(Object user) {
        this.activity.onPasswordReset((User) user);
    }
}
