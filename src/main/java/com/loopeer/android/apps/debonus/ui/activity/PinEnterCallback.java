package com.loopeer.android.apps.debonus.ui.activity;

/**
 * Calls PINEnterActivity.onRequestCompleted when invoked, and keeps a reference to that activity.
 */
final class PinEnterCallback implements d.c.a_2 {
    private final PINEnterActivity activity;

    private PinEnterCallback(PINEnterActivity activity) {
        this.activity = activity;
    }

    public static d.c.a_2 create(PINEnterActivity activity) {
        return new PinEnterCallback(activity);
    }

    @Override
    public void call() {
        activity.onRequestCompleted();
    }
}
