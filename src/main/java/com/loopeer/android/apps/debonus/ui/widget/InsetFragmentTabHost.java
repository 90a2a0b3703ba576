/*
 * Extends HideFragmentTabHost with window-inset handling from InsetHelper. It sets up insets at
 * construction, asks for them again each time it is attached, and runs insets through
 * InsetHelper.adjustInsets before the normal fitSystemWindows handling.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.HideFragmentTabHost;
import android.util.AttributeSet;

import com.loopeer.compatinset.InsetHelper;

public class InsetFragmentTabHost extends HideFragmentTabHost {
    public InsetFragmentTabHost(Context context) {
        this(context, null);
    }

    public InsetFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetHelper.setupInsets(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        InsetHelper.requestApplyInsets(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected boolean fitSystemWindows(Rect insets) {
        // Super sees only the adjusted rectangle.
        return super.fitSystemWindows(InsetHelper.adjustInsets(insets));
    }
}
