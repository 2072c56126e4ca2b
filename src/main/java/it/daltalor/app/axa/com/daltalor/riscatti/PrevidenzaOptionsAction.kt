/*
 * Parses the options response into a dynamic form description and fills profile defaults into its
 * options. It then opens a form screen whose confirm step submits through the previdenza submit
 * action with the same amounts and policy.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.clippy.DynamicFormFragment
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.forEach
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import okhttp3.ResponseBody
import org.json.JSONObject

class PrevidenzaOptionsAction(
    private val importoRiscattoParziale: Double?,
    private val importoRiscattoTotale: Double?,
    private val policy: Policy?,
    private val fragment: RiepilogoRichiestaFragment
    ) : Function1<ResponseBody, Unit> {
    override fun invoke(body: ResponseBody) {
        val form = JSONObject(body.string())
        val request = SimpleRequest(
            attributes = form,
            message = ""
        )
        val props = request.attributes.getJSONArray("options")
        // Options keyed surname, name or phone get the profile values as defaultValue, which
        // changes the form JSON in place before the fragment is built.
        props.forEach(PrevidenzaDefaultsFiller)
        val formFragment = DynamicFormFragment(
            message = request,
            onConfirm = PrevidenzaFormSubmitAction(
                importoRiscattoParziale,
                importoRiscattoTotale,
                policy,
                fragment
            )
        )
        fragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(formFragment)
    }
}
