/*
 * Wraps a CallAdapter that yields rx.Observable into one that yields rx.Single. The response type
 * is forwarded unchanged, and each call is first adapted by the wrapped adapter and then converted
 * with toSingle.
 */
package com.loopeer.android.apps.debonus.network.adapter;

import rx.Single;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

final class ResultCallAdapterFactory {

    static CallAdapter<Single<?>> wrap(final CallAdapter<rx.Observable<?>> adapter) {
        return new CallAdapter<Single<?>>() {

            @Override
            public Type responseType() {
                // Forwarding the type keeps body parsing identical to the wrapped adapter's.
                return adapter.responseType();
            }

            @Override
            public <R> Single<?> adapt(Call<R> call) {
                return toSingle(call);
            }

            public <R> Single<?> toSingle(Call<R> call) {
                // The wrapped adapter's result must be an rx.Observable, or this cast throws
                // ClassCastException.
                return ((rx.Observable) adapter.adapt(call))
                        .toSingle();
            }
        };
    }
}
