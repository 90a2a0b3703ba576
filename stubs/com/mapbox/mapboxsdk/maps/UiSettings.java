/*
 * Stand-in for the Mapbox Android SDK 4.2 UiSettings. The stand-in map has no rotate gesture, so
 * the setting is only kept.
 */
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    private boolean rotateGesturesEnabled = true;

    public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        this.rotateGesturesEnabled = rotateGesturesEnabled;
    }
}
