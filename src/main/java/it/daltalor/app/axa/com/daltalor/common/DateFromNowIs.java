/*
 * Declares three constants, BEFORE, AFTER and ERROR, as a closed set of results.
 */
package it.daltalor.app.axa.com.daltalor.common;

public enum DateFromNowIs {
   BEFORE,
   AFTER,
   ERROR
}
