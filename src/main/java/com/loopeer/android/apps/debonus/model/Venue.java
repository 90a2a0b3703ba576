/*
 * Response whose custom_data nests a Location2; getLatLng and getDistance read that object
 * directly and throw NullPointerException when custom_data is absent.
 */
package com.loopeer.android.apps.debonus.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Venue extends BaseModel {


    @SerializedName("custom_data")
    public Location2 mCustomData;

    public LatLng getLatLng() {
        return new LatLng(mCustomData.latitude, mCustomData.longitude);
    }

    public double getDistance() {
        return mCustomData.distance;
    }

    @SerializedName("up_token")
    public String upToken;

    @SerializedName("appstore_reviewing")
    public String appstoreReviewing;

}
