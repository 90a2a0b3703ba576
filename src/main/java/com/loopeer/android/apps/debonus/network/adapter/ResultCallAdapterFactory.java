package com.loopeer.android.apps.debonus.network.adapter;

import d.g_2;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

final class ResultCallAdapterFactory {

    /**
     * Returns an adapter that keeps the wrapped adapter's body type and reuses it to adapt each
     * call.
     */
    static CallAdapter<g_2<?>> wrap(final CallAdapter<d.c_2<?>> adapter) {
        return new CallAdapter<g_2<?>>() {

            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public <R> g_2<?> adapt(Call<R> call) {
                return toResult(call);
            }

            public <R> g_2<?> toResult(Call<R> call) {
                // The wrapped adapter's result must be a d.c_2, or this cast throws
                // ClassCastException.
                return ((d.c_2) adapter.adapt(call))
                        .a();
            }
        };
    }
}
