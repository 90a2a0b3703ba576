/*
 * RxJava Action1 that casts each value it receives to User and hands it, with the held
 * ProfileActivity, to saveAccount. A value of another type throws ClassCastException.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

final class ProfileUpdateCallback implements rx.functions.Action1 {
    private final ProfileActivity activity;

    private ProfileUpdateCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ProfileActivity activity) {
        return new ProfileUpdateCallback(activity);
    }

    @Override
    public void call(Object object) {
        ProfileActivity.saveAccount(activity, (User) object);
    }
}
