/*
 * Binds a message to a TextInput built with passivize, hinted from the message's attributes; a tap
 * asks the channel to pick the incident day.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

/**
 * A read-only field showing the message's hint; a tap opens the day picker.
 */
open class DayPickerRenderer(protected val channel: Channel) : ViewHolderRenderer<TextInput, Message> {

    override fun onCreateViewHolder(parent: ViewGroup) = TextInput.build(parent).passivize()

    override fun onBindViewHolder(holder: TextInput, mex: Message) {
        holder.textLayout.hint = mex.attributes.optString("hint")
        holder.textInput.setOnClickListener { performClick(mex) }
    }

    open fun performClick(mex: Message) {
        // The message is handed to the channel only when ClippySimpleRepository holds a
        // conversation id; otherwise the picker is opened without it.
        if (ClippySimpleRepository.conversationId != null) channel.pickIncidentDayNew(mex) else channel.pickIncidentDay()
    }
}
