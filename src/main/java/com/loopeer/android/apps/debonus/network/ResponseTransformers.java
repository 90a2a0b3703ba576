package com.loopeer.android.apps.debonus.network;

import com.loopeer.android.apps.debonus.DebonusApp;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.ralmebex.http.ApiResult;

import rx.Observable;

public final class ResponseTransformers {

    /**
     * The backend's code for a missing or unknown token.
     */
    public static final int CODE_NOT_AUTHORISED = 401;

    private ResponseTransformers() {
    }

    /**
     * Emits the data of each successful result, null included. A failed one emits nothing: its
     * message is shown, or, when the user is not authorised, the user is logged out and the login
     * screen opens.
     */
    public static <T> Observable<T> unwrapResponse(Observable<ApiResult<T>> source) {
        return source.filter(ResponseTransformers::isSuccessed)
                .map(result -> result.mData);
    }

    private static boolean isSuccessed(ApiResult<?> result) {
        if (result.isSuccessed()) {
            return true;
        }
        if (result.mCode == CODE_NOT_AUTHORISED) {
            Navigator.logoutAndOpenLogin(DebonusApp.getInstance());
        } else {
            ToastUtils.showMessage(result.mMsg);
        }
        return false;
    }
}
