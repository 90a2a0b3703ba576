/*
 * Click handler bound to one PINCodeKeyboard that hands every tap, along with the tapped view, to
 * notifyKey; the private constructor leaves create as the only way to build one.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.view.View;

final class PinKeyboardKeyListener implements View.OnClickListener {
    private final PINCodeKeyboard keyboard;

    private PinKeyboardKeyListener(PINCodeKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public static View.OnClickListener create(PINCodeKeyboard keyboard) {
        return new PinKeyboardKeyListener(keyboard);
    }

    @Override
    public void onClick(final View v) {
        keyboard.notifyKey(v);
    }
}
