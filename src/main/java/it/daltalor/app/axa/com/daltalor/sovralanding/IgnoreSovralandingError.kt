/*
 * Error handler that accepts any Throwable and does nothing with it, so failures passed here are
 * silently dropped.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

/*******************************************************************************
 * File IgnoreSovralandingError.kt
 * Class IgnoreSovralandingError
 *
 */
object IgnoreSovralandingError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) { /* ignore error */
    }
}
