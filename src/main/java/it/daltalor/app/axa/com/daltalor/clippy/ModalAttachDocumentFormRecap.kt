/*
 * View holder that shows a list of state choices under a title, with an undo button that the
 * renderer wires up. setup empties the container before adding rows, so a recycled holder never
 * stacks old rows. Each choice is inflated as its own row view; when there is more than one
 * choice, every row gets a number and is followed by a grey divider.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import kotlinx.android.extensions.LayoutContainer

internal class ModalAttachDocumentFormRecap(val view: View) :
    RecyclerView.ViewHolder(view), LayoutContainer {
    companion object {
        fun build(parent: ViewGroup) = ModalAttachDocumentFormRecap(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_modal_attach_document_form_recap, parent, false)
        )
    }

    fun setup(
        choices: List<ConversationBlockStateChoice>,
        titleText: String
    ) {
        view.findViewById<LinearLayout>(R.id.tableLayoutContainer).removeAllViews()
        view.findViewById<TextView>(R.id.title).text = titleText
        // Example: three choices give the labels "01.", "02." and "03." and three dividers, the
        // last one after the final row. A single choice gets a null label and no divider.
        choices.onEachIndexed { index, choice ->
            val typeView = LayoutInflater.from(view.context)
                .inflate(
                    R.layout.clippy_modal_attach_document_form_recap_type,
                    view.findViewById<ViewGroup>(R.id.tableLayoutContainer),
                    false
                ) as ModalAttachDocumentFormRecapType
            // Numbered labels are shown only when there is more than one choice
            val title =
                if (choices.size > 1)
                    "%02d.".format(
                        index + 1
                    )
                else
                    null

            typeView.setup(title, choice)
            view.findViewById<LinearLayout>(R.id.tableLayoutContainer).addView(typeView)
            if (choices.size > 1) {
                FrameLayout(this.view.context).apply {
                    // Full width and 1 pixel high (pixels, not dp), so the divider stays one
                    // device pixel thick on every screen.
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        1
                    )
                    setBackgroundColor(ContextCompat.getColor(this.context, R.color.grey90))
                    setPadding(0, 10, 0, 10)
                }.let { view.findViewById<LinearLayout>(R.id.tableLayoutContainer).addView(it) }
            }
        }
    }

    override val containerView: View?
        get() = view
    /**
     * Looked up once when the holder is created; the click listener is set at bind time.
     */
    val undo: ImageView = view.findViewById(R.id.btn_undo)
}
