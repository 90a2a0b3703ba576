/*
 * Rx Action0 that calls resetPin on the PIN-entry activity it was created with each time it runs.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import rx.functions.Action0;

final class PINEnterRefreshAction implements Action0 {
    private final PINEnterActivity activity;

    private PINEnterRefreshAction(PINEnterActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(PINEnterActivity activity) {
        return new PINEnterRefreshAction(activity);
    }

    /**
     * The action receives no argument, so nothing from the stream reaches resetPin.
     */
    @Override public void call() {
        this.activity.resetPin();
    }
}
