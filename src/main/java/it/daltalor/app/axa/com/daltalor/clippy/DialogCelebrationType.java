/*
 * Declares two constants that separate a disable outcome from an enable outcome.
 */
package it.daltalor.app.axa.com.daltalor.clippy;

public enum DialogCelebrationType {
   DISABLE_SENSIBILE_DOCUMENT_OK,
   ENABLE_SENSIBILE_DOCUMENT_OK
}
