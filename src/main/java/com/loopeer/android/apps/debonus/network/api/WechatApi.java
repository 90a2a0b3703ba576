/*
 * Calls the sns endpoints on the Retrofit instance from RetrofitProvider.getWeixin(), not
 * getDebonus(). Results are wrapped in retrofit2 Response rather than ApiResult, so callers see
 * the HTTP status along with the body object. The token request sends the app id, secret, code and
 * grant type as query values.
 */
package com.loopeer.android.apps.debonus.network.api;

import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.model.WechatToken;
import com.loopeer.android.apps.debonus.model.WechatUser;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatApi {

    WechatApi api = RetrofitProvider.getWeixin().create(WechatApi.class);

    @GET("sns/userinfo")
    rx.Observable<Response<WechatUser>> getWechatUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);

    @GET("sns/oauth2/access_token")
    rx.Observable<Response<WechatToken>> getWechatAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code,
                                                    @Query("grant_type") String grantType);

}
