/*
 * Declares an empty final class with no members or behavior.
 */
package com.lanmezo.universal.agent;

public final class AgentUtils {}
