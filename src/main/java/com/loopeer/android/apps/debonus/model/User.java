/*
 * Account profile mapped from JSON, with snake_case keys bound through SerializedName. birthday
 * and sumRebate are boxed Longs, so absent values stay null rather than 0, unlike the primitive
 * birthday in LoginBody.
 */
package com.loopeer.android.apps.debonus.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;
import com.loopeer.android.apps.debonus.enums.Gender;

public class User extends BaseModel {

    public String avatar;


    public String realname;


    public String status;


    public Long birthday;


    @SerializedName("city_name")
    public String cityName;


    public String email;


    @SerializedName("invite_code")
    public String inviteCode;


    @SerializedName("open_id")
    public String openId;


    @SerializedName("passport_no")
    public String passportNo;


    @SerializedName("province_name")
    public String provinceName;


    public Gender gender;

    public String token;


    @SerializedName("sum_rebate")
    public Long sumRebate;

}
