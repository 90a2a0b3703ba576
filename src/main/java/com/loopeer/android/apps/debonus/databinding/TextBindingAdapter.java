package com.loopeer.android.apps.debonus.databinding;

import android.widget.TextView;

/**
 * Text setter of the two-way bound edits: writing the same text again would fire their watchers
 * and loop back into the view model, so only a change is written.
 */
public class TextBindingAdapter {

    public static void setText(TextView view, String text) {
        TextViewBindings.setTextIfChanged(view, text);
    }
}
