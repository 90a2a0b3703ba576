/*
 * Form state for personal details: name, passport, sex, birthday, and a province and city. Setters
 * of fields that count toward enablement recheck it, and the birthday and place setters also
 * notify the bound view. Enablement needs a name of at least two trimmed characters, a birthday, a
 * chosen sex and both place names; passport and address play no part.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.loopeer.databindpack.validator.BaseValidator;

import java.util.Calendar;

public class PersonalInfoViewModel extends BaseValidator {

    public String name;
    public String passport;
    /**
     * -1 means no sex is chosen. setSex stores its argument minus one, so 1 and 2 become 0 and 1,
     * the codes Gender uses.
     */
    public int sex = -1;
    public long birthday;
    public String provinceName;
    public String cityName;
    public String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyEnable();
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
        notifyEnable();
    }

    /**
     * Returns an age in whole calendar years rather than a date, or an empty string when no
     * birthday (0) is set.
     */
    public String getBirthday() {
        if (birthday == 0) return "";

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
        notifyEnable();
    }

    public String getAddress() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(provinceName)) builder.append(provinceName)
                .append(" ");

        if (!TextUtils.isEmpty(cityName)) builder.append(cityName);
        return builder.toString();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex - 1;
        notifyEnable();
    }

    /**
     * The radio group's first child maps to code 0, and any other checked child maps to code 1.
     */
    public void onSexChecked(RadioGroup group, int checkedId) {
        if (group.getChildAt(0).getId() == checkedId) {
            setSex(1);
        } else {
            setSex(2);
        }
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        notifyPropertyChanged(3);
        notifyEnable();
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        notifyPropertyChanged(3);
        notifyEnable();
    }

    @Override
    public boolean checkEnable() {
        return !TextUtils.isEmpty(name) && birthday != 0 && name.trim().length() >= 2 && sex != -1
                && !TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName);
    }
}
