/*
 * Behaves like DayPickerRenderer except on click, which asks the channel to pick the incident
 * time.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.Message

class TimePickerRenderer(channel: Channel) : DayPickerRenderer(channel) {

    override fun performClick(mex: Message) {
        // The new variant is used only when a conversation id exists.
        if (ClippySimpleRepository.conversationId != null) channel.pickIncidentTimeNew() else channel.pickIncidentTime()
    }
}
