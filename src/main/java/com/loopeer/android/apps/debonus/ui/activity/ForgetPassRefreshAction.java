package com.loopeer.android.apps.debonus.ui.activity;

import rx.functions.Action0;

final class ForgetPassRefreshAction implements Action0 {
    private final ForgetPassActivity activity;

    private ForgetPassRefreshAction(ForgetPassActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(ForgetPassActivity activity) {
        return new ForgetPassRefreshAction(activity);
    }

    /**
     * Takes no argument, so every call simply triggers resetCaptchaSend on the held activity.
     */
    @Override public void call() {
        this.activity.resetCaptchaSend();
    }
}
