/*
 * Serializable login request body filled by the constructor; passportNo and birthday are not set
 * there.
 */
package com.loopeer.android.apps.debonus.model.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginBody implements Serializable {

    public String avatar;

    public String realname;

    /**
     * Boxed, so gender can stay null when it is unknown.
     */
    public Integer gender;

    /**
     * Primitive long, so it serializes as 0 when never set.
     */
    public long birthday;

    @SerializedName("passport_no")
    public String passportNo;

    @SerializedName("open_id")
    public String openId;

    @SerializedName("invite_code")
    public String inviteCode;

    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("city_name")
    public String cityName;

    public LoginBody(String avatar, String realname, Integer gender, String openId, String inviteCode, String provinceName, String cityName) {
        this.avatar = avatar;
        this.realname = realname;
        this.gender = gender;
        this.openId = openId;
        this.inviteCode = inviteCode;
        this.provinceName = provinceName;
        this.cityName = cityName;
    }
}
