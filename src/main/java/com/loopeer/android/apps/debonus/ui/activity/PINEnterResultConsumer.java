/*
 * Delivers each Order from the payment stream to the PIN-entry activity's onPaymentSuccess.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.model.Order;

import rx.functions.Action1;

final class PINEnterResultConsumer implements Action1 {
    private final PINEnterActivity activity;

    private PINEnterResultConsumer(PINEnterActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PINEnterActivity activity) {
        return new PINEnterResultConsumer(activity);
    }

    /**
     * A null element reaches onPaymentSuccess as null, and a non-Order element throws
     * ClassCastException.
     */
    @Override public void call(Object order) {
        this.activity.onPaymentSuccess((Order) order);
    }
}
