/*
 * Stand-in for the Mapbox Android SDK 4.2 MapView, whose native renderer can't run here. It draws
 * no tiles: a plain background with the markers' icons at their places. A tap goes to the marker
 * under it or else to the map, and a drag pans the camera.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class MapView extends FrameLayout {

    /** The size the map is worked out for while the view has not been measured. */
    private static final int UNMEASURED_WIDTH = 1080;

    private static final int UNMEASURED_HEIGHT = 1920;

    private static final String STATE_CAMERA = "mapbox_camera";

    private final MapboxMap mapboxMap = new MapboxMap(this);

    private final GestureDetector gestureDetector;

    private boolean destroyed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        if (getBackground() == null) {
            setBackgroundColor(Color.rgb(0xE9, 0xE5, 0xDC));
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                LatLng target = mapboxMap.getProjection().fromScreenLocation(
                        new PointF(mapWidth() / 2f + distanceX, mapHeight() / 2f + distanceY));
                mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, mapboxMap.getCameraPosition().zoom));
                return true;
            }
        });
    }

    /**
     * The map is handed over from the main looper, after this call returns, unless the view is
     * destroyed first.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (camera != null) {
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(camera[0], camera[1]), camera[2]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA,
                new double[]{camera.target.getLatitude(), camera.target.getLongitude(), camera.zoom});
    }

    // Nothing is rendered, so there is nothing to start, stop or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : UNMEASURED_WIDTH;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : UNMEASURED_HEIGHT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /** Each marker's icon stands on the marker's point, centred above it. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : mapboxMap.getMarkers()) {
            if (marker.getIcon() != null) {
                Bitmap bitmap = marker.getIcon().getBitmap();
                PointF point = mapboxMap.getProjection().toScreenLocation(marker.getPosition());
                canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, point.y - bitmap.getHeight(), null);
            }
        }
    }

    private void onTap(float x, float y) {
        List<Marker> markers = mapboxMap.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getIcon() != null) {
                Bitmap bitmap = marker.getIcon().getBitmap();
                PointF point = mapboxMap.getProjection().toScreenLocation(marker.getPosition());
                if (Math.abs(x - point.x) <= bitmap.getWidth() / 2f && y <= point.y && y >= point.y - bitmap.getHeight()) {
                    mapboxMap.performMarkerClick(marker);
                    return;
                }
            }
        }
        mapboxMap.performMapClick(mapboxMap.getProjection().fromScreenLocation(new PointF(x, y)));
    }
}
