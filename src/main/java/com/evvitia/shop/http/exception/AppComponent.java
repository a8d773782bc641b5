/*
 * Dagger component, singleton-scoped and built from AppModule: inject fills MyApplication's
 * injected members, and the getters hand out the graph's Context, APIService, OkHttpClient and
 * Retrofit.
 */
package com.evvitia.shop.http.exception;

import android.content.Context;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.http.APIService;
import com.evvitia.shop.http.AppModule;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(MyApplication app);
    Context getContext();
    APIService getAPIService();
    OkHttpClient getOkHttpClient();
    Retrofit getRetrofit();
}
