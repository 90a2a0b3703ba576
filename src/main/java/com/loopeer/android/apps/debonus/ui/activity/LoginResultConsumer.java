/*
 * Pairs a LoginBody captured at creation with the User later emitted by a login stream, and passes
 * both to the activity's handleLoginResult.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.model.body.LoginBody;

import rx.functions.Action1;

final class LoginResultConsumer implements Action1 {
    private final LoginActivity activity;
    /**
     * This is fixed at construction, so reporting a different body requires a new consumer from
     * create.
     */
    private final LoginBody entity;

    private LoginResultConsumer(LoginActivity activity, LoginBody entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public static Action1 create(LoginActivity activity, LoginBody entity) {
        return new LoginResultConsumer(activity, entity);
    }

    /**
     * The stored body is passed first and the cast User second; an element that is not a User
     * throws ClassCastException.
     */
    @Override public void call(Object user) {
        this.activity.handleLoginResult(this.entity, (User) user);
    }
}
