/*
 * Turns a Renew Life case response into a modal contact form, opens it, and wires up the form's
 * submit and cancel callbacks. On submit, the entered fields are merged with the policy id, the
 * contact type and the profile's ndg list into one JSON object. That object is sent through
 * RenewLifeServiceImpl.save off the main thread, and the outcome is shown as either a celebration
 * page or an error dialog. Each user step logs an analytics event whose name depends on whether
 * the fragment's contactType is DETICAKO. The fragment's fields are read when each callback runs,
 * so contactType and policyToRenew must hold their values by the time the form is submitted.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationFragment
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationType
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormFragment
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.RenewLifeService.ContactType
import it.daltalor.app.axa.com.daltalor.networking.RenewLifeServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.CaseRinnoviVitaResponse
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles the response from the Renew Life service
 * @param renewsPolicyFragment The current fragment.
 */
internal class RinnoviVitaResponseHandler(
        private val renewsPolicyFragment: RenewsPolicyFragment
) : (CaseRinnoviVitaResponse) -> Unit {

    /**
     * Runs once per response and returns as soon as the form is on screen. Saving happens later,
     * only if the user submits.
     */
    override fun invoke(response: CaseRinnoviVitaResponse) {
        // The form's content comes from the response's dto, so the fields the user sees are
        // decided by the server response.
        val contactForm: SimpleRequest = Utils.getMessageForModalForm(response.dto)

        // The first lambda is the submit callback; it receives the filled fields and ignores the
        // second String argument. The trailing lambda is the cancel callback.
        val formFragment = ModalFormFragment(contactForm,
                { fields: List<ConversationBlockStateField>, _: String ->

                    if (renewsPolicyFragment.contactType == ContactType.DETICAKO) {
                        // Only DETICAKO is tested, so every other contact type, including any
                        // added later, logs the payment-method event names.
                        renewsPolicyFragment.mFirebaseAnalytics?.logEvent(
                                "policy_renewal_det_ko_invia_richiesta",
                                "Form clic su invia richiesta detica ko",
                                emptyMap()
                        )

                    } else {
                        renewsPolicyFragment.mFirebaseAnalytics?.logEvent(
                                "policy_renewal_ko_pay_invia_richiesta",
                                "Form clic su invia richiesta metodo di pagamento ko",
                                emptyMap()
                        )
                    }

                    // Keys are field ids. If two fields share an id, toMap keeps the last one,
                    // e.g. [("name","A"), ("name","B")] becomes {"name":"B"}.
                    val map = fields.map {it.fieldId to it.value}.toMap()

                    //converting MAP to JSON OBJ
                    val jsonFields = JSONObject(map)
                    // Added after the form fields, so a form field with the id policyId or
                    // contactType is overwritten by these values.
                    jsonFields.put("policyId", renewsPolicyFragment.policyToRenew.fullPolicyId)
                    jsonFields.put("contactType", renewsPolicyFragment.contactType)

                    // The ndgs key is always sent; it holds an empty array when ndgsValue is null
                    // or empty.
                    val ndgs = JSONArray()
                    ProfileStore.instance.ndgsValue?.forEach { ndgValue ->
                        val ndgJson = JSONObject()
                        ndgJson.put("legalEntity", ndgValue.legalEntity)
                        ndgJson.put("ndg", ndgValue.ndg)
                        ndgs.put(ndgJson)
                    }
                    jsonFields.put("ndgs", ndgs)

                    // The loading indicator shown here is hidden again on both the success path
                    // and the error path.
                    renewsPolicyFragment.fragmentInteractionListener?.showLoading()
                    // The work runs on the io scheduler, and results are observed on the main
                    // thread so the UI calls in both callbacks touch views safely.
                    RenewLifeServiceImpl.save(jsonFields)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The loading indicator is hidden before navigating, so it does
                                // not stay over the celebration page.
                                renewsPolicyFragment.fragmentInteractionListener?.hideLoading()

                                val result = CelebrationFragment.newInstance(CelebrationType.CONTACT_FORM_SUCCESS)

                                if (renewsPolicyFragment.contactType == ContactType.DETICAKO) {
                                    renewsPolicyFragment.mFirebaseAnalytics?.logEvent(
                                            "policy_renewal_det_ko_success_page",
                                            "Success page form detica ko",
                                            emptyMap()
                                    )

                                } else {
                                    renewsPolicyFragment.mFirebaseAnalytics?.logEvent(
                                            "policy_renewal_ko_pay_success_page",
                                            "Success page form metodo di pagamento ko",
                                            emptyMap()
                                    )
                                }

                                // If the listener or its nav is null, no page is shown, but the
                                // success event has already been logged.
                                renewsPolicyFragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(result)

                            }) {
                                // This is the error callback. It logs a KO event and then tells
                                // the user the web form failed, without retrying.
                                if (renewsPolicyFragment.contactType == ContactType.DETICAKO) {
                                    renewsPolicyFragment.mFirebaseAnalytics?.logEvent(
                                            "policy_renewal_det_ko_ko_page",
                                            "KO page form detica ko",
                                            emptyMap()
                                    )

                                } else {
                                    renewsPolicyFragment.mFirebaseAnalytics?.logEvent(
                                            "policy_renewal_ko_pay_ko_page",
                                            "KO page form metodo di pagamento ko",
                                            emptyMap()
                                    )
                                }

                                renewsPolicyFragment.fragmentInteractionListener?.hideLoading()
                                // Both dialog texts come from remote strings resolved through the
                                // fragment's resources.
                                renewsPolicyFragment.fragmentInteractionListener?.showInfoDialog(
                                        renewsPolicyFragment.resources.getRemoteString(R.string.label_ongoing_alert_modify_profile_failed_title),
                                        renewsPolicyFragment.resources.getRemoteString(R.string.label_renew_life_error_webform))
                            }
                },
                {
                    // Cancel only logs an event; any navigation away from the form is left to
                    // ModalFormFragment.
                    if (renewsPolicyFragment.contactType == ContactType.DETICAKO) {
                        renewsPolicyFragment.mFirebaseAnalytics?.logEvent(
                                "policy_renewal_det_ko_annulla",
                                "Form clic su annulla detica ko",
                                emptyMap()
                        )

                    } else {
                        renewsPolicyFragment.mFirebaseAnalytics?.logEvent(
                                "policy_renewal_ko_pay_annulla",
                                "Form clic su annulla medodo di pagamento ko",
                                emptyMap()
                        )
                    }
                })

        // Set before navigating, so the disclaimer is in place when the form is first displayed.
        formFragment.showDisclaimer = true

        // Clears any loading indicator still on screen before the form slides in.
        renewsPolicyFragment.fragmentInteractionListener?.hideLoading()
        renewsPolicyFragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(formFragment)
    }
}
