/*
 * Click handler bound to one PINCodeKeyboardLayout that hands every tap, along with the tapped
 * view, to onKeyClick; the private constructor leaves create as the only way to build one.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.view.View;

final class PinKeyboardLayoutListener implements View.OnClickListener {
    private final PINCodeKeyboardLayout layout;

    private PinKeyboardLayoutListener(PINCodeKeyboardLayout layout) {
        this.layout = layout;
    }

    public static View.OnClickListener create(PINCodeKeyboardLayout layout) {
        return new PinKeyboardLayoutListener(layout);
    }

    @Override
    public void onClick(final View v) {
        layout.onKeyClick(v);
    }
}
