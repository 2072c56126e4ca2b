/*
 * Supplies SessionRepositoryImpl objects by passing a ReferenceDataSource to its constructor.
 * get() asks the provider for a data source and builds a new repository on every call; newInstance
 * does the same with a data source already in hand.
 */
package com.lanmezo.session;

import com.lanmezo.session.datasource.reference.ReferenceDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<ReferenceDataSource> referenceDataSourceProvider;

  public SessionRepositoryImpl_Factory(
      Provider<ReferenceDataSource> referenceDataSourceProvider) {
    this.referenceDataSourceProvider = referenceDataSourceProvider;
  }

  /**
   * Nothing is cached here, so two calls give two distinct repositories.
   */
  @Override
  public SessionRepositoryImpl get() {
    return newInstance(referenceDataSourceProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<ReferenceDataSource> referenceDataSourceProvider) {
    return new SessionRepositoryImpl_Factory(referenceDataSourceProvider);
  }

  public static SessionRepositoryImpl newInstance(ReferenceDataSource referenceDataSource) {
    return new SessionRepositoryImpl(referenceDataSource);
  }
}
