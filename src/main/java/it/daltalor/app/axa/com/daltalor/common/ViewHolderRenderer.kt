/*
 * Contract for creating and binding one kind of RecyclerView holder for data of type Q. It also
 * has helpers that read the next dialog name from a Message's next_dialogs attribute array.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import org.json.JSONArray
import org.json.JSONObject

interface ViewHolderRenderer<T : RecyclerView.ViewHolder, Q> {
    fun onCreateViewHolder(parent: ViewGroup): T
    fun onBindViewHolder(holder: T, data: Q) {
    }

    /**
     * @param payloads Partial-update payloads; the default implementation ignores them and
     * re-binds the item fully.
     */
    fun onBindViewHolder(holder: T, data: Q, payloads: List<Any>) {
        // re-bind automatically
        onBindViewHolder(holder, data)
    }

    /**
     * Returns the first next_dialogs entry, or null when the array is missing or empty.
     */
    fun getNextDialogName(mex: Message): String? {
        val nextDialogs = mex.attributes.optJSONArray("next_dialogs")
        if (nextDialogs != null && nextDialogs.length() > 0) {
            return nextDialogs.getString(0)
        }
        return null
    }

    /**
     * Finds the option whose _id equals id, or whose index_id equals id when id is an Int. That
     * option's action_jump_to is then used as an index into next_dialogs. E.g. action_jump_to 1
     * returns the second name. A missing value (-1) or an empty options array returns null.
     */
    fun getNextDialogName(mex: Message, id: Any, options: JSONArray): String? {
        val nextDialogs = mex.attributes.optJSONArray("next_dialogs")
        if (nextDialogs != null && nextDialogs.length() > 0) {
            // Ends on the matching option, or on the last one when none matches
            var optionSelected: JSONObject? = null
            for (i in 0 until options.length()) {
                val option = options.getJSONObject(i)
                optionSelected = option
                val optionDialogId = option.optString("_id", null)
                val indexId = option.optInt("index_id", -1)

                if (optionDialogId == id) {
                    break
                }
                if (id is Int && indexId == id) {
                    break
                }
            }
            optionSelected?.let {
                val actionJumpTo = it.optInt("action_jump_to", -1)
                if (actionJumpTo > -1)
                    return nextDialogs.getString(actionJumpTo)
            }
        }
        return null
    }
}
