/*
 * Five fixed type constants, declared in this order, which sets their ordinals.
 */
package it.daltalor.app.axa.com.daltalor.widget;

public enum NewConsensType {
   NON_ESPRESSO,
   NON_ESPRESSO_NON_CERTIFICABILE,
   NON_CERTIFICABILE,
   NON_CERTIFICATO,
   CERTIFICATO
}
