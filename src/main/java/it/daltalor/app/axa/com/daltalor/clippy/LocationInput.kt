/*
 * An address input row with a fixed set of autocomplete suggestion rows. Each bind clears the text
 * and sets the hint from JSON attributes. It then ends the previous fetch subscription and
 * subscribes to a fetcher built on the text field. Every emitted address list is laid over the
 * rows in order. A clicked row passes its address to the callback. disposeLast carries the
 * subscription's dispose action from one bind to the next.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.android.material.textfield.TextInputEditText
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.firstLine
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.secondLine
import it.daltalor.app.axa.com.daltalor.networking.createFetcher
import daltalor.graphql.api.type.AddressInput
import org.json.JSONObject

class LocationInput(
        val view: ViewGroup) : RecyclerView.ViewHolder(view) {
    val textLayout: ExtendedTextInputLayout = view.findViewById(R.id.layout)
    val textInput: TextInputEditText = view.findViewById(R.id.input)
    /**
     * Null until the first setup; afterwards it disposes the subscription made by the latest bind.
     */
    private var disposeLast: (() -> Unit)? = null

    init {
        // Equal expanded and collapsed sizes keep the hint from changing size when it floats.
        textLayout.expandedTextSize = textLayout.collapsedTextSize
        // Placeholder only, because setup replaces the hint on each bind.
        textLayout.hint = getRemoteString(view.resources, R.string.label_login_email).toUpperCase()
        textLayout.typeface = ResourcesCompat.getFont(textLayout.context, R.font.source_sans_pro_semibold)
    }

    /**
     * The subscription returned by subscribe is kept and disposed on the next bind.
     */
    @SuppressLint("CheckResult")
    fun setup(attributes: JSONObject, cb: (AddressInput) -> Unit) {
        // Clears the text left over from the holder's previous use.
        textInput.setText("")

        // getString throws JSONException when the attributes have no "hint" key.
        textLayout.hint = attributes.getString("hint").toUpperCase()

        // Hide all suggestion rows until results arrive
        val rows = view.findViewById<ViewGroup>(R.id.autocompleteRows)
        for(i in 0 until rows.childCount) {
            val child = rows.getChildAt(i) as ViewGroup
            child.visibility = View.INVISIBLE
            child.isEnabled = false
            child.setOnClickListener(null)
        }

        // Show one row per fetched address; a click hands the address to cb
        disposeLast?.invoke()
        disposeLast = null
        val fetcher = createFetcher(textInput)
        val subscription = fetcher.subscribe { addresses ->
            for (i in 0 until rows.childCount) {
                val row = rows.getChildAt(i) as ViewGroup
                row.visibility = View.INVISIBLE
                row.isEnabled = false
                row.setOnClickListener(null)
                val address = addresses.getOrNull(i)
                if(address != null) {
                    row.visibility = View.VISIBLE
                    row.isEnabled = true
                    (row.getChildAt(1) as TextView).text = address.firstLine()
                    (row.getChildAt(2) as TextView).text = address.secondLine()
                    row.setOnClickListener {
                        cb(address)
                    }
                }
            }
        }
        // Saved after subscribing so the next setup can end this subscription.
        disposeLast = { subscription.dispose() }
    }

    companion object {
        const val TAG = "LocationInput"
        fun build(parent: ViewGroup): LocationInput {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.clippy_locationinput, parent, false)
            // The layout's root must be a ViewGroup, because the constructor needs one to find the
            // suggestion rows.
            return LocationInput(v as ViewGroup)
        }
    }
}
