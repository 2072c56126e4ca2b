/*
 * Binds the attach and skip buttons of a multi-document message from its attributes JSON. The
 * first ctas entry labels attach, the second labels skip, and the mandatory flag hides skip.
 * Attach hands the callbacks, title and camera_top_text to ModalAttachDocumentClickListener. The
 * companion's showConfirmDialog pushes ModalAttachDocumentInputFragment with a vertical slide.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

/**
 * The attach and skip buttons of a multi-document block; attach opens the modal document form.
 */
class ModalAttachDocumentInput(val view: View) : RecyclerView.ViewHolder(view) {

    fun setup(
        message: Message,
        onDelete: (Uri, String?, () -> Unit) -> Unit,
        onSend: (List<ConversationBlockStateChoice>, String) -> Unit,
        onSkip: () -> Unit,
        onEdit: () -> Unit
    ) {
        // Every lookup uses the opt forms. A missing ctas array leaves both labels null, and an
        // entry without label gives an empty string.
        val ctas = message.attributes.optJSONArray("ctas")
        view.findViewById<AXAButton>(R.id.btn_allega).also {
            it.text = ctas?.optJSONObject(0)?.optString("label")
            it.setOnClickListener(ModalAttachDocumentClickListener(this, onEdit, onSkip, message,
                message.attributes.optString("title"), message.attributes.optString("camera_top_text"), onDelete, onSend))
        }
        view.findViewById<AXAButton>(R.id.btn_skip).also {
            it.text = ctas?.optJSONObject(1)?.optString("label")
            // optBoolean gives false when the flag is absent, so skip stays visible unless
            // mandatory is true.
            it.visibility = if (message.attributes.optBoolean("mandatory")) View.GONE else View.VISIBLE
            it.setOnClickListener { onSkip() }
        }
    }

    companion object {
        fun build(parent: ViewGroup) =
            ModalAttachDocumentInput(LayoutInflater.from(parent.context).inflate(R.layout.clippy_modal_attach_document, parent, false))

        /**
         * Logs the edit (onConfirm) and opens the form titled title, whose camera shows body.
         */
        @JvmStatic
        fun showConfirmDialog(
            holder: ModalAttachDocumentInput, onConfirm: () -> Unit, onCancel: () -> Unit, message: Message, title: String, body: String,
            onResult: (Uri, String?, () -> Unit) -> Unit, onAction: (List<ConversationBlockStateChoice>, String) -> Unit, view: View
        ) {
            // Runs before navigation, even when the context is not an
            // OnFragmentInteractionListener and nothing gets pushed.
            onConfirm()
            (view.context as? OnFragmentInteractionListener)?.nav?.goWithVerticalSlide(
                ModalAttachDocumentInputFragment(message, title, body, onResult, onAction))
        }
    }
}
