/*
 * A SimpleRequest for the current conversation marked with input_type RECONTACT; constructing one
 * throws if no conversation id is set.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest

@StabilityInferred(parameters = 0)
class NewContactFormRequest : SimpleRequest(ClippySimpleRepository.conversationId!!) {
    init {
        this.attributes.put("input_type", "RECONTACT")
    }
}
