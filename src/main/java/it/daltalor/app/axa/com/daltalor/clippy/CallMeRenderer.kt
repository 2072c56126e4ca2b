/*
 * Shows a call-me button in a footer beside the chat list, not inside the row, which stays an
 * empty layout. The renderer reaches the footer through the parent group saved in
 * onCreateViewHolder. A tap hides the footer and sends the CTA label and the next dialog to the
 * conversation.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

/**
 * Manage callme
 * The customer can request to be contacted
 */
class CallMeRenderer(private val channel: Channel) : ViewHolderRenderer<RecyclerView.ViewHolder, Message> {


    private var chatlist:ViewGroup? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        chatlist = parent
        val view = LinearLayout(parent.context)
        return object:RecyclerView.ViewHolder(view){}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, mex: Message) {

        // This is null when no holder was created or the list has no parent, and then the footer
        // is skipped. A parent that is not a LinearLayout throws.
        val chatList = chatlist?.parent as LinearLayout?

        val cta = mex.attributes.getJSONArray("ctas").getJSONObject(0)
        chatList?.let{chatlist->
            val footer = chatlist.findViewById<LinearLayout>(R.id.chatListFooter) ?: return@let
            footer.visibility = View.VISIBLE

            val btn = footer.findViewById<AXAButton>(R.id.btn)
            btn.text = cta.getString("label")

            // Each bind replaces the listener, so a tap answers the most recently bound message.
            btn.setOnClickListener {
                footer.visibility = View.GONE

                val id = ClippySimpleRepository.conversationId!!
                val request = SimpleRequest(id)
                request.attributes.put("next_dialog_id", getNextDialogName(mex))
                request.attributes.put("text", cta.getString("label"))
                channel.send(request)
            }
        }

    }
}
