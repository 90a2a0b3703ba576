/*
 * Stand-in for the Mapbox Android SDK 4.2 MapboxMap, whose native renderer can't run here. It keeps
 * the markers and the camera, works out the visible region from them (see Projection), and tells
 * the app's listeners of camera moves, taps and info windows.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {

    private static final double MAX_ZOOM = 20;

    private final MapView mapView;

    private final Projection projection;

    private final UiSettings uiSettings = new UiSettings();

    private final List<Marker> markers = new ArrayList<>();

    private long nextMarkerId;

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);

    private InfoWindowAdapter infoWindowAdapter;

    private OnMarkerClickListener onMarkerClickListener;

    private OnMapClickListener onMapClickListener;

    private OnInfoWindowClickListener onInfoWindowClickListener;

    private OnInfoWindowCloseListener onInfoWindowCloseListener;

    private OnCameraChangeListener onCameraChangeListener;

    /** The marker whose info window is open, and that window. */
    private Marker selectedMarker;

    private View infoWindow;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Nothing is drawn between two camera positions, so every move, eased or animated too, goes
     * straight to its end and the camera listener hears of it once.
     */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(this);
        mapView.invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    /**
     * The camera centred on the bounds at the largest zoom that shows them inside the view less
     * the padding (px) on each side.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int padding) {
        double north = Projection.y(bounds.getLatNorth());
        double south = Projection.y(bounds.getLatSouth());
        double width = Projection.x(bounds.getLonEast()) - Projection.x(bounds.getLonWest());
        double scale = Math.min(Math.max(1, mapView.mapWidth() - 2 * padding) / width,
                Math.max(1, mapView.mapHeight() - 2 * padding) / (south - north));
        double zoom = Math.log(scale / Projection.TILE_SIZE) / Math.log(2);
        LatLng center = new LatLng(Projection.latitude((north + south) / 2),
                (bounds.getLonEast() + bounds.getLonWest()) / 2);
        return new CameraPosition(center, Math.max(0, Math.min(MAX_ZOOM, zoom)));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = options.getMarker();
        marker.setId(nextMarkerId++);
        marker.setMapboxMap(this);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void updateMarker(Marker marker) {
        mapView.invalidate();
    }

    public void removeMarker(Marker marker) {
        deselectMarker(marker);
        markers.remove(marker);
        marker.setMapboxMap(null);
        mapView.invalidate();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * The stand-in's way in for a tap on a marker (MapView passes its taps on markers here). When
     * the marker click listener doesn't take the tap, the marker's info window opens.
     */
    public void performMarkerClick(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            selectMarker(marker);
        }
    }

    void performMapClick(LatLng point) {
        deselectMarker(selectedMarker);
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /**
     * Opens the adapter's info window over the marker, closing any other one.
     */
    public void selectMarker(Marker marker) {
        deselectMarker(selectedMarker);
        View view = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            return;
        }
        selectedMarker = marker;
        infoWindow = view;
        view.setOnClickListener(v -> {
            if (onInfoWindowClickListener != null) {
                onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        PointF point = projection.toScreenLocation(marker.getPosition());
        int iconHeight = marker.getIcon() == null ? 0 : marker.getIcon().getBitmap().getHeight();
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.setTranslationX(point.x - view.getMeasuredWidth() / 2f);
        view.setTranslationY(point.y - iconHeight - view.getMeasuredHeight());
        mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Closes the marker's info window, if it is open.
     */
    public void deselectMarker(Marker marker) {
        if (marker == null || marker != selectedMarker) {
            return;
        }
        mapView.removeView(infoWindow);
        selectedMarker = null;
        infoWindow = null;
        if (onInfoWindowCloseListener != null) {
            onInfoWindowCloseListener.onInfoWindowClose(marker);
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        this.onInfoWindowCloseListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);
    }

    public interface OnInfoWindowClickListener {

        boolean onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {

        void onInfoWindowClose(Marker marker);
    }

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);
    }
}
