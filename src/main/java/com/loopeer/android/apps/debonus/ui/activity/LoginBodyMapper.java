/*
 * Stateless Func1 that maps a UserWrapper to whatever LoginActivity.toLoginBody returns.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.event.UserWrapper;

import rx.functions.Func1;

final class LoginBodyMapper implements Func1 {
    /**
     * Because the mapper holds no state, this single shared instance serves every stream.
     */
    private static final LoginBodyMapper INSTANCE = new LoginBodyMapper();

    private LoginBodyMapper() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object wrapper) {
        return LoginActivity.toLoginBody((UserWrapper) wrapper);
    }
}
