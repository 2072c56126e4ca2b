/*
 * A RecyclerView view holder that shows attached documents as rows inside a preview container,
 * switches the attach, skip and confirm buttons by document count and mode flags, and passes
 * delete and share taps to caller callbacks. The companion factories inflate different layouts and
 * fix the Kasko and final flags. setup can run many times: it grows a pool of AttachedDocumentView
 * rows, reuses them by index and hides any spare ones. showLoading and hideLoading act on the last
 * pooled row, so setup must first have created at least one row.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.animation.LayoutTransition
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument
import it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

class AttachDocumentInput(val view: ViewGroup, private val isKasko: Boolean, private val isFinal: Boolean = false, private val newClippy: Boolean = false, private val modalAttach: Boolean = false) : RecyclerView.ViewHolder(view) {
    /**
     * Row pool whose index matches the docs index in setup; it only grows, and extra rows are
     * hidden rather than removed.
     */
    private val documentViews = mutableListOf<AttachedDocumentView>()
    /**
     * Declared non-null, so every inflated layout must contain btn_allega or construction fails.
     */
    var btnAllega: AXAButton = view.findViewById(R.id.btn_allega)

    init {
        view.findViewById<AXAButton>(R.id.btn_allega)?.let {
            it.setText(view.resources.getRemoteString(R.string.label_sinistro_attach_document), R.drawable.ic_add_document)
        }
        view.findViewById<AXAButton>(R.id.btn_conferma)?.let {
            it.setText(view.resources.getRemoteString(R.string.label_clippy_openclaim_confirm))
        }
        if (isFinal) {
            view.findViewById<TextView>(R.id.btn_allega2)?.background = view.context.getDrawable(R.color.green_button)
        }
    }

    fun setup(docs: List<AttachedDocument>, showShare: Boolean = false, onDelete: (Uri, String?) -> Unit, onShare: (Uri, AttachmentMimeType) -> Unit) {
        // True only for 1 to 9 documents. With 3 documents it is true; with 0 or 10 it is false,
        // so confirm is disabled and, in newClippy mode, the autoperizia and skip buttons show
        // again.
        val hasDocuments = docs.isNotEmpty() && docs.size < 10
        // In newClippy mode the main attach button is always hidden and the other buttons switch
        // on document presence.
        if (newClippy) {
            view.findViewById<AXAButton>(R.id.btn_allega)?.visibility = View.GONE
            view.findViewById<AXAButton>(R.id.btn_allega_autoperizia)?.let {
                it.visibility = if (hasDocuments)
                    View.GONE
                    else
                    View.VISIBLE
            }
            view.findViewById<AXAButton>(R.id.btn_skip)?.let{
                it.visibility = if (hasDocuments)
                    View.GONE
                else
                    View.VISIBLE
            }
            // In modal attach mode btn_allega2 keeps whatever visibility the layout gave it.
            if (!modalAttach) {
                view.findViewById<TextView>(R.id.btn_allega2)?.let {
                    it.visibility = if (hasDocuments)
                        View.VISIBLE
                    else
                        View.GONE
                }
            }
        }
        view.findViewById<AXAButton>(R.id.btn_conferma)?.isEnabled = hasDocuments
        if (isFinal) {
            view.findViewById<AXAButton>(R.id.btn_conferma)?.background = view.context.getDrawable(R.drawable.bg_axa_button_instant_win)
        }

        val preview_container: LinearLayout? = view.findViewById(R.id.preview_container)
        view.findViewById<TextView>(R.id.preview_text)?.let { pvt ->
            pvt.text?.toString()?.capitalizeFirstLetter()
        }
        // Assumes the container holds exactly one child besides the document rows. Example: 1
        // fixed child plus 2 rows gives childCount 3, so 4 docs need 4 - 2 = 2 new rows; with
        // fewer docs the result is zero or negative and the loop adds nothing.
        val additionalDocs = docs.size - (preview_container!!.childCount - 1)
        for (i in 0 until additionalDocs) {
            // Inflating with attachToRoot false returns the item root itself, which is what allows
            // the cast; the view is added to the container by hand afterwards.
            val attachDoc = LayoutInflater.from(view.context).inflate(R.layout.clippy_attach_document_item, preview_container, false) as AttachedDocumentView
            // Needs the item layout to already have a LayoutTransition, because layoutTransition
            // is dereferenced here.
            attachDoc.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            preview_container.addView(attachDoc)
            documentViews.add(attachDoc)
        }
        // Hide every row first, then show one per document, so rows left from a longer earlier
        // list stay hidden.
        documentViews.forEach { it.visibility = View.GONE }
        docs.forEachIndexed { index, document ->
            val attachedDocumentView = documentViews[index]
            attachedDocumentView.visibility = View.VISIBLE
            attachedDocumentView.setup(document, isKasko)
            // Rebinding replaces the previous listener, so each delete tap reports the document
            // this row currently shows.
            attachedDocumentView.findViewById<ImageView>(R.id.btn_delete)?.setOnClickListener {
                // Kasko and quick deletions log different events; quick also logs a per-category
                // event when a benefit category is known.
                if (isKasko) {
                    logEvent(FirebaseAnalytics.getInstance(attachedDocumentView.context!!), "clippy_kasko_form_delete_document", "Cancella documento Kasko")
                } else {
                    logEvent(FirebaseAnalytics.getInstance(attachedDocumentView.context!!), "clippy_quick_delete_document", "Cancella documento Quick")
                    SxClippy.WhatDoesClippyKnow.benefitCategory?.let {
                        logEvent(FirebaseAnalytics.getInstance(attachedDocumentView.context!!), "clippy_quick_delete_document_${it.analyticsString}", "Cancella documento Quick")
                    }
                }
                // The document's data Uri must be non-null here.
                onDelete.invoke(document.data!!, document.id)
            }
            // When showShare is false, the share button's visibility and listener are left as they
            // were.
            if (showShare) {
                attachedDocumentView.findViewById<ImageView>(R.id.btn_share)?.visibility = View.VISIBLE
                attachedDocumentView.findViewById<ImageView>(R.id.btn_share)?.setOnClickListener {
                    onShare.invoke(document.data!!, document.mimeType)
                }
            }
            attachedDocumentView.findViewById<ImageView>(R.id.btn_delete)?.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        // lastIndex is -1 on an empty pool, so this throws if setup has not added a row yet.
        documentViews[documentViews.lastIndex].showLoading()
    }

    fun hideLoading() {
        documentViews[documentViews.lastIndex].hideLoading()
    }

    companion object {
        /**
         * Default attach holder: not Kasko and not final, with newClippy and modalAttach passed
         * through.
         */
        fun build(parent: ViewGroup, newClippy: Boolean = false, modalAttach: Boolean = false): AttachDocumentInput {
            return AttachDocumentInput(LayoutInflater.from(parent.context).inflate(R.layout.clippy_attach_document, parent, false) as ViewGroup, false, newClippy = newClippy, modalAttach = modalAttach)
        }

        fun buildAutoperizia(parent: ViewGroup): AttachDocumentInput {
            return AttachDocumentInput(LayoutInflater.from(parent.context).inflate(R.layout.attach_document_autoperizia_camera, parent, false) as ViewGroup, false)
        }

        fun buildHomeInventory(parent: ViewGroup): AttachDocumentInput {
            return AttachDocumentInput(LayoutInflater.from(parent.context).inflate(R.layout.attach_document_home_inventory, parent, false) as ViewGroup, false)
        }

        fun buildKasko(parent: ViewGroup): AttachDocumentInput {
            // The only factory that sets isKasko, which switches row titles to the category
            // description and the analytics events to Kasko ones.
            return AttachDocumentInput(LayoutInflater.from(parent.context).inflate(R.layout.clippy_attach_document_kasko, parent, false) as ViewGroup, true)
        }

        fun buildFinalStep(parent: ViewGroup): AttachDocumentInput {
            // The third positional argument is isFinal, which gives the final-step button styling.
            return AttachDocumentInput(LayoutInflater.from(parent.context).inflate(R.layout.clippy_attach_document, parent, false) as ViewGroup, false, true)
        }
    }
}
