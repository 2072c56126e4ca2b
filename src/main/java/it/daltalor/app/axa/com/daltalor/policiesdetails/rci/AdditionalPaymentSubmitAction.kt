/*
 * Builds a JSON request from the submitted form fields, the selected policy and the profile's ndg
 * entries, then saves it through the payments service while a loading indicator is shown. On
 * success it logs an event and navigates to a celebration screen. On failure it logs a different
 * event and shows an info dialog. Each event name ends with the policy type passed in.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.rci

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationFragment
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationType
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.VersamentiIntegrativiServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField
import org.json.JSONArray
import org.json.JSONObject

class AdditionalPaymentSubmitAction(private val fragment: RCIPoliciesDetailsFragment, private val policyType: String) : Function2<List<ConversationBlockStateField>, String, Unit> {
    override fun invoke(data: List<ConversationBlockStateField>, blockId: String) {
        fragment.mFirebaseAnalytics?.logEvent("vers_integ_invia_richiesta_$policyType", "Form clic su invia richiesta versamento integrativo", emptyMap())
        // Each field id becomes a key holding its value; if two fields share an id, toMap keeps
        // the later value.
        val jsonObject = JSONObject(data.map { it.fieldId to it.value }.toMap())
        // The policy is the one at the fragment's current position when submit is pressed.
        jsonObject.put("policyId", fragment.policies[fragment.currentPosition].fullPolicyId)
        jsonObject.put("contactType", "DETICAKO")
        val ndgs = JSONArray()
        // When the profile has no ndgs value, the loop is skipped and an empty array is still
        // sent.
        ProfileStore.getInstance().ndgsValue?.forEach {
            val legalEntity = JSONObject()
            legalEntity.put("legalEntity", it.legalEntity)
            legalEntity.put("ndg", it.ndg)
            ndgs.put(legalEntity)
        }
        jsonObject.put("ndgs", ndgs)
        // Both callbacks below hide this loading indicator again.
        fragment.fragmentInteractionListener?.showLoading()
        // The save runs on the io scheduler; its callbacks run on the main thread.
        VersamentiIntegrativiServiceImpl.save(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fragment.mFirebaseAnalytics?.logEvent("vers_integ_success_page_$policyType", "Success page form versamento integrativo", emptyMap())
                    fragment.fragmentInteractionListener?.hideLoading()
                    fragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(CelebrationFragment.newInstance(CelebrationType.CONTACT_FORM_SUCCESS))
                }, {
                    // Any error from the save ends here, and the dialog texts come from remote
                    // string resources.
                    fragment.mFirebaseAnalytics?.logEvent("vers_integ_ko_page_$policyType", "KO page form versamento integrativo", emptyMap())
                    fragment.fragmentInteractionListener?.hideLoading()
                    fragment.fragmentInteractionListener?.showInfoDialog(
                            fragment.resources.getRemoteString(R.string.label_ongoing_alert_modify_profile_failed_title),
                            fragment.resources.getRemoteString(R.string.label_renew_life_error_webform))
                })
    }
}
