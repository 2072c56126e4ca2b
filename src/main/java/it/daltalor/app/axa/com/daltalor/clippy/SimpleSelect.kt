/*
 * A RecyclerView view holder that shows a single-choice list of options read from a JSON array,
 * with a confirm button enabled only once an option is selected. build inflates the container.
 * setup then grows the container's option rows to fit, hides them all, and fills and shows one row
 * per option. It also wires row taps so at most one row stays selected, and checkUpdate keeps
 * selectedId, selectedDesc and the button state in step with the rows. With no options, the button
 * instead shows the label set through fallbackIfNoValue, so that call must come before setup.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import org.json.JSONArray
import org.json.JSONException

class SimpleSelect(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
    val btn: Button = view.findViewById(R.id.btn_conferma)

    var selectedId: Any? = null
    var selectedDesc: String? = null

    var fallbackCtaLabel: String? = ""
    var fallbackCb: (() -> Unit)? = null

    init {
        view.clipToOutline = true
        btn.isEnabled = false
    }

    /**
     * Records the row's id and label only when the row is selected. Callers clear selectedId
     * beforehand, so a deselected row leaves it null and the button disabled.
     */
    private fun checkUpdate(view: View, selectedId: Any, selectedDesc: String) {
        if(view.isSelected) {
            this.selectedId = selectedId
            this.selectedDesc = selectedDesc
        }
        btn.isEnabled = this.selectedId != null
    }

    fun fallbackIfNoValue(cta: String, cb: () -> Unit) : SimpleSelect {
        fallbackCtaLabel = cta
        fallbackCb = cb

        return this
    }

    @Throws(JSONException::class)
    fun setup(attributes: JSONArray, isCarplate: Boolean = false, fragmentManager: FragmentManager, cb: (Any, String?) -> Unit) {
        // The last child of the container is the confirm button; option rows are inserted before it
        repeat(attributes.length() - (view.childCount - 1)) {
            // For example, 3 options and a container holding one row plus the button add 2 rows. A
            // negative count adds none, so surplus rows from an earlier bind are kept and just
            // hidden below. Inserting at index 0 keeps the button as the last child.
            val inflated = LayoutInflater.from(view.context).inflate(R.layout.clippy_simpleselect_tooltip, view, false)
            view.addView(inflated, 0)
        }

        repeat(view.childCount - 1) { childId ->
            view.getChildAt(childId).visibility = View.GONE
        }

        // Clears the previous bind's choice. selectedDesc is only passed on together with a
        // non-null selectedId, so it is not reset here.
        selectedId = null

        // With no options the button is enabled immediately, and tapping it runs whatever fallback
        // callback is set at tap time.
        if(attributes.length() == 0) {
            btn.isEnabled = true
            btn.text = fallbackCtaLabel

            btn.setOnClickListener {
                fallbackCb?.invoke()
            }
        } else {
            val resources = view.resources

            btn.text = resources.getRemoteString(R.string.label_clippy_openclaim_confirm)
            btn.setOnClickListener {
                if(selectedId != null) {
                    cb(selectedId!!, selectedDesc)
                }
            }
        }

        repeat(attributes.length()) { optionId ->
            val option = attributes.getJSONObject(optionId)

            // The id is the integer index_id when present and not -1, otherwise the string _id,
            // hence the Any type. getString throws JSONException if _id is missing too.
            val id = option.optInt("index_id", -1).takeIf { it != -1 } ?: option.getString("_id")

            var isSelected = option.optBoolean("selected", false)
            // A lone option is forced selected and its row ignores taps, so it can never be
            // deselected.
            val isSelectionDisabled = attributes.length() == 1

            if(isSelectionDisabled) {
                isSelected = true
            }

            val labelText = option.getString("label")
            val tooltipText = option.optString("tooltip", null)

            val childLayout = view.getChildAt(optionId)
            childLayout.visibility = View.VISIBLE

            val labelView = childLayout.findViewById<TextView>(R.id.label)
            val labelViewCarplate = childLayout.findViewById<TextView>(R.id.labelCarplate)
            val rowView = childLayout.findViewById<View>(R.id.row)
            val tooltipView = childLayout.findViewById<ImageView>(R.id.tooltip)

            // The tooltip listener is attached only when there is text; otherwise the icon is
            // hidden further down.
            if(tooltipText != null) {
                tooltipView.setOnClickListener {
                    val resources = view.resources

                    InfoDialog.newInstance(null, tooltipText!!, resources.getRemoteString(R.string.label_alert_ok))
                        .show(fragmentManager, "INFO")
                }
            }

            labelView?.apply { visibility = if(isCarplate) View.GONE else View.VISIBLE }
            labelViewCarplate?.apply { visibility = if(isCarplate) View.VISIBLE else View.GONE }

            // Carplate rows wrap their content and align right, while other rows fill the width.
            val lp = FrameLayout.LayoutParams(
                if(isCarplate) FrameLayout.LayoutParams.WRAP_CONTENT else FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            lp.gravity = Gravity.RIGHT
            rowView.layoutParams = lp

            labelView?.text = labelText
            labelViewCarplate?.text = labelText
            rowView.isSelected = isSelected
            tooltipView?.apply { visibility = if(tooltipText == null) View.GONE else View.VISIBLE }

            // Seeds the selection from the option's selected flag. If several options are flagged,
            // the last one is what gets recorded.
            checkUpdate(rowView, id, labelText)

            // A tap clears every row and then sets this row to its inverted state, so a second tap
            // deselects it. Resetting selectedId before checkUpdate leaves it null in that case,
            // which disables the button.
            rowView.setOnClickListener {
                if(!isSelectionDisabled) {
                    val newValue = !rowView.isSelected

                    repeat(view.childCount - 1) { otherId ->
                        view.getChildAt(otherId).findViewById<View>(R.id.row).isSelected = false
                    }

                    rowView.isSelected = newValue

                    selectedId = null
                    checkUpdate(rowView, id, labelText)
                }
            }
        }
    }

    companion object {
        /**
         * Inflates the container without attaching it, leaving attachment to the RecyclerView.
         */
        fun build(parent: ViewGroup): SimpleSelect {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.clippy_simpleselect_container, parent, false) as ViewGroup

            return SimpleSelect(view)
        }
    }
}
