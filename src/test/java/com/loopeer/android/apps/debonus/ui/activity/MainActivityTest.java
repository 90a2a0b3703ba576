/*
 * Builds MainActivity against the backend. One test checks the config stored on start and that
 * IntValue posts on RxBus switch tabs while keeping each fragment and its view. The other checks
 * the dialogs shown without location permission or with GPS off, and the settings screen each one
 * opens. openMain builds main and drains the looper. confirm checks the newest dialog's message,
 * presses its positive button and drains again.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.event.IntValue;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;
import com.ralmebex.rx.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class MainActivityTest extends BackendTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The tabs keep their fragments: the map is hidden, not dropped, while another tab shows. */
    @Test
    public void storesTheConfigAndSwitchesTabOnIntValue() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = openMain();
        // The upload token and the default distance of 5000 are stored from the server's config
        // during start-up.
        assertEquals("local:stand-in:eyJzY29wZSI6ImRlYm9udXMiLCJkZWFkbGluZSI6NDEwMjQ0NDgwMH0=", PrefsUtils.getQiniuToken(app));
        assertEquals(5000, PrefsUtils.getDefaultDistance(app), 0);
        TabHost tabHost = (TabHost) main.findViewById(android.R.id.tabhost);
        TabWidget tabs = tabHost.getTabWidget();
        assertEquals(app.getString(R.string.main_tab_account),
                ((TextView) ((ViewGroup) tabs.getChildTabViewAt(3)).getChildAt(1)).getText().toString());
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment map = fragments.findFragmentByTag("loan");
        // The map fragment and its view are kept to compare by identity after switching back.
        View mapView = map.getView();

        RxBus.getInstance().post(new IntValue(3));
        // Idling delivers the bus event to main on the looper.
        ShadowLooper.idleMainLooper();
        assertEquals(3, tabHost.getCurrentTab());
        assertTrue(tabs.getChildTabViewAt(3).isSelected());
        assertFalse(tabs.getChildTabViewAt(0).isSelected());
        assertTrue(map.isHidden());
        assertTrue(fragments.findFragmentByTag("account").isVisible());

        RxBus.getInstance().post(new IntValue(0));
        ShadowLooper.idleMainLooper();
        // Same fragment and same view: switching shows and hides the fragments rather than
        // replacing them.
        assertSame(map, fragments.findFragmentByTag("loan"));
        assertSame(mapView, map.getView());
        assertTrue(map.isVisible());
        assertTrue(fragments.findFragmentByTag("account").isHidden());
    }

    /** Main asks once when it opens; the map's my-location button asks again. */
    @Test
    public void withoutPermissionOrGpsTheDialogsPointToSettings() {
        // No permission is granted in this test, so opening main shows the permission dialog.
        MainActivity main = openMain();
        confirm(R.string.location_permission_title);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The settings intent targets this app's details page through a package: URI.
        assertEquals("package:" + app.getPackageName(), details.getDataString());
        main.findViewById(R.id.image_my_location).performClick();
        confirm(R.string.location_permission_title);
        // The button's dialog opens the same details settings as the one shown at open.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main = openMain();
        confirm(R.string.toast_open_gps);
        main.findViewById(R.id.image_my_location).performClick();
        confirm(R.string.toast_open_gps);
        // Two settings starts are queued, one from the dialog at open and one from the button, and
        // both go to location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private void confirm(int message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read from the platform's android.R.id.message view inside the dialog.
        assertEquals(app.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
