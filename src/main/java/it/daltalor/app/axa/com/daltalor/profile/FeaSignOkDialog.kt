/*
 * Opens the signature-OK thank-you dialog, whose leave callback replaces the root with a new
 * landing screen; nothing opens without listener or nav.
 */
package it.daltalor.app.axa.com.daltalor.profile

class FeaSignOkDialog(private val fragment: NewConsensDataFragment) : () -> Unit {
    override fun invoke() {
        fragment.fragmentInteractionListener?.nav?.openDialog(
            KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_FIRMA_OK, leaveCallback = FeaSignOkNavigateToLanding(fragment))
        )
    }
}
