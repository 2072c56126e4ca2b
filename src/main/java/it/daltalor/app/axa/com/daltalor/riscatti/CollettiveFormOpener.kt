/*
 * Turns a server response into a dynamic form. The body's JSON becomes the form attributes, each
 * entry of its options array is filled with profile defaults, and the form screen is pushed with a
 * submit handler that carries the amounts, the policy and the fragment.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.clippy.DynamicFormFragment
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.forEach
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import okhttp3.ResponseBody
import org.json.JSONObject

internal class CollettiveFormOpener(
        private val importoRiscattoParziale: Double?,
        private val importoRiscattoTotale: Double?,
        private val policy: Policy,
        private val riepilogoFragment: RiepilogoRichiestaFragment
) : (ResponseBody) -> Unit {
    override fun invoke(body: ResponseBody) {
        // string() reads the whole body, and an OkHttp body can be consumed only once.
        val root = JSONObject(body.string())

        val form = SimpleRequest(
                "",
                attributes = root
        )

        // getJSONArray throws JSONException if the root has no options array.
        val option = form.attributes.getJSONArray("options")

        option.forEach(CollettiveOptionDefaultsFiller)
        val fragment = DynamicFormFragment(form, CollettiveFormSubmitHandler(importoRiscattoParziale, importoRiscattoTotale, policy, riepilogoFragment))
        riepilogoFragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(fragment)
    }
}
