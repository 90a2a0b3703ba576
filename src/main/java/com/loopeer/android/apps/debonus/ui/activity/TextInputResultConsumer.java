/*
 * Hands each User emitted after a save to the text-input activity through the static
 * invokeOnSaved.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.User;

import rx.functions.Action1;

final class TextInputResultConsumer implements Action1 {
    private final TextInputActivity activity;

    private TextInputResultConsumer(TextInputActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(TextInputActivity activity) {
        return new TextInputResultConsumer(activity);
    }

    /**
     * The activity is passed explicitly because invokeOnSaved is static; a non-User element throws
     * ClassCastException.
     */
    @Override public void call(Object user) {
        TextInputActivity.invokeOnSaved(this.activity, (User) user);
    }
}
