/*
 * Callback that re-fetches the user through the fragment when invoked.
 */
package it.daltalor.app.axa.com.daltalor.profile

class FeaSignStartRefreshUser(private val fragment: NewConsensDataFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchUser()
    }
}
