/*
 * Two-valued gender enum that Gson reads from the strings "0" and "1". Each constant carries an
 * int code and a display name. A static map, built once at class load, turns an int code back into
 * its constant.
 */
package com.loopeer.android.apps.debonus.enums;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum Gender {
    @SerializedName("0") Male(0, "男"),
    @SerializedName("1") Female(1, "女");

    private static final Map<Integer, Gender> VALUE_MAPPING = new HashMap<>();
    private final int mValue;
    private final String mName;

    Gender(int value, String name) {
        mValue = value;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }

    static {
        for (Gender each : Gender.values()) {
            VALUE_MAPPING.put(each.getValue(), each);
        }
    }

    public static Gender fromValue(int key) {
        return VALUE_MAPPING.get(key);
    }

    /**
     * Maps a display name to its int code. Any other text, including null, gives null.
     */
    public static Integer fromName(String name) {
        if ("男".equals(name)) {
            return 0;

        } else if ("女".equals(name)) {
            return 1;

        } else {
            return null;
        }
    }
}
