/*
 * A Dagger factory that builds a CallViewModel.Factory from a SessionRepository and a
 * GpsRepository. create() only stores the two providers. Each get() asks both providers for an
 * instance and passes them to newInstance, which calls the constructor directly. Repeated get()
 * calls return distinct Factory objects.
 */
package com.lanmezo.universal.internal.ui;

import com.lanmezo.gpslocation.GpsRepository;
import com.lanmezo.session.SessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CallViewModel_Factory_Factory implements Factory<CallViewModel.Factory> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<GpsRepository> gpsRepositoryProvider;

  public CallViewModel_Factory_Factory(Provider<SessionRepository> sessionRepositoryProvider, Provider<GpsRepository> gpsRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.gpsRepositoryProvider = gpsRepositoryProvider;
  }

  @Override
  public CallViewModel.Factory get() {
    // Whether the repositories are shared between factories depends only on how the two providers
    // are scoped.
    return newInstance(sessionRepositoryProvider.get(), gpsRepositoryProvider.get());
  }

  public static CallViewModel_Factory_Factory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<GpsRepository> gpsRepositoryProvider) {
    return new CallViewModel_Factory_Factory(sessionRepositoryProvider, gpsRepositoryProvider);
  }

  public static CallViewModel.Factory newInstance(SessionRepository sessionRepository, GpsRepository gpsRepository) {
    return new CallViewModel.Factory(sessionRepository, gpsRepository);
  }
}
