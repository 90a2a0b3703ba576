/*
 * Stand-in for the Mapbox Android SDK 4.2 OnMapReadyCallback: hears when a MapView's map can be used.
 */
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);
}
