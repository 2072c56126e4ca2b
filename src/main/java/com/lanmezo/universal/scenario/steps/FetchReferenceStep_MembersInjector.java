/*
 * Sets the sessionRepository field of a FetchReferenceStep, which must happen before execute reads
 * it. The class is never instantiated.
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.session.SessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class FetchReferenceStep_MembersInjector {
  private FetchReferenceStep_MembersInjector() {
  }

  @InjectedFieldSignature("com.lanmezo.universal.scenario.steps.FetchReferenceStep.sessionRepository")
  public static void injectSessionRepository(FetchReferenceStep instance, SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}
