/*
 * Stand-in for the Mapbox Android SDK 4.2 LocationListener: hears the locations LocationServices
 * receives.
 */
package com.mapbox.mapboxsdk.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
