/*
 * Builds and sends a redemption request from a submitted dynamic form. Form values are flattened
 * into a JSON payload and the attached documents are encoded and added. The policy id, redemption
 * type and amount are then appended, and the save call runs on the io scheduler while its result
 * reaches the success or error handler on the main thread.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentDocument
import it.daltalor.app.axa.com.daltalor.common.contentEncoderBase64
import it.daltalor.app.axa.com.daltalor.networking.RedemptionsServiceImpl
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import org.json.JSONArray
import org.json.JSONObject

internal class CollettiveFormSubmitHandler(
        private val importoRiscattoParziale: Double?,
        private val importoRiscattoTotale: Double?,
        private val policy: Policy,
        private val riepilogoFragment: RiepilogoRichiestaFragment
): (MutableMap<String, Any>, List<DocumentFile>) -> Unit {
    override fun invoke(formData: MutableMap<String, Any>, documenti: List<DocumentFile>) {
        // Any difference between the two amounts means a partial redemption: 500.0 against 1200.0
        // gives PARTIAL, while equal values or both null give TOTAL.
        val redemptionType = if (importoRiscattoParziale != importoRiscattoTotale) "PARTIAL" else "TOTAL"

        val payload = JSONObject()

        for (item in formData) {
            // Map values are unwrapped to their "value" entry, and getValue throws
            // NoSuchElementException if that entry is absent.
            if (item.value is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val simpleInputValue = (item.value as Map<String, String>).getValue("value")
                payload.put(item.key, simpleInputValue)
            } else {
                payload.put(item.key, item.value)
            }
        }

        fun discoverDocuments(fragment: Fragment): MutableMap<String, Any> {
            fun documentDecoder(document: DocumentFile): AttachmentDocument {
                val fileName = document.name
                val contentType = document.type
                val uri = document.uri
                return AttachmentDocument(
                        uri.contentEncoderBase64(fragment.requireContext()),
                        "", contentType, fileName)
            }

            // This writes the encoded list back into formData itself, after the copy loop above,
            // so documents reach the payload only through the put below.
            formData["documenti"] = documenti.map { document -> documentDecoder(document) }
            return formData
        }

        // Gson serialises the attachment objects to a JSON string, which JSONArray parses so it
        // can be nested in the org.json payload.
        payload.put("documenti", JSONArray(Gson().toJson(discoverDocuments(riepilogoFragment)["documenti"])))

        payload.put("policyId", policy.fullPolicyId)
        payload.put("redemptionType", redemptionType)
        // amount is always the partial amount, even for a TOTAL request.
        payload.put("amount", importoRiscattoParziale)

        // Loading is shown before subscribing, and both result handlers hide it.
        riepilogoFragment.fragmentInteractionListener?.run { showLoading() }

        RedemptionsServiceImpl.save(policy, payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CollettiveSubmitSuccessHandler(riepilogoFragment, policy),
                           CollettiveSubmitErrorHandler(riepilogoFragment))
    }
}
