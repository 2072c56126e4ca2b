/*
 * Handles the server's redemptions response by turning its dto into a web form and opening it on a
 * modal screen. The submit action attached to that form gets the same policy, redemption type,
 * amounts and event values, so the request sent later matches what the summary fragment was
 * showing.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.clippy.ModalFormFragment
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.networking.RedemptionsResponse
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class ModalFormReadyAction(
    private val policy: Policy?,
    private val redemptionType: String?,
    private val importoRiscattoParziale: Double?,
    private val fragment: RiepilogoRichiestaFragment,
    private val firebaseEventType: String,
    private val riscattoValue: Double?
) :
    Function1<RedemptionsResponse, Unit> {
    override fun invoke(response: RedemptionsResponse) {
        val webForm = Utils.getMessageForModalForm(response.dto, true)
        val submitAction =
            ModalFormSubmitAction(
                policy,
                redemptionType,
                importoRiscattoParziale,
                fragment,
                firebaseEventType,
                riscattoValue
            )
        val modalForm = ModalFormFragment(webForm, submitAction).apply {
            this.showDisclaimer = true
        }
        // Loading is hidden only after the form is built, just before navigating to it.
        fragment.fragmentInteractionListener?.hideLoading()
        fragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(modalForm)
    }
}
