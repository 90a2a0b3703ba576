/*
 * Stand-in for the Mapbox Android SDK 4.2 LocationServices, over Android's LocationManager: the GPS
 * and network providers' updates reach the added listeners, and the last location is the newest
 * one those providers know. Without a location permission it asks for nothing and knows nothing.
 */
package com.mapbox.mapboxsdk.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationServices {

    private static final long UPDATE_INTERVAL_MS = 1000;

    private static LocationServices instance;

    private final Context context;

    private final LocationManager locationManager;

    private final CopyOnWriteArrayList<LocationListener> listeners = new CopyOnWriteArrayList<>();

    private final android.location.LocationListener updateListener = this::onLocationUpdate;

    private LocationServices(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * One instance per application.
     */
    public static synchronized LocationServices getLocationServices(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new LocationServices(application);
        }
        return instance;
    }

    /**
     * Asks for updates from GPS and the network when enabled, else from the network alone.
     */
    public void toggleGPS(boolean enableGPS) {
        if (!areLocationPermissionsGranted()) {
            return;
        }
        locationManager.removeUpdates(updateListener);
        // When false, this stub still asks the network provider for updates, whereas the Mapbox
        // SDK's toggleGPS(false) stops location updates altogether.
        for (String provider : enableGPS
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0, updateListener,
                        Looper.getMainLooper());
            }
        }
    }

    public void addLocationListener(LocationListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeLocationListener(LocationListener listener) {
        listeners.remove(listener);
    }

    public Location getLastLocation() {
        if (!areLocationPermissionsGranted()) {
            return null;
        }
        Location last = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = locationManager.getAllProviders().contains(provider)
                    ? locationManager.getLastKnownLocation(provider) : null;
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return last;
    }

    public boolean areLocationPermissionsGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void onLocationUpdate(Location location) {
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
