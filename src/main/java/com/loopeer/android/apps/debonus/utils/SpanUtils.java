/*
 * Colors one range of a string and sets the result on a TextView. Builder collects the view, text,
 * color and optional keyword in a SpanData, and apply hands it to applySpan, which wraps the text
 * in a SpannableString with a ForegroundColorSpan over start inclusive to end exclusive.
 */
package com.loopeer.android.apps.debonus.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpanUtils {

    private void applySpan(SpanData data) {
        Spannable spannable = new SpannableString(data.text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the range
        // uncolored.
        spannable.setSpan(
                new ForegroundColorSpan(data.color),
                data.start,
                data.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The view's text is replaced by the spanned copy.
        data.textView.setText(spannable);
    }

    static class SpanData {
        int color;
        String text;
        String keyword;
        int start;
        int end;

        TextView textView;
    }

    public static class Builder {
        SpanData data = new SpanData();
        SpanUtils spanUtils = new SpanUtils();

        /**
         * The default range is the whole text. The end is exclusive.
         */
        public Builder(TextView textView, String text) {
            data.textView = textView;
            data.text = text;
            data.start = 0;
            data.end = data.text.length();
        }

        public Builder setColor(int color) {
            // Without setColor the color stays 0, which as an ARGB int is fully transparent.
            data.color = color;
            return this;
        }

        public Builder setKeyword(String keyword) {
            data.keyword = keyword;
            // Only the first occurrence is colored, and the keyword must occur in the text: "Save
            // 20% now" with keyword "20%" gives start 5 and end 8.
            data.start = data.text.indexOf(keyword);
            data.end = data.start + keyword.length();
            return this;
        }

        public void apply() {
            spanUtils.applySpan(data);
        }
    }
}
