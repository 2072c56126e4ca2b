package com.lanmezo.universal.internal.messaging

/** A chat message of the call. */
sealed class Message(private val content: String) {
    fun content() = content

    class Outgoing(content: String) : Message(content)

    class Incoming(content: String) : Message(content)
}
