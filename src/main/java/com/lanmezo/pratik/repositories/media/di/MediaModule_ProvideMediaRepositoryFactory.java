/*
 * Adapts MediaModule.provideMediaRepository to a Provider of MediaRepository, built from whatever
 * ContentResolver contentResolverProvider returns. This class keeps no instance between calls; in
 * DaggerMediaComponent it sits behind DoubleCheck, and the resolver provider it receives is cached
 * too.
 */
package com.lanmezo.pratik.repositories.media.di;

import android.content.ContentResolver;

import com.lanmezo.pratik.repositories.media.MediaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MediaModule_ProvideMediaRepositoryFactory implements Factory<MediaRepository> {
  private final MediaModule module;

  private final Provider<ContentResolver> contentResolverProvider;

  public MediaModule_ProvideMediaRepositoryFactory(MediaModule module,
      Provider<ContentResolver> contentResolverProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public MediaRepository get() {
    return provideMediaRepository(module, contentResolverProvider.get());
  }

  public static MediaModule_ProvideMediaRepositoryFactory create(MediaModule module,
      Provider<ContentResolver> contentResolverProvider) {
    return new MediaModule_ProvideMediaRepositoryFactory(module, contentResolverProvider);
  }

  /**
   * Calls the module directly with a resolver the caller already holds, and turns a null
   * repository into a NullPointerException instead of returning it.
   */
  public static MediaRepository provideMediaRepository(MediaModule instance,
      ContentResolver contentResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaRepository(contentResolver));
  }
}
