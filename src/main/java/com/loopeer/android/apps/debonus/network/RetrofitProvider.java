package com.loopeer.android.apps.debonus.network;

import android.content.Context;

import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.network.adapter.ApiCallAdapterFactory;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.apps.debonus.utils.gson.GsonProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The two HTTP clients: the app's backend and WeChat's web API. Their base URLs are the system
 * properties debonus.api.url and debonus.weixin.url, read when the init methods run, which must
 * be before any API interface is first used.
 */
public final class RetrofitProvider {

    private static Retrofit debonus;
    private static Retrofit weixin;

    private RetrofitProvider() {
    }

    /**
     * Every backend request carries the signed-in user's token in the "token" header.
     */
    public static void initDebonus(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(RetrofitProvider::addToken)
                .build();
        debonus = new Retrofit.Builder()
                .baseUrl(System.getProperty("debonus.api.url", "http://api.example/api/v1/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .build();
    }

    /**
     * Plain RxJava calls: the caller picks the threads and gets the errors.
     */
    public static void initWeixin(Context context) {
        weixin = new Retrofit.Builder()
                .baseUrl(System.getProperty("debonus.weixin.url", "https://api.weixin.qq.com/"))
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static Retrofit getDebonus() {
        return debonus;
    }

    public static Retrofit getWeixin() {
        return weixin;
    }

    private static okhttp3.Response addToken(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        User user = AccountManager.getAccount();
        if (user != null && user.token != null) {
            request = request.newBuilder().header("token", user.token).build();
        }
        return chain.proceed(request);
    }
}
