package it.daltalor.app.axa.com.daltalor.renewspolicy

internal class RinnoviVitaHideLoadingAction(
    private val fragment: RenewsPolicyFragment
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when the fragment has no listener attached.
        fragment.fragmentInteractionListener?.hideLoading()
    }
}
