/*
 * Passes each List emitted by a stream to the store list activity through the static
 * invokeUpdateList.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import java.util.List;

import rx.functions.Action1;

final class StoreListListConsumer implements Action1 {
    private final StoreListActivity activity;

    private StoreListListConsumer(StoreListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(StoreListActivity activity) {
        return new StoreListListConsumer(activity);
    }

    /**
     * The activity is passed explicitly because invokeUpdateList is static, and the raw List cast
     * accepts any element type.
     */
    @Override public void call(Object list) {
        StoreListActivity.invokeUpdateList(this.activity, (List) list);
    }
}
