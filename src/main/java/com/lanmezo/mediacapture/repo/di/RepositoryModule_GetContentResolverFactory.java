/*
 * Provides a ContentResolver by passing the Context from its provider to
 * RepositoryModule.getContentResolver. get() asks the context provider anew on each call; the
 * static create builds the factory, and the static getContentResolver calls the module directly
 * with a ready Context.
 */
package com.lanmezo.mediacapture.repo.di;

import android.content.ContentResolver;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class RepositoryModule_GetContentResolverFactory implements Factory<ContentResolver> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetContentResolverFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return getContentResolver(module, contextProvider.get());
  }

  public static RepositoryModule_GetContentResolverFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver getContentResolver(RepositoryModule instance,
      Context context) {
    // A null resolver from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getContentResolver(context));
  }
}
