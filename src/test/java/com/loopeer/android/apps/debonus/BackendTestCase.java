package com.loopeer.android.apps.debonus;

import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.utils.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.BackendServer;

/**
 * Runs the app against the backend stand-in, started once for all tests, with the app's
 * requests and their delivery run in line on the test thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

    protected static final BackendServer SERVER = BackendServer.start(0);

    static {
        System.setProperty("debonus.api.url", SERVER.apiUrl());
        System.setProperty("debonus.weixin.url", SERVER.weixinUrl());
        System.setProperty("debonus.upload.url", SERVER.uploadUrl());
    }

    /** The app has started before this class is loaded: its clients are pointed at the stand-in here. */
    @Before
    public void runRequestsInLine() {
        RetrofitProvider.initDebonus(RuntimeEnvironment.getApplication());
        RetrofitProvider.initWeixin(RuntimeEnvironment.getApplication());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset();
        // The account is kept in a static that outlives the app between tests: each starts signed out.
        AccountManager.logout();
    }

    @After
    public void restoreSchedulers() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /** Signs in the stand-in's demo account through the app's own API and keeps it. */
    protected static User signInDemo() {
        User user = AccountApi.api.login("demo@example.com", "123456").toBlocking().first().mData;
        AccountManager.setAccount(user);
        return user;
    }
}
