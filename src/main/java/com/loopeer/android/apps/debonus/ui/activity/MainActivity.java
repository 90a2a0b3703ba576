/*
 * Hosts the app's four tabs in a tab host and does start-up work for the main screen. onCreate
 * builds one tab per TabItem in declaration order and fetches the system configuration to save the
 * upload token, default location and default distance. It also subscribes to IntValue events on
 * the RxBus so other screens can select a tab by index, then checks location access. Without
 * location permission it offers to open the app's settings page; with permission, it asks the user
 * to turn GPS on when GPS is off.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TabHost;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.debonus.DebonusApp;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ActivityMainBinding;
import com.loopeer.android.apps.debonus.databinding.TabHostIndicatorBinding;
import com.loopeer.android.apps.debonus.event.IntValue;
import com.loopeer.android.apps.debonus.model.Venue;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.SystemApi;
import com.loopeer.android.apps.debonus.ui.fragment.AccountFragment;
import com.loopeer.android.apps.debonus.ui.fragment.BoutiqueFragment;
import com.loopeer.android.apps.debonus.ui.fragment.MapMainFragment;
import com.loopeer.android.apps.debonus.ui.fragment.SearchFragment;
import com.loopeer.android.apps.debonus.utils.PermissionUtils;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;

public class MainActivity extends DebonusBaseActivity {
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The main screen cannot be swiped away like the other screens.
        setSwipeBackEnable(false);
        setupTabs();
        loadConfig();
        subscribeTabSwitch();
        checkPermissions();
    }

    private void checkPermissions() {
        // GPS is checked only once permission exists, so at most one of the two dialogs appears at
        // start.
        if (!PermissionUtils.hasLocationPermission(this)) {
            promptLocationPermission();
        } else {
            promptEnableGps();
        }
    }

    private void promptEnableGps() {
        // When GPS is already on, nothing is shown. Cancel just closes the dialog.
        if (!PermissionUtils.isGpsEnabled()) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setMessage(R.string.toast_open_gps)
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.dialog_open_gps, (dialog, which) -> onGpsDialogConfirm(dialog, which))
                    .show();
        }
    }

    final void onGpsDialogConfirm(DialogInterface dialog, int which) {
        Navigator.openLocationSettings(this);
    }

    private void promptLocationPermission() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(R.string.location_permission_title)
                .setNegativeButton(R.string.location_permission_cancel,
                        (dialog, which) -> ignoreDialog(dialog, which))
                .setPositiveButton(R.string.location_permission_sure,
                        (dialog, which) -> openAppSettings(dialog, which))
                .show();
    }

    /**
     * Declining does nothing beyond closing the dialog, so the app goes on without location.
     */
    static void ignoreDialog(DialogInterface dialog, int which) {

    }

    void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + DebonusApp.getInstance().getPackageName()));
        startActivity(intent);
    }

    private void subscribeTabSwitch() {
        // Events are handled on the main thread, and postTabSwitch then defers the actual switch
        // with View.post to a later pass of the message queue.
        registerSubscription(RxBus.getInstance().ofType(IntValue.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((IntValue tab) -> postTabSwitch(tab))
                .subscribe());
    }

    void postTabSwitch(IntValue tab) {
        binding.tabHost.post(() -> switchTab(tab));
    }

    void switchTab(IntValue tab) {
        // tab.value indexes TabItem order: 0 MAP, 1 SEARCH, 2 BOUTIQUE, 3 ACCOUNT. For example,
        // PINResultActivity posts 0 to return to the map.
        binding.tabHost.setCurrentTab(tab.value);
    }

    private void setupTabs() {
        // android.R.id.tabcontent is the container that shows the selected tab's fragment.
        binding.tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        for (TabItem tab : TabItem.values()) {
            // Inflated without attaching, because addTab takes the view as the tab's indicator.
            TabHostIndicatorBinding tabBinding = DataBindingUtil.inflate(
                    getLayoutInflater(), R.layout.tab_host_indicator, binding.tabHost.getTabWidget(), false);
            tabBinding.setTab(tab);
            TabHost.TabSpec spec = binding.tabHost.newTabSpec(tab.tag)
                    .setIndicator(tabBinding.getRoot());
            // The fragment class is given with null arguments, so the fragments start without
            // extras.
            binding.tabHost.addTab(spec, tab.clss, null);
        }
    }

    private void loadConfig() {
        // Only the success value is handled. The three values are written to preferences in
        // applyConfig.
        registerSubscription(ResponseTransformers.unwrapResponse(SystemApi.api.getSystemInitialize())
                .subscribe((Venue venue) -> applyConfig(venue)));
    }

    void applyConfig(Venue venue) {
        PrefsUtils.setQiniuToken(this, venue.upToken);
        PrefsUtils.setDefaultLocation(this, venue.getLatLng());
        PrefsUtils.setDefaultDistance(this, venue.getDistance());
    }

    public enum TabItem {
        /**
         * Tag strings are the tab host's keys, so they must stay unique. They do not have to match
         * the constant names.
         */
        MAP("loan", R.string.main_tab_map, R.drawable.main_tab_map, MapMainFragment.class),
        SEARCH("credit", R.string.main_tab_search, R.drawable.main_tab_search, SearchFragment.class),
        BOUTIQUE("boutioue", R.string.main_tab_boutique, R.drawable.main_tab_boutioue, BoutiqueFragment.class),
        ACCOUNT("account", R.string.main_tab_account, R.drawable.main_tab_account, AccountFragment.class);

        public final String tag;
        public final int titleRes;
        public final int iconRes;
        public final Class<?> clss;

        TabItem(String tag, int titleRes, int iconRes, Class<?> clss) {
            this.tag = tag;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.clss = clss;
        }
    }
}
