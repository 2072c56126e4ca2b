/*
 * Lists three fixed customer categories; their ordinals follow this declaration order.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels;

public enum CustomerCategoryType {
   RETAIL,
   CORPORATE,
   DIPENDENTI
}
