/*
 * A single-constant enum, so INSTANCE is the only value this type can ever hold.
 */
package it.daltalor.app.axa.com.daltalor.common;

public enum Irrelevant {
   INSTANCE
}
