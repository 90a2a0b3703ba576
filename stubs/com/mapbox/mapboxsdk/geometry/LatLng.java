/*
 * Stand-in for the Mapbox Android SDK 4.2 LatLng: a geographic point in degrees.
 */
package com.mapbox.mapboxsdk.geometry;

public class LatLng {

    private double latitude;

    private double longitude;

    public LatLng() {
    }

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
