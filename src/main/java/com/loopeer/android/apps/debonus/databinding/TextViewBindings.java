/*
 * Static helpers that put text into a TextView: a price from cents, a date from epoch seconds, a
 * keyword highlighted in the theme color, and a setter that skips setText when the text would not
 * change. setTextIfChanged is the one the generated bindings in this package call for every text
 * view, so it keeps repeated rebinds from resetting text that is already on screen.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.SpanUtils;

public class TextViewBindings {

    public static void setPriceText(TextView targetTextView, Long priceInCents, String format) {
        // A null price counts as 0, and long division drops the cents, so 1999 becomes 19 and 50
        // becomes 0; the format must take an integer argument.
        targetTextView.setText(String.format(format, (priceInCents == null ? 0L : priceInCents) / 100));
    }

    public static void setDateText(TextView targetTextView, long seconds, String format) {
        // DateFormat.format takes epoch milliseconds, so the seconds are multiplied by 1000.
        targetTextView.setText(DateFormat.format(format, seconds * 1000));
    }

    public static void setHighlightedText(TextView targetTextView, String keyword, String format) {
        // A null keyword leaves the view untouched; otherwise the keyword is put into the format,
        // and SpanUtils colors that keyword in the result.
        if (keyword != null) {
            new SpanUtils.Builder(targetTextView, String.format(format, keyword))
                    .setKeyword(keyword)
                    .setColor(ContextCompat.getColor(targetTextView.getContext(),
                            R.color.theme_primary))
                    .apply();
        }
    }

    /**
     * When the text does change in an EditText, the cursor is moved to the end of the new text.
     */
    public static void setTextIfChanged(final TextView view, final CharSequence text) {
        final CharSequence oldText = view.getText();
        // The same reference is a no-op, and null counts as equal to empty old text, so a view
        // that is already blank is not touched.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text is compared with equals so that a change in spans alone still sets the
        // text; plain text is compared char by char and spans are ignored.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!isTextDifferent(text, oldText)) {
            return;
        }
        view.setText(text);
        if(view instanceof EditText) {
            if(text != null) {
                ((EditText)view).setSelection(text.length());
            }
        }
    }

    /**
     * Returns true when exactly one side is null or the lengths differ; for equal lengths it
     * compares chars until the first mismatch, so "abc" and "abd" differ at index 2.
     */
    private static boolean isTextDifferent(final CharSequence text, final CharSequence oldText) {
        final boolean textIsNull = (text == null);
        final boolean oldTextIsNull = (oldText == null);
        if (textIsNull != oldTextIsNull) {
            return true;
        } else if (textIsNull) {
            // both are null
            return false;
        } else {
            final int textLength = text.length();
            if (textLength == oldText.length()) {
                for (int i = 0; i < textLength; i++) {
                    if (text.charAt(i) != oldText.charAt(i)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    }
}
