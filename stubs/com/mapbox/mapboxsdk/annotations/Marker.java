/*
 * Stand-in for the Mapbox Android SDK 4.2 Marker: a point annotation on the map.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class Marker {

    private long id = -1;

    private LatLng position;

    private String title;

    private String snippet;

    private Icon icon;

    /** The map showing this marker, or null while it is on none. */
    private MapboxMap mapboxMap;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        update();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
        update();
    }

    public void hideInfoWindow() {
        if (mapboxMap != null) {
            mapboxMap.deselectMarker(this);
        }
    }

    private void update() {
        if (mapboxMap != null) {
            mapboxMap.updateMarker(this);
        }
    }
}
