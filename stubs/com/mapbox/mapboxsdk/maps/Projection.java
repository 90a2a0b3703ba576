/*
 * Stand-in for the Mapbox Android SDK 4.2 Projection: converts between the map and the MapView's
 * pixels in Web Mercator, from the camera's target and zoom. At zoom 0 the world is TILE_SIZE px
 * wide, so a pixel covers 156543.03392 m × cos(latitude) / 2^zoom.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    static final double TILE_SIZE = 256;

    private static final double MAX_LATITUDE = 85.05112878;

    private final MapboxMap mapboxMap;

    private final MapView mapView;

    Projection(MapboxMap mapboxMap, MapView mapView) {
        this.mapboxMap = mapboxMap;
        this.mapView = mapView;
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(new PointF(0, 0));
        LatLng southEast = fromScreenLocation(new PointF(mapView.mapWidth(), mapView.mapHeight()));
        return new VisibleRegion(LatLngBounds.from(northWest.getLatitude(), southEast.getLongitude(),
                southEast.getLatitude(), northWest.getLongitude()));
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = scale(camera.zoom);
        return new PointF(
                (float) ((x(latLng.getLongitude()) - x(camera.target.getLongitude())) * scale + mapView.mapWidth() / 2.0),
                (float) ((y(latLng.getLatitude()) - y(camera.target.getLatitude())) * scale + mapView.mapHeight() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = scale(camera.zoom);
        double x = x(camera.target.getLongitude()) + (point.x - mapView.mapWidth() / 2.0) / scale;
        double y = y(camera.target.getLatitude()) + (point.y - mapView.mapHeight() / 2.0) / scale;
        return new LatLng(latitude(y), x * 360 - 180);
    }

    static double scale(double zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    /** Mercator x of a longitude, 0 to 1 from west to east. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Mercator y of a latitude, 0 to 1 from north to south. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
