package com.loopeer.android.apps.debonus.network.adapter;

import retrofit2.Response;

/**
 * A value object which represents the success or error result from a {@link Response}
 * or a {@link Throwable}.
 */
public final class Result<T> {

    /**
     * Builds a failed result; a null error is rejected at once with NullPointerException.
     */
    public static <T> Result<T> error(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }
        return new Result<>(null, error);
    }

    /**
     * Builds a result from a received response; a null response is rejected.
     */
    public static <T> Result<T> success(Response<T> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new Result<>(response, null);
    }

    private final Response<T> response;
    private final Throwable error;

    /**
     * Only reached through the two factories, so exactly one of the two fields is ever non-null.
     */
    private Result(Response<T> response, Throwable error) {
        this.response = response;
        this.error = error;
    }
}
