/*
 * Holds one date-time pattern with milliseconds; its quoted Z is literal text.
 */
package it.daltalor.app.axa.com.daltalor.networking

object AXADataExtensions {
    const val ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
}
