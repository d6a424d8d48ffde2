package com.app.a88.api;

import android.util.Log;

import com.app.a88.data.Constants;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ServiceApiInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // 获取 MainApi
        String mainApi = Constants.MainApi;
        HttpUrl oldUrl = request.url();
        if (mainApi != null && !mainApi.isEmpty()) {
            if (mainApi.endsWith("/")) {
                // A single trailing slash is trimmed before parsing.
                mainApi = mainApi.substring(0, mainApi.length() - 1);
            }

            HttpUrl newMainUrl = HttpUrl.parse(mainApi);
            if (newMainUrl != null) {
                // 仅替换 URL 的 scheme, host 和 port
                HttpUrl newUrl = oldUrl.newBuilder()
                        .scheme(newMainUrl.scheme())
                        .host(newMainUrl.host())
                        .port(newMainUrl.port())
                        .build();

                // 打印替换后的 URL（不含查询参数，避免记录密码和 token）
                Log.i("ApiDebug", "替换后的URL: " + newUrl.newBuilder().query(null).build());

                request = request.newBuilder()
                        .url(newUrl)
                        .build();
            }
        }

        return chain.proceed(request);
    }
}
