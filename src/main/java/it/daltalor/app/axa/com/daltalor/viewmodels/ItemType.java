/*
 * Names four item kinds; None is an ordinary constant, not a null reference.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels;

public enum ItemType {
   None,
   SingleText,
   DateText,
   ButtonCarrozeria
}
