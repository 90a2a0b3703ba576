/*
 * Fetches one Document by key on the getDebonus() Retrofit instance; the key is substituted into
 * the path, which Retrofit URL-encodes.
 */
package com.loopeer.android.apps.debonus.network.api;

import com.ralmebex.http.ApiResult;
import com.loopeer.android.apps.debonus.network.RetrofitProvider;
import com.loopeer.android.apps.debonus.model.Document;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DocumentApi {

    DocumentApi api = RetrofitProvider.getDebonus().create(DocumentApi.class);

    @GET("document/{key}")
    rx.Observable<ApiResult<Document>> getDocument(@Path("key") String key);

}
