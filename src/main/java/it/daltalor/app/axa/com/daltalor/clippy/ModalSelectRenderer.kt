/*
 * Binds a ModalSelect holder to a chat message and, once the user chooses, sends a SimpleRequest
 * on the channel. The request carries the matching choice objects under result, the chosen labels
 * under text, and optional analytics taken from the message's CTAs.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

class ModalSelectRenderer(private val channel: Channel, private val multiChoice: Boolean = false) :
    ViewHolderRenderer<ModalSelect, Message> {

    override fun onCreateViewHolder(parent: ViewGroup): ModalSelect {
        return ModalSelect.build(parent)
    }

    /**
     * Each chosen _id is matched to the choice with the same id in currentBlockPayload's block
     * state. Ids with no match become null entries in the list, and a null currentBlockPayload
     * throws.
     */
    private fun addChoicesToResult(result: Map<String, String>, request: SimpleRequest) {
        val choices = result.keys.map { key ->
            val choices = ClippySimpleRepository.currentBlockPayload!!.blockState.choices
            choices?.find { it.id == key }
        }
        request.attributes.put("result", choices)
    }

    override fun onBindViewHolder(holder: ModalSelect, mex: Message) {
        // Without a conversation id the holder is not set up, so nothing can be sent.
        if (ClippySimpleRepository.conversationId != null) {
            holder.setup(multiChoice, mex) { result ->
                val request = SimpleRequest(ClippySimpleRepository.conversationId!!)
                if (!multiChoice) {
                    // radiogroup
                    if (result.keys.size > 1) {
                        this.addChoicesToResult(result, request)
                    } else {
                        // A radio pick leaves one entry in result, so the first key is the chosen
                        // id, and result holds a single choice object rather than a list.
                        val choiceId = result.keys.toList()[0]
                        request.attributes.put("result", ClippySimpleRepository.currentBlockPayload!!.blockState.choices?.firstOrNull { it.id == choiceId })
                    }
                } else {
                    this.addChoicesToResult(result, request)
                }

                // Labels are joined in insertion order, so checking Yes and then No gives
                // "Yes;\nNo".
                request.attributes.put("text", result.values.joinToString(";\n"))

                val ctas = mex.attributes.optJSONArray("ctas")
                if (ctas != null) {
                    // Analytics are read only from the CTA at index 1; if the array has fewer than
                    // two entries, optJSONObject returns null and no analytics are attached.
                    val cta = ctas.optJSONObject(1)

                    if (cta != null) {
                        val analytics = cta.opt("analytics")
                        if (analytics != null)
                            request.attributes.put("analytics", analytics)
                    }
                }

                channel.send(request)
            }
        }
    }
}
