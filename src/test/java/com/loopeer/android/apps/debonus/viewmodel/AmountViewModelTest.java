/*
 * Robolectric test of AmountViewModel's input rules: setAmount cuts the typed text to its allowed
 * form, and getAmountValue gives the amount in hundredths.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmountViewModelTest {

    @Test
    public void keepsTwoDecimalsAndFiveDigitsAndIsEnabledAboveZero() {
        AmountViewModel model = new AmountViewModel();
        assertFalse(model.isEnable());
        // "12.345" becomes "12.34", not "12.35", so extra decimals are cut rather than rounded;
        // 12.34 then reads as 1234.
        model.setAmount("12.345");
        assertEquals("12.34", model.getAmount());
        assertEquals(1234, model.getAmountValue());
        model.setAmount("1.2345");
        assertEquals("1.23", model.getAmount());
        // Six digits are cut to the first five. "0.5" gives 50 and enables the form, while "0.00"
        // and the empty text leave it disabled.
        model.setAmount("123456");
        assertEquals("12345", model.getAmount());
        model.setAmount("0.5");
        assertEquals(50, model.getAmountValue());
        assertTrue(model.isEnable());
        model.setAmount("0.00");
        assertFalse(model.isEnable());
        model.setAmount("");
        assertFalse(model.isEnable());
    }
}
