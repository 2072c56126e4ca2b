/*
 * Provides the storage directory by passing the Context from its provider to
 * RepositoryModule.getStorageDir. get() asks the context provider on each call; the static create
 * builds the factory, and the static getStorageDir calls the module directly.
 */
package com.lanmezo.mediacapture.repo.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;

@DaggerGenerated
public final class RepositoryModule_GetStorageDirFactory implements Factory<File> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetStorageDirFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return getStorageDir(module, contextProvider.get());
  }

  public static RepositoryModule_GetStorageDirFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetStorageDirFactory(module, contextProvider);
  }

  public static File getStorageDir(RepositoryModule instance,
      Context context) {
    // A null directory from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getStorageDir(context));
  }
}
