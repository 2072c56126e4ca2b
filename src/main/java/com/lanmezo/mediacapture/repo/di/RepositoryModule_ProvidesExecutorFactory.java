/*
 * Provides an Executor by passing the Context from its provider to
 * RepositoryModule.providesExecutor. get() asks the context provider on each call; the static
 * create builds the factory, and the static providesExecutor calls the module directly with a
 * ready Context.
 */
package com.lanmezo.mediacapture.repo.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;
import javax.inject.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvidesExecutorFactory implements Factory<Executor> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesExecutorFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Executor get() {
    return providesExecutor(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesExecutorFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesExecutorFactory(module, contextProvider);
  }

  public static Executor providesExecutor(RepositoryModule instance,
      Context context) {
    // A null executor from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesExecutor(context));
  }
}
