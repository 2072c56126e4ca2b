/*
 * An exception carrying a message and an optional cause, null by default.
 */
package com.lanmezo.pratik.extensions

class JsonException(message: String, cause: Throwable? = null) : Exception(message, cause)
