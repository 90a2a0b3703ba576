/*
 * Drives login, email sign-up, sign-in through WXEntryActivity, password reset and the invite
 * screen's link against the backend. Screens opened through open are kept so @After can destroy
 * them, and the shared login state and WXAPIFactory.authCode are reset afterwards too. next walks
 * the app's queue of started intents to the wanted screen and builds it. type and click idle the
 * main looper after acting, so responses and bus events land before the assertions.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.enums.Gender;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.model.body.RegisterBody;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.apps.debonus.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SignInScreensTest extends BackendTestCase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closed screens stop listening on the app-wide bus. */
    @After
    public void closeScreens() {
        // Logout and the auth code reset are needed because both are static and would otherwise
        // carry into the next test.
        for (ActivityController<?> controller : opened) controller.destroy();
        AccountManager.logout();
        WXAPIFactory.authCode = "local-wechat-user";
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the next screen of that type the app started. */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent;
        do {
            // Each call removes an intent, so screens started on the way to the wanted one are
            // dropped. The assertion fails once the queue runs empty.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(type.getSimpleName() + " not started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        // Main is only checked for having been started and is never built, so callers get null for
        // it.
        return type == MainActivity.class ? null : open(type, intent);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the view that shows this text. */
    private static void clickText(Activity a, int text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case. The first
        // view found is clicked, and no match throws on get(0).
        a.getWindow().getDecorView().findViewsWithText(found, a.getString(text), View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    private static String fresh() {
        // nanoTime makes each address new, so sign-ups in any order never meet an existing
        // account.
        return "u" + System.nanoTime() + "@example.com";
    }

    @Test
    public void logInRightAndWrong() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edit_email, "demo@example");
        type(login, R.id.edit_password, "123456");
        click(login, R.id.btn_submit);
        // An address without a domain ending is refused with the screen's own error string.
        assertEquals(login.getString(R.string.login_email_error), ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_email, "demo@example.com");
        type(login, R.id.edit_password, "wrong1");
        click(login, R.id.btn_submit);
        // The server's refusal is shown as a toast. The screen stays and no one is logged in.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing() || AccountManager.isLoggedIn());

        type(login, R.id.edit_password, "123456");
        click(login, R.id.btn_submit);
        assertTrue(login.isFinishing());
        assertNotNull(AccountManager.getAccount().token);
    }

    /** Personal information, then the invite code: the account is made and the main screen opens. */
    private User finishSignUp(SignInfoActivity info) {
        type(info, R.id.edit_name, "Li Lei");
        RadioGroup sex = (RadioGroup) info.findViewById(R.id.group_sex);
        // Child 1 of the group is the option that the check below expects as Gender.Female.
        sex.check(sex.getChildAt(1).getId());
        click(info, R.id.text_birthday);
        // Confirms the date dialog as it opens, without changing the date.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_date_time_sure));
        click(info, R.id.text_address);
        // Accepts what the address dialog preselects, which the check below expects to be 北京.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(info, R.id.btn_submit);

        InvitedActivity invited = next(InvitedActivity.class);
        type(invited, R.id.edit_code, "WELCOME1");
        click(invited, R.id.btn_submit);
        next(MainActivity.class);
        User user = AccountManager.getAccount();
        assertEquals("Li Lei", user.realname);
        assertEquals(Gender.Female, user.gender);
        assertEquals("北京", user.provinceName);
        return user;
    }

    @Test
    public void emailSignUpFromCodeToAccount() {
        String email = fresh();
        clickText(open(LoginActivity.class, null), R.string.login_register);
        SignUpActivity signUp = next(SignUpActivity.class);
        type(signUp, R.id.edit_email, email);
        click(signUp, R.id.text_captcha_send);
        // The send control is disabled right after a code is sent.
        assertFalse(signUp.findViewById(R.id.text_captcha_send).isEnabled());
        type(signUp, R.id.edit_captcha, SERVER.captchaFor(email));
        type(signUp, R.id.edit_password, "secret1");
        click(signUp, R.id.btn_submit);

        assertEquals(email, finishSignUp(next(SignInfoActivity.class)).email);
        assertTrue(AccountApi.api.login(email, "secret1").toBlocking().first().isSuccessed());
    }

    @Test
    public void weChatSignInOfANewThenOfAKnownUser() {
        // A fresh auth code makes the server see a new user, so sign-in continues to
        // SignInfoActivity.
        WXAPIFactory.authCode = "code" + System.nanoTime();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_weichat);
        next(WXEntryActivity.class);
        String openId = finishSignUp(next(SignInfoActivity.class)).openId;

        AccountManager.logout();
        // The code is unchanged, so the server knows the openId and the login finishes without the
        // sign-info step.
        click(login, R.id.btn_weichat);
        next(WXEntryActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(openId, AccountManager.getAccount().openId);
    }

    @Test
    public void cancelledWeChatLeavesTheLoginOpen() {
        // A null auth code makes the sign-in a cancelled one. The login stays open with no
        // progress shown and no one logged in.
        WXAPIFactory.authCode = null;
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_weichat);
        next(WXEntryActivity.class);
        assertFalse(login.isProgressShowing() || login.isFinishing() || AccountManager.isLoggedIn());
        // The home menu item still closes the login after the cancel.
        shadowOf(login).clickMenuItem(android.R.id.home);
        assertTrue(login.isFinishing());
    }

    @Test
    public void theInviteScreensLinkShowsTheServersContract() {
        TextView tip = (TextView) open(InvitedActivity.class, null).findViewById(R.id.text_tip);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        DocumentActivity document = next(DocumentActivity.class);
        assertEquals(document.getString(R.string.label_invited_code), document.getTitle());
        WebView web = (WebView) document.findViewById(R.id.web_view);
        // The page is loaded as data rather than from a URL, and it must contain the server's
        // agreement text.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("User agreement"));
    }

    @Test
    public void passwordResetThenTheNewPasswordLogsIn() {
        String email = fresh();
        AccountApi.api.getCaptcha(email).toBlocking().first();
        AccountApi.api.checkCaptcha(email, SERVER.captchaFor(email)).toBlocking().first();
        RegisterBody body = new RegisterBody(email, "oldpass1");
        body.inviteCode = "WELCOME1";
        // The account is made through the API with "oldpass1", so only the reset flow below goes
        // through the UI.
        AccountApi.api.signUp(body).toBlocking().first();

        clickText(open(LoginActivity.class, null), R.string.login_pass_forget);
        ForgetPassActivity forget = next(ForgetPassActivity.class);
        type(forget, R.id.edit_email, email);
        click(forget, R.id.text_captcha_send);
        type(forget, R.id.edit_captcha, SERVER.captchaFor(email));
        type(forget, R.id.edit_password, "newpass1");
        type(forget, R.id.edit_password_sure, "newpass2");
        click(forget, R.id.btn_submit);
        // A confirmation that differs from the new password is refused before the request is sent.
        assertEquals(forget.getString(R.string.forget_pass_not_same), ShadowToast.getTextOfLatestToast());

        type(forget, R.id.edit_password_sure, "newpass1");
        click(forget, R.id.btn_submit);
        assertTrue(forget.isFinishing());
        // Logging in with the new password proves the server stored the reset.
        assertTrue(AccountApi.api.login(email, "newpass1").toBlocking().first().isSuccessed());
    }
}
