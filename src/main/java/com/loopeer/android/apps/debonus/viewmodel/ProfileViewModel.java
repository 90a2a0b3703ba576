/*
 * Read-only profile display built from a User. updateAccount copies each user field through its
 * setter, converting the birthday from seconds to milliseconds and joining province and city into
 * one address. Only the birthday and address setters notify the bound view, and checkEnable always
 * returns false.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import android.text.TextUtils;

import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.enums.Gender;
import com.loopeer.databindpack.validator.BaseValidator;

import java.util.Calendar;

public class ProfileViewModel extends BaseValidator {
    public String avatar;
    public String userId;
    public String realname;
    public String address;
    public long birthday;
    public Gender gender;
    public String passportId;
    public String invitedId;

    public ProfileViewModel(User user) {
        this.updateAccount(user);
    }

    /**
     * Called by the constructor and again to refresh. A null user birthday leaves the previous
     * birthday in place rather than clearing it.
     */
    public void updateAccount(User user) {
        setAvatar(user.avatar);
        setRealname(user.realname);
        setUserId(user.id);
        setGender(user.gender);
        // birthday is stored in seconds
        if (user.birthday != null) setBirthday(user.birthday * 1000);
        setInvitedId(user.inviteCode);
        setPassportId(user.passportNo);
        // Joins province, a space, then city: "A" and "B" give "A B", a province alone gives "A ",
        // a city alone gives "B", and neither gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(user.provinceName)) builder.append(user.provinceName)
                .append(" ");

        if (!TextUtils.isEmpty(user.cityName)) builder.append(user.cityName);

        setAddress(builder.toString());
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the display name of the gender, or null when the user had none.
     */
    public String getGender() {
        return gender == null ? null : gender.getName();
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * Returns an age as a difference of calendar years, ignoring month and day. A birthday in
     * December 1990 gives the same age on the first and the last day of a year. No birthday (0)
     * gives no age.
     */
    public String getBirthday() {
        if (birthday == 0) return null;
        Calendar curCal = Calendar.getInstance();
        int nowYear = curCal.get(Calendar.YEAR);
        Calendar birthCalendar = Calendar.getInstance();
        birthCalendar.setTimeInMillis(birthday);
        int bYear = birthCalendar.get(Calendar.YEAR);
        int years = nowYear - bYear;
        return String.valueOf(years);
    }

    public void setBirthday(long birthDayTime) {
        this.birthday = birthDayTime;
        notifyPropertyChanged(6);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(3);
    }

    public String getInvitedId() {
        return invitedId;
    }

    public void setInvitedId(String invitedId) {
        this.invitedId = invitedId;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    @Override
    public boolean checkEnable() {
        // The profile never enables a form action.
        return false;
    }
}
