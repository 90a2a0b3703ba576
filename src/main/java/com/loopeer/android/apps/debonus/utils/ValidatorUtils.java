package com.loopeer.android.apps.debonus.utils;

import java.util.regex.Pattern;

/**
 * Input checks shared by the view models.
 */
public final class ValidatorUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    private ValidatorUtils() {
    }

    /** False for null, which the view models can pass before anything is typed. */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
