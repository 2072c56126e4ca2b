/*
 * Holds the state behind an inventory item detail screen. `init` records the item being edited,
 * then posts three lists: the enabled policies with a leading placeholder, the attachment type
 * labels split from a string resource, and the categories loaded from `InventoryRepository`.
 * `downloadAttachment`, `saveOrUploadItem` and `deleteItem` each post loading first, then success
 * or error, to their own `MutableLiveData`. The stored item decides whether saving updates or
 * creates, which analytics event is logged, and which mime type an existing attachment keeps.
 * Every Rx subscription goes into one `CompositeDisposable`, which is disposed when the observed
 * lifecycle reaches `ON_DESTROY`.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument
import it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType as DocumentMimeType
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.viewmodels.HomeInventoryConfig
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import java.io.File
import daltalor.graphql.api.type.AttachmentInput
import daltalor.graphql.api.type.AttachmentMimeType

/**
 * The class must be added as an observer to a lifecycle for `onDestroy` to run, because no other
 * method here disposes the subscriptions.
 */
class InventoryDetailsViewModel() : ViewModel(), LifecycleObserver {
    companion object {
        const val TAG = "InventoryDetailsVM"
    }

    /**
     * A null item means create mode and a non-null item means edit mode. `deleteItem` needs it to
     * be set and to have an id.
     */
    private var item: InventoryItem? = null
    private var compositeDisposable = CompositeDisposable()
    private val repo = InventoryRepository()
    /**
     * Every `LiveData` here carries a `MyResponse` and is written with `postValue`, so it can be
     * updated from Rx callbacks running off the main thread.
     */
    var policyList = MutableLiveData<MyResponse>()
    var attachmentTypeList = MutableLiveData<MyResponse>()
    var categoryList = MutableLiveData<MyResponse>()
    var attachmentDownload = MutableLiveData<MyResponse>()
    var saveOrUpload = MutableLiveData<MyResponse>()
    var singleDelete = MutableLiveData<MyResponse>()

    /**
     * This is assigned only when `init` receives a non-null context, so reading it before then
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var context: Context

    /**
     * Converts each attached document into a GraphQL `AttachmentInput`. The mime type is collapsed
     * to JPEG or PDF: any value other than JPEG becomes PDF.
     */
    private fun createAttachmentInputList(attachedDocument: List<AttachedDocument>): ArrayList<AttachmentInput> {
        val list = ArrayList<AttachmentInput>()
        attachedDocument.forEach {
            // This default is always overwritten by one of the two branches below.
            var mimeType = AttachmentMimeType.JPEG
            item?.let { _ ->
                val candidateList = item?.attachments?.filter { a -> a.resourceId == it.id }
                // Picks the first attachment of the edited item whose `resourceId` equals the
                // document id. It is null when nothing matches, and the code then falls back to
                // the mime type the user chose.
                val attachment = candidateList?.let { it -> if (it.isNotEmpty()) it.first() else null }
                // prendiamo quello originale dal backend, se non c`è facciamo si basa per il documento nuovo con mimetype inserito dall`utente
                mimeType =
                    attachment?.let { if (attachment.mimeType == DocumentMimeType.JPEG.toString()) AttachmentMimeType.JPEG else AttachmentMimeType.PDF }
                        ?: if (it.mimeType == DocumentMimeType.JPEG) AttachmentMimeType.JPEG else AttachmentMimeType.PDF
            } ?: run {
                // With no item being edited, only the user-supplied mime type of the document is
                // used.
                mimeType =
                    if (it.mimeType == DocumentMimeType.JPEG) AttachmentMimeType.JPEG else AttachmentMimeType.PDF
            }
            // The label is the text before the first underscore. For example, "invoice_2.pdf"
            // gives "invoice", "receipt.pdf" stays whole, and "_x" gives an empty label.
            val label = if (it.filename.contains("_"))
                it.filename.substring(0, it.filename.indexOf("_"))
            else
                it.filename
            // The `!!` requires every attached document to carry an id.
            list.add(
                AttachmentInput.builder().mimeType(mimeType)
                    .label(label)
                    .resourceId(it.id!!).build()
            )
        }
        return list
    }


    /**
     * The item is stored even when the context is null, but then no lists are posted and no
     * category request starts.
     */
    fun init(context: Context?, item: InventoryItem?) {
        this.item = item
        context?.let {
            this.context = it
            // Only policies whose `homeInventoryConfig` is enabled can be chosen.
            val list = ProfileStore.getInstance().policies.filter { it.homeInventoryConfig.isEnabled }
            // placeholder entry shown when no policy is selected
            val none = Policy(
                null, true, null, null, null, null, null, 0, 0, 0, null,
                it.resources.getRemoteString(R.string.label_inventory_detail_none), null,
                null, null, null, null, false, false, false, false, false, false, false, false, false,
                PolicyType.UNKNOWN, 0, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null,
                null, null, HomeInventoryConfig(false, null, null), null, null, null, false, false,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, null, null, null
            )
            // The placeholder is inserted at index 0, so the first selectable entry is "none".
            val newList = list.toMutableList()
            newList.add(0, none)
            policyList.postValue(MyResponse.success(newList))

            // The resource is split on "|". For example, "A|B" yields the two labels "A" and "B".
            val categoryAttachmentType =
                it.resources.getRemoteString(R.string.label_inventory_detail_category_attachment_array)
                    .split("|").toTypedArray()
            if (categoryAttachmentType.isEmpty()) {
                attachmentTypeList.postValue(MyResponse.error(null))
            } else {
                attachmentTypeList.postValue(MyResponse.success(categoryAttachmentType))
            }

            // Loading is posted before the request starts, so observers can show progress until
            // success or error arrives.
            categoryList.postValue(MyResponse.loading())
            val disposable = repo.getCategory().subscribe(
                {
                    val newCategoryList = it.toMutableList()
                    // A placeholder category with an empty id is put first, ahead of the fetched
                    // categories.
                    newCategoryList.add(0, Category("", "Seleziona una Categoria"))
                    categoryList.postValue(MyResponse.success(newCategoryList))
                },
                {
                    categoryList.postValue(MyResponse.error(it))
                }
            )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Downloads the url into `pdffile` through `FileService`. On success it posts the mime type
     * paired with the file, so the observer knows how to open it.
     */
    fun downloadAttachment(
        pdffile: File,
        url: String?,
        mimetype: AttachmentMimeType
    ) {
        attachmentDownload.postValue(MyResponse.loading())
        // A null url ends with an error that carries no throwable, right after the loading state
        // was posted.
        if (url == null) {
            attachmentDownload.postValue(MyResponse.error(null))
            return
        }
        val disposable = FileService.downloadAttachment(url, pdffile).subscribe(
            {
                attachmentDownload.postValue(MyResponse.success(Pair(mimetype, pdffile)))
            },
            {
                attachmentDownload.postValue(MyResponse.error(it))
            }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * `isSaveAndAdd` is not used for the request. It is only echoed back in the success pair so
     * the screen can choose its next step.
     */
    fun saveOrUploadItem(
        isSaveAndAdd: Boolean,
        brand: String?,
        model: String?,
        name: String,
        description: String,
        quantity: Int?,
        serial: String?,
        price: Double?,
        purchaseDate: String?,

        attachedDocument: List<AttachedDocument>
    ) {
        saveOrUpload.postValue(MyResponse.loading())
        val input = createAttachmentInputList(attachedDocument)
        // When an item is set, the code updates it by its id and falls back to creating a new item
        // if `updateInventoryItem` returns null. When no item is set, it always creates one.
        val disposable = item?.let {
            (
                repo.updateInventoryItem(
                    it.id!!,
                    brand,
                    model,
                    name,
                    description,
                    quantity,
                    serial,
                    price,
                    input,
                    purchaseDate
                )
                    ?: repo.createInventoryItem(
                        brand,
                        model,
                        name,
                        description,
                        quantity,
                        serial,
                        price,
                        input,
                        purchaseDate
                    )
                )
        } ?: repo.createInventoryItem(
            brand,
            model,
            name,
            description,
            quantity,
            serial,
            price,
            input,
            purchaseDate
        )
        val subscription = disposable?.let {
            it.subscribe(
                {

                    saveOrUpload.postValue(MyResponse.success(Pair(it, isSaveAndAdd)))
                    // The event is chosen by whether an item was set in `init`, so edits and
                    // additions are logged separately.
                    item?.apply {
                        logEvent("home_inventory_edit_item", "Modifica Oggetto")
                    } ?: run {
                        logEvent("home_inventory_add_item", "Aggiunta Oggetto")
                    }
                },
                {
                    saveOrUpload.postValue(MyResponse.error(it))
                }
            )
        }
        compositeDisposable.add(subscription!!)
    }

    /**
     * The event is skipped when `appContext` is null.
     */
    private fun logEvent(eventName: String, eventTitle: String) {
        appContext?.let {
            FirebaseAnalytics.getInstance(it).logEvent(eventName, eventTitle)
        }
    }

    /**
     * Deleting requires an item with a non-null id, otherwise the `!!` throws before any request
     * is made.
     */
    fun deleteItem() {
        singleDelete.postValue(MyResponse.loading())
        val subscribe = repo.deleteItem(item?.id!!).subscribe(
            {
                // A response that has errors is reported as an error with no throwable. The delete
                // event is still logged, but it is not logged when `onError` runs.
                if (it.hasErrors())
                    singleDelete.postValue(MyResponse.error(null))
                else
                    singleDelete.postValue(MyResponse.success(it))

                logEvent("home_inventory_delete_item", "Cancellazione Oggetto")
            },
            {
                singleDelete.postValue(MyResponse.error(it))
            }
        )
        compositeDisposable.addAll(subscribe)
    }

    /**
     * The `isDisposed` check avoids disposing twice. After disposal the composite disposes
     * anything added later, so requests started after this point are cancelled right away.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
