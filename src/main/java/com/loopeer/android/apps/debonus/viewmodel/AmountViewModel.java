/*
 * Holds an amount typed as text and keeps the form's enable state in step with it. Each set trims
 * the text through formatAmount, notifies the bound view, then rechecks enablement. Enablement
 * needs a non-empty amount whose value in hundredths is above zero.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import android.text.TextUtils;

import com.loopeer.databindpack.validator.BaseValidator;

public class AmountViewModel extends BaseValidator {

    public String amount;

    private static final int MAX_AMOUNT = 99999;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = formatAmount(amount);
        notifyPropertyChanged(4);
        notifyEnable();
    }

    /**
     * Decimals past the second are dropped, and an integer over the limit loses its last
     * character. For example, 12.345 and pasted 12.3456 become 12.34, and 123456 becomes 12345.
     * Text without a dot must parse as a long.
     */
    private String formatAmount(String amount) {
        int index;
        int decimals;
        if (amount.length() == 0) return amount;

        if (amount.contains(".")) {
            index = amount.indexOf(".");
            decimals = amount.length() - 1 - index;
            // at most two decimal places
            if (decimals > 2) {
                amount = amount.substring(0, index + 3);
            }
        } else {
            if (Long.valueOf(amount) > MAX_AMOUNT) {
                amount = amount.substring(0, amount.length() - 1);
            }
        }

        return amount;
    }

    /**
     * Reads the text as a whole number of hundredths by dropping the dot and padding to two
     * decimals: 12.3 gives 1230, 7. gives 700 and 5 gives 500.
     */
    public long getAmountValue() {
        int index;
        int decimals;
        String value;
        if (amount.contains(".")) {
            index = amount.indexOf(".");
            decimals = amount.length() - 1 - index;

            if (decimals == 0) {
                value = amount.replace(".", "") + "00";

            } else if (decimals == 1) {
                value = amount.replace(".", "") + "0";

            } else if (decimals == 2) {
                value = amount.replace(".", "");
            } else {
                value = amount;
            }
        } else {
            value = amount + "00";
        }
        return Long.valueOf(value);
    }

    @Override
    public boolean checkEnable() {
        // The empty check comes first so that getAmountValue is not reached on empty or null text.
        // 0.00 stays disabled because it gives 0.
        return !TextUtils.isEmpty(amount) && getAmountValue() > 0;
    }

}
