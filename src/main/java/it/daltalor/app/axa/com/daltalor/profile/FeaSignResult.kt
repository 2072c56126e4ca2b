/*
 * Routes a signature outcome: failure opens the KO thank-you dialog, which re-fetches the user on
 * leave, while success re-fetches at once.
 */
package it.daltalor.app.axa.com.daltalor.profile

class FeaSignResult(private val fragment: NewConsensDataFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            // With a null listener or nav, no dialog opens and the user is never re-fetched.
            fragment.fragmentInteractionListener?.nav?.openDialog(
                KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_FIRMA_KO, leaveCallback = FeaSignKoRefreshUser(fragment))
            )
        } else {
            fragment.fetchUser()
        }
    }
}
