/*
 * Callback used on leaving the KO dialog; it re-fetches the user through the fragment.
 */
package it.daltalor.app.axa.com.daltalor.profile

class FeaSignKoRefreshUser(private val fragment: NewConsensDataFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchUser()
    }
}
