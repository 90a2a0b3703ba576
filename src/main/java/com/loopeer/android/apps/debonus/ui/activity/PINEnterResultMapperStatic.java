/*
 * Stateless Func1 that maps each ApiResult to the result of the static
 * PINEnterActivity.extractPayload.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.ralmebex.http.ApiResult;

import rx.functions.Func1;

final class PINEnterResultMapperStatic implements Func1 {
    /**
     * The mapper holds no activity, so one shared instance is enough for every stream.
     */
    private static final PINEnterResultMapperStatic INSTANCE = new PINEnterResultMapperStatic();

    private PINEnterResultMapperStatic() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object result) {
        return PINEnterActivity.extractPayload((ApiResult) result);
    }
}
