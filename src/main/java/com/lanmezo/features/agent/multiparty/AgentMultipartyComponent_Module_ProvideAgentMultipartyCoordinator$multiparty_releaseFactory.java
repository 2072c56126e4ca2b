/*
 * Dagger factory that builds an AgentMultipartyCoordinatorImpl. It asks the component provider for
 * the component and passes it to the module's provide method. The instance get() method and the
 * static helper follow the same path, and the helper rejects a null result.
 */
package com.lanmezo.features.agent.multiparty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory implements Factory<AgentMultipartyCoordinatorImpl> {
  private final AgentMultipartyComponent.Module module;

  private final Provider<AgentMultipartyComponent> componentProvider;

  public AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory(
      AgentMultipartyComponent.Module module, Provider<AgentMultipartyComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public AgentMultipartyCoordinatorImpl get() {
    // The component is fetched from the provider on every call, so any caching comes from whatever
    // wraps this factory.
    return provideAgentMultipartyCoordinator$multiparty_release(module, componentProvider.get());
  }

  public static AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory create(
      AgentMultipartyComponent.Module module,
      Provider<AgentMultipartyComponent> componentProvider) {
    return new AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory(module, componentProvider);
  }

  public static AgentMultipartyCoordinatorImpl provideAgentMultipartyCoordinator$multiparty_release(
      AgentMultipartyComponent.Module module, AgentMultipartyComponent component) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null;
    // otherwise the value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideAgentMultipartyCoordinator$multiparty_release(component));
  }
}
