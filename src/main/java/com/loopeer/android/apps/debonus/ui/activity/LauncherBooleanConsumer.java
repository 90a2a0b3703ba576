package com.loopeer.android.apps.debonus.ui.activity;

import rx.functions.Action1;

final class LauncherBooleanConsumer implements Action1 {
    private final LauncherActivity activity;

    private LauncherBooleanConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LauncherActivity activity) {
        return new LauncherBooleanConsumer(activity);
    }

    /**
     * The element must be a Boolean. A null passes the cast and reaches onSplashFinished as null.
     */
    @Override public void call(Object firstOpen) {
        this.activity.onSplashFinished((Boolean) firstOpen);
    }
}
