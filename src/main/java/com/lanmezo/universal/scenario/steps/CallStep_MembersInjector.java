/*
 * Sets the analyticsAgentSessionRepository field of a CallStep. The private constructor leaves
 * only this static method for use.
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.analyticsagentsession.AnalyticsAgentSessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CallStep_MembersInjector {
  private CallStep_MembersInjector() {
  }

  @InjectedFieldSignature("com.lanmezo.universal.scenario.steps.CallStep.analyticsAgentSessionRepository")
  public static void injectAnalyticsAgentSessionRepository(CallStep instance, AnalyticsAgentSessionRepository analyticsAgentSessionRepository) {
    instance.analyticsAgentSessionRepository = analyticsAgentSessionRepository;
  }
}
