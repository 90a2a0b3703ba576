/*
 * Enum pairing each contract kind with a string key and a string resource id for its title. It
 * currently has one constant.
 */
package com.loopeer.android.apps.debonus.enums;

import android.support.annotation.StringRes;

import com.loopeer.android.apps.debonus.R;

public enum ContractType {
    CONTRACT("contract", R.string.label_invited_code),;

    public String key;
    public int titleId;

    ContractType(String key, @StringRes int titleId ) {
        this.key = key;
        this.titleId = titleId;
    }
}
