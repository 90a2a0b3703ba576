/*
 * Builds the map info window for store markers. setItems indexes stores by id. When the map asks
 * for a window, the marker's snippet is looked up in that index, and the store's image, name and
 * discount are written into a single inflated view.
 */
package com.loopeer.android.apps.debonus.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.Store;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for showing info window for marker.
 */
public class MarkerInfoWindowAdapter implements MapboxMap.InfoWindowAdapter {

    /**
     * Rebuilt from scratch on each setItems call; a later store with a duplicate id replaces the
     * earlier one.
     */
    private HashMap<String, Store> markerItems = new HashMap<>();

    /**
     * Inflated once and reused for every marker, so each getInfoWindow call overwrites what the
     * previous window showed.
     */
    private final View infoView;

    public MarkerInfoWindowAdapter(Context context) {
        infoView = LayoutInflater.from(context).inflate(R.layout.view_map_info_window, null);
    }

    public void setItems(List<Store> stores) {
        markerItems.clear();
        for (Store item : stores) {
            markerItems.put(item.id, item);
        }
    }

    private void bindInfoWindow(Marker marker, View view) {
        ImageView image = view.findViewById(R.id.image);
        TextView title = view.findViewById(R.id.title);
        TextView discount = view.findViewById(R.id.discount);
        // The marker snippet carries the store id
        Store item = markerItems.get(marker.getSnippet());

        image.setImageResource(item.type.getWindowImgRes());
        title.setText(item.name);
        // For a discount field of 20, the text ends in "20%".
        discount.setText("折扣：" + item.discount + "%");
    }


    @Nullable
    @Override
    public View getInfoWindow(@NonNull Marker marker) {
        bindInfoWindow(marker, infoView);
        return infoView;
    }
}
