/*
 * Formats money amounts as text with two decimals and no trailing zeros.
 */
package com.loopeer.android.apps.debonus.utils;

import com.loopeer.android.apps.debonus.model.Store;

public class NumberUtils {
    public static String trimTrailingZeros(String number) {
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros
        // while "12.50" becomes "12.5" and "12.00" becomes "12".
        if (number.indexOf(".") > 0) {
            number = number.replaceAll("0+?$", "");//去掉多余的0
            number = number.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return number;
    }

    public static String formatDiscount(long totalPrice, Store store) {
        double discount = Float.valueOf(store.discount) / 100.0;
        // Example: discount "85" and totalPrice 1000 give 0.85 × 1000 − 0.5 = 849.5, then 8.495
        // before formatting.
        double money = ((discount * totalPrice - 0.5) / 100.0);

        return NumberUtils.trimTrailingZeros(String.format("%.02f", money));
    }
}
