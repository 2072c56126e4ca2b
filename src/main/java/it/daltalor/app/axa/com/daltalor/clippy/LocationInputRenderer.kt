/*
 * Renders an address-entry row in the chat and sends the entered address over the channel.
 * onBindViewHolder picks the request type and passes holder.setup a callback that wraps the
 * submitted input in a LocationRequest. When ClippySimpleRepository holds a conversation id, that
 * id becomes the type and a structured address is attached under "result".
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockAddressInput

internal class LocationInputRenderer(
    private val channel: Channel
) : ViewHolderRenderer<LocationInput, Message> {

    companion object {
        private const val TAG = "LocationInputRenderer"
    }

    override fun onCreateViewHolder(parent: ViewGroup): LocationInput {
        val locationInput = LocationInput.build(parent)
        // Hides the keyboard as soon as the address field loses focus.
        locationInput.textInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                parent.hideKeyboard()
            }
        }
        return locationInput
    }

    override fun onBindViewHolder(holder: LocationInput, mex: Message) {
        // The type is fixed when the row is bound. For example, with no conversation id,
        // "select_where_loss" gives "where_loss_selected", and any other message type throws
        // AssertionError.
        val nextIdStr = ClippySimpleRepository.conversationId ?: when (mex.type) {
            "select_where_loss" -> "where_loss_selected"
            "select_where_reperibility" -> "where_reperibility_selected"
            else -> throw AssertionError("WHAT?")
        }

        holder.setup(mex.attributes) { input ->
            val request = LocationRequest(nextIdStr, input, getNextDialogName(mex))
            // This check runs on each submit, not at bind time.
            if (ClippySimpleRepository.conversationId != null) {
                val addressInput = ConversationBlockAddressInput(
                    text = input.addressLine1(),
                    zipCode = input.postalCode(),
                    province = input.province(),
                    address = input.addressLine1(),
                    country = if (input.country() == "I") "IT" else input.country(),
                    town = input.town()
                )
                request.attributes.put("result", addressInput)
            }
            channel.send(request)
        }
    }
}
