/*
 * Ad model whose onClick picks a destination from the action code, then reports the click with
 * type 1. Code "1" opens actionValue as a web page. Code "2" builds an ad detail page URL from the
 * Debonus base URL and this id. Code "3" opens a store detail keyed by actionValue.
 */
package com.loopeer.android.apps.debonus.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.network.api.AdvertisementApi;

// action: "0" no action, "1" web page, "2" ad detail, "3" store detail
public class Advertisement extends BaseModel {

    public String name;

    public String action;

    @SerializedName("action_value")
    public String actionValue;

    public String image;

    public String content;

    public String sort;

    public String type;

    public void onClick(Context context) {
        // Only action "0" returns before the click is reported; a null or unrecognized code opens
        // nothing but is still reported.
        if ("0".equals(action)) {
            return;
        }

        if ("1".equals(action)) {
            Navigator.openWeb(context, actionValue);
        } else if ("2".equals(action)) {
            Navigator.openWeb(context, RetrofitProvider.getDebonus().baseUrl() + "storeAd/detail?id=" + this.id);
        } else if ("3".equals(action)) {
            Navigator.openStoreDetail(context, actionValue);
        }
        // subscribe() with no handlers starts the request, and its result is not used here.
        AdvertisementApi.api.recordAdClick(id, 1).subscribe();
    }
}
