/*
 * Fluent profile update body: each setter returns this so calls can chain. Every field is an
 * object type, so any field left unset stays null.
 */
package com.loopeer.android.apps.debonus.model.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileBody implements Serializable {

    public String avatar;


    public String realname;


    public Integer gender;


    public Long birthday;


    @SerializedName("passport_no")
    public String passportNo;

    @SerializedName("city_name")
    public String cityName;


    @SerializedName("province_name")
    public String provinceName;


    public ProfileBody setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public ProfileBody setRealname(String realname) {
        this.realname = realname;
        return this;
    }

    /**
     * Autoboxes the int into the Integer field; setBirthday does the same into the Long field.
     */
    public ProfileBody setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public ProfileBody setBirthday(long birthday) {
        this.birthday = birthday;
        return this;
    }

    public ProfileBody setPassportNo(String passportNo) {
        this.passportNo = passportNo;
        return this;
    }

    /**
     * Writes province and city together in one call, so the two always come from the same caller.
     */
    public ProfileBody setAddress(String province, String city) {
        provinceName = province;
        cityName = city;
        return this;
    }

}
