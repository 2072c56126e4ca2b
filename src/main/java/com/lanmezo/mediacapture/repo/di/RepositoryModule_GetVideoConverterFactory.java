/*
 * Provides the VideoConverter by passing the Context from its provider to
 * RepositoryModule.getVideoConverter. get() asks the context provider anew on each call; the
 * static create builds the factory, and the static getVideoConverter calls the module directly
 * with a ready Context.
 */
package com.lanmezo.mediacapture.repo.di;

import android.content.Context;
import com.lanmezo.mediacapture.repo.converter.VideoConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class RepositoryModule_GetVideoConverterFactory implements Factory<VideoConverter> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetVideoConverterFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoConverter get() {
    return getVideoConverter(module, contextProvider.get());
  }

  public static RepositoryModule_GetVideoConverterFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetVideoConverterFactory(module, contextProvider);
  }

  public static VideoConverter getVideoConverter(RepositoryModule instance,
      Context context) {
    // A null converter from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getVideoConverter(context));
  }
}
