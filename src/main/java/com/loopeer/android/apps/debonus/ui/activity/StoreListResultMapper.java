/*
 * Stateless Func1 that maps each ApiResult to the value of StoreListActivity.invokeGetData, shared
 * through one instance.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.ralmebex.http.ApiResult;

import rx.functions.Func1;

final class StoreListResultMapper implements Func1 {
    private static final StoreListResultMapper INSTANCE = new StoreListResultMapper();

    private StoreListResultMapper() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * The element is cast to ApiResult, so any other type throws ClassCastException.
     */
    @Override public Object call(Object result) {
        return StoreListActivity.invokeGetData((ApiResult) result);
    }
}
