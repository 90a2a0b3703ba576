package com.loopeer.android.apps.debonus.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.ui.activity.LoginActivity;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.ralmebex.http.ApiResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class BackendApiTest extends BackendTestCase {

    @Test
    public void logInGivesATokenAndAWrongPasswordTheServersMessage() {
        ApiResult<User> right = AccountApi.api.login("demo@example.com", "123456").toBlocking().first();
        assertTrue(right.isSuccessed());
        assertNotNull(right.mData.token);

        List<User> emitted = new ArrayList<>();
        ResponseTransformers.unwrapResponse(AccountApi.api.login("demo@example.com", "wrong1")).subscribe(emitted::add);
        assertTrue(emitted.isEmpty());
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInCallsCarryTheToken() {
        User user = signInDemo();
        List<User> emitted = new ArrayList<>();
        ResponseTransformers.unwrapResponse(AccountApi.api.getAccountDetail()).subscribe(emitted::add);
        assertEquals(user.email, emitted.get(0).email);
    }

    @Test
    public void notAuthorisedLogsOutAndOpensLogin() {
        User stale = signInDemo();
        stale.token = "expired";
        AccountManager.setAccount(stale);

        ResponseTransformers.unwrapResponse(AccountApi.api.getAccountDetail()).subscribe();

        assertFalse(AccountManager.isLoggedIn());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
