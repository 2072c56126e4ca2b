/*
 * Classifies URLs by path suffix and by scheme, ignoring case.
 */
package com.lanmezo.pratik.extensions

import java.net.URL
import java.util.Locale

internal fun URL.isPdf(): Boolean {
    // Only the path is checked, so ".pdf" inside a query string does not count.
    return this.path.lowercase(Locale.ROOT).endsWith(".pdf")
}

internal fun URL.isHttp(): Boolean {
    // Only plain "http" matches, so "https" returns false.
    return this.protocol.lowercase(Locale.ROOT) == "http"
}
