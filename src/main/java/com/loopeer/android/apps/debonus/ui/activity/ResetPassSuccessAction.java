/*
 * One shared Action1 from getInstance that casts each value to User and passes it to the static
 * ResetPassActivity.logReset. It holds no activity or other state.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

final class ResetPassSuccessAction implements rx.functions.Action1 {
    private static final ResetPassSuccessAction INSTANCE = new ResetPassSuccessAction();

    private ResetPassSuccessAction() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object user) {
        ResetPassActivity.logReset((User) user);
    }
}
