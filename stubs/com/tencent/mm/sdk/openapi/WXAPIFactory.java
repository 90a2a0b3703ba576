/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), a sign-in service that is not
 * served here: only the members the app calls.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class WXAPIFactory {

    /**
     * The code with which the WeChat app's signed-in user answers a sign-in request; the same
     * code stands for the same WeChat user. Null answers "cancelled".
     */
    public static String authCode = "local-wechat-user";

    /**
     * Stands in for the WeChat app too: sendReq of a sign-in request answers at once by starting
     * the app's WXEntryActivity with the response in its extras. A response that arrives in an
     * intent is handed on.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                Bundle extras = new Bundle();
                extras.putInt(SendAuth.KEY_ERR_CODE, authCode == null ? SendAuth.ERR_USER_CANCEL : 0);
                extras.putString(SendAuth.KEY_TOKEN, authCode);
                String pkg = context.getPackageName();
                context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                        .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent.getExtras();
                if (extras == null || !extras.containsKey(SendAuth.KEY_ERR_CODE)) {
                    return false;
                }
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            }
        };
    }
}
