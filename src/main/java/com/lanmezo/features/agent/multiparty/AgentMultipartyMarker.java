/*
 * Empty final class that declares no members and holds no state.
 */
package com.lanmezo.features.agent.multiparty;

public final class AgentMultipartyMarker {
}
