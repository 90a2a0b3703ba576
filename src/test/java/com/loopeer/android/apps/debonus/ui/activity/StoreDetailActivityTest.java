/*
 * Drives the shop detail screen and the two PIN screens under Robolectric against the backend the
 * base class holds in SERVER, checking what each screen shows and which screen it starts next.
 * openStore signs in and builds the detail screen for one shop id. next pops the intent the
 * application last started and builds that screen from it, so its extras reach onCreate. enterPin
 * taps keyboard keys by their label. Private bindings and their views are reached by reflection
 * and by child position, so renaming a binding field or reordering a layout's children breaks
 * these tests.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ActivityPinEnterBinding;
import com.loopeer.android.apps.debonus.databinding.StoreDetailBinding;
import com.loopeer.android.apps.debonus.databinding.ViewStoreDetailWithoutBarcodeBinding;
import com.loopeer.android.apps.debonus.network.api.StoreApi;
import com.loopeer.android.librarys.imagegroupview.ImageSwitcherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class StoreDetailActivityTest extends BackendTestCase {

    /**
     * setup() runs create, start and resume, and the tests read the loaded shop right after it
     * returns, so the shop request has finished by then.
     */
    private static StoreDetailActivity openStore(String id) {
        signInDemo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("extra_store_id", id);
        return Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the application's queue, so each call
     * consumes one started screen and a second call sees the one after it.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the shuffled keys that show these digits. */
    private static void enterPin(PINEnterActivity activity, String pin) {
        ActivityPinEnterBinding binding = ReflectionHelpers.getField(activity, "binding");
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < binding.keyboard.getChildCount(); i++) {
                View key = binding.keyboard.getChildAt(i);
                // Keys are matched by their text rather than their position, which is what lets
                // the keyboard be shuffled; a digit with no key is skipped silently, and a digit
                // on two keys would be tapped twice.
                if (key instanceof TextView && ((TextView) key).getText().toString().equals(String.valueOf(digit))) {
                    // A key with zero width was never laid out, so this check ensures each tap is
                    // on a key a user could see.
                    assertTrue(key.getWidth() > 0);
                    key.performClick();
                }
            }
        }
    }

    @Test
    public void payingAnAmountWithTheShopsPinRecordsTheOrderAndShowsTheRebate() {
        StoreDetailActivity detail = openStore("3");
        StoreDetailBinding binding = ReflectionHelpers.getField(detail, "binding");
        // Content child 2 is the loaded shop, as opposed to child 1, the not-found page in the
        // third test; barcode child 1 is the amount entry shop 3 uses, while shop 1 shows child 2.
        assertEquals(2, binding.contentFlipper.getDisplayedChild());
        assertEquals(1, binding.barcodeFlipper.getDisplayedChild());
        ViewStoreDetailWithoutBarcodeBinding amount = ReflectionHelpers.getField(binding, "amountInclude");
        // The pay button is the amount layout's second child, and it stays disabled while no
        // amount is entered.
        View pay = ((ViewGroup) amount.getRoot()).getChildAt(1);
        assertFalse(pay.isEnabled());
        amount.amountEdit.setText("100");
        // Idling runs the main-thread work queued by the text change before the button's state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isEnabled());
        pay.performClick();

        PINEnterActivity pinEnter = next(PINEnterActivity.class);
        ActivityPinEnterBinding pinBinding = ReflectionHelpers.getField(pinEnter, "binding");
        // Paying 100 shows 85 on the PIN screen: 100 less the rebate of 15 that the result screen
        // reports below.
        assertEquals(detail.getString(R.string.enter_pin_price, "85"), pinBinding.priceText.getText().toString());
        enterPin(pinEnter, "111222");
        assertTrue(pinEnter.isFinishing());

        // The order is stored in hundredths: the entered 100 becomes 10000 and the rebate of 15
        // becomes 1500, a rate of 15%.
        JsonObject order = SERVER.ordersOf("demo@example.com").get(0);
        assertEquals(10000, order.get("product_amount").getAsLong());
        assertEquals(1500, order.get("rebate_amount").getAsLong());
        PINResultActivity result = next(PINResultActivity.class);
        TextView message = ReflectionHelpers.getField(ReflectionHelpers.getField(result, "binding"), "messageText");
        assertEquals(detail.getString(R.string.pin_gain_debate, "15"), message.getText().toString());

        // The result screen's last root child is its button back to the main screen; since it is
        // found by position, a view added after it would be tapped instead.
        ViewGroup root = (ViewGroup) ((ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPinShowsTheServersMessageAndClearsTheEntry() {
        signInDemo();
        // toBlocking().first() waits for the shop request, so the extra carries the loaded shop
        // data rather than an empty object.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PINEnterActivity.class)
                .putExtra("extra_pin_amount", 2000L)
                .putExtra("extra_store", StoreApi.api.getStoreDetail("3").toBlocking().first().mData);
        PINEnterActivity activity = Robolectric.buildActivity(PINEnterActivity.class, intent).setup().get();

        enterPin(activity, "123456");
        // The toast shows the server's message text unchanged.
        assertEquals("Wrong PIN, please try again", ShadowToast.getTextOfLatestToast());
        ActivityPinEnterBinding binding = ReflectionHelpers.getField(activity, "binding");
        // The sixth indicator, the last of the six digits, is blank again after the failure, which
        // shows the whole entry was cleared.
        assertEquals("", ((TextView) binding.indicator.getChildAt(5)).getText().toString());
        // A correct PIN after a wrong one still opens the result screen, so a failure leaves the
        // screen usable.
        enterPin(activity, "111222");
        assertEquals(PINResultActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShopThatIsNotFoundShowsTheEmptyPageAndOneWithABarcodeShowsItAndItsPictures() {
        StoreDetailBinding missing = ReflectionHelpers.getField(openStore("999"), "binding");
        // Shop 999 is unknown to the backend, so the content flipper shows its empty page, child
        // 1.
        assertEquals(1, missing.contentFlipper.getDisplayedChild());
        StoreDetailActivity shop = openStore("1");
        StoreDetailBinding withBarcode = ReflectionHelpers.getField(shop, "binding");
        // Shop 1 has a barcode, so the barcode flipper shows child 2 instead of the amount entry.
        assertEquals(2, withBarcode.barcodeFlipper.getDisplayedChild());
        shop.findViewById(R.id.store_image).performClick();
        assertEquals(ImageSwitcherActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAddressIsCopiedAndNavigationOffersTheInstalledMapApps() {
        StoreDetailActivity activity = openStore("3");
        StoreDetailBinding binding = ReflectionHelpers.getField(activity, "binding");
        binding.addressView.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the address copies shop 3's address text to the clipboard and confirms it with a
        // toast.
        assertEquals("Terminal 1, Halle B 60547 Frankfurt am Main", clipboard.getText().toString());
        assertEquals(activity.getString(R.string.store_detail_address_click), ShadowToast.getTextOfLatestToast());

        // The navigation button is found as the third child of the address view's parent.
        View navigation = ((ViewGroup) binding.addressView.getParent()).getChildAt(2);
        navigation.performClick();
        // With no map app installed, the tap only shows a toast and opens no chooser.
        assertEquals(activity.getString(R.string.store_detail_navigation_no_map), ShadowToast.getTextOfLatestToast());

        // Installing one package that the screen recognises as a map app makes the chooser list
        // exactly one entry; choosing it starts a direction intent in that app's URI scheme.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(activity.getPackageManager()).installPackage(baidu);
        navigation.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, chooser.getListView().getCount());
        chooser.getListView().performItemClick(null, 0, 0);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(route.getDataString().startsWith("baidumap://map/direction?"));
    }
}
