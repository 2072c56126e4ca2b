/*
 * Adapts MediaModule.getContentResolver to a Provider of ContentResolver. Each get() asks
 * contextProvider for a Context and calls the module again, so this class caches nothing;
 * DaggerMediaComponent wraps it in DoubleCheck to keep a single resolver.
 */
package com.lanmezo.pratik.repositories.media.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MediaModule_GetContentResolverFactory implements Factory<ContentResolver> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  public MediaModule_GetContentResolverFactory(MediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return getContentResolver(module, contextProvider.get());
  }

  public static MediaModule_GetContentResolverFactory create(MediaModule module,
      Provider<Context> contextProvider) {
    return new MediaModule_GetContentResolverFactory(module, contextProvider);
  }

  /**
   * Callable without a factory instance; a null resolver from the module throws
   * NullPointerException here.
   */
  public static ContentResolver getContentResolver(MediaModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getContentResolver(context));
  }
}
