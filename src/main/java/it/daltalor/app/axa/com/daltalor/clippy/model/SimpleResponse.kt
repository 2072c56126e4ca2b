package it.daltalor.app.axa.com.daltalor.clippy.model

import org.json.JSONObject
import java.util.UUID

/**
 * A message of the engine; its id is what a later response names as stopLoadingId.
 */
open class SimpleResponse(
    private val type: String,
    request: Request? = null,
    val keepInputFocus: Boolean = false,
    val enableCTA: Boolean = false
) : Response {
    constructor(responseId: String) : this(responseId, null)

    private val id = UUID.randomUUID().toString()
    private val replyTo = request?.id
    private val attributes = JSONObject()

    override fun getType() = type
    override fun getId() = id
    override fun getReplyTo() = replyTo
    override fun getAttributes() = attributes
    override fun getShowUndo() = false
    override fun getSilent() = false
}
