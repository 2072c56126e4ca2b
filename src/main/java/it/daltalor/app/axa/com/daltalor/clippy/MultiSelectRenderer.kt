/*
 * Binds option messages to `MultiSelect` holders and turns the user's confirmation into a request
 * on the channel. On confirm, each selected id is matched to a choice in the current block
 * payload, and the labels and matched choices are sent together. Analytics of every matched choice
 * are logged before the request is sent.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice

@StabilityInferred(parameters = 0)
class MultiSelectRenderer(
    private val channel: Channel
) : ViewHolderRenderer<MultiSelect, Message> {

    override fun onCreateViewHolder(parent: ViewGroup): MultiSelect {
        return MultiSelect.build(parent)
    }

    override fun onBindViewHolder(holder: MultiSelect, mex: Message) {
        // Throws a NullPointerException if the channel returns no fragment manager.
        val fm = channel.getFragmentManager()!!
        // Without a conversation id, `setup` is not called.
        if (ClippySimpleRepository.conversationId != null) {
            // Throws a JSONException if the message has no "options" array.
            val attributes = mex.attributes.getJSONArray("options")
            holder.setup(attributes, false, fm) {
                val req = SimpleRequest(ClippySimpleRepository.conversationId!!)
                val resultItems = mutableListOf<ConversationBlockStateChoice?>()

                // The key order follows insertion into a `mutableMapOf` map: preselected options
                // in option order, then clicks in click order.
                for (key in it.keys) {
                    // Adds null when the payload has no choices or none matches the id, so the
                    // list stays aligned with the selected keys.
                    val res = ClippySimpleRepository.currentBlockPayload!!.blockState.choices?.filter { choice ->
                        choice.id == key
                    }?.firstOrNull()
                    resultItems.add(res)
                }
                // Labels "A" and "B" become "A;\nB".
                req.attributes.put("text", it.values.joinToString(";\n"))
                req.attributes.put(
                    "result",
                    resultItems
                )
                for (resultItem in resultItems) {
                    resultItem?.analytics?.let { Utils.logClippyEvent(holder.view.context, it) }
                }
                channel.send(req)
            }
        }
    }
}
