/*
 * Supplies a no-argument Boolean function that returns true on every call.
 */
package it.daltalor.app.axa.com.daltalor.profile

object ConsensMercatoAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
