/*
 * Builds a ProgressWebView on the application context rather than the inflating context, passing
 * the XML attributes through unchanged.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralmebex.widget.ProgressWebView;

public class DebonusProgressWebView extends ProgressWebView {
    public DebonusProgressWebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }
}
