/*
 * A shared, stateless Func1 that casts its argument to a retrofit2 Response and returns
 * ResultAdapter.unwrapResponse of it; any other argument throws ClassCastException.
 */
package com.loopeer.android.apps.debonus.network.adapter;

import retrofit2.Response;

final class ResponseUnwrapper implements rx.functions.Func1 {

    private static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    private ResponseUnwrapper() {
    }

    @Override
    public Object call(Object response) {
        return ApiCallAdapterFactory.ResultAdapter.unwrapResponse((Response) response);
    }

}
