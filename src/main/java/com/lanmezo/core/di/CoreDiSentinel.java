/*
 * Empty final class that declares no members, so it carries no state or behaviour.
 */
package com.lanmezo.core.di;

public final class CoreDiSentinel {
}
