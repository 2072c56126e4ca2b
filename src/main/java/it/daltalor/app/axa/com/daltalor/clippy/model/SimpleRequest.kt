package it.daltalor.app.axa.com.daltalor.clippy.model

import org.json.JSONObject
import java.util.UUID

/**
 * A request sent by the chat; conversationId is its type, message its id (a random one when null).
 */
open class SimpleRequest(
    private val conversationId: String = "",
    message: String? = null,
    attributes: JSONObject? = null,
    private val showUndo: Boolean = true,
    private val silent: Boolean = false
) : Request {
    private val id = message ?: UUID.randomUUID().toString()
    private val attributes = attributes ?: JSONObject()

    override fun getType() = conversationId
    override fun getId() = id
    override fun getAttributes() = attributes
    override fun getShowUndo() = showUndo
    override fun getSilent() = silent
}
