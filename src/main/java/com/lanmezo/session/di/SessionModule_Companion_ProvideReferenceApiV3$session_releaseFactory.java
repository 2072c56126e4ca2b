/*
 * Turns SessionModule.Companion.provideReferenceApiV3$session_release into a Provider of
 * ReferenceApiV3. Each get() fetches a Retrofit from retrofitProvider and asks the companion for a
 * new API object; nothing is cached.
 */
package com.lanmezo.session.di;

import com.lanmezo.session.datasource.reference.v3.ReferenceApiV3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class SessionModule_Companion_ProvideReferenceApiV3$session_releaseFactory implements Factory<ReferenceApiV3> {
  private final Provider<Retrofit> retrofitProvider;

  public SessionModule_Companion_ProvideReferenceApiV3$session_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReferenceApiV3 get() {
    return provideReferenceApiV3$session_release(retrofitProvider.get());
  }

  public static SessionModule_Companion_ProvideReferenceApiV3$session_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SessionModule_Companion_ProvideReferenceApiV3$session_releaseFactory(retrofitProvider);
  }

  /**
   * Calls the companion directly with a Retrofit already in hand; a null result is rejected with
   * NullPointerException rather than passed on.
   */
  public static ReferenceApiV3 provideReferenceApiV3$session_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideReferenceApiV3$session_release(retrofit));
  }
}
