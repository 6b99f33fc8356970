/*
 * Each call builds a fresh Retrofit with nothing shared between calls; a base url that has a path
 * must end in / or the builder throws.
 */
package com.jalnevel.cslive.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service whose calls answer Gson-parsed bodies as RxJava Observables.
 */
public class RetrofitUtil {

    public static <T> T getService(String baseUrl, Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // create returns a proxy implementing the interface; a method's annotations are checked
        // only when that method is first called.
        return retrofit.create(service);
    }
}
