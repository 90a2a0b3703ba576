/*
 * Banner model whose onClick opens relationValue as a web page for relation type "0", or as a
 * store detail for "1". It then reports the click with type 0, while Advertisement reports type 1.
 */
package com.loopeer.android.apps.debonus.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.network.api.AdvertisementApi;

public class Banner extends BaseModel {

    public String image;

    @SerializedName("relation_type")
    public String relationType;

    @SerializedName("relation_value")
    public String relationValue;

    public void onClick(Context context) {
        if ("0".equals(relationType)) {
            Navigator.openWeb(context, relationValue);
        } else if ("1".equals(relationType)) {
            Navigator.openStoreDetail(context, relationValue);
        }
        // Reported for every relation type, including a null or unrecognized one that opened
        // nothing.
        AdvertisementApi.api.recordAdClick(id, 0).subscribe();
    }
}
