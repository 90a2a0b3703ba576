package com.loopeer.android.apps.debonus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.loopeer.android.apps.debonus.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountManagerTest {

    @Test
    public void keepsTheSignedInUserAcrossInitAndForgetsItOnLogout() {
        Context context = RuntimeEnvironment.getApplication();
        AccountManager.init(context);
        User user = new User();
        user.realname = "Lin";
        user.token = "t-1";
        AccountManager.setAccount(user);

        AccountManager.init(context);
        assertTrue(AccountManager.isLoggedIn());
        assertEquals("t-1", AccountManager.getAccount().token);

        AccountManager.logout();
        AccountManager.init(context);
        assertFalse(AccountManager.isLoggedIn());
    }
}
