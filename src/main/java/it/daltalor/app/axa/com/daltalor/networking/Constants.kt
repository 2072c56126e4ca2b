/*
 * Two date patterns: ISO-style with a literal Z, and day/month/year output.
 */
package it.daltalor.app.axa.com.daltalor.networking

object Constants {
    const val iso8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val formatdateout = "dd/MM/yyyy"
}
