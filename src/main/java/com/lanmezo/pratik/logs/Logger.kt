/*
 * One shared entry point for Timber logging at each level, taking a message and an optional
 * throwable. Any exception thrown while logging is caught and dropped, so logging never fails the
 * caller.
 */
package com.lanmezo.pratik.logs

import android.annotation.SuppressLint
import kotlin.jvm.JvmOverloads
import timber.log.Timber

@SuppressLint("LogNotTimber")
object Logger {
    /**
     * For an object this resolves to the simple class name, so tag reads "Logger".
     */
    private val Tag: String = this::class.java.simpleName

    val tag: String
        get() = Tag

    @JvmOverloads
    fun d(message: String, throwable: Throwable? = null) {
        try {
            // Passing null here hands Timber a one-element argument array, not an empty one.
            Timber.d(throwable, message, null)
        } catch (e: Exception) {
            // Failures while logging are ignored
        }
    }

    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null) {
        try {
            Timber.e(throwable, message, null)
        } catch (e: Exception) {
            // Failures while logging are ignored
        }
    }

    @JvmOverloads
    fun i(message: String, throwable: Throwable? = null) {
        try {
            Timber.i(throwable, message, null)
        } catch (e: Exception) {
            // Failures while logging are ignored
        }
    }

    @JvmOverloads
    fun v(message: String, throwable: Throwable? = null) {
        try {
            Timber.v(throwable, message, null)
        } catch (e: Exception) {
            // Failures while logging are ignored
        }
    }

    @JvmOverloads
    fun w(message: String, throwable: Throwable? = null) {
        try {
            Timber.w(throwable, message, null)
        } catch (e: Exception) {
            // Failures while logging are ignored
        }
    }

    @JvmOverloads
    fun wtf(message: String, throwable: Throwable? = null) {
        try {
            Timber.wtf(throwable, message, null)
        } catch (e: Exception) {
            // Failures while logging are ignored
        }
    }

    /**
     * The lambda is called at once, so the message string is always built before logging.
     */
    fun e(throwable: Throwable? = null, message: () -> String) = e(message(), throwable)

    /**
     * Takes the throwable first and forwards to w(message, throwable) with the order swapped.
     */
    fun w(throwable: Throwable, message: String) = w(message, throwable)
}
