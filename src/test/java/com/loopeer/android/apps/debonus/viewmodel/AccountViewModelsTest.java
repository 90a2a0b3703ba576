/*
 * Robolectric tests that drive the account form view models through their setters and check
 * isEnable and the extra validators. For the invite code they also check the toast that a failed
 * check shows. Each test builds its models fresh, so every expected state starts from the model's
 * defaults.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.loopeer.android.apps.debonus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The enable and validation rules of the log-in, sign-up and password-reset forms. */
@RunWith(RobolectricTestRunner.class)
public class AccountViewModelsTest {

    @Test
    public void logInNeedsSixPasswordCharacters() {
        LoginViewModel login = new LoginViewModel();
        login.setEmail("demo@example.com");
        // " 1234 " is six characters long only because of its two spaces, so the form staying
        // disabled shows that spaces do not count toward the six.
        login.setPassword(" 1234 ");
        assertFalse(login.isEnable());
        login.setPassword("123456");
        assertTrue(login.isEnable());
    }

    @Test
    public void codeFormsNeedAValidEmailToSendAndAFourDigitCode() {
        ForgetPasswordViewModel signUp = new ForgetPasswordViewModel();
        signUp.setEmail("a@b");
        assertFalse(signUp.isEmailValidated());
        signUp.setEmail("a@b.cn");
        signUp.setPassword("secret1");
        // With a valid email and a password set, a five-digit captcha still keeps the form
        // disabled; the four-digit one below enables it.
        signUp.setCaptcha("12345");
        assertTrue(signUp.isEmailValidated() && !signUp.isEnable());
        signUp.setCaptcha("1234");
        assertTrue(signUp.isEnable());

        RegisterViewModel reset = new RegisterViewModel();
        reset.setEmail("a@b.cn");
        reset.setCaptcha("1234");
        reset.setPassword("secret1");
        // Without a repeated password the form stays disabled. "secret2" then enables it even
        // though it differs from "secret1", so enable only needs the repeat to be present.
        assertFalse(reset.isEnable());
        reset.setPasswordSure("secret2");
        assertTrue(reset.isEnable());
    }

    @Test
    public void personalInfoNeedsEverythingButThePassport() {
        PersonalInfoViewModel info = new PersonalInfoViewModel();
        // Adding RadioButtons that have no id to a RadioGroup gives each one a generated id, so
        // the second child's id is a real, distinct value to pass to onSexChecked.
        RadioGroup group = new RadioGroup(RuntimeEnvironment.getApplication());
        group.addView(new RadioButton(group.getContext()));
        group.addView(new RadioButton(group.getContext()));
        info.onSexChecked(group, group.getChildAt(1).getId());
        assertEquals(1, info.sex);
        info.setName("L ");
        info.setBirthday(1L);
        info.setProvinceName("北京");
        info.setCityName("北京");
        // "L " reaches two characters only with its trailing space and keeps the form disabled,
        // while "Li" enables it; the passport is never set.
        assertFalse(info.isEnable());
        info.setName("Li");
        assertTrue(info.isEnable());
    }

    @Test
    public void inviteCodeHasSixToTenCharactersAndTheAgreement() {
        VerifyCodeViewModel code = new VerifyCodeViewModel();
        // A fresh model is enabled with a five-character code, so the agreement starts checked and
        // enable does not test the code's length. The length is checked by isCodeValidator, which
        // shows a toast when it fails, and ShadowToast reads that toast back.
        code.setCode("ABCDE");
        assertTrue(code.isEnable());
        assertFalse(code.isCodeValidator());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_code_validator_failed),
                ShadowToast.getTextOfLatestToast());
        // Eleven characters fail and the eight of "WELCOME1" pass, consistent with the six-to-ten
        // range the test name gives.
        code.setCode("ABCDEFGHIJK");
        assertFalse(code.isCodeValidator());
        code.setCode("WELCOME1");
        assertTrue(code.isCodeValidator());
        code.setChecked(false);
        assertFalse(code.isEnable());
    }
}
