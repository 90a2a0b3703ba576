/*
 * Click handler bound to one PINCodeKeyboard that sends every tap, with the tapped view, to
 * onDeleteClick; the private constructor leaves create as the only way to build one.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.view.View;

final class PinKeyboardButtonListener implements View.OnClickListener {
    private final PINCodeKeyboard keyboard;

    private PinKeyboardButtonListener(PINCodeKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public static View.OnClickListener create(PINCodeKeyboard keyboard) {
        return new PinKeyboardButtonListener(keyboard);
    }

    @Override
    public void onClick(final View v) {
        keyboard.onDeleteClick(v);
    }
}
