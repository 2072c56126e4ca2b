/*
 * Connects Message items to EmergencySelect holders: creation goes through EmergencySelect.build,
 * and binding passes the message's options array and this renderer's channel to setup.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

class EmergencySelectRenderer(private val channel: Channel) : ViewHolderRenderer<EmergencySelect, Message> {
    override fun onCreateViewHolder(parent: ViewGroup): EmergencySelect {
        return EmergencySelect.build(parent)
    }

    override fun onBindViewHolder(holder: EmergencySelect, mex: Message) {
        val options = mex.attributes.getJSONArray("options")
        holder.setup(options, channel)
    }
}
