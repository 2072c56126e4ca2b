/*
 * Acts on a Detica response for one policy: a failed check hands the fragment a KO action built
 * around that same fragment, while a passed check only hides the loading indicator.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.networking.models.DeticaResponse

internal class RinnoviVitaDeticaCheck(
    private val policyId: String,
    private val fragment: RenewsPolicyFragment
) : Function1<DeticaResponse, Unit> {
    override fun invoke(response: DeticaResponse) {
        "checkDetica $policyId - ${response.data.deticaIsOK}"
        if (!response.data.deticaIsOK) {
            fragment.rinnoviVitaDeticaKO(RinnoviVitaDeticaKOAction(fragment))
        } else {
            fragment.fragmentInteractionListener?.hideLoading()
        }
    }
}
