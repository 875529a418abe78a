/*
 * Builds and hands out OkHttp clients that share a 20 MiB disk cache in the "api_cache" cache
 * directory and a Stetho network interceptor. getOkHttp() lazily creates one shared client with
 * fixed timeouts, while the overload taking a timeout builds a fresh client on every nonzero call.
 */
package com.ixnetor.community.util;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpClient client;

    private static OkHttpClient create() {
        // 20 * 1024 * 1024 = 20,971,520 bytes of response cache; connect gives up after 10 s,
        // reads and writes after 60 s.
        final int MAX_CACHE = 20 * 1024 * 1024;
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(StorageUtils.getCacheFile("api_cache"), MAX_CACHE))
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .build();

        return client;
    }

    public static OkHttpClient getOkHttp() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built client, and the second check inside the lock keeps two racing threads from both
        // calling create().
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    client = create();
                }
            }
        }
        return client;
    }

    private static OkHttpClient timeOutclient;

    public static <T> OkHttpClient getOkHttp(int timeOut) {
        if (timeOut == 0) {
            return getOkHttp();
        }
        // A nonzero timeOut such as 5000 gives 5 s to connect, read and write alike; the field is
        // replaced on every call.
        final int MAX_CACHE = 20 * 1024 * 1024;
        timeOutclient = new OkHttpClient.Builder().cache(new Cache(StorageUtils.getCacheFile("api_cache"), MAX_CACHE))
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS).readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
        return timeOutclient;
    }
}
