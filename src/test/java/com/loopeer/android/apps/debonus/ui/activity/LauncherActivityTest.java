/*
 * Tests the launcher's splash with a GPS fix simulated at 50.04, 8.57. The setup puts RxJava
 * computation timers on the main looper so that timed idling advances the splash delay. With
 * location already granted, main starts after 1500 ms and no permission is requested. Without it,
 * the launcher asks with code 101, main opens after either answer, and main's map camera shows the
 * answer only after the launcher is destroyed.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

public class LauncherActivityTest extends BackendTestCase {

    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void timersOnTheMainLooperAndAUserNearTheShops() {
        RxJavaHooks.setOnComputationScheduler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(50.04);
        location.setLongitude(8.57);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    public void withPermissionOpensMainAfterTheSplash() {
        shadowOf(app).grantPermissions(FINE);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Nothing has started at 1400 ms. The next 100 ms brings main, so the splash delay lies
        // between 1400 and 1500 ms.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());
        // A granted permission means no request is made.
        assertNull(shadowOf(launcher.get()).getLastRequestedPermission());
        assertFalse(PrefsUtils.isFirstOpen(app));
    }

    /** Main opens after either answer; once the launcher is gone the map hears which it was. */
    @Test
    public void withoutPermissionAsksThenOpensMainAndTellsTheMap() {
        CameraPosition denied = answerAndOpenMain(PackageManager.PERMISSION_DENIED);
        // A denial leaves the camera on the default location kept in PrefsUtils.
        assertEquals(PrefsUtils.getDefaultLocation(app).getLatitude(), denied.target.getLatitude(), 1e-9);

        CameraPosition granted = answerAndOpenMain(PackageManager.PERMISSION_GRANTED);
        // A grant centres on the simulated fix's 50.04 latitude at zoom 13.
        assertEquals(50.04, granted.target.getLatitude(), 1e-9);
        assertEquals(13, granted.zoom, 0);
    }

    /**
     * Builds a new launcher each call, so the two answers in one test run through separate
     * launchers.
     */
    private CameraPosition answerAndOpenMain(int answer) {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(101, shadowOf(launcher.get()).getLastRequestedPermission().requestCode);
        // The system's permission dialog, and nothing else, is open until the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(launcher.get()).getNextStartedActivity().getAction());
        // Exactly one intent was started: the permission dialog and nothing after it.
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());

        if (answer == PackageManager.PERMISSION_GRANTED) {
            // A grant is also recorded in the app, so later permission checks agree with the
            // answer passed on.
            shadowOf(app).grantPermissions(FINE);
        }
        launcher.get().onRequestPermissionsResult(101, new String[]{FINE}, new int[]{answer});
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(launcher.get()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) main.findViewById(R.id.mapview)).getMapAsync(mapboxMap -> map[0] = mapboxMap);
        ShadowLooper.idleMainLooper();
        // The camera is first moved to (0, 0) at zoom 3. A different position after the launcher
        // is destroyed then proves the map was told afterwards.
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3));
        launcher.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        return map[0].getCameraPosition();
    }
}
