/*
 * Implements AppComponent by wrapping each AppModule factory in DoubleCheck. Each getter therefore
 * computes its value on the first call and returns the same instance afterwards. A component is
 * created only through Builder, which needs an AppModule before build.
 */
package com.evvitia.shop.http.exception;

import android.content.Context;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.http.APIService;
import com.evvitia.shop.http.AppModule;
import com.evvitia.shop.http.AppModule_ProvideAPIServiceFactory;
import com.evvitia.shop.http.AppModule_ProvideContextFactory;
import com.evvitia.shop.http.AppModule_ProvideOkHttpClientFactory;
import com.evvitia.shop.http.AppModule_ProvideRetrofitFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds AppComponent from AppModule; each binding is a singleton.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;
  private Provider<APIService> provideAPIServiceProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Only the providers are created here. No module method runs until a getter is first called.
   */
  private DaggerAppComponent(AppModule appModule) {
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
    this.provideAPIServiceProvider = DoubleCheck.provider(AppModule_ProvideAPIServiceFactory.create(appModule));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModule));
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(appModule));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyApplication app) {}

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public APIService getAPIService() {
    return provideAPIServiceProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException here rather than later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
