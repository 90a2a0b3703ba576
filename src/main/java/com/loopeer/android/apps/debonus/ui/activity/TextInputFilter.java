/*
 * Applies the text-input activity's filterInput as an Android InputFilter on edited text, holding
 * the activity it was created with.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

final class TextInputFilter implements InputFilter {
    private final TextInputActivity activity;

    private TextInputFilter(TextInputActivity activity) {
        this.activity = activity;
    }

    public static InputFilter create(TextInputActivity activity) {
        return new TextInputFilter(activity);
    }

    /**
     * All arguments are passed through unchanged; under the InputFilter contract, returning null
     * keeps source[start, end) as typed, and any other CharSequence replaces dest[destStart,
     * destEnd) in its place.
     */
    @Override public CharSequence filter(CharSequence source, int start, int end,
        Spanned dest, int destStart, int destEnd) {
        return this.activity.filterInput(source, start, end, dest, destStart, destEnd);
    }
}
