/*
 * Declares the account endpoints as a Retrofit interface whose calls return an rx.Observable of
 * ApiResult, built once through the Retrofit instance from RetrofitProvider.getDebonus(). Paths
 * are relative to that instance's base URL. Objects sent as the request body use @Body, while form
 * posts use @FormUrlEncoded with @Field values.
 */
package com.loopeer.android.apps.debonus.network.api;

import com.ralmebex.http.ApiResult;
import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.model.Order;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.model.body.LoginBody;
import com.loopeer.android.apps.debonus.model.body.ProfileBody;
import com.loopeer.android.apps.debonus.model.body.RegisterBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {

    /**
     * Interface fields are implicitly static and final, so this proxy is created once, when
     * AccountApi is first used.
     */
    AccountApi api = RetrofitProvider.getDebonus().create(AccountApi.class);

    @GET("account/detail")
    rx.Observable<ApiResult<User>> getAccountDetail();

    @POST("account/update")
    rx.Observable<ApiResult<User>> updateAccount(@Body ProfileBody body);

    @POST("account/signUp")
    rx.Observable<ApiResult<User>> signUp(@Body RegisterBody body);

    @POST("account/wechatLogin")
    rx.Observable<ApiResult<User>> wechatLogin(@Body LoginBody body);

    /**
     * The email is sent in the query string, not in a body.
     */
    @GET("account/captcha")
    rx.Observable<ApiResult<User>> getCaptcha(@Query("email") String email);

    @FormUrlEncoded
    @POST("account/login")
    rx.Observable<ApiResult<User>> login(@Field("email") String email, @Field("password") String password);

    /**
     * The email, captcha and new password are all sent form-encoded in the request body.
     */
    @FormUrlEncoded
    @POST("account/resetPassword")
    rx.Observable<ApiResult<User>> resetPassword(@Field("email") String email, @Field("captcha") String captcha, @Field("password") String password);

    @FormUrlEncoded
    @POST("account/check")
    rx.Observable<ApiResult<User>> checkCaptcha(@Field("email") String email, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("account/updatePassword")
    rx.Observable<ApiResult<User>> updatePassword(@Field("old_password") String oldPassword, @Field("password") String password);

    /**
     * Page and page size are sent as strings.
     */
    @GET("account/rebateList")
    rx.Observable<ApiResult<List<Order>>> getRebateList(@Query("page") String page, @Query("page_size") String pageSize);

}
