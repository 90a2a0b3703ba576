/*
 * Pages through store advertisements filtered by an int type, sending page and page size as string
 * query values on the getDebonus() Retrofit instance.
 */
package com.loopeer.android.apps.debonus.network.api;

import com.ralmebex.http.ApiResult;
import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.model.Advertisement;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreAdApi {

    StoreAdApi api = RetrofitProvider.getDebonus().create(StoreAdApi.class);

    @GET("storeAd/list")
    rx.Observable<ApiResult<List<Advertisement>>> getStoreAdList(@Query("type") int type,
                                                       @Query("page") String page, @Query("page_size") String pageSize);

}
