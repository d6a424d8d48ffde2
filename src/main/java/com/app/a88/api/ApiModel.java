/*
 * Builds the Retrofit ApiService used for every call. Each getUserService call creates a fresh
 * OkHttp client. Its first interceptor moves requests onto Constants.MainApi. Its second logs only
 * request and response lines and headers, with query strings stripped and the Access-Token header
 * redacted.
 */
package com.app.a88.api;

import android.util.Log;

import com.app.a88.data.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description api定义类
 **/

public class ApiModel {

    private static Retrofit getRetrofit() {
        // 日志中不含查询参数，避免记录密码和 token
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                message -> Log.i("OkHttp", stripQuery(message)));
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        logging.redactHeader("Access-Token");

        // 替换主API的拦截器
        ServiceApiInterceptor mainApi = new ServiceApiInterceptor();

        // Application interceptors run in the order added, so the logger sees the already
        // rewritten URL.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(mainApi) // 添加替换主API的拦截器
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(logging) // 添加日志拦截器
                .build();

        // Retrofit rejects a base URL that does not end in "/"; the interceptor still swaps its
        // scheme, host and port when MainApi is set.
        return new Retrofit.Builder()
                .baseUrl(Constants.DefaultApi)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    private static String stripQuery(String message) {
        return message.replaceAll("(https?://[^\\s?]*)\\?\\S*", "$1");
    }

    public static ApiService getUserService() {
        return getRetrofit().create(ApiService.class);
    }
}
