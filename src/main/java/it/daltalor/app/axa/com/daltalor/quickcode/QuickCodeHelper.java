/*
 * Declares an empty final class with no members, so it carries no state or behavior.
 */
package it.daltalor.app.axa.com.daltalor.quickcode;

public final class QuickCodeHelper {
}
