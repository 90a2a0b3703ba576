/*
 * Stand-in for the Mapbox Android SDK 4.2 MarkerOptions: what a new marker is made of.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerOptions {

    private LatLng position;

    private String snippet;

    private Icon icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public Marker getMarker() {
        Marker marker = new Marker();
        marker.setPosition(position);
        marker.setSnippet(snippet);
        marker.setIcon(icon);
        return marker;
    }
}
