package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

/**
 * Replaces the root with a new SovraLanding; does nothing without listener or nav.
 */
class FeaSignOkNavigateToLanding(private val fragment: NewConsensDataFragment) : () -> Unit {
    override fun invoke() {
        fragment.fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
    }
}
