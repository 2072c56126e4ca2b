/*
 * Binds chat messages of two select types to a FancySelect holder and turns the user's pick into a
 * request sent through the Channel. For "select_claim", the picked option is stored in
 * SxClippy.WhatDoesClippyKnow.benefitCategory and sent as "claim_selected". For "select_other",
 * the holder also shows a call button. That button opens the dialer and logs an analytics event,
 * and the profile's isAai flag picks both. Its options then send "other_selected". Messages of any
 * other type bind nothing.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The channel carries every request built from a pick and also opens the dialer.
 */
class FancySelectRenderer(private val channel: Channel) :
    ViewHolderRenderer<FancySelect, Message> {

    override fun onCreateViewHolder(parent: ViewGroup): FancySelect {
        return FancySelect.build(parent)
    }

    override fun onBindViewHolder(holder: FancySelect, mex: Message) {
        // Resources are read once here and used later inside the click callbacks.
        val resources = holder.view.resources
        when (mex.type) {
            "select_claim" -> {
                // The options list comes from the message's "options" attribute.
                val options = mex.attributes.getJSONArray("options")
                holder.setup(options) {
                    // This shared field is written before the request is sent.
                    SxClippy.WhatDoesClippyKnow.benefitCategory = it
                    val send = SimpleRequest(
                        "claim_selected"
                    )
                    // The id is the picked value's toString, and the text is its description
                    // resolved from resources.
                    send.attributes.put("selected_id", it.toString())
                    send.attributes.put("text", it.getDescriptionString(resources))
                    channel.send(send)
                }
            }
            "select_other" -> {
                // showButton returns an object on which setup is chained, so the call button and
                // the options are set on the same holder.
                holder.showButton(
                    getRemoteString(resources, R.string.label_chat_clippy_done_button_title_smart_center),
                    getRemoteString(resources, R.string.label_chat_clippy_top_button_title)
                ) {
                    // isAai must be non-null when tapped, or !! throws. The same flag picks both
                    // the number dialed and the analytics event below.
                    channel.openDialer(if(ProfileStore.instance.isAai!!)
                        getRemoteString(resources, R.string.label_chat_clippy_AAI_phone)
                    else
                        getRemoteString(resources, R.string.label_chat_clippy_AMPS_phone))
                    if (ProfileStore.instance.isAai!!) FirebaseAnalytics.getInstance(holder.view.context).logEvent(
                        "call_assistance_AAI",
                        "Chiamata assistenza da clippy AAI"
                    )
                    else FirebaseAnalytics.getInstance(holder.view.context).logEvent(
                        "call_assistance_AMPS",
                        "Chiamata assistenza da clippy AMPS"
                    )
                }.setup(mex.attributes.getJSONArray("options")) {
                    val send = SimpleRequest(
                        "other_selected"
                    )
                    send.attributes.put("selected_id", it.toString())
                    // Uses getOtherDescriptionString, where the claim branch uses
                    // getDescriptionString.
                    send.attributes.put("text", it.getOtherDescriptionString(resources))
                    channel.send(send)
                }
            }
        }
    }
}
