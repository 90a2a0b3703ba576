/*
 * Runs the main screen's map fragment with a simulated GPS fix and checks which shop markers
 * appear, how the camera fits them, and what tapping a marker does. Each test must call
 * openMapAtTheUser first, because it sets the main, mapView and map fields the assertions use.
 * Markers are told apart by their snippet, which holds the shop id, while the user's own marker
 * has a null snippet.
 */
package com.loopeer.android.apps.debonus.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.FragmentMapBinding;
import com.loopeer.android.apps.debonus.databinding.ViewMapInfoWindowBottomBinding;
import com.loopeer.android.apps.debonus.ui.activity.LoginActivity;
import com.loopeer.android.apps.debonus.ui.activity.MainActivity;
import com.loopeer.android.apps.debonus.ui.activity.StoreDetailActivity;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

/**
 * A fixed screen size and density give the map view a definite width and height, which the
 * on-screen checks and the camera's fit depend on.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MapMainFragmentTest extends BackendTestCase {

    private MainActivity main;
    private MapView mapView;
    private MapboxMap map;

    private void openMapAtTheUser(double latitude, double longitude) {
        // Work on Rx's computation scheduler, such as timers, is moved onto the main looper, so
        // idling the looper for a span of time also advances that work.
        RxJavaHooks.setOnComputationScheduler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The location is simulated and the permission granted before the screen is built, so the
        // fragment finds a fix from the start.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let delayed start-up work, including the first shop
        // request, run before the map is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        mapView = (MapView) main.findViewById(R.id.mapview);
        // getMapAsync delivers the map through the looper, so the map field is only set after the
        // idle below.
        mapView.getMapAsync(mapboxMap -> map = mapboxMap);
        ShadowLooper.idleMainLooper();
    }

    /** The first request's radius is the visible one; the camera then fits all shops and the user. */
    @Test
    public void showsTheShopsAroundTheUserAndRecentresOnThem() {
        openMapAtTheUser(50.04, 8.57);
        Set<String> shown = new HashSet<>();
        for (Marker marker : map.getMarkers()) {
            shown.add(marker.getSnippet());
            PointF point = map.getProjection().toScreenLocation(marker.getPosition());
            // Every marker must land strictly inside the map view, which shows that the camera
            // fits all the shops and the user.
            assertTrue(point.x > 0 && point.x < mapView.getWidth() && point.y > 0 && point.y < mapView.getHeight());
        }
        // Twelve shops plus the user's null-snippet marker.
        assertEquals(new HashSet<>(Arrays.asList(null, "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")), shown);

        // The camera is first moved far away, so the my-location button is seen to bring it back
        // to the user's latitude of 50.04.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3));
        main.findViewById(R.id.image_my_location).performClick();
        assertEquals(50.04, map.getCameraPosition().target.getLatitude(), 1e-9);
    }

    /** Far from every shop only the user shows; moving the camera over the city loads the shops in view. */
    @Test
    public void movingTheCameraLoadsTheShopsInView() {
        openMapAtTheUser(50.5, 9.5);
        // At this position no shop is near, so only the user's marker is shown.
        assertEquals(1, map.getMarkers().size());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.112, 8.68), 14));
        // Idling 400 ms lets the request triggered by the camera move run and add its markers.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Set<String> shown = new HashSet<>();
        for (Marker marker : map.getMarkers()) {
            shown.add(marker.getSnippet());
        }
        // Only shops 4, 6, 8 and 10 fall inside the view at zoom 14 over this point.
        assertEquals(new HashSet<>(Arrays.asList(null, "4", "6", "8", "10")), shown);
    }

    /** Opening the shop asks for login first when logged out. */
    @Test
    public void markerTapShowsTheShopAndThePanelOpensIt() {
        openMapAtTheUser(50.04, 8.57);
        Marker restaurant = null;
        for (Marker marker : map.getMarkers()) {
            // The loop keeps the marker whose snippet is "3"; if none matched, restaurant would
            // stay null and getIcon would throw.
            restaurant = "3".equals(marker.getSnippet()) ? marker : restaurant;
        }
        Icon icon = restaurant.getIcon();
        map.performMarkerClick(restaurant);
        ShadowLooper.idleMainLooper();
        // The info panel lives in the binding of the fragment tagged "loan".
        ViewMapInfoWindowBottomBinding panel = ((FragmentMapBinding) DataBindingUtil.getBinding(
                main.getSupportFragmentManager().findFragmentByTag("loan").getView())).mapInfoWindowBinding;
        assertEquals(View.VISIBLE, panel.getRoot().getVisibility());
        assertEquals("金龙餐厅", panel.nameView.getText().toString());
        assertEquals("15%", panel.discountTextView.getText().toString());
        // The tapped marker's icon is replaced, so it is no longer the icon it had before the tap.
        assertNotSame(icon, restaurant.getIcon());

        AccountManager.logout();
        // Logged out, a panel tap opens login; signed in, the same tap opens the detail screen for
        // shop 3.
        panel.getRoot().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        signInDemo();
        panel.getRoot().performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("extra_store_id"));
    }
}
