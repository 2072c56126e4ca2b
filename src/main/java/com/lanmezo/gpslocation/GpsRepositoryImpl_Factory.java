/*
 * Dagger factory that builds a GpsRepositoryImpl from a GpsDatasource taken from its provider.
 */
package com.lanmezo.gpslocation;

import com.lanmezo.gpslocation.datasource.GpsDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GpsRepositoryImpl_Factory implements Factory<GpsRepositoryImpl> {
  private final Provider<GpsDatasource> gpsDataSourceProvider;

  public GpsRepositoryImpl_Factory(Provider<GpsDatasource> gpsDataSourceProvider) {
    this.gpsDataSourceProvider = gpsDataSourceProvider;
  }

  @Override
  public GpsRepositoryImpl get() {
    // No caching: every get() reads the provider again and constructs a new GpsRepositoryImpl.
    return newInstance(gpsDataSourceProvider.get());
  }

  public static GpsRepositoryImpl_Factory create(Provider<GpsDatasource> gpsDataSourceProvider) {
    return new GpsRepositoryImpl_Factory(gpsDataSourceProvider);
  }

  /**
   * Static path for callers that already hold a GpsDatasource; it skips the provider.
   */
  public static GpsRepositoryImpl newInstance(GpsDatasource gpsDataSource) {
    return new GpsRepositoryImpl(gpsDataSource);
  }
}
