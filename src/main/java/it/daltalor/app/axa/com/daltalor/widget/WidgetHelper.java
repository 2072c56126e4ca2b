/*
 * Declares an empty final class with no members, holding no state or behavior.
 */
package it.daltalor.app.axa.com.daltalor.widget;

public final class WidgetHelper {
}
