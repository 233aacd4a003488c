/*
 * Builds the networking objects: an OkHttpClient, a Retrofit-backed AuthApi that sends its calls
 * through a given client, and a RemoteLog over AppPreferences. ServiceFactory and RemoteLogFactory
 * call these methods with the component's shared client and preferences.
 */
package com.gardenex.di;

import com.gardenex.service.api2.AuthApi;
import com.gardenex.service.prefs.AppPreferences;
import com.gardenex.utils.RemoteLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    OkHttpClient provideOkHttpClient() {
        // Read, write and connect timeouts are each 30 seconds. A call that waits longer at any of
        // these stages fails.
        return new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    AuthApi provideApi(OkHttpClient client) {
        // The base URL comes from Config. RxJava2CallAdapterFactory lets AuthApi methods return
        // RxJava 2 types, and GsonConverterFactory maps request and response bodies with Gson.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(com.gardenex.utils.Config.getBaseUrl())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
        // A new Retrofit and a new AuthApi proxy are built on each call, so sharing depends on the
        // caller caching the result.
        return retrofit.create(AuthApi.class);
    }

    RemoteLog provideRemoteLog(AppPreferences preferences) {
        return new RemoteLog(preferences);
    }
}
