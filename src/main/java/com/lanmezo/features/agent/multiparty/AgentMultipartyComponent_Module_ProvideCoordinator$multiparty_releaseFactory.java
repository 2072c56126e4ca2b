/*
 * Dagger factory that exposes the coordinator as the AgentMultipartyCoordinator type. It takes an
 * AgentMultipartyCoordinatorImpl from its provider and hands it to the module method that returns
 * the interface. Both get() and the static helper end in a null check on that result.
 */
package com.lanmezo.features.agent.multiparty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AgentMultipartyComponent_Module_ProvideCoordinator$multiparty_releaseFactory implements Factory<AgentMultipartyCoordinator> {
  private final AgentMultipartyComponent.Module module;

  private final Provider<AgentMultipartyCoordinatorImpl> coordinatorProvider;

  public AgentMultipartyComponent_Module_ProvideCoordinator$multiparty_releaseFactory(
      AgentMultipartyComponent.Module module,
      Provider<AgentMultipartyCoordinatorImpl> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AgentMultipartyCoordinator get() {
    // The impl provider is read on each call, so whether callers share one coordinator depends on
    // that provider.
    return provideCoordinator$multiparty_release(module, coordinatorProvider.get());
  }

  public static AgentMultipartyComponent_Module_ProvideCoordinator$multiparty_releaseFactory create(
      AgentMultipartyComponent.Module module,
      Provider<AgentMultipartyCoordinatorImpl> coordinatorProvider) {
    return new AgentMultipartyComponent_Module_ProvideCoordinator$multiparty_releaseFactory(module, coordinatorProvider);
  }

  public static AgentMultipartyCoordinator provideCoordinator$multiparty_release(
      AgentMultipartyComponent.Module module, AgentMultipartyCoordinatorImpl coordinatorImpl) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideCoordinator$multiparty_release(coordinatorImpl));
  }
}
