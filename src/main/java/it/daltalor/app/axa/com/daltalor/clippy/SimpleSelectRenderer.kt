/*
 * Binds chat messages that offer a list of options to a SimpleSelect holder and turns the user's
 * pick into a SimpleRequest sent through the channel. When ClippySimpleRepository holds a
 * conversation id, every pick becomes a request for that conversation, enriched from the current
 * block payload's choices. Otherwise the message type picks a fixed request name that carries
 * selected_id and text, and unknown types bind nothing. Binding needs the channel to return a
 * fragment manager, and the conversation path also needs currentBlockPayload to be set.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory

class SimpleSelectRenderer(private val channel: Channel) :
    ViewHolderRenderer<SimpleSelect, Message> {
    override fun onCreateViewHolder(parent: ViewGroup) = SimpleSelect.build(parent)
    override fun onBindViewHolder(holder: SimpleSelect, mex: Message) {
        // The !! throws if the channel has no fragment manager, so the holder is never set up
        // without one.
        val fm = channel.getFragmentManager()!!

        when {
            //if we want to use the new conversation api we have to check
            //that we have valid currently opened conversation
            ClippySimpleRepository.conversationId != null -> {
                val options = mex.attributes.getJSONArray("options")
                holder.setup(options, false, fm) { id, text ->
                    val res = SimpleRequest(ClippySimpleRepository.conversationId!!)
                    // The matching choice is found by the id's runtime type: an Int indexes the
                    // choices list directly (id 2 takes the third choice, and an index out of
                    // range or missing choices throws), while a String is matched against each
                    // choice's id and gives null when none matches.
                    val choice = when(id){
                        is Int ->  ClippySimpleRepository.currentBlockPayload!!.blockState.choices!![id]
                        is String -> {
                                ClippySimpleRepository.currentBlockPayload!!.blockState.choices
                                    ?.filter { it.id == id }
                                    ?.firstOrNull()
                        }
                        //weird case, we don't know what it is
                        else -> null
                    }
                    // The options array is read again from the message attributes so the next
                    // dialog name is worked out from the same list the holder was built from.
                    res.attributes.put("next_dialog_id", getNextDialogName(mex, id, mex.attributes.getJSONArray("options")))
                    res.attributes.put("text", text)

                    // When no choice is found, the request carries only next_dialog_id and text.
                    if(choice != null) {
                        res.attributes.put("result", choice)
                        // The tooltip and caption fields are sent only together with a progress
                        // text, never on their own.
                        if(choice.progressText != null) {
                            res.attributes.put("progress_text", choice.progressText)
                            res.attributes.put("tooltip_title", choice.tooltipTitle)
                            res.attributes.put("tooltip_description", choice.tooltipDescription)
                            res.attributes.put("caption_box_section_1", choice.captionBoxSection1)
                            res.attributes.put("caption_box_section_2", choice.captionBoxSection2)
                            res.attributes.put("caption_box_section_3", choice.captionBoxSection3)
                        }
                    }

                    channel.send(res)
                }
            }
            else -> {
                // The resources are only used by the select_benefit branch to load the recall
                // label.
                val resources = holder.view.resources
                //dispatch on the message type, unknown types are ignored
                when (mex.type) {
                    "select_other" -> {
                        val options = mex.attributes.getJSONArray("options")
                        holder.setup(options, false, fm) { id, text ->
                            val res = SimpleRequest("other_detail_selected")
                            res.attributes.put("selected_id", id)
                            res.attributes.put("text", text)
                            channel.send(res)
                        }
                    }
                    "select_benefit" -> {
                        val category = mex.attributes.getString("chosen_benefit_category")
                        // This flag is passed to setup as true only here, and only when the chosen
                        // category code maps to AUTO_MOTO; every other branch passes false.
                        val isAutomobile = BenefitCategory.fromCode(category) == BenefitCategory.AUTO_MOTO
                        //received a simple option to go to QC
                        val mRecall = getRemoteString(
                            resources,
                            R.string.label_clippy_openclaim_recall
                        )
                        // Setup is called on the holder that fallbackIfNoValue returns, which is
                        // given the recall label and a callback that calls channel.goToQuick().
                        val sb = holder
                            .fallbackIfNoValue(mRecall) { channel.goToQuick() }

                        val options = mex.attributes.getJSONArray("options")
                        sb.setup(options, isAutomobile, fm) { id, text ->
                            val res = SimpleRequest("benefit_selected")
                            //putting all stuff of id in here, json can handle nicely rawTypes
                            res.attributes.put("selected_id", id)
                            res.attributes.put("text", text)
                            channel.send(res)
                        }
                    }
                    "select_damage_kind" -> {
                        val options = mex.attributes.getJSONArray("options")
                        holder.setup(options, false, fm) { id, text ->
                            val res = SimpleRequest("damage_kind_selected")
                            res.attributes.put("selected_id", id)
                            res.attributes.put("text", text)
                            channel.send(res)
                        }
                    }
                    "select_damage_type" -> {
                        val options = mex.attributes.getJSONArray("options")
                        holder.setup(options, false, fm) { id, text ->
                            val res = SimpleRequest("damage_type_selected", null, null, false)
                            res.attributes.put("selected_id", id)
                            res.attributes.put("text", text)
                            channel.send(res)
                        }
                    }
                    "select_cai_plate" -> {
                        val options = mex.attributes.getJSONArray("options")
                        holder.setup(options, false, fm) { id, text ->
                            val res = SimpleRequest("open_digital_cai")
                            res.attributes.put("selected_id", id)
                            res.attributes.put("text", text)
                            channel.send(res)
                        }
                    }
                }
            }
        }
    }
}
