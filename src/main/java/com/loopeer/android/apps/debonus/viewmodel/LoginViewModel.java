/*
 * Login form state of email and password. Setters recheck enablement, and isValidated checks the
 * email format afterwards, showing a toast and returning false when it fails.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import android.text.TextUtils;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.android.apps.debonus.utils.ValidatorUtils;
import com.loopeer.databindpack.validator.BaseValidator;

public class LoginViewModel extends BaseValidator {
    public String password;
    public String email;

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
        // Only the presence of the email is checked here, not its format. The password must have
        // at least six characters after trimming, so six spaces fail.
        return !TextUtils.isEmpty(password) && !TextUtils.isEmpty(email) && password.trim().length() >= 6;
    }

    public LoginViewModel() {
    }

    /**
     * Sets the fields directly, without the enablement notice that the setters send.
     */
    public LoginViewModel(String password, String email) {
        this.password = password;
        this.email = email;
    }
}
