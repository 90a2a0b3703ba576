/*
 * Holds one WeChat API object, created and registered by register and returned by getApi, which
 * gives null until register has run.
 */
package com.loopeer.android.apps.debonus.utils;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxApiHolder {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI api;

    public static void register(Context context) {
        // Each register call replaces the previous api object.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static IWXAPI getApi() {
        return api;
    }
}
