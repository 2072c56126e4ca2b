/*
 * A single-method callback interface, so a lambda can implement it; it is invoked with no
 * arguments.
 */
package it.daltalor.app.axa.com.daltalor.common;

public interface OnPositiveListener {
   void onPositiveClick();
}
