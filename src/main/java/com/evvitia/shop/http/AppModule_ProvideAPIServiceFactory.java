/*
 * Dagger Factory that supplies APIService. get and the static proxyProvideAPIService both call
 * AppModule.provideAPIService through Preconditions.checkNotNull, so a null from the module throws
 * a NullPointerException with that message instead of being injected.
 */
package com.evvitia.shop.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAPIServiceFactory implements Factory<APIService> {
  private final AppModule module;

  public AppModule_ProvideAPIServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public APIService get() {
    return proxyProvideAPIService(module);
  }

  public static AppModule_ProvideAPIServiceFactory create(AppModule module) {
    return new AppModule_ProvideAPIServiceFactory(module);
  }

  public static APIService proxyProvideAPIService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAPIService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
