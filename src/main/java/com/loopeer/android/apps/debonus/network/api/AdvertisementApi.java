/*
 * Retrofit endpoints for listing advertisements and recording an ad click, created once from
 * RetrofitProvider.getDebonus().
 */
package com.loopeer.android.apps.debonus.network.api;

import com.ralmebex.http.ApiResult;
import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.model.Banner;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AdvertisementApi {

    AdvertisementApi api = RetrofitProvider.getDebonus().create(AdvertisementApi.class);

    @GET("advertisement/list")
    rx.Observable<ApiResult<List<Banner>>> getAdvertisementList();

    /**
     * The click is posted form-encoded, and the result's payload type is left raw.
     */
    @FormUrlEncoded
    @POST("click/addRecord")
    rx.Observable<ApiResult> recordAdClick(@Field("storeAd_id") String adId, @Field("type") int type);

}
