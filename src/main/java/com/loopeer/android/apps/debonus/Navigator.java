/*
 * Static launchers for the app's screens: each method builds an explicit Intent for one activity,
 * attaches its arguments as extras under string literal keys such as extra_store, and starts it
 * from the given context. A receiving activity can read those values only under the same literals.
 * ensureLogin gates openStoreDetail and sends signed-out users to LoginActivity instead, and
 * logoutAndOpenLogin clears the account before restarting at login. The navigateBy methods hand
 * walking directions to an external maps app by URI, and isPackageInstalled lets callers check
 * whether that app exists.
 */
package com.loopeer.android.apps.debonus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.loopeer.android.apps.debonus.model.Order;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.model.body.LoginBody;
import com.loopeer.android.apps.debonus.model.body.RegisterBody;
import com.loopeer.android.apps.debonus.enums.ContractType;
import com.loopeer.android.apps.debonus.enums.PoiCategory;
import com.loopeer.android.apps.debonus.ui.activity.AboutActivity;
import com.loopeer.android.apps.debonus.ui.activity.DocumentActivity;
import com.loopeer.android.apps.debonus.ui.activity.FeedbackActivity;
import com.loopeer.android.apps.debonus.ui.activity.ForgetPassActivity;
import com.loopeer.android.apps.debonus.ui.activity.InvitedActivity;
import com.loopeer.android.apps.debonus.ui.activity.LoginActivity;
import com.loopeer.android.apps.debonus.ui.activity.MainActivity;
import com.loopeer.android.apps.debonus.ui.activity.PINEnterActivity;
import com.loopeer.android.apps.debonus.ui.activity.PINResultActivity;
import com.loopeer.android.apps.debonus.ui.activity.ProfileActivity;
import com.loopeer.android.apps.debonus.ui.activity.RebateActivity;
import com.loopeer.android.apps.debonus.ui.activity.ResetPassActivity;
import com.loopeer.android.apps.debonus.ui.activity.SearchActivity;
import com.loopeer.android.apps.debonus.ui.activity.SettingActivity;
import com.loopeer.android.apps.debonus.ui.activity.SignInfoActivity;
import com.loopeer.android.apps.debonus.ui.activity.SignUpActivity;
import com.loopeer.android.apps.debonus.ui.activity.StoreDetailActivity;
import com.loopeer.android.apps.debonus.ui.activity.StoreListActivity;
import com.loopeer.android.apps.debonus.ui.activity.TextInputActivity;
import com.loopeer.android.apps.debonus.ui.activity.WebActivity;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;
import com.loopeer.android.apps.debonus.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class Navigator {

    /**
     * No flags are added, so the new screen is placed in the caller's task on top of it.
     */
    private static void launch(Context context, Class<?> activityCls) {
        context.startActivity(new Intent(context, activityCls));
    }

    public static void openSettings(Context context) {
        launch(context, SettingActivity.class);
    }

    public static void openResetPass(Context context) {
        launch(context, ResetPassActivity.class);
    }

    public static void openWeb(Context context, String url) {
        // A null or empty url is ignored silently, so nothing opens and the caller gets no signal.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("extra_url", url);
            context.startActivity(intent);
        }
    }

    public static void openFeedback(Context context) {
        launch(context, FeedbackActivity.class);
    }

    public static void openAbout(Context context) {
        launch(context, AboutActivity.class);
    }

    public static void openSearch(Context context) {
        launch(context, SearchActivity.class);
    }

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The category travels under extra_store_type, which is a different key from the extra_store
     * key used for Store objects.
     */
    public static void openStoreList(Context context, PoiCategory poiCategory) {
        Intent intent = new Intent(context, StoreListActivity.class);
        intent.putExtra("extra_store_type", poiCategory);
        context.startActivity(intent);
    }

    public static void openProfile(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    public static void openRebate(Context context) {
        context.startActivity(new Intent(context, RebateActivity.class));
    }

    public static void openForgetPass(Context context) {
        context.startActivity(new Intent(context, ForgetPassActivity.class));
    }

    /**
     * tabIndex is passed through unchanged under extra_tab_index, the same key that the invited
     * and sign-info launchers use.
     */
    public static void openSignUp(Context context, int tabIndex) {
        context.startActivity(new Intent(context, SignUpActivity.class)
                .putExtra("extra_tab_index", tabIndex));
    }

    /**
     * openInvited and openWeixinInvited start the same InvitedActivity but put the body under
     * different keys, extra_signup_body for a RegisterBody and extra_weixin_signup_body for a
     * LoginBody, so each launch sets only one of the two.
     */
    public static void openInvited(Context context, RegisterBody signupBody, int tabIndex) {
        context.startActivity(new Intent(context, InvitedActivity.class)
                .putExtra("extra_signup_body", signupBody)
                .putExtra("extra_tab_index", tabIndex));
    }

    public static void openWeixinInvited(Context context, LoginBody signupBody, int tabIndex) {
        context.startActivity(new Intent(context, InvitedActivity.class)
                .putExtra("extra_weixin_signup_body", signupBody)
                .putExtra("extra_tab_index", tabIndex));
    }

    /**
     * Same key split as the invited launchers: a RegisterBody goes under extra_signup_body and the
     * LoginBody variant below uses extra_weixin_signup_body.
     */
    public static void openSignInfo(Context context, RegisterBody signupBody, int tabIndex) {
        context.startActivity(new Intent(context, SignInfoActivity.class)
                .putExtra("extra_signup_body", signupBody)
                .putExtra("extra_tab_index", tabIndex));
    }

    public static void openWeixinSignInfo(Context context, LoginBody signupBody, int tabIndex) {
        context.startActivity(new Intent(context, SignInfoActivity.class)
                .putExtra("extra_weixin_signup_body", signupBody)
                .putExtra("extra_tab_index", tabIndex));
    }

    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * With newTask true, NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP
     * closes the activities above an existing MainActivity in that task; with false the method
     * behaves like openMain.
     */
    public static void openMainNewTask(Context context, boolean newTask) {
        Intent intent = new Intent(context, MainActivity.class);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * All four values pass through unchecked, and the input type goes under extra_text_input_type.
     */
    public static void openTextInput(Context context, String title, int minHeight, int maxLength, int inputType) {
        Intent intent = new Intent(context, TextInputActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_text_input_type", inputType);
        intent.putExtra("extra_text_input_min_height", minHeight);
        intent.putExtra("extra_text_input_max_length", maxLength);
        context.startActivity(intent);
    }

    /**
     * The order goes under extra_rebate and the amount as a long under extra_amount, while
     * openPinEnter puts its amount under extra_pin_amount.
     */
    public static void openPinResult(Context context, Order order, Store store, long pinAmount) {
        Intent intent = new Intent(context, PINResultActivity.class);
        intent.putExtra("extra_rebate", order);
        intent.putExtra("extra_store", store);
        intent.putExtra("extra_amount", pinAmount);
        context.startActivity(intent);
    }

    /**
     * Store details need a signed-in user; when ensureLogin returns false the login screen opens
     * instead and the store id is not kept.
     */
    public static void openStoreDetail(Context context, String storeId) {
        if (ensureLogin(context)) {
            Intent intent = new Intent(context, StoreDetailActivity.class);
            intent.putExtra("extra_store_id", storeId);
            context.startActivity(intent);
        }
    }

    public static void openPinEnter(Context context, long pinAmount, Store store) {
        Intent intent = new Intent(context, PINEnterActivity.class);
        intent.putExtra("extra_pin_amount", pinAmount);
        intent.putExtra("extra_store", store);
        context.startActivity(intent);
    }

    /**
     * Returns true when AccountManager reports a login; otherwise it opens LoginActivity as a side
     * effect and returns false, so callers go on only when it returns true.
     */
    public static boolean ensureLogin(Context context) {
        if (AccountManager.isLoggedIn()) {
            return true;
        } else {
            openLogin(context);
            return false;
        }
    }

    /**
     * Shows the not-authorized toast and clears the account first, then starts login. setFlags
     * replaces any existing flags with NEW_TASK and CLEAR_TOP, so any context can make the call,
     * and an existing login screen in the task loses the screens above it.
     */
    public static void logoutAndOpenLogin(Context context) {
        ToastUtils.showResourceMessage(R.string.common_not_auth);
        AccountManager.logout();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openDocument(Context context, ContractType type) {
        Intent intent = new Intent(context, DocumentActivity.class);
        intent.putExtra("extra_document_type", type);
        context.startActivity(intent);
    }

    /**
     * saddr is left empty, so the origin is up to the maps app; for example, a destination of
     * 31.2,121.5 yields daddr=31.2,121.5&travelmode=walking. setClassName pins the Maps package,
     * so startActivity throws ActivityNotFoundException when that app is absent, and this method
     * does not catch it; callers can check with isPackageInstalled first.
     */
    public static void navigateByGoogleMap(Context context, double toLatitude, double toLongitude) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=" + "&daddr=" + toLatitude + ","
                        + toLongitude + "&" + "travelmode=walking"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName("com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity");
        context.startActivity(intent);
    }

    /**
     * Opens walking directions through the baidumap URI scheme with an empty origin. Any exception
     * from startActivity, such as no app handling the scheme, is swallowed, so the call then does
     * nothing visible.
     */
    public static void navigateByBaiduMap(Context context, double toLatitude, double toLongitude) {
        PrefsUtils.getCurrentLocation(context);
        Intent intent_map = new Intent();
        intent_map.setData(Uri.parse("baidumap://map/direction?" +
                "origin=" + "" +
                "&destination=" + toLatitude + "," + toLongitude +
                "&mode=walking"));
        try {
            context.startActivity(intent_map);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the amapuri scheme with an empty slat, the destination in dlat and dlon, and dev and t
     * as fixed literals; as in the method above, a failed start is swallowed.
     */
    public static void navigateByAmap(Context context, double toLatitude, double toLongitude) {
        PrefsUtils.getCurrentLocation(context);
        Intent intent_map = new Intent();
        intent_map.setData(Uri.parse("amapuri://route/plan/?" +
                "slat=" + "" +
                "&dlat=" + toLatitude +
                "&dlon=" + toLongitude +
                "&dev=0&t=2"));
        try {
            context.startActivity(intent_map);
        } catch (Exception e) {
        }
    }

    /**
     * Copies the name of every installed package into a list and checks membership, so each call
     * queries the full package list. A null result from the package manager leaves the list empty
     * and gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        List names = new ArrayList<>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                names.add(packages.get(i).packageName);
            }
        }
        return names.contains(packageName);
    }

    /**
     * Opens the system location-source settings screen without any flags.
     */
    public static void openLocationSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
