/*
 * Stateless Func1 that maps each UserWrapper to the result of LoginActivity.hasUser, shared
 * through one instance.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.event.UserWrapper;

import rx.functions.Func1;

final class LoginUserMapper implements Func1 {
    private static final LoginUserMapper INSTANCE = new LoginUserMapper();

    private LoginUserMapper() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * The result is returned as a plain Object, so the stream sees whatever hasUser produces.
     */
    @Override public Object call(Object wrapper) {
        return LoginActivity.hasUser((UserWrapper) wrapper);
    }
}
