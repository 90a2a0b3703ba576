/*
 * Registration request body; the constructor sets only email and password, and the other fields
 * are assigned directly.
 */
package com.loopeer.android.apps.debonus.model.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterBody implements Serializable {

    public String email;

    public String password;

    public String realname;


    public Integer gender;


    /**
     * Primitive, so an unset birthday is 0 rather than null, unlike gender.
     */
    public long birthday;


    @SerializedName("passport_no")
    public String passportNo;


    @SerializedName("city_name")
    public String cityName;


    @SerializedName("province_name")
    public String provinceName;


    @SerializedName("invite_code")
    public String inviteCode;

    public RegisterBody(String email, String password) {
        this.email = email;
        this.password = password;
    }

}
