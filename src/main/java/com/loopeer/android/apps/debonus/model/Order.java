/*
 * Order record; the rebate_amount, product_amount and created_at values are held as long, and the
 * nested Store is deserialized in place.
 */
package com.loopeer.android.apps.debonus.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class Order extends BaseModel {

    @SerializedName("rebate_amount")
    public long rebateAmount;

    @SerializedName("product_amount")
    public long productAmount;

    @SerializedName("created_at")
    public long createdAt;

    public Store store;

}
