/*
 * Instance-bound Func1 that maps each ApiResult through the PIN-entry activity's
 * checkPaymentResult, so the mapping can use that activity's state.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.ralmebex.http.ApiResult;

import rx.functions.Func1;

final class PINEnterResultMapper implements Func1 {
    private final PINEnterActivity activity;

    private PINEnterResultMapper(PINEnterActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(PINEnterActivity activity) {
        return new PINEnterResultMapper(activity);
    }

    /**
     * The element must be an ApiResult or the cast throws ClassCastException; the activity's
     * return value is emitted downstream as is.
     */
    @Override public Object call(Object result) {
        return this.activity.checkPaymentResult((ApiResult) result);
    }
}
