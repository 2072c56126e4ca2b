/*
 * A RecyclerView view holder that shows one toggleable row per option above a confirm button and
 * reports which options are chosen. `setup` inflates rows until the container has one per option,
 * hides them all, then shows and binds the first rows to the options in order. Each row click
 * flips its selection and calls `checkUpdate`, which keeps `selecteds` in step and enables the
 * button only while something is selected. With no options the button is enabled at once and runs
 * the fallback callback; its label is read when `setup` runs, while the callback itself is read on
 * click.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import org.json.JSONArray

@StabilityInferred(parameters = 0)
class MultiSelect(
    val view: ViewGroup
) : RecyclerView.ViewHolder(view) {

    /**
     * Disabled in `init`; only `checkUpdate` or the empty-options branch of `setup` enables it.
     */
    private val btn: Button = view.findViewById(R.id.btn_conferma)
    /**
     * Maps each selected option's `_id` to its label; the confirm callback receives this same map,
     * not a copy.
     */
    var selecteds: MutableMap<String, String> = mutableMapOf()

    var fallbackCb: (() -> Unit)? = null
    /**
     * Used as the button text only when `setup` gets an empty option list.
     */
    var fallbackCtaLabel: String? = ""
    var insertedCategories: MutableList<String> = mutableListOf()

    init {
        // Clips the rows to the container's outline shape.
        view.clipToOutline = true
        btn.isEnabled = false
    }

    /**
     * Reads the row's selected state after it has changed, so the map and the button always
     * reflect the current toggle.
     */
    private fun checkUpdate(item: View, id: String, label: String) {
        if (item.isSelected) {
            selecteds[id] = label
        } else {
            selecteds.remove(id)
        }
        btn.isEnabled = selecteds.isNotEmpty()
    }

    /**
     * Returns the holder so the call can be chained onto `build`.
     */
    fun fallbackIfNoValue(cta: String, cb: () -> Unit): MultiSelect {
        fallbackCtaLabel = cta
        fallbackCb = cb
        return this
    }

    /**
     * Expects the container's last child to be the confirm button, since row indexes 0..n-1 are
     * counted before it.
     */
    fun setup(attributes: JSONArray, carplate: Boolean = false, fragmentManager : FragmentManager, cb: (Map<String, String>) -> Unit) {
        insertedCategories = mutableListOf()
        // A fresh map per binding, so a reused holder does not carry selections over from an
        // earlier message.
        selecteds = mutableMapOf()

        // The last child is the confirm button; rows are inserted before it
        val neededItems = attributes.length() - (view.childCount - 1)
        // Example: 3 options and a container holding the button plus 1 row gives 3 - 1 = 2 new
        // rows; with more rows than options the count is negative, the loop does not run, and the
        // extra rows stay hidden.
        for (i in 0 until neededItems) {
            val chunkStatus = LayoutInflater.from(view.context).inflate(R.layout.clippy_multiselect_tooltip, view, false)
            // Inserting at index 0 keeps the button as the last child.
            view.addView(chunkStatus, 0)
        }

        // Hides every row first; the binding loop below re-shows only one row per option.
        for (i in 0 until view.childCount - 1) {
            val item = view.getChildAt(i)
            item.visibility = View.GONE
        }

        // No options: the button works as a fallback action instead of a confirm.
        if (attributes.length() == 0) {
            btn.isEnabled = true
            btn.text = fallbackCtaLabel
            btn.setOnClickListener {
                this@MultiSelect.fallbackCb?.invoke()
            }
        } else {
            val res = view.resources
            btn.text = res.getRemoteString(R.string.label_clippy_openclaim_confirm)
            // Replaces any earlier listener, so only the current binding's callback fires.
            btn.setOnClickListener {
                cb.invoke(selecteds)
            }
        }

        for (i in 0 until attributes.length()) {
            val itemData = attributes.getJSONObject(i)
            // `getString` throws a JSONException if `_id` or `label` is missing, while `selected`
            // defaults to false.
            val id = itemData.getString("_id")
            val selected = itemData.optBoolean("selected", false)
            val label = itemData.getString("label")
            // Null when the key is absent, which hides the tooltip icon below.
            val tooltip = itemData.optString("tooltip", null)

            // Row i shows option i.
            val item = view.getChildAt(i)
            item.visibility = View.VISIBLE

            val categoryContainer = item.findViewById<LinearLayout>(R.id.categoryContainer)
            val categoryLabel = item.findViewById<TextView>(R.id.category)
            val space = item.findViewById<Space>(R.id.space)
            categoryContainer.visibility = View.GONE
            space.visibility = View.GONE

            val labelText = item.findViewById<TextView>(R.id.label)
            val labelCarplate = item.findViewById<TextView>(R.id.labelCarplate)
            val knob = item.findViewById<View>(R.id.multiSelectRow)
            val tooltipImg = item.findViewById<ImageView>(R.id.tooltip)

            if (tooltip != null) {
                tooltipImg.setOnClickListener {
                    val res = view.resources
                    InfoDialog
                        .newInstance(
                            null,
                            tooltip,
                            res.getRemoteString(R.string.label_alert_ok)
                        )
                        .show(fragmentManager, "INFO")
                }
            }
            // In carplate mode only the carplate label is visible; both label views get the text
            // regardless.
            labelText?.visibility = if (carplate) View.GONE else View.VISIBLE
            labelCarplate?.visibility = if (carplate) View.VISIBLE else View.GONE

            // The toggle wraps its content in carplate mode and fills the row otherwise, aligned
            // to the end either way.
            knob.layoutParams = LinearLayout.LayoutParams(if (carplate) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                this.gravity = Gravity.END
            }
            labelText?.text = label
            labelCarplate?.text = label
            knob.isSelected = selected
            tooltipImg?.visibility = if (tooltip == null) View.GONE else View.VISIBLE

            // Adds preselected options to `selecteds` and enables the button if any option starts
            // selected.
            this.checkUpdate(knob, id, label)

            // Setting the listener replaces one left from an earlier binding of this reused row.
            knob.setOnClickListener {
                knob.isSelected = !knob.isSelected
                this.checkUpdate(knob, id, label)
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching; the RecyclerView attaches the holder's view itself.
         */
        fun build(parent: ViewGroup): MultiSelect {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_multiselect_container, parent, false) as ViewGroup
            return MultiSelect(view)
        }
    }

}
