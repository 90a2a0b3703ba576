/*
 * Adapts the platform's uncaught-exception callback to DebonusApp: each throwable it receives is
 * forwarded, with its thread, to handleUncaughtException on the app passed to create.
 */
package com.loopeer.android.apps.debonus;

final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final DebonusApp app;

    private CrashHandler(DebonusApp app) {
        this.app = app;
    }

    public static Thread.UncaughtExceptionHandler create(DebonusApp app) {
        return new CrashHandler(app);
    }

    @Override public void uncaughtException(Thread thread, Throwable ex) {
        app.handleUncaughtException(thread, ex);
    }
}
