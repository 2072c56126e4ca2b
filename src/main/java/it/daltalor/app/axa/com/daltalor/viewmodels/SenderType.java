/*
 * Lists three fixed sender kinds; ordinals follow declaration order and values compare by
 * identity.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels;

public enum SenderType {
   AXA,
   AXA_MPS,
   AGENCY
}
