/*
 * Editor action listener with no state that hands every keyboard action to the static
 * TextInputActivity.onEditorAction, shared through one instance.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class TextInputEditorActionListener implements TextView.OnEditorActionListener {
    private static final TextInputEditorActionListener INSTANCE = new TextInputEditorActionListener();

    private TextInputEditorActionListener() { }

    public static TextView.OnEditorActionListener getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the activity's answer unchanged; under the Android contract, true marks the action
     * as consumed and stops the default handling.
     */
    @Override public boolean onEditorAction(TextView view, int actionId,
        KeyEvent event) {
        return TextInputActivity.onEditorAction(view, actionId, event);
    }
}
