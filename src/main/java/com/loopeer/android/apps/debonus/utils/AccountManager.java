/*
 * Keeps the signed-in user in a static field and mirrors it as JSON in a private preferences file
 * named "account"; a null account means logged out. init must run first: it sets the preferences
 * and Gson and reads any stored JSON back into the field. Every other public method throws
 * IllegalStateException until then. setAccount and logout both go through saveAccount, which
 * replaces the field, writes or clears the JSON and then posts EmptyMarker.instance on RxBus.
 */
package com.loopeer.android.apps.debonus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.debonus.event.EmptyMarker;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.utils.gson.GsonProvider;

public class AccountManager {
    private static final String TAG = AccountManager.class.getSimpleName();

    private static final String KEY_ACCOUNT_JSON = "key_account_json";

    private static User account;

    private static SharedPreferences preferences;
    private static Gson gson;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("account",
                Context.MODE_PRIVATE);
        gson = GsonProvider.getGson();
        // With nothing stored, account keeps its current value, which is null on a first start.
        loadAccount();
    }

    public static User getAccount() {
        checkInitialized();
        return account;
    }

    public static String getAccountId() {
        checkInitialized();
        return account == null ? null : account.id;
    }

    public static boolean isLoggedIn() {
        checkInitialized();
        return account != null;
    }

    public static void setAccount(User user) {
        saveAccount(user);
    }

    public static void logout() {
        saveAccount(null);
    }

    private static void loadAccount() {
        String json = preferences.getString(KEY_ACCOUNT_JSON, null);
        if (json != null)
            account = gson.fromJson(json, User.class);
    }

    private static void saveAccount(User user) {
        checkInitialized();
        AccountManager.account = user;
        String userJson = (user != null ? gson.toJson(user) : null);
        // Putting a null string removes the key, so after logout the next loadAccount finds
        // nothing.
        preferences.edit()
                .putString(KEY_ACCOUNT_JSON, userJson)
                .apply();

        // The event carries no data and is posted for login and logout alike, so receivers must
        // call getAccount for the new state.
        RxBus.getInstance().post(EmptyMarker.instance);
    }

    private static void checkInitialized() {
        if (preferences == null)
            throw new IllegalStateException("call initAnalyst() first");
    }
}
