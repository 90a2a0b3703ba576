/*
 * Serializable Gson mapping of the WeChat OAuth token response; expires_in is kept as a String, so
 * any caller must parse it.
 */
package com.loopeer.android.apps.debonus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WechatToken implements Serializable{

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("expires_in")
    public String expiresIn;

    @SerializedName("refresh_token")
    public String refreshToken;

    public String openid;

    public String scope;

    public String unionid;

}
