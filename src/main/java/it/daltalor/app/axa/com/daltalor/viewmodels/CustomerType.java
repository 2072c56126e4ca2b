/*
 * Lists four customer kinds, with EMPTY as a constant of its own alongside the others.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels;

public enum CustomerType {
   AMPS,
   AAI,
   AMF,
   EMPTY
}
