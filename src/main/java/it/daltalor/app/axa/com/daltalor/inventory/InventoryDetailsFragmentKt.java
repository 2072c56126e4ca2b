/*
 * An empty final class; it declares no fields or methods.
 */
package it.daltalor.app.axa.com.daltalor.inventory;

public final class InventoryDetailsFragmentKt {
}
