/*
 * Collects single-character keys into a passcode of up to six characters. Longer keys and keys
 * past the sixth are ignored, and deleting from an empty buffer does nothing.
 */
package com.loopeer.android.apps.debonus.viewmodel;

public class PasscodeBuffer {

    public StringBuilder buffer = new StringBuilder();

    public void append(String key) {
        if (key.length() == 1 && buffer.length() <= 5) {
            buffer.append(key);
        }
    }

    public void deleteLast() {
        if (buffer.length() == 0) return;

        buffer.deleteCharAt(buffer.length() - 1);
    }

    public void clear() {
        buffer.setLength(0);
    }

}
