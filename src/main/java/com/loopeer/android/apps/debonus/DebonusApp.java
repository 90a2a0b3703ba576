/*
 * Application entry point that installs MultiDex before any app code runs, puts itself in front of
 * the default crash handler, and then in onCreate initializes toasts, both Retrofit clients,
 * AccountManager, WxApiHolder, Mapbox and Flurry analytics.
 */
package com.loopeer.android.apps.debonus;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.analytics.FlurryEventSink;
import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.apps.debonus.utils.DebonusLog;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.android.apps.debonus.utils.WxApiHolder;

public class DebonusApp extends DebonusBaseApp {

    /**
     * Whatever handler was the process default before setupCrashHandler ran; crashes are passed on
     * to it after they are logged.
     */
    Thread.UncaughtExceptionHandler defaultExceptionHandler;

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so that classes in secondary dex files
        // can load once the initializations below run.
        MultiDex.install(this);
    }

    @Override public void onCreate() {
        super.onCreate();
        // Installed before the other initializations so that a crash in any of them is also
        // logged.
        setupCrashHandler();
        DebonusLog.d("VersionCode:" + getAppInfo().versionCode);

        ToastUtils.init(this);
        RetrofitProvider.initDebonus(this);
        RetrofitProvider.initWeixin(this);
        AccountManager.init(this);
        WxApiHolder.register(this);
        com.mapbox.mapboxsdk.MapboxAccountManager.start(this, getString(R.string.access_token));
        AnalyticsEvents.setSink(new FlurryEventSink(this, true, true, false));
    }

    private void setupCrashHandler() {
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.create(this));
    }

    /**
     * Called from CrashHandler; it logs the throwable with the thread name and then hands it to
     * the previous default handler.
     */
    final void handleUncaughtException(Thread thread, Throwable ex) {
        DebonusLog.e("Thread:" + thread.getName(), ex);
        defaultExceptionHandler.uncaughtException(thread, ex);
    }


}
