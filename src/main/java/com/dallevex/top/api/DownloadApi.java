/*
 * Declares a Retrofit GET call that takes its full address when called and streams the response
 * body instead of buffering it, delivered through an RxJava Observable.
 */
package com.dallevex.top.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.retrofit.RetrofitProtocol;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@NSApi(RetrofitProtocol.class)
public interface DownloadApi {
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
