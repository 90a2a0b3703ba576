/*
 * One shared, stateless Action1, reached through getInstance. It casts its value to User and
 * passes it to the static ResetPassActivity.showResetSuccess, and holds no activity.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

final class ResetPassFailureAction implements rx.functions.Action1 {
    private static final ResetPassFailureAction INSTANCE = new ResetPassFailureAction();

    private ResetPassFailureAction() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object user) {
        ResetPassActivity.showResetSuccess((User) user);
    }
}
