/*
 * Provides the cache directory by passing the Context from its provider to
 * RepositoryModule.getCacheDir. get() asks the context provider on each call; the static create
 * builds the factory, and the static getCacheDir calls the module directly.
 */
package com.lanmezo.mediacapture.repo.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;

@DaggerGenerated
public final class RepositoryModule_GetCacheDirFactory implements Factory<File> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetCacheDirFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return getCacheDir(module, contextProvider.get());
  }

  public static RepositoryModule_GetCacheDirFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetCacheDirFactory(module, contextProvider);
  }

  public static File getCacheDir(RepositoryModule instance,
      Context context) {
    // A null from the module throws here instead of reaching the injected code.
    return Preconditions.checkNotNullFromProvides(instance.getCacheDir(context));
  }
}
