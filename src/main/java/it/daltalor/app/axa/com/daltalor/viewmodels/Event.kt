/*
 * Carries a single nullable preformatted date string; this type is not parcelable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

data class Event(val fmtDate: String?)
