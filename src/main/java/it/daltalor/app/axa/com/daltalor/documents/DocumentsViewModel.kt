/*
 * Loads the user's documents from the BFF service when the view model is created and hands them,
 * optionally filtered by a text query, to one listener. The init subscription stores the result
 * and clears isLoading. After that, reload and filterBy send either the whole list or the matching
 * documents to onStateChange. Until the request ends, reload sends nothing.
 */
package it.daltalor.app.axa.com.daltalor.documents

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.Document
import java.util.Locale

class DocumentsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "DocumentsViewModel"
    }

    interface DocumentsViewModelListener {
        fun onStateChange(documents: List<Document>)
        fun onConnectionFailed()
    }

    var listener:DocumentsViewModelListener? = null

    private var list: List<Document> = emptyList<Document>()
    private var query: String? = null
    /**
     * Starts true so that reload stays silent until the request has succeeded or failed.
     */
    private var isLoading = true

    init {
        val disposable = BFFService.getInstance(application.applicationContext).myDocuments().subscribe ( { documents ->
            if (documents!=null) list = documents
            // A null result keeps the previous list. The flag is cleared before reload so that
            // this reload actually notifies the listener.
            isLoading = false
            reload()
        }, { e ->
            isLoading = false
            // On failure the list stays as it was, and only onConnectionFailed is called here.
            listener?.onConnectionFailed()
            e.localizedMessage
        })
        CompositeDisposable().add(disposable)
    }

    fun reload() {
        if (isLoading) return
        val q = query
        // A null or empty query delivers the unfiltered list.
        if (!q.isNullOrEmpty()) {
            val filteredList = list.filter { doc ->
                val query = q.toLowerCase(Locale.ROOT)
                val pNumber = doc.policy?.policyNumber
                // The match is a case-insensitive substring test on policy number, custom name or
                // policy name. For example, query "Ab" matches number "XAB12". A document without
                // a policy never matches.
                !pNumber.isNullOrEmpty() && pNumber.toLowerCase(Locale.ROOT).contains(query) ||
                doc.policy?.customName?.toLowerCase(Locale.ROOT)?.contains(query)?:false ||
                doc.policy?.policyName?.toLowerCase(Locale.ROOT)?.contains(query)?:false
            }
            listener?.onStateChange(filteredList)
        } else {
            listener?.onStateChange(list)
        }
    }

    fun filterBy(q: String?) {
        query = q
        reload()
    }
}
