/*
 * Wraps one PINEnterActivity as an RxJava Action0. Each time it is invoked, it calls that
 * activity's onRequestCompleted; it takes no value.
 */
package com.loopeer.android.apps.debonus.ui.activity;

final class PinEnterCallback implements rx.functions.Action0 {
    private final PINEnterActivity activity;

    private PinEnterCallback(PINEnterActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(PINEnterActivity activity) {
        return new PinEnterCallback(activity);
    }

    @Override
    public void call() {
        activity.onRequestCompleted();
    }
}
