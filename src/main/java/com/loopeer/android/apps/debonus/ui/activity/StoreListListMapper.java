/*
 * Stateless Func1 that maps each List to the result of StoreListActivity.invokeHasItems.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import java.util.List;

import rx.functions.Func1;

final class StoreListListMapper implements Func1 {
    private static final StoreListListMapper INSTANCE = new StoreListListMapper();

    private StoreListListMapper() { }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * A non-List element throws ClassCastException, and a null element is handed on as null.
     */
    @Override public Object call(Object list) {
        return StoreListActivity.invokeHasItems((List) list);
    }
}
