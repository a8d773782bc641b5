/*
 * Supplies the app-wide Context, OkHttp client, Retrofit instance and APIService to Dagger. The
 * client and Retrofit are built lazily and cached in fields. provideRetrofit calls
 * provideOkHttpClient directly, so Retrofit reuses the same cached client even when the methods
 * are called outside Dagger. The base URL given at construction stays fixed for the module's
 * lifetime.
 */
package com.evvitia.shop.http;

import android.app.Application;
import android.content.Context;

import com.evvitia.shop.http.converter.CustomGsonConverterFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class AppModule {

    private final Application application;
    private final String baseUrl;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    public AppModule(Application application, String baseUrl) {
        this.application = application;
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(provideOkHttpClient())
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    @Provides
    @Singleton
    public APIService provideAPIService() {
        // Retrofit's create returns a new service proxy on every call, so a single APIService
        // comes only from Dagger's @Singleton scoping.
        return provideRetrofit().create(APIService.class);
    }
}
