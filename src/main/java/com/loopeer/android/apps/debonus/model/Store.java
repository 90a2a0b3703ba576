/*
 * Store model that is read from JSON or built directly by the constructor. Its getters turn the
 * raw fields into a LatLng and into display text for the discount, the address and the distance.
 */
package com.loopeer.android.apps.debonus.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;
import com.loopeer.android.apps.debonus.enums.PoiCategory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Store extends BaseModel {

    public String name;

    @SerializedName("western_name")
    public String westernName;

    public String image;

    public String logo;

    public String street;

    public String city;

    @SerializedName("post_code")
    public String postCode;

    public String note;

    public String distance;

    public String discount;

    @SerializedName("open_time")
    public String openTime;

    public double latitude;

    public double longitude;

    public PoiCategory type;

    public String barcode;

    public String phone;

    public Store(String id, String name, double lat, double lng, PoiCategory type) {
        this.id = id;
        this.name = name;
        latitude = lat;
        longitude = lng;
        this.type = type;
    }

    /**
     * Transient, so Gson skips the map marker when it serializes or deserializes a store.
     */
    public transient Marker marker;

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public String getFormatDiscount() {
        // Example: discount "15" gives "15% Discount"; a null or empty discount gives null.
        return TextUtils.isEmpty(discount) ? null : discount + "% Discount";
    }

    public String getPercentFormatDiscount() {
        // Same rule in a compact form: "15" gives "15%OFF".
        return TextUtils.isEmpty(discount) ? null : discount + "%OFF";
    }

    public String getAddress() {
        StringBuilder sb = new StringBuilder();
        // Each part that is present gets a trailing space except city, so without a city the text
        // ends in a space; all parts empty gives "".
        if (!TextUtils.isEmpty(street)) sb.append(street).append(" ");
        if (!TextUtils.isEmpty(postCode)) sb.append(postCode).append(" ");
        if (!TextUtils.isEmpty(city)) sb.append(city);
        return sb.toString();
    }

    public String getDistance() {
        if (TextUtils.isEmpty(this.distance))
            return null;
        // Float.valueOf throws NumberFormatException on non-numeric text. Example: "1500" gives
        // "1.5km"; "1000" gives "1000m", because the test is strictly greater than 1000; "850.9"
        // truncates to "850m".
        float distance = Float.valueOf(this.distance);
        return distance > 1000 ?
                String.format("%.1fkm", distance / 1000) : String.format("%dm", (int) distance);
    }
}
