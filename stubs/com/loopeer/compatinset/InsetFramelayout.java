/*
 * Stand-in for the maker's compatinset library (InsetFramelayout): a FrameLayout that takes the
 * window insets as padding through InsetHelper.
 */
package com.loopeer.compatinset;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InsetFramelayout extends FrameLayout {

    public InsetFramelayout(Context context, AttributeSet attrs) {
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
