/*
 * Single-constant enum; TEXT is its only value.
 */
package it.daltalor.app.axa.com.daltalor.widget;

public enum NewConsensTag {
   TEXT
}
