/*
 * Robolectric test of ChangePasswordViewModel. isEnable is the quick check on field lengths, and
 * isValidated is the submit check, which shows a toast naming the rule that failed.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.loopeer.android.apps.debonus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    @Test
    public void aNewPasswordNeedsSixCharactersBesideSpacesAndTheSameRepeat() {
        ChangePasswordViewModel model = new ChangePasswordViewModel();
        model.setPasswordOld("123456");
        model.setPasswordNew("12345");
        model.setPasswordConfirm("12345");
        assertFalse(model.isEnable());

        // "  12345 " is eight characters with its spaces, enough to enable the form, but only five
        // without them, so isValidated rejects it with the new-password error.
        model.setPasswordNew("  12345 ");
        model.setPasswordConfirm("  12345 ");
        assertTrue(model.isEnable());
        assertFalse(model.isValidated());
        assertToast(R.string.reset_pass_new_error);

        // Six real characters that the confirmation does not repeat fail with the confirm error
        // instead; the matching "abcdef" then passes.
        model.setPasswordNew("abcdef");
        model.setPasswordConfirm("abcdeg");
        assertFalse(model.isValidated());
        assertToast(R.string.reset_pass_confirm_error);

        model.setPasswordConfirm("abcdef");
        assertTrue(model.isValidated());
    }

    /**
     * Compares the app's string for the given resource id with the text of the last toast
     * Robolectric recorded.
     */
    private static void assertToast(int message) {
        assertEquals(RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
    }
}
