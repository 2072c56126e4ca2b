/*
 * Builds a new ReferenceDataSourceV3Impl around a ReferenceApiV3 on each request. get() pulls the
 * API from referenceApiProvider and hands it to newInstance, which only calls the constructor; no
 * instance is kept between calls.
 */
package com.lanmezo.session.datasource.reference.v3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReferenceDataSourceV3Impl_Factory implements Factory<ReferenceDataSourceV3Impl> {
  private final Provider<ReferenceApiV3> referenceApiProvider;

  public ReferenceDataSourceV3Impl_Factory(Provider<ReferenceApiV3> referenceApiProvider) {
    this.referenceApiProvider = referenceApiProvider;
  }

  @Override
  public ReferenceDataSourceV3Impl get() {
    return newInstance(referenceApiProvider.get());
  }

  public static ReferenceDataSourceV3Impl_Factory create(
      Provider<ReferenceApiV3> referenceApiProvider) {
    return new ReferenceDataSourceV3Impl_Factory(referenceApiProvider);
  }

  /**
   * No null check is needed here, since a constructor call cannot return null.
   */
  public static ReferenceDataSourceV3Impl newInstance(ReferenceApiV3 referenceApi) {
    return new ReferenceDataSourceV3Impl(referenceApi);
  }
}
