/*
 * Bridges an RxJava Action1 to the feedback screen, handing each emitted element to the activity's
 * onFeedbackSent.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import rx.functions.Action1;

final class FeedbackVoidConsumer implements Action1 {
    private final FeedbackActivity activity;

    private FeedbackVoidConsumer(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FeedbackActivity activity) {
        return new FeedbackVoidConsumer(activity);
    }

    /**
     * The only value that casts to Void is null, so any non-null element throws
     * ClassCastException.
     */
    @Override public void call(Object value) {
        this.activity.onFeedbackSent((Void) value);
    }
}
