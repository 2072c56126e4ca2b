/*
 * Gives the graph the analytics agent session repository by passing a Retrofit from its provider
 * to the module's provides method. The instance factory delegates to the static method, which can
 * also be called on its own.
 */
package com.lanmezo.analyticsagentsession.di;

import com.lanmezo.analyticsagentsession.AnalyticsAgentSessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AnalyticsAgentSessionModule_ProvideAnalyticsAgentSessionRepositoryFactory implements Factory<AnalyticsAgentSessionRepository> {
  private final AnalyticsAgentSessionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnalyticsAgentSessionModule_ProvideAnalyticsAgentSessionRepositoryFactory(AnalyticsAgentSessionModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsAgentSessionRepository get() {
    // Each get asks the provider for Retrofit again and builds a new repository, with no caching
    // at this level.
    return provideAnalyticsAgentSessionRepository(module, retrofitProvider.get());
  }

  public static AnalyticsAgentSessionModule_ProvideAnalyticsAgentSessionRepositoryFactory create(AnalyticsAgentSessionModule module, Provider<Retrofit> retrofitProvider) {
    return new AnalyticsAgentSessionModule_ProvideAnalyticsAgentSessionRepositoryFactory(module, retrofitProvider);
  }

  public static AnalyticsAgentSessionRepository provideAnalyticsAgentSessionRepository(AnalyticsAgentSessionModule instance, Retrofit retrofit) {
    // A null from the module throws here, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsAgentSessionRepository(retrofit));
  }
}
