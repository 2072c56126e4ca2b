/*
 * Dagger component that hands out one AgentMultipartyCoordinatorImpl per component instance.
 * initialize wraps the component itself in a provider and feeds that to the coordinator factory,
 * so the module receives this component when it builds the coordinator. DoubleCheck makes that
 * build lazy and one-time, and getCoordinator reads from it.
 */
package com.lanmezo.features.agent.multiparty;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAgentMultipartyComponent implements AgentMultipartyComponent {
  private Provider<AgentMultipartyComponent> agentMultipartyComponentProvider;

  private Provider<AgentMultipartyCoordinatorImpl> provideAgentMultipartyCoordinator$multiparty_releaseProvider;

  private final DaggerAgentMultipartyComponent agentMultipartyComponent = this;

  private DaggerAgentMultipartyComponent(AgentMultipartyComponent.Module moduleParam) {

    initialize(moduleParam);

  }

  private void initialize(final AgentMultipartyComponent.Module moduleParam) {
    // Must be assigned before the next line, which passes this provider into the coordinator
    // factory.
    this.agentMultipartyComponentProvider = InstanceFactory.create(agentMultipartyComponent);
    // The first getCoordinator call runs the module method, and later calls on the same component
    // return that cached instance.
    this.provideAgentMultipartyCoordinator$multiparty_releaseProvider = DoubleCheck.provider(AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory.create(moduleParam, agentMultipartyComponentProvider));
  }

  public static AgentMultipartyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(): each call makes a new component, a new Module and a fresh
   * coordinator cache.
   */
  public static AgentMultipartyComponent create() {
    return new Builder().build();
  }

  @Override
  public AgentMultipartyCoordinatorImpl getCoordinator() {
    return provideAgentMultipartyCoordinator$multiparty_releaseProvider.get();
  }

  private static final class Builder implements AgentMultipartyComponent.Builder {
    @Override
    public AgentMultipartyComponent build() {
      return new DaggerAgentMultipartyComponent(new AgentMultipartyComponent.Module());
    }
  }
}
