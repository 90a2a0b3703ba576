/*
 * Verification code form state with a checkbox that starts checked. Enablement needs a non-empty
 * code and the box ticked, and each setter rechecks it. isCodeValidator separately requires 6 to
 * 10 characters and shows a toast otherwise.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import android.text.TextUtils;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.databindpack.validator.BaseValidator;

public class VerifyCodeViewModel extends BaseValidator {
    public boolean checked = true;
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyEnable();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyEnable();
    }

    @Override
    public boolean checkEnable() {
        return !TextUtils.isEmpty(code) && this.checked;
    }

    public boolean isCodeValidator() {
        // Null is tested first so the length is only read on an actual code. Codes of 5 or 11
        // characters fail.
        if(code == null || code.length() < 6 || code.length() > 10) {
            ToastUtils.showResourceMessage(R.string.toast_code_validator_failed);
            return false;
        }
        return true;
    }

}
