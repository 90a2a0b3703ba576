/*
 * Shows one store's details and sends the user on from them. onCreate binds the layout, an
 * AmountViewModel and the activity, then loadStore reads the store id extra, shows flipper child 0
 * and subscribes to the unwrapped detail request, giving each result to a StoreDetailEntryAction
 * built on this activity; invokeShowStore lets package classes call the private showStore.
 * showStore keeps the Store in a field that the click handlers read for its id, image addresses
 * and coordinates. The navigation dialog lists the installed map apps, and onMapSelected opens the
 * chosen one at the store's position.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.databinding.StoreDetailBinding;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.enums.NavigationApp;
import com.loopeer.android.apps.debonus.viewmodel.AmountViewModel;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.StoreApi;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.android.librarys.imagegroupview.NavigatorImage;
import com.loopeer.android.librarys.imagegroupview.model.SquareImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreDetailActivity extends DebonusBaseActivity {
    private StoreDetailBinding binding;
    /**
     * Holds the amount the user types; onBtnClick reads getAmountValue from it when opening PIN
     * entry.
     */
    private AmountViewModel viewModel;
    /**
     * Null until showStore receives a non-null store; onBtnClick does nothing while it is null.
     */
    private Store store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_detail);
        viewModel = new AmountViewModel();
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        loadStore();
    }

    private void loadStore() {
        // A missing extra gives a null id, which is passed to getStoreDetail as it is.
        String storeId = getIntent().getStringExtra("extra_store_id");
        // Child 0 stays visible while the request runs; showStore later switches to child 1 for a
        // null result or child 2 for a store.
        binding.contentFlipper.setDisplayedChild(0);
        registerSubscription(ResponseTransformers.unwrapResponse(StoreApi.api.getStoreDetail(storeId))
                .doOnNext(StoreDetailEntryAction.create(this))
                .subscribe());
    }

    private void showStore(Store store) {
        // A null result shows child 1 and leaves both the store field and the binding unchanged.
        if (store == null) {
            binding.contentFlipper.setDisplayedChild(1);
            return;
        }
        binding.contentFlipper.setDisplayedChild(2);
        this.store = store;
        binding.setStore(store);
        // Barcode flipper shows child 1 when the barcode is null or empty, and child 2 when there
        // is one.
        binding.barcodeFlipper.setDisplayedChild(TextUtils.isEmpty(store.barcode) ? 1 : 2);
    }

    public void onBtnClick() {
        if(store != null){
            AnalyticsEvents.logShopInfoEnterAmountConfirm(store.id);
            // Passes the amount entered on this screen together with the loaded store, after the
            // confirm event has been logged with the store id.
            Navigator.openPinEnter(this, viewModel.getAmountValue(), store);
        }
    }

    /**
     * Builds a one-item list from the store's image address as a network photo and opens the image
     * switcher at index 0, with the default placeholder and the id of the tapped view.
     */
    public void onImageClick(View v) {
        ArrayList<SquareImage> images = new ArrayList<>();
        images.add(new SquareImage(null, store.image, null, SquareImage.PhotoType.NETWORK));
        NavigatorImage.startImageSwitcherActivity(this, Arrays.asList(images.toArray(new SquareImage[0])), 0,
                false, R.drawable.ic_image_default, v.getId(), false);
    }

    /**
     * Same viewer call as onImageClick, but for the barcode image address.
     */
    public void onBarClick(View v) {
        ArrayList<SquareImage> images = new ArrayList<>();
        images.add(new SquareImage(null, store.barcode, null, SquareImage.PhotoType.NETWORK));
        NavigatorImage.startImageSwitcherActivity(this, Arrays.asList(images.toArray(new SquareImage[0])), 0,
                false, R.drawable.ic_image_default, v.getId(), false);
    }

    /**
     * Same viewer call again, for the store logo address.
     */
    public void onIconStoreClick(View v) {
        ArrayList<SquareImage> images = new ArrayList<>();
        images.add(new SquareImage(null, store.logo, null, SquareImage.PhotoType.NETWORK));
        NavigatorImage.startImageSwitcherActivity(this, Arrays.asList(images.toArray(new SquareImage[0])), 0,
                false, R.drawable.ic_image_default, v.getId(), false);
    }

    /**
     * Passes no image address, and gives the ic_logo drawable where the other handlers give the
     * default image drawable.
     */
    public void onIconAppClick(View v) {
        ArrayList<SquareImage> images = new ArrayList<>();
        images.add(new SquareImage(null, null, null, SquareImage.PhotoType.NETWORK));
        NavigatorImage.startImageSwitcherActivity(this, Arrays.asList(images.toArray(new SquareImage[0])), 0,
                false, R.drawable.ic_logo, v.getId(), false);
    }

    public void onLocationClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the trimmed address text only when it is not null; the toast below is shown in
        // either case.
        if (binding.addressView.getText() != null) {
            clipboard.setText(binding.addressView.getText().toString().trim());
        }
        ToastUtils.showResourceMessage(R.string.store_detail_address_click);
    }

    public void onNavigationClick(View v) {
        List<NavigationApp> items = new ArrayList<>();
        List<String> appNames = new ArrayList<>();
        // Adds each installed app to items and to appNames at the same time, so the two lists stay
        // index-aligned and the dialog's which value picks the matching NavigationApp. Example: if
        // only the second and third enum values are installed, items holds those two and which 0
        // means the second value.
        for (NavigationApp app : NavigationApp.values()) {
            if (Navigator.isPackageInstalled(this, app.packageName)) {
                items.add(app);
                appNames.add(getString(app.titleId));
            }
        }

        // When no map app is installed, the user gets a toast and no analytics event is logged.
        if (appNames.isEmpty()) {
            ToastUtils.showResourceMessage(R.string.store_detail_navigation_no_map);
        } else {
            AnalyticsEvents.logShopNavigationClick(store.id);
            new AlertDialog.Builder(this)
                    .setItems(appNames.toArray(new String[0]), StoreDetailListDialogClick.create(this, items))
                    .show();
        }
    }

    /**
     * which indexes the filtered items list, not NavigationApp.values(). Each branch that matches
     * opens that app at the store's latitude and longitude; an app other than the three checked
     * here does nothing.
     */
    final void onMapSelected(List<NavigationApp> items, DialogInterface dialog, int which) {
        if (items.get(which) == NavigationApp.GOOGLE_MAP) {
            Navigator.navigateByGoogleMap(this, store.latitude, store.longitude);
        }
        if (items.get(which) == NavigationApp.BAIDU_MAP) {
            Navigator.navigateByBaiduMap(this, store.latitude, store.longitude);
        }
        if (items.get(which) == NavigationApp.A_MAP) {
            Navigator.navigateByAmap(this, store.latitude, store.longitude);
        }
    }

    // Lets the listener classes of this package reach the private method.
    static void invokeShowStore(StoreDetailActivity activity, Store store) {
        activity.showStore(store);
    }
}
