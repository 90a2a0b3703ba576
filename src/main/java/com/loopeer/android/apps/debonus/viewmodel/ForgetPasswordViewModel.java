/*
 * Form state for resetting a password with email, new password and captcha. Setting the email
 * rechecks enablement and also recomputes emailValidated, which it pushes to the bound view.
 * isValidated repeats the email format check and shows a toast on failure.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import android.text.TextUtils;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.android.apps.debonus.utils.ValidatorUtils;
import com.loopeer.databindpack.validator.BaseValidator;

public class ForgetPasswordViewModel extends BaseValidator {
    public String email;
    public String password;
    public boolean emailValidated;
    public String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
        notifyEnable();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyEnable();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyEnable();
        notifyEmailValidated();
    }

    public void notifyEmailValidated() {
        emailValidated = ValidatorUtils.isEmail(email);
        notifyPropertyChanged(14);
    }

    public boolean isEmailValidated() {
        return emailValidated;
    }

    @Override
    public boolean isValidated() {
        if (!ValidatorUtils.isEmail(email)) {
            ToastUtils.showResourceMessage(R.string.login_email_error);
            return false;
        }
        return true;
    }

    @Override
    public boolean checkEnable() {
        // Enabled only when all three fields are non-empty, the trimmed password has at least six
        // characters and the trimmed captcha has exactly four. The email format does not count
        // here.
        return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(captcha) &&
                password.trim().length() >= 6 && captcha.trim().length() == 4;
    }
}
