/*
 * Coordinates plus a distance, which Venue reads through its custom_data field.
 */
package com.loopeer.android.apps.debonus.model;

import com.ralmebex.model.BaseModel;

public class Location2 extends BaseModel {

    public double latitude, longitude;

    public double distance;

}
