/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), a sign-in service that is not
 * served here: only the members the app calls.
 */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

/**
 * Sign-in: the app asks for authorisation, and the response carries a one-time code (token).
 */
public final class SendAuth {

    static final String KEY_ERR_CODE = "wx_err_code";
    static final String KEY_TOKEN = "wx_token";
    static final int ERR_USER_CANCEL = -2;

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String token;

        /**
         * Reads a response from the extras of the intent that delivered it.
         */
        public Resp(Bundle bundle) {
            errCode = bundle.getInt(KEY_ERR_CODE);
            token = bundle.getString(KEY_TOKEN);
        }
    }
}
