/*
 * Fragment counterpart of RxActivity whose subscriptions are cleared in onDestroyView, which ties
 * them to the fragment's view rather than to the fragment, since a fragment can outlive its view.
 */
package com.ralmebex.rx;

import android.support.v4.app.Fragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxFragment extends Fragment {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void clearSubscriptions() {
        subscriptions.clear();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        clearSubscriptions();
    }
}
