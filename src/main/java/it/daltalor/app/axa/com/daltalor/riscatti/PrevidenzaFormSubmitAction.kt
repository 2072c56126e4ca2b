/*
 * Turns the dynamic previdenza form and its chosen documents into a JSON payload and saves it with
 * the redemptions service. Form values go in first, then the base64-encoded attachments, then the
 * policy, contact, redemption-type, amount and ndg keys, so those later keys override same-named
 * form fields. The save runs on the IO scheduler and reports on the main thread to the previdenza
 * success or error action.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentDocument
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.contentEncoderBase64
import it.daltalor.app.axa.com.daltalor.networking.RedemptionsServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.RenewLifeService
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import org.json.JSONArray
import org.json.JSONObject

class PrevidenzaFormSubmitAction(
    private val importoRiscattoParziale: Double?,
    private val importoRiscattoTotale: Double?,
    private val policy: Policy?,
    private val fragment: RiepilogoRichiestaFragment
) : Function2<MutableMap<String, Any>, List<DocumentFile>, Unit> {
    override fun invoke(
        formData: MutableMap<String, Any>,
        documenti: List<DocumentFile>
    ) {
        // Equal amounts mean a total redemption. For example, 1000.0 and 1000.0 give TOTAL, 400.0
        // and 1000.0 give PARTIAL, and two nulls also compare equal and give TOTAL.
        val redemptionTypePayload =
            if (importoRiscattoParziale == importoRiscattoTotale) "TOTAL" else "PARTIAL"
        val payload = JSONObject().apply {
            formData.forEach {
                // A map-valued field is reduced to its "value" entry, so a field holding {value:
                // X} is sent as X. A map without that entry makes getValue throw.
                if (it.value is Map<*, *>) {
                    put(it.key, (it.value as Map<String, String>).getValue("value"))
                } else {
                    put(it.key, it.value)
                }
            }
        }
        val allegati = mutableListOf<AttachmentDocument>()
        documenti.forEach {
            val filename = it.name
            val type = it.type
            val contentUri = it.uri
            // Each document's content is read through the fragment's context and encoded as
            // base64, so the fragment must be attached or requireContext throws.
            val base64 = contentUri.contentEncoderBase64(fragment.requireContext())
            val documento = AttachmentDocument(base64, "", type, filename)
            allegati.add(documento)
        }
        // This also writes the attachments back into the caller's form map.
        formData["documenti"] = allegati
        payload.put("documenti", JSONArray(Gson().toJson(allegati)))
        payload.put("policyId", policy!!.fullPolicyId)
        payload.put("contactType", RenewLifeService.ContactType.DETICAKO)
        payload.put("redemptionType", redemptionTypePayload)
        payload.put("amount", importoRiscattoParziale)
        val ndgs = JSONArray()
        ProfileStore.getInstance().ndgsValue?.forEach {
            val ndg = JSONObject().apply {
                put("legalEntity", it.legalEntity)
                put("ndg", it.ndg)
            }
            ndgs.put(ndg)
        }
        payload.put("ndgs", ndgs)
        fragment.fragmentInteractionListener?.showLoading()
        RedemptionsServiceImpl.save(policy!!, payload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PrevidenzaSuccessAction(
                    fragment,
                    policy
                ),
                PrevidenzaErrorAction(
                    fragment
                )
            )
    }
}
