/*
 * Boolean check that always passes, usable wherever a () -> Boolean is expected.
 */
package it.daltalor.app.axa.com.daltalor.profile

object FirmaGrafometricaAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
