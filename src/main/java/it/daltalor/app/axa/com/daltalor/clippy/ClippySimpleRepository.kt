/*
 * Holds the current clippy conversation in one process-wide object: the loaded flow, block index
 * and payload, dialog key, conversation id, and maps of flows, history and payload. Every caller
 * shares these fields, so reset must run before a fresh conversation starts. The string constants
 * name the flow types.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlock
import it.daltalor.app.axa.com.daltalor.networking.models.GetConversationResponse

object ClippySimpleRepository {

    //cached objects
    var currentFlow: GetConversationResponse? = null
    var currentBlock: Int = 0
    var currentDialogKey: String? = null
    var currentBlockPayload: ConversationBlock? = null
    var conversationId: String? = null
    var flows: MutableMap<Int, GetConversationResponse> = mutableMapOf()
    var history: MutableMap<String, Array<Any>> = mutableMapOf()
    var payload: MutableMap<String, Any> = mutableMapOf()

    const val HEALTH_FLOW_TYPE = "salute"
    const val DEALQUADRA_FLOW_TYPE = "salute_quadra"
    const val PREVIDENZA_FLOW_TYPE = "previdenza"
    const val PREVENTIVY_FLOW_TYPE = "preventivi"
    const val OTHER_CLAIMS_FLOW_TYPE = "altrisinistri"
    const val HOME_PERSON_FLOW_TYPE = "casa_persona"
    const val COLLETTIVE_FLOW_TYPE = "collettive"
    var CALL_CAPTION_MODULE = true
    /**
     * Clears every cached field and map and sets CALL_CAPTION_MODULE back to true, its starting
     * value.
     */
    fun reset() {
        currentFlow = null
        currentBlock = 0
        currentDialogKey = null
        currentBlockPayload = null
        conversationId = null
        flows.clear()
        history.clear()
        payload.clear()
        CALL_CAPTION_MODULE = true
    }

}
