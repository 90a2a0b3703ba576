/*
 * Shows each Store emitted by a stream on the store detail screen by calling the static
 * invokeShowStore with the activity bound at creation.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.Store;

import rx.functions.Action1;

final class StoreDetailEntryAction implements Action1 {
    private final StoreDetailActivity activity;

    private StoreDetailEntryAction(StoreDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(StoreDetailActivity activity) {
        return new StoreDetailEntryAction(activity);
    }

    /**
     * The activity is passed explicitly because invokeShowStore is static; a non-Store element
     * throws ClassCastException.
     */
    @Override public void call(Object store) {
        StoreDetailActivity.invokeShowStore(this.activity, (Store) store);
    }
}
