package com.loopeer.android.apps.debonus.network.adapter;

import com.loopeer.android.apps.debonus.DebonusApp;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.DebonusLog;
import com.ralmebex.http.ApiResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adapts backend calls declared as Observable&lt;ApiResult&lt;T&gt;&gt;.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    /**
     * The code of a result made here for a request that got no answer.
     */
    public static final int CODE_NETWORK_ERROR = -1;

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    private ApiCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type resultType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return getRawType(resultType) == ApiResult.class ? new ResultAdapter(resultType) : null;
    }

    /**
     * Runs the call on the IO scheduler and delivers on the main thread. It never ends in
     * onError, so subscribers without an error handler are safe: an HTTP error or a failed or
     * unreadable exchange becomes a failed ApiResult that says the network failed.
     */
    static final class ResultAdapter implements CallAdapter<Observable<?>> {

        private final Type responseType;

        ResultAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public <R> Observable<?> adapt(final Call<R> call) {
            return Observable.fromCallable(() -> call.clone().execute())
                    .map(ResponseUnwrapper.getInstance())
                    .onErrorReturn(ErrorUnwrapper.getInstance())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        static Object unwrapResponse(Response response) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
            DebonusLog.d("HTTP " + response.code() + " " + response.message());
            return failure(response.code());
        }

        static Object unwrapThrowable(Throwable throwable) {
            DebonusLog.e("Request failed", throwable);
            return failure(CODE_NETWORK_ERROR);
        }

        private static ApiResult<Object> failure(int code) {
            ApiResult<Object> result = new ApiResult<>();
            result.mCode = code;
            result.mMsg = DebonusApp.getInstance().getString(R.string.network_error);
            return result;
        }
    }
}
