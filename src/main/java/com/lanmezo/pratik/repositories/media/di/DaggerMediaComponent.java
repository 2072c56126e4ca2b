/*
 * Assembles the objects behind MediaComponent. A Context read from a LanmeZoComponent feeds a
 * MediaModule call that yields a ContentResolver, and a second MediaModule call turns that
 * resolver into the MediaRepository. Builder collects the two inputs and build() makes the
 * component, whose constructor wires the three providers once. The resolver and repository
 * providers are wrapped in DoubleCheck, so each is created lazily on first demand and then shared
 * for the life of the component. The Context provider keeps nothing, but because the resolver is
 * cached, it is asked only when the resolver is first made.
 */
package com.lanmezo.pratik.repositories.media.di;

import android.content.ContentResolver;
import android.content.Context;

import com.lanmezo.core.di.LanmeZoComponent;
import com.lanmezo.pratik.repositories.media.MediaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMediaComponent implements MediaComponent {
  private Provider<Context> contextProvider;

  private Provider<ContentResolver> getContentResolverProvider;

  private Provider<MediaRepository> provideMediaRepositoryProvider;

  private final DaggerMediaComponent mediaComponent = this;

  private DaggerMediaComponent(MediaModule mediaModuleParam,
      LanmeZoComponent lanmeZoComponentParam) {
    initialize(mediaModuleParam, lanmeZoComponentParam);
  }

  private void initialize(final MediaModule mediaModuleParam,
      final LanmeZoComponent lanmeZoComponentParam) {
    // Assigned first because the resolver factory on the next line captures this provider;
    // swapping the order would hand it null.
    this.contextProvider = new LanmeZoComponentContextProvider(lanmeZoComponentParam);
    this.getContentResolverProvider = DoubleCheck.provider(MediaModule_GetContentResolverFactory.create(mediaModuleParam, contextProvider));
    // Depends on the cached resolver provider, so the repository and the resolver it uses are each
    // built at most once per component.
    this.provideMediaRepositoryProvider = DoubleCheck.provider(MediaModule_ProvideMediaRepositoryFactory.create(mediaModuleParam, getContentResolverProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The first call builds the resolver and the repository; later calls return the same repository
   * instance.
   */
  @Override
  public MediaRepository mediaRepository() {
    return provideMediaRepositoryProvider.get();
  }

  private static final class LanmeZoComponentContextProvider implements Provider<Context> {
    private final LanmeZoComponent lanmeZoComponent;

    LanmeZoComponentContextProvider(final LanmeZoComponent lanmeZoComponent) {
      this.lanmeZoComponent = lanmeZoComponent;
    }

    /**
     * Not cached: every call asks lanmeZoComponent again and throws NullPointerException if it
     * returns null.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(lanmeZoComponent.context());
    }
  }

  public static final class Builder {
    private MediaModule mediaModule;

    private LanmeZoComponent lanmeZoComponent;

    private Builder() {
    }

    public Builder mediaModule(MediaModule mediaModule) {
      this.mediaModule = Preconditions.checkNotNull(mediaModule);
      return this;
    }

    public Builder lanmeZoComponent(LanmeZoComponent lanmeZoComponent) {
      this.lanmeZoComponent = Preconditions.checkNotNull(lanmeZoComponent);
      return this;
    }

    /**
     * A missing mediaModule falls back to a default instance, but a missing lanmeZoComponent
     * throws IllegalStateException.
     */
    public MediaComponent build() {
      if (mediaModule == null) {
        this.mediaModule = new MediaModule();
      }
      Preconditions.checkBuilderRequirement(lanmeZoComponent, LanmeZoComponent.class);
      return new DaggerMediaComponent(mediaModule, lanmeZoComponent);
    }
  }
}
