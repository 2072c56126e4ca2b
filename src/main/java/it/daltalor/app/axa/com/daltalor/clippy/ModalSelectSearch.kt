/*
 * Chat list view holder for a message that asks the user to pick from a searchable list. build
 * inflates the row and takes the navigation listener from the parent's context. setup reads the
 * title, options, search text and first CTA label from the message attributes. Clicking the button
 * opens a StructuresFinderFragment with those values and a wrapped callback, which logs the CTA's
 * analytics and then passes the selection on to the caller's callback.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.StructuresFinderFragment
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.networking.models.Analytics

class ModalSelectSearch(val fragmentInteractionListener: OnFragmentInteractionListener, val view: ViewGroup) :
    RecyclerView.ViewHolder(view) {
    private val selectBtn = view.findViewById<Button>(R.id.btn_seleziona)

    init {
        // Clips the row's drawing to its background outline, so a rounded background also rounds
        // the content.
        view.clipToOutline = true
    }

    fun setup(mex: Message, cb: (Int?, String?) -> Unit) {
        // getJSONArray and getString throw JSONException on a missing key, so the message must
        // carry title, options, search_text and ctas with at least one entry.
        val ctas = mex.attributes.getJSONArray("ctas")
        val label = ctas.getJSONObject(0).getString("label")
        val title = mex.attributes.getString("title")
        val options = mex.attributes.getJSONArray("options")
        val searchText = mex.attributes.getString("search_text")
        selectBtn.text = label
        selectBtn.setOnClickListener {
            // Logs the CTA's analytics event (if any) before forwarding the selection
            val cbExt = { selectedIndex: Int?, label: String? ->
                val cta = ctas.getJSONObject(0)
                val analytics = cta.opt("analytics") as? Analytics
                analytics?.let {
                    Utils.logClippyEvent(view.context, it, mutableMapOf<String, String>().apply {
                        // The desc entry is added only when a label came back; a null label logs
                        // the event with an empty map.
                        if (label != null) put("desc", label)
                    })
                }
                cb(selectedIndex, label)
            }
            fragmentInteractionListener.nav.goWithHorizontalSlide(
                StructuresFinderFragment(title, searchText, options, cbExt)
            )
        }
    }

    companion object {
        fun build(parent: ViewGroup) : ModalSelectSearch {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_modalselectsearch_container, parent, false) as ViewGroup
            // The parent's context is cast, so it must implement OnFragmentInteractionListener or
            // this throws ClassCastException.
            return ModalSelectSearch(parent.context as OnFragmentInteractionListener, view)
        }
    }
}
