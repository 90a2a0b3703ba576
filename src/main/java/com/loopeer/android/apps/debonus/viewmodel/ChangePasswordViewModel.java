/*
 * Form state for changing a password, with old, new and confirmation fields; Gson maps the first
 * two to old_password and password. Every setter rechecks enablement, which only requires each
 * field to hold at least six characters. isValidated then checks the trimmed new password's length
 * and the match, showing a toast and returning false at the first failure.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.databindpack.validator.BaseValidator;

public class ChangePasswordViewModel extends BaseValidator {

    @SerializedName("old_password")
    public String passwordOld;
    @SerializedName("password")
    public String passwordNew;
    public String passwordConfirm;

    public String getPasswordOld() {
        return passwordOld;
    }

    public void setPasswordOld(String passwordOld) {
        this.passwordOld = passwordOld;
        notifyEnable();
    }

    public String getPasswordNew() {
        return passwordNew;
    }

    public void setPasswordNew(String passwordNew) {
        this.passwordNew = passwordNew;
        notifyEnable();
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
        notifyEnable();
    }

    @Override
    public boolean isValidated() {
        // Trimming here means a padded new password such as "  abc   " passes checkEnable at eight
        // characters but fails this check at three.
        if (passwordNew.trim().length() < 6) {
            ToastUtils.showResourceMessage(R.string.reset_pass_new_error);
            return false;
        } else if (!passwordConfirm.equals(passwordNew)) {
            ToastUtils.showResourceMessage(R.string.reset_pass_confirm_error);
            return false;
        }
        return true;
    }

    @Override
    public boolean checkEnable() {
        return checkPassword(passwordOld) && checkPassword(passwordNew) && checkPassword(passwordConfirm);
    }

    private boolean checkPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 6;
    }
}
