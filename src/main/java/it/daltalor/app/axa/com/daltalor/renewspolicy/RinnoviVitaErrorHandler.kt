package it.daltalor.app.axa.com.daltalor.renewspolicy

/**
 * Hides the loading indicator when the Renew Life case request fails.
 * @param renewsPolicyFragment The current fragment.
 */
internal class RinnoviVitaErrorHandler(
        private val renewsPolicyFragment: RenewsPolicyFragment
) : (Throwable) -> Unit {

    /**
     * The error itself is ignored: loading is hidden and no message is shown.
     */
    override fun invoke(e: Throwable) {
        renewsPolicyFragment.fragmentInteractionListener?.hideLoading()
    }
}
