/*
 * Creates InfoBox holders and binds each one to the message's "sections" array; getJSONArray
 * throws JSONException if that key is missing or is not an array.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

class InfoBoxRenderer : ViewHolderRenderer<InfoBox, Message> {

    override fun onCreateViewHolder(parent: ViewGroup): InfoBox {
        return InfoBox.build(parent)
    }

    override fun onBindViewHolder(holder: InfoBox, mex: Message) {
        holder.setup(mex.attributes.getJSONArray("sections"))
    }

}
