package com.lib.request.scaffold;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/** Keeps the Retrofit clients made for the app's requests, by base url. */
public final class RetrofitProvider {
    public static final Map<String, Retrofit> cache = new ConcurrentHashMap<>();

    private RetrofitProvider() {
    }
}
