/*
 * Mutable holder for one int; value is public and non-final, so it can change after construction.
 */
package com.loopeer.android.apps.debonus.event;

public class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
