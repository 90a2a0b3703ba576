// Stand-in for the maker's utility library (com.loopeer.developutils), which can't be had:
// sets a text with clickable parts on a TextView, written from its caller (InvitedActivity).
package com.loopeer.developutils.text;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.loopeer.developutils.view.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each clickable text is marked where it occurs in the text, or appended to it when it doesn't
 * occur.
 */
public class ClickableSpanBuilder {
    private final TextView textView;
    private final int textRes;
    private final List<Integer> clickableTexts = new ArrayList<>();
    private final List<OnViewClickListener> listeners = new ArrayList<>();
    private int linkColorRes;
    private int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public ClickableSpanBuilder(TextView textView, @StringRes int textRes) {
        this.textView = textView;
        this.textRes = textRes;
    }

    public ClickableSpanBuilder setLinkColor(@ColorRes int linkColorRes) {
        this.linkColorRes = linkColorRes;
        return this;
    }

    /** The flags the clickable spans are set with (Spanned.SPAN_*). */
    public ClickableSpanBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public ClickableSpanBuilder addClickableText(@StringRes int clickableTextRes, OnViewClickListener listener) {
        clickableTexts.add(clickableTextRes);
        listeners.add(listener);
        return this;
    }

    public void build() {
        Context context = textView.getContext();
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(textRes));
        for (int i = 0; i < clickableTexts.size(); i++) {
            String part = context.getString(clickableTexts.get(i));
            int start = text.toString().indexOf(part);
            if (start < 0) {
                start = text.length();
                text.append(part);
            }
            text.setSpan(new LinkSpan(listeners.get(i)), start, start + part.length(), flags);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class LinkSpan extends ClickableSpan {
        private final OnViewClickListener listener;

        LinkSpan(OnViewClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onViewClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            if (linkColorRes != 0) ds.setColor(ContextCompat.getColor(textView.getContext(), linkColorRes));
        }
    }
}
