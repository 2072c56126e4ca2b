/*
 * Builds a chat request for a chosen address. It stores the address as "first line, second line"
 * under "text" and the next dialog name, which may be null, under "next_dialog_id".
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.firstLine
import it.daltalor.app.axa.com.daltalor.common.secondLine
import daltalor.graphql.api.type.AddressInput

internal class LocationRequest(
    type: String,
    val address: AddressInput,
    val nextDialogName: String?
) : SimpleRequest(type) {
    init {
        attributes.put("text", "${address.firstLine()}, ${address.secondLine()}")
        attributes.put("next_dialog_id", nextDialogName)
    }
}
