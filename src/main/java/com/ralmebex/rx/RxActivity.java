/*
 * Activity base that gathers subscriptions in one CompositeSubscription and clears them all in
 * onDestroy, so subclasses register each stream through addSubscription instead of tracking it
 * themselves.
 */
package com.ralmebex.rx;

import android.support.v7.app.AppCompatActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxActivity extends AppCompatActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * clear, unlike unsubscribe, leaves the composite usable, so subscriptions added after
     * clearing are still tracked.
     */
    protected void clearSubscriptions() {
        subscriptions.clear();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }
}
