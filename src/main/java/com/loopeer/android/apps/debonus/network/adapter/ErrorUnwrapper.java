/*
 * A shared, stateless Func1 that casts its argument to Throwable and hands it to
 * ResultAdapter.unwrapThrowable; a non-Throwable argument throws ClassCastException.
 */
package com.loopeer.android.apps.debonus.network.adapter;

final class ErrorUnwrapper implements rx.functions.Func1 {

    private static final ErrorUnwrapper INSTANCE = new ErrorUnwrapper();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    private ErrorUnwrapper() {
    }

    @Override
    public Object call(Object throwable) {
        return ApiCallAdapterFactory.ResultAdapter.unwrapThrowable((Throwable) throwable);
    }

}
