/*
 * Dagger component that holds one CoreModule and the Application passed to its factory, and
 * answers context() from the two of them.
 */
package com.lanmezo.core.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerLanmeZoComponent implements LanmeZoComponent {
  private final DaggerLanmeZoComponent lanmeZoComponent = this;

  private final CoreModule coreModule;

  private final Application application;

  private DaggerLanmeZoComponent(CoreModule coreModuleParam, Application applicationParam) {
    this.coreModule = coreModuleParam;
    this.application = applicationParam;
  }

  public static LanmeZoComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public Context context() {
    // Nothing is cached here: each call passes the same module and Application to the static
    // provider method again.
    return CoreModule_ProvideContextFactory.provideContext(coreModule, application);
  }

  private static final class Factory implements LanmeZoComponent.Factory {
    @Override
    public LanmeZoComponent create(Application applicationParam) {
      // A null Application fails here with a NullPointerException, before any CoreModule is built.
      Preconditions.checkNotNull(applicationParam);
      return new DaggerLanmeZoComponent(new CoreModule(), applicationParam);
    }
  }
}
