package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

/**
 * Casts the value to User for RebateActivity.onAccountDetailLoaded. A value that is not a User throws
 * ClassCastException; null passes through.
 */
final class RebateUpdateCallback implements rx.functions.Action1 {
    private final RebateActivity activity;

    private RebateUpdateCallback(RebateActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RebateActivity activity) {
        return new RebateUpdateCallback(activity);
    }

    @Override
    public void call(Object user) {
        RebateActivity.onAccountDetailLoaded(activity, (User) user);
    }
}
