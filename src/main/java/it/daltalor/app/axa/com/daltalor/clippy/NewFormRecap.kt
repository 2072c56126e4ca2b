/*
 * A view holder that shows a read-only recap of contact data taken from a request. `init` fills
 * the field captions once per holder from remote strings. `setup` then copies the values of the
 * request's "result" map into the value views on every binding. The day and hour rows appear only
 * when `showDateTime` is true, and in that case their captions are also replaced by labels from
 * the map. The undo image is exposed for callers to wire.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import kotlinx.android.extensions.LayoutContainer

@StabilityInferred(parameters = 0)
class NewFormRecap(
    val view: View
) : RecyclerView.ViewHolder(view), LayoutContainer {

    /**
     * Returns the holder's root view as the container for LayoutContainer view lookups.
     */
    override val containerView: View?
        get() = view

    /**
     * Public and given no listener here, so callers attach the undo action.
     */
    val undo: ImageView = view.findViewById(R.id.btn_undo)

    private val res = view.resources

    /**
     * Captions are set once per holder, not on each bind.
     */
    init {
        val title = view.findViewById<TextView>(R.id.title)
        title.text = res.getRemoteString(R.string.label_clippy_openclaim_title_quick_recall)

        val nameLabel = view.findViewById<TextView>(R.id.nameLabel)
        nameLabel.text = res.getRemoteString(R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_name)

        val surnameLabel = view.findViewById<TextView>(R.id.surnameLabel)
        surnameLabel.text = res.getRemoteString(R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_surname)

        val phoneLabel = view.findViewById<TextView>(R.id.phoneLabel)
        phoneLabel.text = res.getRemoteString(R.string.label_clippy_recall_data_phone)

        val emailLabel = view.findViewById<TextView>(R.id.emailLabel)
        emailLabel.text = res.getRemoteString(R.string.label_clippy_recall_data_email)

        val dayLabel = view.findViewById<TextView>(R.id.dayLabel)
        dayLabel.text = res.getRemoteString(R.string.label_clippy_recall_data_date)

        val hourLabel = view.findViewById<TextView>(R.id.hourLabel)
        hourLabel.text = res.getRemoteString(R.string.label_clippy_recall_data_time)
    }

    fun setup(req: Request, showDateTime: Boolean) {
        // Requires "result" to be a map; the cast throws if the entry is missing or of another
        // type. A missing key yields null text, so that field shows empty.
        val vals = req.attributes["result"] as Map<String, String>

        val nameValue = view.findViewById<TextView>(R.id.nameValue)
        nameValue.text = vals["name"]

        val surnameValue = view.findViewById<TextView>(R.id.surnameValue)
        surnameValue.text = vals["surname"]

        val emailValue = view.findViewById<TextView>(R.id.emailValue)
        emailValue.text = vals["email"]

        val phoneValue = view.findViewById<TextView>(R.id.phoneValue)
        phoneValue.text = vals["phone"]

        // Rows hidden by an earlier binding are shown again here.
        if (showDateTime) {
            view.findViewById<TableRow>(R.id.dayItem).visibility = View.VISIBLE
            view.findViewById<TableRow>(R.id.hourItem).visibility = View.VISIBLE

            val dayValue = view.findViewById<TextView>(R.id.dayValue)
            dayValue.text = vals["dateRecap"]

            val dayLabel = view.findViewById<TextView>(R.id.dayLabel)
            // Replaces the caption set in `init`; later bindings do not restore it, but the row is
            // hidden whenever `showDateTime` is false.
            dayLabel.text = vals["dateLabel"]

            val hourValue = view.findViewById<TextView>(R.id.hourValue)
            hourValue.text = vals["hour"]

            val hourLabel = view.findViewById<TextView>(R.id.hourLabel)
            hourLabel.text = vals["hourLabel"]
        } else {
            // Hidden rows keep their previous texts until a binding with `showDateTime` set
            // overwrites them.
            view.findViewById<TableRow>(R.id.dayItem).visibility = View.GONE
            view.findViewById<TableRow>(R.id.hourItem).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Inflates without attaching; the RecyclerView adds the view itself.
         */
        fun build(parent: ViewGroup): NewFormRecap {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_new_form_recap, parent, false)

            return NewFormRecap(view)
        }
    }
}
