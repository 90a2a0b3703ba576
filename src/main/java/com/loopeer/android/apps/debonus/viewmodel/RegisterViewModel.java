/*
 * Sign-up form state with email, password, its repeat and captcha. Setting the email both rechecks
 * enablement and recomputes emailValidated for the bound view. Each of the two validation methods
 * shows a toast and returns false at the first failed check.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import android.text.TextUtils;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.android.apps.debonus.utils.ValidatorUtils;
import com.loopeer.databindpack.validator.BaseValidator;

/**
 * The enable state checks only field presence and lengths. The email format and the password match
 * are checked later, in isValidated and isPasswordValidated.
 */
public class RegisterViewModel extends BaseValidator {
    public String email;
    public String password;
    public String passwordSure;
    public boolean emailValidated;
    public String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
        notifyEnable();
    }

    public String getPasswordSure() {
        return passwordSure;
    }

    public void setPasswordSure(String passwordSure) {
        this.passwordSure = passwordSure;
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

    @Override
    public boolean isValidated() {
        if (!ValidatorUtils.isEmail(email)) {
            ToastUtils.showResourceMessage(R.string.login_email_error);
            return false;
        }
        return true;
    }

    public void notifyEmailValidated() {
        // Computed from the current email on each call, so it reflects the latest text.
        emailValidated = ValidatorUtils.isEmail(email);
        notifyPropertyChanged(14);
    }

    public boolean isEmailValidated() {
        return emailValidated;
    }

    public boolean isPasswordValidated() {
        // The email format is checked before the match, so a bad email with a mismatch shows only
        // the email message. The match is skipped when the password is empty.
        if (!ValidatorUtils.isEmail(email)) {
            ToastUtils.showResourceMessage(R.string.login_email_error);
            return false;

        } else if (!TextUtils.isEmpty(password) && !password.equals(passwordSure)) {
            ToastUtils.showResourceMessage(R.string.forget_pass_not_same);
            return false;
        }
        return true;
    }

    @Override
    public boolean checkEnable() {
        // Both passwords must be non-empty, but only the first is length-checked: the trimmed
        // password needs at least six characters and the trimmed captcha exactly four.
        return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(captcha) && !TextUtils.isEmpty(password) &&
                !TextUtils.isEmpty(passwordSure) && password.trim().length() >= 6 && captcha.trim().length() == 4;
    }
}
