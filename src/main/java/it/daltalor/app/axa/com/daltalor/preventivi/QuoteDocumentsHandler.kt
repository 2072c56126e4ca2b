/*
 * Handles the loaded quote documents. It hides loading, then downloads the first document named
 * exactly "Preventivo Contratto Base". If no document has that name, it shows the quote error
 * view.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.view.View
import it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentItem

internal class QuoteDocumentsHandler(
    private val controller:QuetesDetailController
) : (List<QuoteDocumentItem>) -> Unit {
    override fun invoke(documents: List<QuoteDocumentItem>) {
        controller.fragmentInteractionListener?.hideLoading()
        val baseQuotes = documents.filter { it.documentName == "Preventivo Contratto Base" }
        // An empty list also lands here, and so does a name that differs only in case or spacing.
        if (baseQuotes.isEmpty()) {
            controller.binding.preventiviIvass.errorePreventivi.visibility = View.VISIBLE
        } else {
            controller.download(baseQuotes.first())
        }
    }

}
