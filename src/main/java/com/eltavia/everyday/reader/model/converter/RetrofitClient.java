/*
 * Builds one shared Retrofit on first use, with a plain OkHttpClient, the converter factory and
 * the RxJava 2 call adapter; every later call reuses it.
 */
package com.eltavia.everyday.reader.model.converter;

import com.eltavia.everyday.reader.utils.AppConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        // The api.base.url system property, when present, overrides AppConstants.API_BASE_URL, and
        // a slash is appended because Retrofit rejects a base URL that does not end in one.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", AppConstants.API_BASE_URL) + "/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
