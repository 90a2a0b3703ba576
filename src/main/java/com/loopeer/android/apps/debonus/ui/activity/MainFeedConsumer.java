/*
 * Applies each Venue emitted by a stream to the main activity through applyConfig, with the
 * activity fixed at creation.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.Venue;

import rx.functions.Action1;

final class MainFeedConsumer implements Action1 {
    private final MainActivity activity;

    private MainFeedConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainFeedConsumer(activity);
    }

    /**
     * A null element reaches applyConfig as null, and a non-Venue element throws
     * ClassCastException.
     */
    @Override public void call(Object venue) {
        this.activity.applyConfig((Venue) venue);
    }
}
