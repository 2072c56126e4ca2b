/*
 * Renders a select item whose button opens ModalSelectFragment to pick among options. build
 * inflates the container and uses the parent's context as the navigation listener, so that context
 * must implement OnFragmentInteractionListener. setup reads the title, options and the optional
 * first CTA label from the message attributes. It then wires the button to push the fragment with
 * a horizontal slide, passing cb through to receive the chosen values.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message

@StabilityInferred(parameters = 0)
class ModalSelect(val fragmentInteractionListener: OnFragmentInteractionListener, val view: ViewGroup):
    RecyclerView.ViewHolder(view){
    private val selectBtn: Button = view.findViewById(R.id.btn_seleziona)

    init {
        // Clips the container's children to its outline, so content follows the background's
        // shape.
        view.clipToOutline = true
    }

    fun setup(consumed: Boolean, mex: Message, cb: (Map<String, String>) -> Unit) {
        val title = mex.attributes.getString("title")
        val options = mex.attributes.getJSONArray("options")
        // With no "ctas" array the button keeps the text from its layout. When present, only the
        // first entry's label is used.
        mex.attributes.optJSONArray("ctas")?.also {
            val first = it.getJSONObject(0)
            selectBtn.text = first.getString("label")
        }

        // Title and options are read at bind time and captured here, so the fragment opens with
        // this bind's data. The consumed flag is passed as multiChoice.
        selectBtn.setOnClickListener {
            fragmentInteractionListener.nav.goWithHorizontalSlide(
                ModalSelectFragment(
                    multiChoice = consumed,
                    titleLabel = title,
                    options = options,
                    cb = cb
                )
            )
        }
    }

    companion object {
        fun build(parent: ViewGroup): ModalSelect {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.clippy_modalselect_container, parent, false) as ViewGroup
            return ModalSelect(
                parent.context as OnFragmentInteractionListener,
                view)
        }
    }
}
