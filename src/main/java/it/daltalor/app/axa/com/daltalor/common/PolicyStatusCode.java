/*
 * Declares five status constants; their ordinal values follow this declaration order.
 */
package it.daltalor.app.axa.com.daltalor.common;

public enum PolicyStatusCode {
   IN_FORCE,
   IN_FORCE_SUSPENDED,
   SUSPENDED,
   MATURED,
   REDEEMED
}
