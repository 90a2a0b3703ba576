package com.loopeer.android.apps.debonus.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.event.EmptyHolder;
import com.loopeer.android.apps.debonus.event.EmptyToken;
import com.loopeer.android.apps.debonus.utils.PermissionUtils;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends DebonusBaseActivity {
    private Object permissionEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep the splash screen for a moment before continuing
        addSubscription(rx.Observable.just(PrefsUtils.isFirstOpen(this))
                .delay(1500, TimeUnit.MILLISECONDS)
                .doOnNext((Boolean firstOpen) -> onSplashFinished(firstOpen))
                .subscribe());
    }

    /**
     * The flag value itself is not read. First-open is cleared on every pass, so later launches
     * read false.
     */
    void onSplashFinished(Boolean firstOpen) {
        PrefsUtils.setFirstOpen(this, false);
        checkLocationPermission();
    }

    /**
     * When permission is already held, main opens at once. Otherwise it opens only from the
     * permission result callback.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestLocationPermission(this);
        } else {
            enterMain();
        }
    }

    private void enterMain() {
        Navigator.openMain(this);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only request code 101 is handled. Any other result leaves the launcher open.
        if (requestCode == 101) {
            if (PermissionUtils.isPermissionGranted(
                    permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Grant and denial post different singleton events so listeners can tell them
                // apart. Main opens in both cases; the event is posted once main is up (onDestroy).
                permissionEvent = EmptyToken.instance;
            } else {
                permissionEvent = EmptyHolder.instance;
            }
            enterMain();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The bus keeps no events, and the map listens only once main shows it; this screen is
     * destroyed after that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionEvent != null) {
            RxBus.getInstance().post(permissionEvent);
        }
    }
}
