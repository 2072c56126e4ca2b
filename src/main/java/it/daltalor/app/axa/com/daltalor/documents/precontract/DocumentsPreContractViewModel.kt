/*
 * Loads the documents of one proposal number as soon as the view model is created and exposes
 * them, together with an error flag, as read-only LiveData. The init block subscribes to
 * BFFService.myQuoteDocuments and copies each returned document's id, name and type into a
 * QuoteDocumentItem. It then posts the whole list at once, or sets the error flag if the call
 * fails.
 */
package it.daltalor.app.axa.com.daltalor.documents.precontract

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentItem
import it.daltalor.app.axa.com.daltalor.networking.BFFService

class DocumentsPreContractViewModel(application: Application, val proposalNumber: String) :
    AndroidViewModel(application) {

    private val quoteDocumentItems = MutableLiveData<List<QuoteDocumentItem>>()
    val _quoteDocumentItems: LiveData<List<QuoteDocumentItem>>
        get() = quoteDocumentItems
    /**
     * Starts at false, so observers see no error until the request fails.
     */
    private val hasError = MutableLiveData<Boolean>(false)
    val _hasError: LiveData<Boolean>
    get() = hasError

    var quoteDocumentsLis:List<QuoteDocumentItem> = ArrayList()

    init {
        val compositeDisposable = CompositeDisposable()
        // This local list shadows the property of the same name; it is filled in full first and
        // then posted once.
        val quoteDocumentItems = ArrayList<QuoteDocumentItem>()

        compositeDisposable.add(
            BFFService.getInstance(application.applicationContext).myQuoteDocuments(proposalNumber)
                .subscribe(
                    { res ->
                        if (res != null) {
                            // map is used only to add each converted document; a null response
                            // skips this block, so an empty list is still posted.
                            res.documents.map {
                                quoteDocumentItems.add(
                                    QuoteDocumentItem(
                                        it.documentId,
                                        it.documentName,
                                        it.documentType
                                    )
                                )
                            }
                        }
                        // postValue can be called from any thread, so the list reaches observers
                        // whatever thread the subscription answers on.
                        this@DocumentsPreContractViewModel.quoteDocumentItems.postValue(
                            quoteDocumentItems
                        )
                    },{
                        // On failure only the flag changes; no list is posted.
                        hasError.value = true
                        it.localizedMessage
                    }
                )
        )

    }

    companion object {
        const val TAG = "DocumentDetailViewModel"

    }
}
