/*
 * Tracks legal documents the user has read. setDocumentRead appends each document to
 * documentsReadList and posts it to documentsRead, so observers see only the latest document while
 * the list keeps every call, duplicates included. The nested enums hold the string ids and the
 * Gson-mapped types that LegalDocument uses.
 */
package it.daltalor.app.axa.com.daltalor.common

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName

class LegalDocumentsViewModel : ViewModel(), LifecycleObserver {

    var documentsReadList: MutableList<LegalDocument> = mutableListOf()
    var documentsRead: MutableLiveData<LegalDocument> = MutableLiveData()

    enum class DocumentId(val id: String) {
        TERMINI_CONDIZIONI("termini_condizioni"),
        INFORMATIVA_PRIVACY("informativa_privacy")
    }

    enum class DocumentType(val code: Int) {
        @SerializedName("TERMINI_DOCUMENT")
        TERMINI_DOCUMENT(0),

        @SerializedName("INFORMATIVA_DOCUMENT")
        INFORMATIVA_DOCUMENT(1),

        @SerializedName("INFORMATIVA_DOCUMENT_PRIVACY")
        INFORMATIVA_DOCUMENT_PRIVACY(2),

        @SerializedName("ACCEPTABLE_TERMINI_DOCUMENT")
        ACCEPTABLE_TERMINI_DOCUMENT(3),

        @SerializedName("ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY")
        ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY(4)
    }

    fun setDocumentRead(document: LegalDocument) {
        documentsReadList.add(document)
        // postValue hands the value to the main thread, so this may be called from any thread, but
        // back-to-back posts can reach observers as only the last one.
        documentsRead.postValue(document)
    }

    companion object {
        const val TAG = "LegalD.ViewModel"
    }
}
