/*
 * Retrofit endpoints for store lists, recommendations, type filters, map search, store details,
 * name search and PIN order submission. Each returns an rx.Observable of ApiResult through the
 * getDebonus() instance. Location is passed as latitude and longitude query values, and paged
 * lists take page and page size as strings.
 */
package com.loopeer.android.apps.debonus.network.api;

import com.ralmebex.http.ApiResult;
import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.model.Order;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.model.StoreSearchResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoreApi {

    StoreApi api = RetrofitProvider.getDebonus().create(StoreApi.class);

    @GET("store/list")
    rx.Observable<ApiResult<List<Store>>> getStoreList(@Query("latitude") double latitude, @Query("longitude") double longitude,
                                             @Query("page") String page, @Query("page_size") String pageSize);

    @GET("store/recommend")
    rx.Observable<ApiResult<List<Store>>> getRecommendStores(@Query("type") int type, @Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("store/type")
    rx.Observable<ApiResult<List<Store>>> getStoresByType(@Query("type") int type, @Query("latitude") double latitude,
                                                @Query("longitude") double longitude, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("store/mapList")
    rx.Observable<ApiResult<StoreSearchResult>> getStoreMap(@Query("distance") Integer distance,
                                                  @Query("latitude") Double latitude,
                                                  @Query("longitude") Double longitude);


    @GET("store/detail")
    rx.Observable<ApiResult<Store>> getStoreDetail(@Query("store_id") String storeId);

    /**
     * The category argument is sent under the query name "name".
     */
    @GET("store/search")
    rx.Observable<ApiResult<List<Store>>> searchStores(@Query("name") String category, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Posted form-encoded; the amount is a long, and the store id goes in the field named id.
     */
    @FormUrlEncoded
    @POST("store/pinSubmit")
    rx.Observable<ApiResult<Order>> submitPinOrder(@Field("pin") String pin, @Field("product_amount") long productAmount, @Field("id") String storeId);

}
