/*
 * Stand-in for the maker's compatinset library (InsetLinearLayout): a LinearLayout that takes the
 * window insets as padding through InsetHelper.
 */
package com.loopeer.compatinset;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InsetLinearLayout extends LinearLayout {

    public InsetLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetHelper.setupInsets(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        InsetHelper.requestApplyInsets(this);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(InsetHelper.adjustInsets(insets));
    }
}
