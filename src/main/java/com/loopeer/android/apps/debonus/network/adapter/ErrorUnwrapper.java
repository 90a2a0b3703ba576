package com.loopeer.android.apps.debonus.network.adapter;

final class ErrorUnwrapper implements d.c.f {

    private static final ErrorUnwrapper INSTANCE = new ErrorUnwrapper();

    public static d.c.f getInstance() {
        return INSTANCE;
    }

    private ErrorUnwrapper() {
    }

    @Override
    public Object call(Object throwable) {
        // The argument must be a Throwable; any other type fails here with ClassCastException.
        return ApiCallAdapterFactory.ResultAdapter.unwrapThrowable((Throwable) throwable);
    }

}
