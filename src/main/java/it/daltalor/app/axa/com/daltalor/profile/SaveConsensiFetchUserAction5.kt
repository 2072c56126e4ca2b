/*
 * Callback that triggers the fragment's user fetch each time it is invoked.
 */
package it.daltalor.app.axa.com.daltalor.profile

class SaveConsensiFetchUserAction5(private val fragment: NewConsensDataFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.fetchUser()
    }
}
