/*
 * Pairs a PoiCategory with an image resource int; the no-argument constructor leaves storeType
 * null and imageRes 0.
 */
package com.loopeer.android.apps.debonus.model;

import com.ralmebex.model.BaseModel;
import com.loopeer.android.apps.debonus.enums.PoiCategory;

public class StoreTypeItem extends BaseModel {

    public PoiCategory storeType;

    public int imageRes;

    public StoreTypeItem() {}

    public StoreTypeItem(int imageRes, PoiCategory storeType) {
        this.imageRes = imageRes;
        this.storeType = storeType;
    }

}
