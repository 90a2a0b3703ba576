/*
 * Stateless Func1 that maps each ApiResult to StoreListActivity.isSuccess, shared through one
 * instance.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.ralmebex.http.ApiResult;

import rx.functions.Func1;

final class StoreListItemMapper implements Func1 {
    private static final StoreListItemMapper INSTANCE = new StoreListItemMapper();

    private StoreListItemMapper() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * The element must be an ApiResult or the cast throws ClassCastException.
     */
    @Override public Object call(Object result) {
        return StoreListActivity.isSuccess((ApiResult) result);
    }
}
