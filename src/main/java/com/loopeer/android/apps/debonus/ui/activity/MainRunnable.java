/*
 * Holds a MainActivity and an IntValue captured at creation, and calls postTabSwitch with that
 * value each time run is invoked.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import com.loopeer.android.apps.debonus.event.IntValue;

final class MainRunnable implements Runnable {
    private final MainActivity activity;
    private final IntValue item;

    private MainRunnable(MainActivity activity, IntValue item) {
        this.activity = activity;
        this.item = item;
    }

    public static Runnable create(MainActivity activity, IntValue item) {
        return new MainRunnable(activity, item);
    }

    /**
     * Because the item is fixed at creation, a runnable that runs later still uses the value it
     * was built with.
     */
    @Override public void run() {
        this.activity.postTabSwitch(this.item);
    }
}
