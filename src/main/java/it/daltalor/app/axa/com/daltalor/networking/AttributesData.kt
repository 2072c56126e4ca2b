/*
 * Holds the two strings cf and plates, with data-class equality and copying.
 */
package it.daltalor.app.axa.com.daltalor.networking

data class AttributesData(val cf: String, val plates: String)
