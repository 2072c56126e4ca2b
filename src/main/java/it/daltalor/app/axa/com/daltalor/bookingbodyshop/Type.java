/*
 * Two-value enum whose constants are REPAIR_TYPE and BRAND, in that declaration order.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop;

public enum Type {
    REPAIR_TYPE,
    BRAND
}
