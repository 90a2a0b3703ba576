/*
 * Empty extension point over BaseApp, whose onCreate only delegates to the superclass.
 */
package com.loopeer.android.apps.debonus;

import com.ralmebex.BaseApp;

public class DebonusBaseApp extends BaseApp {

    @Override public void onCreate() {
        super.onCreate();
    }

}
