/*
 * Builds a consent form from a JSON model. setUp walks the "sections" object: the "_title" and
 * "_subTitle" entries fill the header, and each entry whose "type" is "Consent" becomes a
 * ConsensSwitcherWidgetElement row added to the container. The rows are kept in items, which
 * isValid and toJSON both read, so both depend on setUp having run first. The info buttons on the
 * title and on every row open a dialog through openCelebration. That call only works when the
 * hosting context is an OnFragmentInteractionListener.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.databinding.ConsensSwitcherBinding
import it.daltalor.app.axa.com.daltalor.profile.InfoAnalyticsFragment

import org.json.JSONObject

class ConsensSwitcherWidget(context: Context) : LinearLayout(context) {
    
    private val binding = ConsensSwitcherBinding.inflate(LayoutInflater.from(context), this, true)
    
    private val items = mutableListOf<ConsensSwitcherWidgetElement>()
    
    /**
     * Does nothing for a null object or a context that is not an OnFragmentInteractionListener. An
     * "img" of "LEAF" picks ic_no_paper, and any other or missing value picks generic. "title",
     * "subtitle" and "submit" must be present, because getString throws JSONException otherwise.
     */
    private fun openCelebration(singleQuestion: JSONObject?) {
        singleQuestion?.let { obj ->
            val img = obj.optString("img")
            val imgRes = if (img == "LEAF") R.drawable.ic_no_paper else R.drawable.generic
            
            val containerActivity = context as? OnFragmentInteractionListener
            containerActivity?.nav?.apply {
                openDialog(
                    InfoAnalyticsFragment.newInstance(
                        obj.getString("title"),
                        imgRes,
                        obj.getString("subtitle"),
                        obj.getString("submit"),
                        false
                    )
                )
            }
        }
    }
    
    /**
     * filterNot calls isValid on every row instead of stopping at the first failure, so every
     * unanswered mandatory row gets its label marked. The form counts as valid when there are no
     * rows.
     */
    fun isValid() = items.filterNot { it.isValid() }.isEmpty()
    
    fun setUp(model: JSONObject) {
        val sections = model.optJSONObject("sections")
        // Rows are added in the order the keys iterator returns them.
        sections?.keys()?.let { keys ->
            while (keys.hasNext()) {
                val key = keys.next()
                val item = sections.optJSONObject(key)
                // The section key is written into the item so the row can read it back as its own
                // key, which toJSON later uses.
                item.put("key", key)
                
                when {//_title
                    key == "_title" -> {
                        sections.optJSONObject(key).let {
                            binding.title.text = it.getString("text")
                            // The title's info button opens the "info" object of the "_title"
                            // section, which may be absent.
                            binding.titleAction.setOnClickListener { _ -> openCelebration(it.optJSONObject("info")) }
                        }
                    }
                    //_subTitle
                    key == "_subTitle" -> {
                        sections.optJSONObject(key).let {
                            binding.subtitle.text = it.getString("text")
                        }
                    }
                    //questions
                    item.optString("type", "") == "Consent" -> {
                        // Each consent row sends its info object back to openCelebration. It is
                        // tracked in items for validation and export, and is shown inside
                        // binding.container.
                        val row = ConsensSwitcherWidgetElement(context)
                        with(binding.container) {
                            row.setUp(item) {
                                openCelebration(it)
                            }
                            items += row
                            addView(row)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Only answered rows are exported. For example, key "k1" answered yes with authorization "A"
     * gives {"k1":{"privacy":true,"authorization":"A"}}. A row whose value is null is skipped, and
     * rows with the same key overwrite each other.
     */
    fun toJSON() = JSONObject().apply {
        items.forEach {
            it.value?.let { value ->
                val itemKey = it.key
                put(itemKey, JSONObject().apply {
                    put("privacy", value)
                    put("authorization", it.authorization)
                })
            }
        }
    }
    
    /**
     * Gives the serialized consent answers in the same shape as toJSON.
     */
    override fun toString() = toJSON().toString()
    
}
