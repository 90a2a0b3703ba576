/*
 * Tests the account screens against the backend held in SERVER, checking results both in the view
 * tree and on the server through AccountApi. signUp registers a fresh email through the captcha
 * steps and stores the user in AccountManager. onServer fetches the account as the server holds
 * it. Screens are chained by building, with next, the activity the previous one started. click,
 * shown and edits all search the breadth-first list of shown TextViews that texts collects. idle
 * drains the main looper so posted UI work lands before each assertion.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.event.IntValue;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.model.body.RegisterBody;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.network.api.StoreApi;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.apps.debonus.utils.ImageUploader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

public class AccountScreensTest extends BackendTestCase {

    @Test
    public void profileEditsAreKeptByTheServerAndShownOnTheAccountTab() throws Exception {
        signUp();
        // accountTab builds main and switches to tab index 3, the account tab.
        MainActivity main = accountTab();
        click(main, R.string.account_profile);
        ProfileActivity profile = next(main, ProfileActivity.class);
        // No birthday was given, so no age shows.
        assertNull(shown(profile, String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1970)));
        click(profile, R.string.sign_info_name);
        TextInputActivity input = next(profile, TextInputActivity.class);
        edits(input).get(0).setText("Lin Wei");
        // The IME done action is sent before the menu item, so both routes of finishing input are
        // exercised in one pass.
        edits(input).get(0).onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(input).clickMenuItem(R.id.menu_done);
        idle();
        assertTrue(input.isFinishing());
        // The name is checked on the server first. The two screens must then show it, which proves
        // both refreshed after the edit.
        assertEquals("Lin Wei", onServer().realname);
        assertNotNull(shown(profile, "Lin Wei"));
        assertNotNull(shown(main, "Lin Wei"));

        // The avatar: picked, uploaded under the token system/initialize gave the main screen.
        File png = File.createTempFile("avatar", ".png");
        // An 8×8 RGB PNG gives the picker result a real image file to upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        click(profile, R.string.profile_avatar);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Feeds the file URI back as the pick result, as if the user had chosen it.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload runs off the main thread, so this polls up to 500 times 10 ms, about 5 s.
        // Each round drains the looper so callbacks posted back from the upload can set the
        // account's avatar.
        for (int i = 0; i < 500 && AccountManager.getAccount().avatar == null; i++) {
            Thread.sleep(10);
            idle();
        }
        String avatar = onServer().avatar;
        assertEquals(avatar, AccountManager.getAccount().avatar);
        // The avatar URL must point into the test server's /files/ path. A positive content length
        // shows the file is really served.
        assertTrue(avatar.startsWith("http://localhost:" + SERVER.port() + "/files/avatar_"));
        assertTrue(((HttpURLConnection) new URL(avatar).openConnection()).getContentLength() > 0);
        // The upload's own thread ends with its batch.
        for (int i = 0; i < 100 && uploadThreadRuns(); i++) {
            Thread.sleep(10);
        }
        assertFalse(uploadThreadRuns());
    }

    /**
     * Takes a snapshot of every live thread's stack. A prefix match on the class name also counts
     * nested and anonymous ImageUploader classes, such as ImageUploader$1.
     */
    private static boolean uploadThreadRuns() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(ImageUploader.class.getName())) return true;
            }
        }
        return false;
    }

    @Test
    public void rebatesShowAPaymentAndTheTotalAndARefusedSessionOpensLogin() {
        signInDemo();
        // The order is placed through the API before the screen opens, so its rebate is already
        // listed. Amounts are in cents: 20000 is the ¥200 checked below.
        StoreApi.api.submitPinOrder("111222", 20000, "3").toBlocking().first();
        RebateActivity rebates = Robolectric.buildActivity(RebateActivity.class).setup().get();
        idle();
        // Integer division drops the cents, so a sumRebate of 1234 is looked for as "¥12".
        assertNotNull(shown(rebates, "¥" + onServer().sumRebate / 100));
        assertNotNull(shown(rebates, "金龙餐厅"));
        assertNotNull(shown(rebates, "¥200"));

        // The server refuses the changed token. Without any idling, setup alone must log out and
        // start LoginActivity.
        AccountManager.getAccount().token = "expired";
        rebates = Robolectric.buildActivity(RebateActivity.class).setup().get();
        assertFalse(AccountManager.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(rebates).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 × 1024 bytes is shown as "3.00MB", so the screen counts a megabyte as 1024
            // × 1024 bytes.
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotNull(shown(settings, "3.00MB"));
        click(settings, R.string.setting_cache_clear);
        idle();
        assertFalse(cached.exists());
        assertNotNull(shown(settings, "0.00MB"));
    }

    @Test
    public void loggingOutInTheSettingsShowsLogInOnTheAccountTab() {
        signInDemo();
        MainActivity main = accountTab();
        click(main, R.string.account_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.string.setting_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(settings.isFinishing());
        assertFalse(AccountManager.isLoggedIn());
        // After logout the account tab shows the login row instead, and clicking it must start
        // LoginActivity.
        click(main, R.string.account_login);
        next(main, LoginActivity.class);
    }

    @Test
    public void aPasswordChangeNeedsTheRightOldPassword() {
        // signUp registers with password "123456". The fields below are old, new and confirm in
        // layout order.
        User user = signUp();
        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        List<EditText> fields = edits(reset);
        fields.get(0).setText("wrong1");
        fields.get(1).setText("abcdef");
        fields.get(2).setText("abcdef");
        click(reset, R.string.common_submit);
        // The toast carries the server's message. The screen stays open so the same field objects
        // can be refilled.
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        fields.get(0).setText("123456");
        click(reset, R.string.common_submit);
        assertTrue(reset.isFinishing());
        // A login with the new password proves the server, not just the screen, changed it.
        assertTrue(AccountApi.api.login(user.email, "abcdef").toBlocking().first().isSuccessed());
    }

    @Test
    public void feedbackIsSentOnceThereIsContent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Toolbar toolbar = (Toolbar) feedback.findViewById(R.id.toolbar);
        // The done item stays disabled while the field is empty. It is enabled only after text is
        // entered and the looper is idled.
        assertFalse(toolbar.getMenu().findItem(R.id.menu_done).isEnabled());
        edits(feedback).get(0).setText("More shops, please");
        idle();
        assertTrue(toolbar.getMenu().findItem(R.id.menu_done).isEnabled());
        shadowOf(feedback).clickMenuItem(R.id.menu_done);
        List<?> sent = SERVER.feedback();
        // Only the newest feedback entry on the server is checked, so earlier tests' entries don't
        // matter.
        assertTrue(sent.get(sent.size() - 1).toString().contains("More shops, please"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        assertNotNull(shown(Robolectric.buildActivity(AboutActivity.class).setup().get(), "当前版本 2.0.1"));
    }

    private static User signUp() {
        // nanoTime keeps each address unique, so repeated sign-ups on one server don't collide.
        String email = "account" + System.nanoTime() + "@example.com";
        AccountApi.api.getCaptcha(email).toBlocking().first();
        // captchaFor reads the code the server issued, which must be checked before signUp
        // succeeds.
        AccountApi.api.checkCaptcha(email, SERVER.captchaFor(email)).toBlocking().first();
        RegisterBody body = new RegisterBody(email, "123456");
        body.inviteCode = "WELCOME1";
        User user = AccountApi.api.signUp(body).toBlocking().first().mData;
        AccountManager.setAccount(user);
        return user;
    }

    private static User onServer() {
        return AccountApi.api.getAccountDetail().toBlocking().first().mData;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity accountTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(new IntValue(3));
        idle();
        return main;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the following start,
     * and it is null when none is left. The same intent is used to build the screen, so its extras
     * reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the row (or button) that shows this label. */
    private static void click(Activity activity, int label) {
        // A Button is clicked itself, any other label through its parent row. A label that isn't
        // shown gives null and the click throws.
        TextView view = shown(activity, activity.getString(label));
        (view instanceof android.widget.Button ? view : (View) view.getParent()).performClick();
    }

    /** The shown text views of the screen, in layout order. */
    private static List<TextView> texts(Activity activity) {
        // The list grows while it is walked, which makes the walk breadth-first. An index loop is
        // used because a for-each over a growing list would throw. EditTexts are TextViews and are
        // included.
        List<View> all = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        all.add(activity.getWindow().getDecorView());
        for (int i = 0; i < all.size(); i++) {
            View view = all.get(i);
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                all.add(((ViewGroup) view).getChildAt(j));
            }
            if (view instanceof TextView && view.isShown()) {
                texts.add((TextView) view);
            }
        }
        return texts;
    }

    /**
     * Returns the first exact match, or null, which tests use to assert that a text is absent.
     */
    private static TextView shown(Activity activity, String text) {
        for (TextView view : texts(activity)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Keeps the breadth-first order of texts, so index 0 is the first field reached.
     */
    private static List<EditText> edits(Activity activity) {
        List<EditText> edits = new ArrayList<>();
        for (TextView view : texts(activity)) {
            if (view instanceof EditText) {
                edits.add((EditText) view);
            }
        }
        return edits;
    }
}
