/*
 * WeChat profile that is converted into a LoginBody for signing in.
 */
package com.loopeer.android.apps.debonus.model;

import android.text.TextUtils;

import com.loopeer.android.apps.debonus.model.body.LoginBody;

import java.io.Serializable;
import java.util.List;

public class WechatUser implements Serializable{

    public String openid;

    public String nickname;

    public String sex;

    public String language;

    public String city;

    public String province;

    public String country;

    public String headimgurl;

    public List privilege;

    public String unionid;

    public LoginBody toLoginBody() {
        Integer gender = null;
        try {
            // sex is parsed as a double, so "1.0" also works; 0 maps to gender 1 and any other
            // number to 0. An empty value or a parse failure leaves gender null.
            gender = TextUtils.isEmpty(sex) ? null : Integer.valueOf(Double.valueOf(sex).intValue() == 0 ? 1 : 0);
        } catch (Exception e) {
        }
        // The nickname becomes realname, and inviteCode is passed as null.
        return new LoginBody(headimgurl, nickname, gender, openid, null, province, city);
    }
}
