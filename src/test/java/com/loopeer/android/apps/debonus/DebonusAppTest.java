package com.loopeer.android.apps.debonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.utils.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebonusAppTest {

    /**
     * The app from the manifest has started; running its start-up again, as a new process would,
     * reads back the user saved before, and a logout is kept the same way.
     */
    @Test
    public void startsFromTheManifestAndRestoresTheSavedUser() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, DebonusApp.getInstance());
        User user = new User();
        user.realname = "Lin";
        user.token = "t-1";
        AccountManager.setAccount(user);

        app.onCreate();
        assertNotSame(user, AccountManager.getAccount());
        assertEquals("t-1", AccountManager.getAccount().token);

        AccountManager.logout();
        app.onCreate();
        assertFalse(AccountManager.isLoggedIn());
    }
}
