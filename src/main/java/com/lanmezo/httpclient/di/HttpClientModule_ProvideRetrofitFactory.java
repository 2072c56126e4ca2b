/*
 * Dagger factory for the Retrofit instance: get reads a Context from its provider on every call
 * and passes it, with the module, to the static provideRetrofit, which calls the module's own
 * provideRetrofit and rejects a null result.
 */
package com.lanmezo.httpclient.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class HttpClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpClientModule module;

  private final Provider<Context> contextProvider;

  public HttpClientModule_ProvideRetrofitFactory(HttpClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, contextProvider.get());
  }

  public static HttpClientModule_ProvideRetrofitFactory create(HttpClientModule module, Provider<Context> contextProvider) {
    return new HttpClientModule_ProvideRetrofitFactory(module, contextProvider);
  }

  public static Retrofit provideRetrofit(HttpClientModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module's @Provides method
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(context));
  }
}
