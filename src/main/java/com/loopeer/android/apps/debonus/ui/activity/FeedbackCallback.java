/*
 * Adapts a BindingObserver switch listener to FeedbackActivity: each switch change passes its
 * enabled flag, with the activity given to create, to the static refreshOptionsMenu.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.databindpack.binding.BindingObserver;

final class FeedbackCallback implements BindingObserver.OnSwitchChangedListener {
    private final FeedbackActivity activity;

    private FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static BindingObserver.OnSwitchChangedListener create(FeedbackActivity activity) {
        return new FeedbackCallback(activity);
    }

    @Override
    public void onSwitchChanged(boolean enabled) {
        FeedbackActivity.refreshOptionsMenu(activity, enabled);
    }
}
