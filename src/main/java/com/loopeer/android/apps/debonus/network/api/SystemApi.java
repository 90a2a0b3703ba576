/*
 * Fetches the Venue returned by system/initialize and posts feedback content and contact
 * form-encoded, both on the getDebonus() Retrofit instance.
 */
package com.loopeer.android.apps.debonus.network.api;

import com.ralmebex.http.ApiResult;
import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.model.Venue;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SystemApi {

    SystemApi api = RetrofitProvider.getDebonus().create(SystemApi.class);

    @GET("system/initialize")
    rx.Observable<ApiResult<Venue>> getSystemInitialize();

    /**
     * The result's payload type is Void, so it carries no data beyond the ApiResult itself.
     */
    @FormUrlEncoded
    @POST("system/feedback")
    rx.Observable<ApiResult<Void>> submitFeedback(@Field("content") String content, @Field("contact") String contact);

}
