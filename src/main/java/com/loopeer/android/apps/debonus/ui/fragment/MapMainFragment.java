/*
 * Shows stores on a Mapbox map around the device's location and refetches them as the user pans or
 * zooms. onViewCreated reads a saved default position and asks for the map; onMapReady wires the
 * listeners and starts location tracking; onLocationFound centres the camera and makes the first
 * store request. loadStores queries StoreApi and turns the result into cached stores and markers,
 * then fits the camera once to all of them. Camera changes store the new centre and radius and
 * push into a debounced subject that triggers the next request. The tri-state storesFitted field
 * gates requests around that single camera fit.
 */
package com.loopeer.android.apps.debonus.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.debonus.DebonusApp;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.event.EmptyHolder;
import com.loopeer.android.apps.debonus.event.EmptyToken;
import com.loopeer.android.apps.debonus.databinding.FragmentMapBinding;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.model.StoreSearchResult;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.StoreApi;
import com.loopeer.android.apps.debonus.ui.adapter.MarkerInfoWindowAdapter;
import com.loopeer.android.apps.debonus.utils.DebonusLog;
import com.loopeer.android.apps.debonus.utils.PermissionUtils;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MapMainFragment extends ToolbarFragment
        implements com.mapbox.mapboxsdk.location.LocationListener, MapboxMap.OnCameraChangeListener, MapboxMap.OnInfoWindowClickListener,
        MapboxMap.OnInfoWindowCloseListener, MapboxMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Only gates the two Log.e calls in onViewCreated and onMapReady.
     */
    private static boolean DEBUG = false;

    private FragmentMapBinding binding;
    private MapView mapView;
    private View rootView;
    private MapboxMap mapboxMap;
    private MarkerInfoWindowAdapter infoWindowAdapter;
    private Marker selectedMarker;
    /**
     * Mirrors the store id of selectedMarker; it is set and cleared together with it.
     */
    private String selectedStoreId;
    /**
     * Centre sent with the next store request, taken from the last known fix or from the camera
     * target; null makes loadStores use defaultLatLng instead.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Device position from the last known fix or onLocationChanged; it keeps its old value when a
     * later fix is null.
     */
    private LatLng currentLatLng;
    private LatLng defaultLatLng;
    /**
     * Previous camera target, compared against the new one in onCameraChange to detect a pan.
     */
    private LatLng mLastCameraTarget;
    /**
     * User-position marker; refreshMyMarker removes it before adding a replacement, so at most one
     * exists.
     */
    private Marker myMarker;
    //默认抓取半径
    private Double distance;
    //抓取信息片标记
    private Boolean storesFitted;
    /**
     * Keyed by store id, which is also each store marker's snippet; entries are only added, never
     * removed here.
     */
    private HashMap<String, Store> storeMap = new HashMap<>();
    /**
     * In-flight initial request, cancelled by onLocationFound before it starts a new one.
     */
    private Subscription initRequestSubscription;
    /**
     * In-flight camera-driven request; a newer one cancels it so only the latest result updates
     * the markers.
     */
    private Subscription requestSubscription;
    /**
     * Receives a null item per camera move that qualifies; the debounce below turns a burst of
     * these into one request.
     */
    private rx.subjects.Subject cameraSubject = rx.subjects.PublishSubject.create();
    /**
     * Zoom used by the my-location button; it starts at 13 and is replaced by the zoom the store
     * fit settled on.
     */
    private double zoomLevel = 13;
    private com.mapbox.mapboxsdk.location.LocationServices locationSource;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EmptyToken restarts tracking and forces a reload with a new distance. EmptyHolder only
        // re-reads the location, and only once the map is ready: onMapReady reads it then.
        this.addSubscription(RxBus.getInstance().getObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> onRxEvent(o)));

        // A request fires only after 400 ms with no new camera event, so one continuous pan or
        // zoom costs a single fetch.
        this.addSubscription(cameraSubject.debounce(400, TimeUnit.MILLISECONDS)
                .doOnNext(o -> onRefreshEvent(o))
                .subscribe());
    }

    private void onRxEvent(Object o) {
        if (o instanceof EmptyToken) {
            startLocationTracking(true);
        } else if (o instanceof EmptyHolder && locationSource != null) {
            onLocationFound(false);
        }
    }
    /**
     * The payload is ignored; any debounced camera event means "fetch for the current centre and
     * radius".
     */
    private void onRefreshEvent(Object o) {
        requestStores();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the view is built here; the map itself arrives later through onMapReady.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);
        rootView = binding.getRoot();
        mapView = binding.mapView;
        return rootView;
    }

    /**
     * 初始化各项参数
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setToolbarTitle(getActivity().getString(R.string.app_name));
        if (DEBUG) {
            Log.e("MapMainFragment", "onViewCreated");
        }
        //去prefs中取默认的经纬度
        defaultLatLng = PrefsUtils.getDefaultLocation(getActivity());
        // defaultLatLng must be set before this because onMapReady and the early camera move
        // depend on it.
        mapView.getMapAsync(this);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView has to receive the host lifecycle calls itself, so each one is forwarded.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The fragment outlives its view on a back stack; the map is gone with the view.
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mapView is null once onDestroyView has run, so there is nothing left to save.
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    /**
     * An empty cache makes onMapReady jump to the default spot and makes onLocationFound and
     * onCameraChange request stores.
     */
    public boolean isStoreMapEmpty() {
        return storeMap.isEmpty();
    }

    private void unbindLocation() {
        if (locationSource != null) {
            locationSource.removeLocationListener(this);
        }
    }

    /**
     * Requires mapboxMap to be set; when currentLatLng is null the old marker is still removed and
     * none is added.
     */
    private void refreshMyMarker() {
        if (myMarker != null) {
            mapboxMap.removeMarker(myMarker);
        }
        if (currentLatLng != null) {
            LatLng latLng = new LatLng(currentLatLng.getLatitude(),
                    currentLatLng.getLongitude());
            myMarker = mapboxMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(getMarkerIcon(R.drawable.ic_map_avatar)));
        }
    }

    private void requestStores() {
        loadStores(false, false);
    }

    /**
     * Skipped entirely while storesFitted is TRUE. applyDefaultDistance forces the default
     * location as the centre, and a null distance is sent as null. Null results go to the retry
     * step and are then dropped; otherwise the server's radius is kept and the store list becomes
     * markers.
     */
    private void loadStores(boolean initRequest, boolean applyDefaultDistance) {
        if (storesFitted == null || !storesFitted) {
            DebonusLog.d("Map get store start:iniRequest=" + initRequest + ";");
            DebonusLog.d("Request:mCurrentDistance=" + distance
                    +";mLatitude=" + latitude
                    +";mLongitude" + longitude);
            Subscription subscription = ResponseTransformers
                    .unwrapResponse(StoreApi.api.getStoreMap(distance == null ? null : distance.intValue(),
                            latitude == null || applyDefaultDistance ? defaultLatLng.getLatitude() : latitude,
                            longitude == null || applyDefaultDistance ? defaultLatLng.getLongitude() : longitude))
                    .doOnNext((StoreSearchResult result) -> retryWithDefaultDistance(initRequest, applyDefaultDistance, result))
                    .filter(result -> result != null)
                    .doOnNext(this::applyDistance)
                    .map(result -> result.store)
                    .doOnNext((List<Store> stores) -> updateMarkers(stores, applyDefaultDistance))
                    .subscribe();
            // Initial requests are tracked apart so onLocationFound can cancel them; camera
            // requests replace and cancel their predecessor.
            if (initRequest) {
                initRequestSubscription = subscription;
            } else {
                if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
                    requestSubscription.unsubscribe();
                }
                requestSubscription = subscription;
            }
            // Registered with the base fragment as well, presumably so it is released with the
            // fragment's other subscriptions.
            this.addSubscription(subscription);
        }
    }

    /**
     * The retry happens only before the first fit, and uses the default radius at the default
     * location; a retry that again has no result is not retried.
     */
    private void retryWithDefaultDistance(boolean initRequest, boolean applyDefaultDistance, StoreSearchResult result) {
        // distance is set before the call so the retried request already carries the default
        // radius.
        if (result == null && storesFitted == null && !applyDefaultDistance) {
            distance = PrefsUtils.getDefaultDistance(getActivity());
            loadStores(initRequest, true);
        }
    }

    /**
     * The server's radius replaces the local one, so the next onCameraChange compares the visible
     * radius against it.
     */
    void applyDistance(StoreSearchResult result){
        this.distance = result.distance;
    }

    /**
     * The user marker is redrawn even when the list is empty; with stores, only ids not yet cached
     * are added and only stores without a marker get one. The info window adapter receives just
     * this batch.
     */
    private void updateMarkers(List<Store> stores, boolean applyDefaultDistance){
        DebonusLog.d("Map updateMarkView start:return stores size=" +
                (stores == null ? 0 : stores.size()));
        refreshMyMarker();
        if (stores != null && !stores.isEmpty()) {
            cacheStores(stores);
            infoWindowAdapter.setItems(stores);
            refreshMarkers();
            // The fit is run both now and after the next layout pass, because bounds fitting
            // depends on the view's size. The second call does nothing once the first has set
            // storesFitted.
            if (mapView.getViewTreeObserver().isAlive()) {
                mapView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @SuppressLint("NewApi")
                            @Override
                            public void onGlobalLayout() {
                                // Before API 16 only the older removeGlobalOnLayoutListener name
                                // exists; removal keeps the listener to one run.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                    mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                } else {
                                    mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                                fitCameraToStores(stores, applyDefaultDistance);
                            }
                        });
            }
            fitCameraToStores(stores,applyDefaultDistance);
        }
    }

    /**
     * Runs only while storesFitted is null, so it fits at most once per fragment instance. The
     * bounds cover every store plus either the default spot (no fix, or default mode) or the
     * device position, with 200 px padding and a 1500 ms ease.
     */
    private void fitCameraToStores(List<Store> stores,boolean applyDefaultDistance) {
        if (stores.size() >= 1 && storesFitted == null) {
            storesFitted = true;
            // Camera changes caused by the ease would otherwise trigger requests; the timer
            // reopens requests after 2 s.
            addSubscription(rx.Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(this::resetFitState)
                    .subscribe());
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Store store : stores) {
                builder.include(store.getLatLng());
            }
            builder.include(currentLatLng == null || applyDefaultDistance ?
                    new LatLng(defaultLatLng.getLatitude(), defaultLatLng.getLongitude())
                    : new LatLng(currentLatLng.getLatitude(), currentLatLng.getLongitude()));
            LatLngBounds latLngBounds = builder.build();
            mapboxMap.easeCamera(
                    CameraUpdateFactory.newLatLngBounds(latLngBounds, 200), 1500);
        }
    }

    /**
     * Records the zoom the fit ended at so the my-location button returns to that zoom.
     */
    private void resetFitState(Long n) {
        if (storesFitted) {
            storesFitted = false;
            zoomLevel = mapboxMap.getCameraPosition().zoom;
        }
    }

    /**
     * The first Store kept for an id wins, so its marker reference survives later results carrying
     * the same id.
     */
    public void cacheStores(List<Store> stores) {
        for (Store store : stores) {
            if (!storeMap.containsKey(store.id)) {
                storeMap.put(store.id, store);
            }
        }
    }

    /**
     * Markers without a snippet, such as the user marker, find no store and yield null.
     */
    public Store getStoreForMarker(Marker marker) {
        return storeMap.get(marker.getSnippet());
    }

    /**
     * Each store gets a marker exactly once because store.marker is checked; the snippet holds the
     * id used for lookups.
     */
    private void refreshMarkers() {
        DebonusLog.d("Map refreshMarkers start:all store size=" + storeMap.entrySet().size());
        for (Map.Entry<String, Store> entry : storeMap.entrySet()) {
            Store store = entry.getValue();
            if (store.marker == null) {
                store.marker = mapboxMap.addMarker(new MarkerOptions()
                        .snippet(store.id)
                        .position(store.getLatLng())
                        .icon(getMarkerIcon(store.type.getMapMarkRes())));
            }
        }
    }

    /**
     * Restores the previously selected marker's normal icon first. Selecting the same marker again
     * clears the selection, which is how the map-click handler deselects by passing selectedMarker
     * itself. Otherwise the new marker gets the selected icon when it belongs to a store.
     */
    private void selectMarker(Marker marker) {
        if (marker != null ) {
            if (selectedMarker != null) {
                Store store = getStoreForMarker(selectedMarker);
                if (store != null) {
                    selectedMarker.setIcon(
                            getMarkerIcon(store.type.getMapMarkRes()));
                }
                if (marker != null && marker.getSnippet() != null && marker.getSnippet().equals(selectedMarker.getSnippet())) {
                    selectedMarker = null;
                    selectedStoreId = null;
                    return;
                }
            }
            Store store = getStoreForMarker(marker);
            if (store != null) {
                selectedMarker = marker;
                selectedStoreId = store.id;
                selectedMarker.setIcon(
                        getMarkerIcon(store.type.getMapSelectedMarkRes()));
            }
        }
    }

    /**
     * Markers are matched by their map id; the info window is hidden and the selection cleared
     * only when the marker maps to a store.
     */
    private void deselectMarker(Marker marker) {
        if (selectedMarker != null && marker.getId() == selectedMarker.getId()) {
            Store store = getStoreForMarker(selectedMarker);
            if (store != null) {
                selectedMarker.setIcon(
                        getMarkerIcon(store.type.getMapMarkRes()));
                selectedMarker.hideInfoWindow();
                selectedMarker = null;
                selectedStoreId = null;
            }
        }
    }

    /**
     * Haversine distance with the Earth's radius in miles, converted at 1609 m per mile and
     * rounded to float precision. Example: a 0.01° latitude step gives 0.01·π/180 ≈ 1.745e-4 rad,
     * times 3958.75 ≈ 0.691 mi, times 1609 ≈ 1112 m.
     */
    public double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 3958.75;
        double latDiff = Math.toRadians(lat2 - lat1);
        double lngDiff = Math.toRadians(lng2 - lng1);
        double haversine = Math.sin(latDiff / 2) * Math.sin(latDiff / 2);
        haversine = haversine + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                Math.sin(lngDiff / 2) * Math.sin(lngDiff / 2);
        double centralAngle = Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * 2;
        double distance = earthRadius * centralAngle;

        int meterConversion = 1609;
        return new Double(distance * meterConversion).floatValue();
    }


    /**
     * Nulling locationSource makes later bus events and startLocationTracking return early until a
     * new map is ready.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        unbindLocation();
        locationSource = null;
        mapView = null;
    }

    /**
     * A fresh Icon is built from the drawable on every call; it needs an attached activity.
     */
    private Icon getMarkerIcon(@DrawableRes int iconRes) {
        IconFactory iconFactory = IconFactory.getInstance(getActivity());
        return iconFactory.fromDrawable(ContextCompat.getDrawable(getActivity(), iconRes));
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        if (DEBUG) {
            Log.e("MapMainFragment", "onMapReady");
        }
        // Switches the animator to its second child once the map exists.
        binding.viewAnimator.setDisplayedChild(1);
        this.mapboxMap = mapboxMap;
        infoWindowAdapter = new MarkerInfoWindowAdapter(getActivity());
        this.mapboxMap.setInfoWindowAdapter(infoWindowAdapter);
        this.mapboxMap.setOnMarkerClickListener(this);
        this.mapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull LatLng point) {
                // Passing the current selection toggles it off; with nothing selected this does
                // nothing, and the info card is hidden either way.
                selectMarker(selectedMarker);
                binding.mapInfoWindowBinding.getRoot().setVisibility(View.GONE);
            }
        });
        this.mapboxMap.setOnInfoWindowClickListener(this);
        this.mapboxMap.setOnInfoWindowCloseListener(this);
        this.mapboxMap.setOnCameraChangeListener(this);
        this.mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
        // Only when there are no coordinates and no stores yet is the camera placed on the default
        // spot at zoom 13, so a re-created map keeps its state.
        if (latitude == null && isStoreMapEmpty()) {
            this.mapboxMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(defaultLatLng, 13));
        }
        // Location services are obtained only now, because startLocationTracking and
        // onLocationFound both need the map to be ready.
        locationSource = com.mapbox.mapboxsdk.location.LocationServices.getLocationServices(getActivity());
        startLocationTracking(false);
    }

    /**
     * With permission, GPS is switched on and updates arrive through onLocationChanged; without
     * it, no listener is registered. In both cases the last known fix is read next, and
     * requestNewDistance forces a store reload.
     */
    private void startLocationTracking(boolean requestNewDistance) {
        if (getActivity() == null || locationSource == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationSource.toggleGPS(true);
            locationSource.addLocationListener(this);
        }else {
            binding.myLocationButton.setOnClickListener(view -> onLocateButtonClick(view));

        }
        onLocationFound(requestNewDistance);
    }
    /**
     * With permission, the problem is assumed to be GPS and its dialog is offered; without
     * permission, the settings dialog is shown.
     */
    private void onLocateButtonClick(View v) {
        if (PermissionUtils.hasLocationPermission(getContext())) {
            //其他异常情况出错弹出框
            showGpsDialog();
        }else {
            //权限被拒绝时弹出框
            showLocationPermissionDialog();
        }
    }
    /**
     * A null fix clears the saved location but keeps currentLatLng, so the camera uses the old
     * position or the default spot at zoom 13. Any pending initial request is cancelled before a
     * new one, which is made only when nothing is cached or a reload is forced.
     */
    private void onLocationFound(boolean requestNewDistance) {
        Location location = locationSource.getLastLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            DebonusLog.d("Location success:Longitude"+longitude + ";Latitude:"+latitude);
            currentLatLng = new LatLng(latitude, longitude);
            PrefsUtils.setCurrentLocation(getActivity(), currentLatLng);
        } else {
            PrefsUtils.setCurrentLocation(getActivity(), null);
        }
        showLocateButton();
        mapboxMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(currentLatLng == null ? defaultLatLng : currentLatLng, 13));
        refreshMyMarker();
        if (initRequestSubscription != null) {
            initRequestSubscription.unsubscribe();
            initRequestSubscription = null;
        }
        if (isStoreMapEmpty() || requestNewDistance) {
            loadStores(true, false);
        }
    }

    /**
     * The button is made visible and bound to the my-location handler on every location read.
     */
    private void showLocateButton() {
        binding.myLocationButton.setVisibility(View.VISIBLE);
        binding.myLocationButton.setOnClickListener(view -> onMyLocationClick(view));
    }

    /**
     * With permission, this offers the GPS dialog if GPS is off, registers for updates again, and
     * animates to the device position at the saved zoom when one is known.
     */
    private void onMyLocationClick(View view) {
        if (PermissionUtils.hasLocationPermission(getContext())) {
            //其他异常情况出错弹出框
            showGpsDialog();
            if (locationSource != null) {
                locationSource.toggleGPS(true);
                locationSource.addLocationListener(this);
            }
            if (currentLatLng != null) {
                CameraPosition position = new CameraPosition.Builder()
                        .zoom(zoomLevel)
                        .target(currentLatLng == null ? defaultLatLng : currentLatLng)
                        .build();
                mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1500);
            }
        }else {
            //权限被拒绝时弹出框
            showLocationPermissionDialog();
        }
    }

    /**
     * The positive button opens this app's system settings page so the permission can be granted
     * there; cancel just closes the dialog.
     */
    private void showLocationPermissionDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.location_permission_title)
                .setNegativeButton(R.string.location_permission_cancel, (dialog, which) -> {
                })
                .setPositiveButton(R.string.location_permission_sure, (dialog, which) -> {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + DebonusApp.getInstance().getPackageName()));
                    startActivity(intent);
                })
                .show();
    }

    /**
     * Markers without a snippet and clicks on the already selected marker are ignored. A discount
     * of "0" hides the discount block and shows the logo instead. Returning true consumes the
     * click, so the map's own marker handling does not run.
     */
    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        if (!com.mapbox.services.commons.utils.TextUtils.isEmpty(marker.getSnippet())
                && !(selectedMarker != null &&
                selectedMarker.getSnippet().equals(marker.getSnippet()))) {
            AnalyticsEvents.logHomeMapShopClick(marker.getSnippet());
            selectMarker(marker);
            Store store = getStoreForMarker(selectedMarker);
            if (store != null) {
                binding.mapInfoWindowBinding.discountContainer.setVisibility("0".equals(store.discount) ? View.GONE : View.VISIBLE);
                binding.mapInfoWindowBinding.discountLogoView.setVisibility("0".equals(store.discount) ? View.VISIBLE : View.GONE);
            }
            binding.mapInfoWindowBinding.getRoot().setVisibility(View.VISIBLE);
            binding.mapInfoWindowBinding.setItem(getStoreForMarker(marker));
            binding.mapInfoWindowBinding.getRoot().setOnClickListener(view -> onInfoWindowButtonClick(marker, view));
        }
        return true;
    }

    /**
     * A click on the card goes through the same path as an info-window click.
     */
    private void onInfoWindowButtonClick(@NonNull Marker marker, View v) {
        onInfoWindowClick(marker);
    }
    /**
     * Only markers that map to a cached store open the detail screen.
     */
    @Override
    public boolean onInfoWindowClick(@NonNull Marker marker) {
        Store store = getStoreForMarker(marker);
        if (store != null) {
            AnalyticsEvents.logHomeMapShopMoreClick(store.id);
            Navigator.openStoreDetail(getActivity(), store.id);
        }
        return true;
    }

    /**
     * Closing the window clears the selection and hides the card as well.
     */
    @Override
    public void onInfoWindowClose(Marker marker) {
        deselectMarker(marker);
        binding.mapInfoWindowBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * The visible radius is half the diagonal from the north-east to the south-west corner. A
     * request is queued when that radius differs from the stored one or the centre moved, and
     * always while the cache is empty. All of these wait until storesFitted is no longer TRUE.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        VisibleRegion visibleRegion = mapboxMap.getProjection().getVisibleRegion();
        double visableMapRadius = distanceMeters(visibleRegion.latLngBounds.getLatNorth(),visibleRegion.latLngBounds.getLonEast(),visibleRegion.latLngBounds.getLatSouth(),visibleRegion.latLngBounds.getLonWest())/2;

        // The first camera change, before any fit, seeds the radius so the first request has one.
        if (storesFitted == null && distance == null) {
            distance = visableMapRadius;
        }
        // On the first change the target is compared with itself, so only a radius change can
        // count as movement.
        if (mLastCameraTarget == null){
            mLastCameraTarget = position.target;
        }
        if (canRequestStores()
                && Math.abs(distance - visableMapRadius) > 0) {
            updateCameraTarget(position);
            distance = visableMapRadius;
        } else if (canRequestStores()
                && mLastCameraTarget != null
                && mLastCameraTarget != position.target
                && distanceMeters(position.target.getLatitude(),position.target.getLongitude(),
                mLastCameraTarget.getLatitude(), mLastCameraTarget.getLongitude()) > 0) {
            updateCameraTarget(position);
            distance = visableMapRadius;
        }
        // Updated before the empty-cache check so the next change compares against this target.
        mLastCameraTarget = position.target;
        if (canRequestStores() && isStoreMapEmpty()){
            updateCameraTarget(position);
            distance = visableMapRadius;
        }
        updateActivatedState(position.target,currentLatLng);
    }
    /**
     * Blocks requests only in the post-fit window; null (before the fit) and FALSE both allow
     * them.
     */
    private boolean canRequestStores() {
        return storesFitted == null || storesFitted != true;
    }
    /**
     * Sets the next request's centre to the camera target; the subject's debounce decides when it
     * is sent.
     */
    private void updateCameraTarget(CameraPosition position) {
        latitude = position.target.getLatitude();
        longitude = position.target.getLongitude();
        cameraSubject.onNext(null);
    }

    /**
     * The button shows as activated when the camera centre is within 100 m of the device position.
     */
    private void updateActivatedState(LatLng target,LatLng currentLatLng) {
        if (this.currentLatLng != null && target != null) {
            double distanceMeter = distanceMeters(target.getLatitude(),target.getLongitude(),
                    currentLatLng.getLatitude(), currentLatLng.getLongitude());
            binding.myLocationButton.setActivated(distanceMeter < 100);
        }
    }

    /**
     * Only the marker and the saved location follow the fix; the camera and the store list are
     * left alone.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        PrefsUtils.setCurrentLocation(getActivity(), currentLatLng);
        refreshMyMarker();
    }

    /**
     * Nothing is shown when GPS is already enabled.
     */
    private void showGpsDialog() {
        if (!PermissionUtils.isGpsEnabled()) {
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.toast_open_gps)
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.dialog_open_gps, (dialog, which) -> openGpsSettings(dialog, which))
                    .show();
        }
    }

    /**
     * The dialog and the pressed button are ignored; any positive press opens the location
     * settings.
     */
    private void openGpsSettings(DialogInterface dialog, int which) {
        Navigator.openLocationSettings(getContext());
    }

}
