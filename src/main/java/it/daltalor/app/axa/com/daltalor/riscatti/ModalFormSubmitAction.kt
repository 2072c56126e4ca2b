/*
 * Collects the fields of a submitted modal form into a JSON payload, then adds the policy,
 * redemption type, amount and the profile's ndg list, and saves it through the redemptions
 * service. The request runs on the IO scheduler. Its outcome is delivered on the main thread to
 * the success or error handler, which receive the fragment and the event values.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.networking.RedemptionsServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.RenewLifeService
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import org.json.JSONArray
import org.json.JSONObject

class ModalFormSubmitAction(
    private val policy: Policy?,
    private val redemptionType: String?,
    private val importoRiscattoParziale: Double?,
    private val fragment: RiepilogoRichiestaFragment,
    private val firebaseEventType: String,
    private val riscattoValue: Double?
) : Function2<List<ConversationBlockStateField?>, String, Unit> {
    override fun invoke(formData: List<ConversationBlockStateField?>, contactType: String) {
        // Each field becomes one key, so a repeated fieldId keeps the last value, and a null entry
        // in the list throws.
        val options = formData.associate {
            it!!.fieldId to it.value
        }
        val payload =
            JSONObject(options).apply {
                // These keys are put after the form fields, so they replace any form field with
                // the same id. The policy must be non-null here.
                put("policyId", policy!!.fullPolicyId)
                put("contactType", RenewLifeService.ContactType.DETICAKO)
                put("redemptionType", redemptionType)
                // With org.json, putting a null amount removes the key rather than storing null.
                put("amount", importoRiscattoParziale)
                val ndgs = JSONArray()
                ProfileStore.getInstance().ndgsValue?.forEach {
                    val ndg = JSONObject().apply {
                        put("legalEntity", it.legalEntity)
                        put("ndg", it.ndg)
                    }
                    ndgs.put(ndg)
                }
                // An absent ndg list still yields an empty array.
                put("ndgs", ndgs)
            }
        fragment.fragmentInteractionListener?.showLoading()
        RedemptionsServiceImpl.save(policy!!, payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AaiSuccessHandler(
                    fragment,
                    firebaseEventType,
                    riscattoValue,
                    policy
                )
            ,
                AaiErrorHandler(
                    fragment,
                    firebaseEventType,
                    riscattoValue
                )
            )
    }
}
