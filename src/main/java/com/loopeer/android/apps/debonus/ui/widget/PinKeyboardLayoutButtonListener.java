/*
 * Click handler bound to one PINCodeKeyboardLayout that sends every tap, with the tapped view, to
 * its onDeleteClick; the private constructor leaves create as the only way to build one.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.view.View;

final class PinKeyboardLayoutButtonListener implements View.OnClickListener {
    private final PINCodeKeyboardLayout layout;

    private PinKeyboardLayoutButtonListener(PINCodeKeyboardLayout layout) {
        this.layout = layout;
    }

    public static View.OnClickListener create(PINCodeKeyboardLayout layout) {
        return new PinKeyboardLayoutButtonListener(layout);
    }

    @Override
    public void onClick(final View v) {
        layout.onDeleteClick(v);
    }
}
