/*
 * Holds the SignUpActivity passed to create so that RxJava can run its resetCaptchaSend as a
 * callback with no arguments. Each invocation makes exactly one such call and keeps no state.
 */
package com.loopeer.android.apps.debonus.ui.activity;

/**
 * Calls SignUpActivity.resetCaptchaSend when invoked; it takes no value.
 */
final class SignUpRetryAction implements rx.functions.Action0 {
    private final SignUpActivity activity;

    private SignUpRetryAction(SignUpActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(SignUpActivity activity) {
        return new SignUpRetryAction(activity);
    }

    @Override 
    public void call() {
        activity.resetCaptchaSend();
    }
}
