/*
 * Binds caption box messages. On the first bind after CALL_CAPTION_MODULE is set, it sends a
 * request that carries only the conversation id.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

/**
 * Caption Box
 * JSON:
 * {
 * "CAPTION_BOX_SECTION": {
 * "image": ,
 * "title": "",
 * "label": ""
 * }
 * }
 */
class CaptionBoxRenderer(private val channel: Channel) : ViewHolderRenderer<CaptionBox, Message> {
    /**
     * Set in onCreateViewHolder. A bind before any holder exists throws for an uninitialized
     * property.
     */
    private lateinit var parent:ViewGroup
    override fun onCreateViewHolder(parent: ViewGroup): CaptionBox {
        this.parent = parent
        return CaptionBox.build(parent)
    }

    override fun onBindViewHolder(holder: CaptionBox, mex: Message) {

        val section  = mex.attributes.getJSONObject("CAPTION_BOX_SECTION")
        holder.setup(section)

        with(ClippySimpleRepository){
            if (CALL_CAPTION_MODULE){
                // Cleared before posting so that rebinding the row on scroll does not send again.
                CALL_CAPTION_MODULE = false

                // Posting delays the send until after the current layout pass.
                parent.post{
                    val request = SimpleRequest(conversationId!!)
                    channel.send(request)
                }
            }
        }

    }
}
