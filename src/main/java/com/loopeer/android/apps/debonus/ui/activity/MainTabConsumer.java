/*
 * Passes each IntValue emitted by a stream to the main activity's switchTab.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.event.IntValue;

import rx.functions.Action1;

final class MainTabConsumer implements Action1 {
    private final MainActivity activity;

    private MainTabConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainTabConsumer(activity);
    }

    /**
     * The element is cast to IntValue; any other type throws ClassCastException and a null element
     * reaches switchTab as null.
     */
    @Override public void call(Object value) {
        this.activity.switchTab((IntValue) value);
    }
}
