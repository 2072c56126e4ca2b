package it.daltalor.app.axa.com.daltalor.renewspolicy

/**
 * Hides loading indicator.
 * @param renewsPolicyFragment The current fragment.
 */
internal class RinnoviVitaHideLoadingAction(
        private val renewsPolicyFragment: RenewsPolicyFragment
) : () -> Unit {

    /**
     * Does nothing when the fragment has no interaction listener.
     */
    override fun invoke() {
        renewsPolicyFragment.fragmentInteractionListener?.hideLoading()
    }
}
