/*
 * Drives a form that creates a new inventory item or edits an existing one. The form holds name,
 * description, quantity, value, warranty date, category, linked policy and attached documents.
 * onViewCreated reads the optional item from the arguments, builds the attachment widgets,
 * subscribes to the view model's LiveData, sets labels and listeners, and then calls
 * viewModel.init; the form is built only when the category list arrives and categoryListObserver
 * calls setUpUI. Camera and file results come back in onActivityResult, are checked for size and
 * type, and are sent to sendInventoryImage, whose predictions can fill the value and category
 * before the document joins attachmentManager. Every edit re-runs saveButtonEnabler, which gates
 * the two action buttons; modalType decides whether they save, update or delete, and
 * saveOrUploadObserver either resets the form for another item or navigates back.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.dalnetix.app.daltalor.it.view.Formats
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.camera.CameraActivityIntent
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.closeSilently
import it.daltalor.app.axa.com.daltalor.common.createTempInventoryItemFile
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.readAll
import it.daltalor.app.axa.com.daltalor.common.saveJPEGTo
import it.daltalor.app.axa.com.daltalor.databinding.FragmentHomeInventoryDetailsBinding
import it.daltalor.app.axa.com.daltalor.getAppContext
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.profile.InfoPrivacyFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import daltalor.graphql.api.CreateInventoryItemMutation
import daltalor.graphql.api.type.AttachmentMimeType
import it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType as DocumentMimeType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements OnDateSetListener so the warranty-date DatePickerDialog built in setListener reports
 * the picked day to onDateSet.
 */
class HomeInventoryDetailsFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * An instance property, not a companion constant, so newInstance reaches it through the
     * freshly built fragment inside apply; onViewCreated reads the same key back.
     */
    private val IS_MODIFY_INVENTORY_KEY = "modiyinventorykey"

    private lateinit var binding: FragmentHomeInventoryDetailsBinding
    private lateinit var documentInput: AttachDocumentInput
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Null means a new item is being created. A non-null value switches the button labels in
     * setLabel, sets modalType to DELITEM and makes setUpUI call setUpUIModify instead of
     * setUpUINew.
     */
    private var item: InventoryItem? = null
    /**
     * Filled by categoryListObserver, and its indices are the category spinner positions. Position
     * 0 is treated as "no category" by createObjectInventory and saveButtonEnabler, and it clears
     * objectTypeEdit in the spinner listener.
     */
    private var categoryList: List<Category> = listOf()
    /**
     * Filled by policyListObserver and used as the policy spinner's data. setUpUIModify looks the
     * item's policy up here, so that selection finds a policy only if this list has already
     * arrived.
     */
    var policyMatchedList: List<Policy>  = mutableListOf()
    /**
     * Starts as the '|'-separated remote string split in onViewCreated and is replaced by
     * attachmentTypeListObserver. setup turns it into the attachment-type spinner, and the
     * selected entry is compared with literal names in isReceiptOrInvoiceSelected and
     * isObjectPhotoSelected.
     */
    private var attachementCategoryListItem: Array<String> = arrayOf()
    /**
     * Holds the loader started in setUpUIModify so it stays referenced while attachments load;
     * onStop drops it.
     */
    private var attachmentLoader: AttachmentLoader? = null
    private lateinit var attachmentManager: AttachmentManager
    /**
     * File of the photo being uploaded, set either by createImageForUpload or from the camera's
     * photo list in onActivityResult. uploadAttachment's bitmap branch reads it, so that branch
     * needs this lateinit to be set first or it throws UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentPhotoPath:File


    /**
     * appDateFormat is what the user sees in the warranty field and isoDateFormat is what is sent
     * and received; formatDate converts dd/MM/yyyy to yyyy-MM-dd and setUpUIModify converts the
     * other way.
     */
    private val appDateFormat = SimpleDateFormat("dd/MM/yyyy",Locale.ITALIAN)
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN)
    /**
     * Read once when the fragment is created, so the date picker always opens on that day, not on
     * the date already in the field.
     */
    private val calendar = Calendar.getInstance()

    companion object {
        private const val TAG = "HomeInventoryDetails"
        // With no argument the bundle stores a null item, which onViewCreated reads back as
        // new-item mode.
        @JvmStatic
        fun newInstance(item: InventoryItem? = null) =
                HomeInventoryDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(IS_MODIFY_INVENTORY_KEY, item)
                    }
                }
    }


    /**
     * Attached only to the policy spinner in setUpUI; any selection re-checks whether the action
     * buttons may be enabled.
     */
    private val itemSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            saveButtonEnabler()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * One instance is shared by the name, description and value fields so the toolbar's back
     * handler can detach it from all three with removeTextChangedListener.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            saveButtonEnabler()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * On success, keeps only the String elements of the response list as the attachment types. Any
     * status other than SUCCESS goes to showError. The new types reach the spinner only at the
     * next setup call.
     */
    private val attachmentTypeListObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.SUCCESS -> {
                ((response.data as? List<*>)?.filterIsInstance(String::class.java))?.let {
                    attachementCategoryListItem = it.toTypedArray()
                }
            }
            else -> showError()
        }
    }

    /**
     * Builds the policy spinner adapter from the String-free Policy elements of the response and
     * keeps the list for the lookup in setUpUIModify. Any status other than SUCCESS goes to
     * showError.
     */
    private val policyListObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.SUCCESS -> {
                ((response.data as? List<*>)?.filterIsInstance(Policy::class.java))?.let {
                    policyMatchedList = it.toMutableList()
                    val policyAdapter = HomeInventoryDetailsFragmentPolicyAdapter(this, requireContext(), policyMatchedList)
                    policyAdapter.setDropDownViewResource(R.layout.spinner_item_inventory)
                    binding.assPolicyType.adapter = policyAdapter
                }
            }
            else -> showError()
        }
    }

    /**
     * The only place that calls setUpUI, so the form's listeners and the edit-mode values wait
     * until the category list has loaded. LOADING shows the progress placeholder and every other
     * status hides it, either before filling the spinner or before showError.
     */
    private val categoryListObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.LOADING -> fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                ((response.data as? List<*>)?.filterIsInstance(Category::class.java))?.let {
                    categoryList = it.toMutableList()
                    val categoryAdapter = ArrayAdapter(requireContext(),
                            R.layout.spinner_dropdown_item_inventory, categoryList)
                    categoryAdapter.setDropDownViewResource(R.layout.spinner_item_inventory)
                    binding.objectType.adapter = categoryAdapter
                    setUpUI()
                }
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                showError()
            }
        }
    }

    /**
     * Expects a Pair of server MIME type and downloaded file. A JPEG opens in the host's image
     * viewer and anything else is handed to the PDF viewer.
     */
    private val downloadAttachmentObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.LOADING -> fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                val data = response.data as Pair<AttachmentMimeType, File>
                val file = data.second
                if (data.first == AttachmentMimeType.JPEG) {
                    listener?.fireImageViewIntent(file)
                } else {
                    listener?.firePdfViewIntent(file)
                }
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                showError()
            }
        }
    }

    /**
     * Expects a Pair of the GraphQL response and a Boolean. GraphQL errors and the Boolean are
     * passed on as isError and isSaving to checkInsertAndUpdateResponse.
     */
    private val saveOrUploadObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.LOADING -> fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                val data = response.data as Pair<Response<CreateInventoryItemMutation.Data>, Boolean>
                checkInsertAndUpdateResponse(data.first.hasErrors(), data.second)
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                showError()
            }
        }
    }

    /**
     * A successful delete navigates one screen back; failures hide the placeholder and show the
     * connection error.
     */
    private val singleDeleteObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.LOADING -> fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            MyResponse.Status.SUCCESS -> {
                fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                listener?.nav?.goOneBack()
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                showError()
            }
        }
    }

    /**
     * Created lazily on first use and scoped to this fragment, so all observers and calls in this
     * class share one InventoryDetailsViewModel.
     */
    private val viewModel: InventoryDetailsViewModel by lazy {
        ViewModelProviders.of(this).get(InventoryDetailsViewModel::class.java)
    }

    // Caps the amount at 10000 and disables the add button from that value on
    private fun checkAddButtonEnabler(s: String, checkValue: Boolean = true) {

        // Parsing uses the Italian locale and stops at the first character it cannot read, so
        // "1.500" gives 1500. An empty or non-numeric string throws ParseException.
        val parse = NumberFormat.getInstance(Locale.ITALIAN).parse(s)
        // toInt truncates any fraction, so "9999,9" counts as 9999.
        val value = parse.toInt()


        // 10000 itself already disables the add button. With checkValue set, the field is also
        // rewritten to "10000"; afterTextChanged calls this while its own watcher is detached, so
        // that rewrite does not loop.
        when {
            value >= 10000  ->{
                if(checkValue) binding.amountObject.setText("10000")
                binding.btnAdd.isEnabled = false
                binding.btnAdd.setBackgroundResource(R.drawable.ic_multipleoptions_add_disabled)
            }
            else->{
                binding.btnAdd.isEnabled = true
                binding.btnAdd.setBackgroundResource(R.drawable.ic_multipleoptions)
            }
        }
    }

    /**
     * Returns the size in bytes that the content provider reports for the uri, or -1 when there is
     * no cursor, no row, a null size or an exception. onActivityResult compares it with the 10 MB
     * limit, so -1 lets the file through.
     */
    private fun checkFileDimension(uri: Uri): Long {

        requireContext().also {
            val returnCursor = it.contentResolver.query(
                    uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE), null, null, null, null) ?: return -1L
            try {
                if (returnCursor.moveToFirst()) {
                    val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                    return when {
                        returnCursor.isNull(sizeIndex) -> -1
                        else -> returnCursor.getLong(sizeIndex)
                    }
                } else {
                    return -1
                }
            } catch (e: Exception) {
                returnCursor.close()
            }
        }
        return -1
    }

    /**
     * Connection errors stay on the form. Otherwise, isSaving true resets the form for another
     * entry through setUpSaveAndContinueAnimation, and false navigates back.
     */
    private fun checkInsertAndUpdateResponse(isError : Boolean, isSaving : Boolean) {
        if (isError) {
            fragmentInteractionListener?.showInfoDialog(
                getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                getRemoteString(resources, R.string.label_common_alert_connection_failed_body)
            )
        } else {
            if (isSaving) {
                setUpSaveAndContinueAnimation()
            } else {
                listener?.nav?.goOneBack()
            }
        }
    }

    /**
     * Any amount of 1 or less disables the minus button; with reset it also writes "1", so "0"
     * becomes "1". The Italian parse follows the same rules as in checkAddButtonEnabler.
     */
    private fun checkMinusButtonEnabler(text: String, reset: Boolean = true) {
        val value = NumberFormat.getInstance(Locale.ITALIAN).parse(text).toInt()
        if (value <= 1) {
            if (reset) {
                binding.amountObject.setText("1")
            }
            binding.btnLess.isEnabled = false
            binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
        } else {
            binding.btnLess.isEnabled = true
            binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_less)
        }
    }

    /**
     * Asks the content provider for the MIME type column. It returns an empty string when the
     * cursor is null, has no row or throws, so callers comparing with "image/jpeg" treat that case
     * as a document. The lint suppression covers getColumnIndex possibly returning -1.
     */
    @SuppressLint("Range")
    private fun checkType(uri: Uri): String {
        var type = ""
        val cursor = requireContext()
            .contentResolver
            .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE), null, null, null, null)

        cursor.use {
            try {
                if (it != null && it.moveToFirst()) {
                    type = it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
                }
            } catch (e: Exception) {
                // an unreadable row leaves the type empty
            }
        }
        return type
    }

    /**
     * Turns a picked JPEG into a local upload file. It reads the EXIF orientation from the source,
     * creates a temp file named after the selected attachment type, re-encodes the bitmap into it
     * at quality 70, and then writes the original orientation into the new file's EXIF. The
     * orientation would otherwise be lost in re-encoding. The intent must not be null, because its
     * data is force-unwrapped.
     */
    private fun createImageForUpload(intent: Intent?) {
        // 0 when the source image can't be opened to read its EXIF orientation
        val orientation = intent?.data?.let{ uri ->
            context?.contentResolver?.openInputStream(uri)?.use {
                val exifInterface = ExifInterface(it)
                val exifOrientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
                closeSilently(it)

                exifOrientation
            }
        } ?: 0

        // The temp-file helper's result is force-unwrapped, and the attachment-type spinner's
        // selection must be a String.
        val photoFile = createTempInventoryItemFile(requireContext(), documentInput.view.findViewById<Spinner>(R.id.type).selectedItem as String)!!
        // Set here so uploadAttachment and onActivityResult can read the new file's path and name.
        mCurrentPhotoPath = photoFile
        val bitmap = attachmentManager.getBitmapFromUri(intent!!.data, requireActivity().applicationContext)

        // If the picked image cannot be decoded, nothing is written into the temp file before the
        // EXIF step.
        if (bitmap != null) {
            saveJPEGTo(bitmap, photoFile, 70, true)
        }

        val exif = ExifInterface(photoFile.absolutePath)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
        exif.saveAttributes()
    }

    /**
     * Maps the form to an InvetoryToSend in constructor order: name, description, amount, value,
     * ISO date, category id, policy full id and policy number. Amount and value use Italian
     * parsing, so "1.500" gives 1500 and "12,5" gives 12.5. An empty value or date becomes null,
     * and spinner position 0 means no category or no policy.
     */
    private fun createObjectInventory() : InvetoryToSend {
        return InvetoryToSend(
            binding.nameObject.text.toString(),
            if(binding.descriptionObject.text.isNullOrEmpty()) "" else binding.descriptionObject.text.toString(),
            NumberFormat.getNumberInstance(Locale.ITALIAN).parse(binding.amountObject.text.toString()).toInt(),
            if (binding.valueObject.text.isNullOrEmpty()) null else NumberFormat.getNumberInstance(Locale.ITALIAN).parse(binding.valueObject.text.toString()).toDouble(),
            if(binding.expDateObject.text.isNullOrEmpty()) null else formatDate(binding.expDateObject.text.toString()),
            if(binding.objectType.selectedItemPosition == 0) null else (binding.objectType.selectedItem as Category).id,
            if(binding.assPolicyType.selectedItemPosition == 0) null else (binding.assPolicyType.selectedItem as Policy).fullPolicyId,
            if(binding.assPolicyType.selectedItemPosition == 0) null else (binding.assPolicyType.selectedItem as Policy).policyNumber,
        )
    }

    /**
     * For a new item both buttons are disabled. For an existing item the white button, which
     * deletes, stays enabled because deleting does not need a valid form; only the blue update
     * button is disabled.
     */
    private fun disableButtons() {
        if(item == null) {
            arrayOf(binding.btnWhiteAction, binding.btnBluAction).forEach {
                it.isEnabled = false
            }
        } else {
            binding.btnWhiteAction.isEnabled = true
            binding.btnBluAction.isEnabled = false
        }
    }

    /**
     * The receipt-or-invoice flag is passed to the camera screen along with the matching
     * instruction text.
     */
    private fun dispatchTakePictureIntent() {
        val receiptSelected = isReceiptOrInvoiceSelected()
        val takePictureIntent = CameraActivityIntent(receiptSelected, getCameraTopText(receiptSelected))
        // Request code REQUEST_IMAGE_CAPTURE identifies this camera request when its result comes back.
        startActivityForResult(takePictureIntent, Globals.REQUEST_IMAGE_CAPTURE)
    }

    /**
     * Chooses the MIME type for the download. It prefers the item's own attachment with the same
     * resourceId, whose string type is compared with the networking JPEG constant, and otherwise
     * uses the manager's attachment type. PDFs get their file name's ".jpeg" replaced
     * case-insensitively, so "scan.JPEG" is saved as "scan.pdf" in the cache directory.
     */
    private fun downloadAttachment(uri: Uri){
        val attachment = attachmentManager.getAttachmentToDownload(uri)
        var attachmentType: AttachmentMimeType = AttachmentMimeType.JPEG
        val attachments = item?.attachments?.filter {
            it.resourceId == attachment?.id
        }
        val itemAttachment = attachments?.firstOrNull()
        if(itemAttachment != null){
            attachmentType = if(itemAttachment.mimeType == it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType.JPEG.toString())
                AttachmentMimeType.JPEG
            else AttachmentMimeType.PDF
        } else if(attachment?.mimeType == it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType.JPEG) attachmentType = AttachmentMimeType.JPEG
          else attachmentType = AttachmentMimeType.PDF
        val outputDir: String = getAppContext()?.cacheDir?.absolutePath.toString()
        val directory = File(outputDir)
        // mkdirs is harmless when the cache directory already exists and creates it when it does
        // not.
        directory.mkdirs()
        val extensionType = if(attachmentType == AttachmentMimeType.JPEG) attachment?.filename
        else attachment?.filename?.replace(".jpeg", ".pdf", true)
        val output = File(directory, extensionType.toString())
        viewModel.downloadAttachment(output, attachment?.id, attachmentType)
    }


    /**
     * A null input gives null. Input that does not match dd/MM/yyyy makes SimpleDateFormat.parse
     * throw ParseException.
     */
    private fun formatDate(date: String?) : String? {
        val currentDate = date?.let {
            appDateFormat.parse(it)
        }
        return currentDate?.let { isoDateFormat.format(it) }
    }

    /**
     * Picks the camera's instruction text to match what is being photographed.
     */
    private fun getCameraTopText(isReceipt: Boolean): String {
        return if(isReceipt) getRemoteString(resources, R.string.label_ocr_receipt_focused)
        else getRemoteString(resources, R.string.label_ocr_object_focused)
    }

    /**
     * True only when the selected attachment type is exactly "Scontrini" or "Fatture". These
     * literals must match the entries of attachementCategoryListItem, so renaming those entries
     * changes how the camera and the upload hint behave.
     */
    private fun isReceiptOrInvoiceSelected(): Boolean {
        val receiptItem = documentInput.view.findViewById<Spinner>(R.id.type).selectedItem as String == "Scontrini"
        val invoiceItem = documentInput.view.findViewById<Spinner>(R.id.type)?.selectedItem as String == "Fatture"
        return if(receiptItem || invoiceItem) true
        else false
    }

    /**
     * addNew defaults to true for "save and add another"; the white button and the update button
     * pass false.
     */
    private fun onSaveButtonClick(addNew: Boolean = true) {
        val inventoryObject: InvetoryToSend = createObjectInventory()
        saveItem(addNew,
                inventoryObject.policyId,
                inventoryObject.publicId,
                inventoryObject.name,
                inventoryObject.description,
                inventoryObject.itemAmount,
                inventoryObject.warrantyEndDate,
                inventoryObject.estimatedValue,
                inventoryObject.category)
    }

    /**
     * Forwards the fields together with the manager's attachedDocuments list, so the documents
     * attached so far are sent with the item.
     */
    private fun saveItem(addNew: Boolean,
                         policyId: String?,
                         publicId: String?,
                         name: String,
                         description: String,
                         itemAmount: Int?,
                         warrantyEndDate: String?,
                         estimatedValue: Double?,
                         category: String?) {
        viewModel.saveOrUploadItem(addNew, policyId, publicId, name, description, itemAmount, warrantyEndDate, estimatedValue, category, attachmentManager.attachedDocuments)
    }

    // The action buttons are enabled only when the required fields are filled, the amount is
    // between 1 and 10000, a category is selected and at least one document is attached.
    private fun saveButtonEnabler() {
        // The description counts as required here, so an empty description keeps both buttons
        // disabled along with an empty name or amount.
        listOf<EditText>(binding.nameObject, binding.descriptionObject, binding.amountObject).forEach {
            if (it.text.isNullOrEmpty()) {
                disableButtons()
                return
            }
        }

        // The Italian NumberFormat stops at the first character it cannot use. "1.500" reads as
        // 1500, and "2,7" reads as 2.7 and becomes 2 through toInt(). Text with no leading number
        // throws ParseException.
        val amount = NumberFormat.getInstance(Locale.ITALIAN).parse(binding.amountObject.text.toString()).toInt()
        // An amount of 0 or above 10000 disables the buttons; for example "10.001" parses to 10001
        // and fails.
        if (amount >= 1 && amount <= 10000) {
            // Position 0 of the category spinner is the unselected entry.
            if (binding.objectType.selectedItemPosition == 0) {
                disableButtons()
                return
            }
            // At least one attachment is required before saving.
            if (attachmentManager.attachedDocuments.size == 0) {
                disableButtons()
                return
            }
            // Reached only when every check passed, and it enables both buttons for new and
            // existing items alike.
            listOf<AXAButton>(binding.btnWhiteAction, binding.btnBluAction).forEach {
                it.isEnabled = true
            }
            return
        }
        disableButtons()
    }

    /**
     * Removes the document, re-runs the button check because the list may now be empty, and
     * rebuilds the attachment list view with the same remove and share callbacks.
     */
    private fun removeDocument(uri: Uri) {
        attachmentManager.removeDocument(uri)
        saveButtonEnabler()
        documentInput.setup(attachmentManager.attachedDocuments,
                true,
                { uri, _ -> removeDocument(uri) },
                { uri, mimeType -> shareAttachment(uri, mimeType) })
    }


    private fun menageErrorRersponse(e: Throwable) {

        if(e is ApolloHttpException) {
            if (e.code() == 307) {
                getFragmentInteractionListener()?.showError307Dialog()
            } else {
                val title = getRemoteString(resources,R.string.label_common_alert_connection_failed_title)
                val body = getRemoteString(resources,R.string.label_common_alert_connection_failed_body)
                getFragmentInteractionListener()?.showInfoDialog(title, body)
            }
        }else {
            val title = getRemoteString(resources,R.string.label_common_alert_connection_failed_title)
            val body = getRemoteString(resources,R.string.label_common_alert_connection_failed_body)
            getFragmentInteractionListener()?.showInfoDialog(title, body)
        }
    }

    /**
     * Sets the visible texts from remote strings. For a new item the buttons read save and
     * save-and-add-new; for an existing one they read delete and update, matching what modalType
     * makes them do.
     */
    private fun setLabel() = with(binding){

        when(item){

            null -> {
                btnWhiteAction.text = getRemoteString(resources,R.string.label_inventory_detail_save)
                btnBluAction.text = getRemoteString(resources,R.string.label_inventory_detail_save_and_add_new_object)
            }

            else -> {
                btnWhiteAction.text = getRemoteString(resources,R.string.label_inventory_detail_delete)
                btnBluAction.text = getRemoteString(resources,R.string.label_inventory_detail_update)
            }

        }

        descriptionObject.hint = getRemoteString(resources,R.string.label_inventory_detail_add_detail_about_object)

        listOf(
                nameObjectLayout to R.string.label_inventory_detail_name_object,
                valueObjectLayout to R.string.label_inventory_detail_object_value,
                linkObjectLayout to R.string.label_inventory_detail_link_object,
                expDateObjectLayout to R.string.label_inventory_detail_expiration_warranty,
                amountObjectLayout to R.string.label_inventory_detail_amount
        ).forEach { (input, id) ->
            input.hint = getRemoteString(resources,id)
        }

        listOf(
                objectTypeTitle to R.string.label_inventory_detail_object_category,
                descriptionObjectTitle to R.string.label_inventory_detail_object_description,
                descriptionObjectDescriptor to R.string.label_inventory_detail_optional,
                expPolicyObjectDescriptor to R.string.label_inventory_detail_optional,
                linkObjectDescriptor to R.string.label_inventory_detail_optional,
                valueObjectDescriptor to R.string.label_inventory_detail_optional,
                assPolicyTitle to R.string.label_inventory_detail_policy_linked,
                assPolicyTypeTitle to R.string.label_inventory_detail_policy_name,
                linkObjectTitle to R.string.label_inventory_detail_link_title_object,
                label to R.string.label_inventory_detail_info_message,
                amountObjectDescriptor to R.string.label_inventory_detail_amount_info
        ).forEach { (input, id) ->
            input.text = getRemoteString(resources,id)
        }

        objectTypeEdit.hint = "Seleziona una Categoria"


    }

    /**
     * ADDITEM unless onViewCreated finds an item, which makes it DELITEM; the action button
     * handlers branch on this value.
     */
    private var modalType = ModalType.ADDITEM


    private enum class ModalType {
        ADDITEM,
        STORNOITEM,
        DELITEM
    }

    private fun setListener() {
        binding.apply {
            linkObjectInfoButton.setOnClickListener {
            }
            // Opens the linked-policy help page with a vertical slide.
            assPolicyInfoButton.setOnClickListener {
                fragmentInteractionListener?.getNav()?.goWithVerticalSlide(
                    InfoPrivacyFragment.newInstance(
                        R.string.label_inventory_detail_policy_linked,
                        R.drawable.consensi,
                        R.string.label_help_inventory_text,
                        0
                    )
                )
            }
            // Built once, with the fragment as the listener, so onDateSet receives the chosen
            // year, month and day.
            val datePicker = DatePickerDialog(
                requireContext(),
                this@HomeInventoryDetailsFragment,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The neutral button empties the warranty field, restores its hint and re-checks the
            // buttons, which is the only way to remove a chosen date.
            datePicker.setButton(
                DialogInterface.BUTTON_NEUTRAL, getString(
                    R.string.label_datepicker_clear
                )
            ) { _, _ ->
                binding.expDateObject.text?.clear()
                binding.expDateObject.hint = getString(R.string.label_homeinventory_exp_date_hint2)
                saveButtonEnabler()
            }
            // The button check runs when the picker opens, not after a date is picked.
            expDateObject.setOnClickListener {
                datePicker.show()
                saveButtonEnabler()
            }
            // goModal with any id other than the delete modal opens the category spinner's
            // dropdown through performClick.
            objectTypeEdit.setOnClickListener {
                goModal(R.id.nav_modal_choose_object_type)
            }
            // Accepts up to nine digits, optionally followed by a comma and up to two decimals
            valueObject.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                val pattern: Pattern = Pattern.compile("[0-9]{0,9}((\\,[0-9]{0,2})?)?")
                // The filter checks the text as it would look after the edit: the kept start of
                // dest, the inserted part of source, then the kept end of dest. Returning ""
                // rejects the edit and null accepts it; for example "12,3" plus "4" gives "12,34"
                // and passes, while a further "5" gives "12,345" and is rejected.
                val matcher: Matcher = pattern.matcher(
                    String.format(
                        "%s%s%s",
                        dest.subSequence(0, dstart),
                        source.subSequence(start, end),
                        dest.subSequence(dend, dest.length)
                    )
                )
                return@InputFilter if (!matcher.matches()) "" else null
            })
            // The quantity field uses the same pattern plus the '.' grouping setAmountText writes, so
            // it also accepts a comma and up to two decimals.
            amountObject.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                val pattern: Pattern = Pattern.compile("[0-9.]{0,9}((\\,[0-9]{0,2})?)?")
                val matcher: Matcher = pattern.matcher(
                    String.format(
                        "%s%s%s",
                        dest?.subSequence(0, dstart),
                        source?.subSequence(start, end),
                        dest?.subSequence(dend, dest.length)
                    )
                )
                return@InputFilter if (!matcher.matches()) "" else null
            })
            // Decrements the quantity. An empty field becomes "1" with minus disabled. Leaving
            // 10000 re-enables add, and reaching 1 disables minus; for example "2" becomes "1" and
            // minus is greyed out. setText then triggers the amount watcher, which reformats the
            // number and re-runs the same checks.
            btnLess.setOnClickListener {
                if (amountObject.text.toString().isEmpty()) {
                    amountObject.setText("1")
                    btnLess.apply {
                        isEnabled = false
                        setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
                    }
                } else {
                    val frequencyNumber = NumberFormat.getNumberInstance(Locale.ITALIAN)
                        .parse(binding.amountObject.text.toString()).toInt()
                    if (frequencyNumber == 10000)
                        btnAdd.apply {
                            isEnabled = true
                            setBackgroundResource(R.drawable.ic_multipleoptions)
                        }
                    amountObject.setText((frequencyNumber - 1).toString())
                    if (frequencyNumber - 1 == 1)
                        btnLess.apply {
                            isEnabled = false
                            setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
                        }
                }
                saveButtonEnabler()
            }
            // Increments the quantity, re-enabling minus for any value of 1 or more and disabling
            // add when the result is 10000; for example "9.999" parses to 9999 and becomes 10000.
            // An empty field becomes "1" instead.
            btnAdd.setOnClickListener {
                if (amountObject.text.toString().isEmpty()) {
                    amountObject.setText("1")
                    btnLess.apply {
                        isEnabled = false
                        setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
                    }
                } else {
                    val frequencyNumber = NumberFormat.getNumberInstance(Locale.ITALIAN)
                        .parse(binding.amountObject.text.toString()).toInt()
                    if (frequencyNumber >= 1)
                        btnLess.apply {
                            isEnabled = true
                            setBackgroundResource(R.drawable.ic_multipleoptions_less)
                        }
                    amountObject.setText((frequencyNumber + 1).toString())
                    if (frequencyNumber + 1 == 10000)
                        btnAdd.apply {
                            isEnabled = false
                            setBackgroundResource(R.drawable.ic_multipleoptions_add_disabled)
                        }
                }
                saveButtonEnabler()
            }
            btnWhiteAction.setOnClickListener {
                // DELITEM and STORNOITEM delete the item; ADDITEM, the default, saves and goes back.
                when (modalType) {
                    ModalType.ADDITEM -> onSaveButtonClick(false)
                    ModalType.DELITEM -> goModal(R.id.nav_modal_inventory_del_item)
                    ModalType.STORNOITEM -> goModal(R.id.nav_modal_inventory_del_item)
                }
            }
            // ADDITEM saves and keeps the form open for another item, while DELITEM uses this
            // button as update, saving and going back; STORNOITEM does nothing here.
            btnBluAction.setOnClickListener {
                when (modalType) {
                    ModalType.ADDITEM -> onSaveButtonClick()
                    ModalType.DELITEM -> onSaveButtonClick(false)
                    ModalType.STORNOITEM -> { }

                }
            }
        }
    }

    /**
     * Sets the back arrow, makes the toolbar the action bar and applies the bold font to both the
     * collapsed and expanded titles when a context is present.
     */
    private fun setToolbar(toolbar: Toolbar, title: String) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setHomeButtonEnabled(true)
        appCompatActivity.supportActionBar?.title = title
        context?.let {
            ResourcesCompat.getFont(
                it,
                R.font.source_sans_pro_bold
            )
        }.apply {
            if (this != null) {
                binding.collapsingToolbarHomeInventoryDetails.setCollapsedTitleTypeface(this)
                binding.collapsingToolbarHomeInventoryDetails.setExpandedTitleTypeface(this)
            }
        }
        // Before going back, it detaches the spinner selection listeners, the focus listeners and
        // the shared textWatcher from the name, description and value fields, so they no longer
        // call saveButtonEnabler on this view.
        toolbar.setNavigationOnClickListener {
            binding.apply {
                arrayOf<Spinner>(
                    objectType,
                    assPolicyType
                ).map { spinner ->
                    spinner.onItemSelectedListener = null
                }
                arrayOf<EditText>(
                    nameObject,
                    descriptionObject,
                    valueObject
                ).map { et ->
                    et.onFocusChangeListener = null
                    et.removeTextChangedListener(textWatcher)
                }
            }
            listener?.nav?.goOneBack()
        }
    }

    /**
     * Acts only when an EditText gains focus. Focusing the name fills an empty quantity with "1",
     * and focusing the description or the value shows the matching help text in nameObjectHint.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        val editText = view as? EditText
        if (!hasFocus || editText == null)
            return@OnFocusChangeListener

        when (editText) {
            binding.nameObject -> {
                binding.amountObject.text.isNullOrEmpty().let {
                    if (it) binding.amountObject.setText("1")
                }
            }
            binding.descriptionObject -> {
                binding.nameObjectHint.visibility = View.VISIBLE
                binding.nameObjectHint.text = resources.getString(R.string.inventory_attach_description_hint)
                binding.nameObjectHint.setTextColor(
                        ResourcesCompat.getColor(
                                resources,
                                R.color.color_contextual_help,
                                null
                        )
                )
            }
            binding.valueObject -> {
                binding.nameObjectHint.visibility = View.VISIBLE
                binding.nameObjectHint.text = resources.getString(R.string.inventory_attach_evaluation_hint)
                binding.nameObjectHint.setTextColor(
                        ResourcesCompat.getColor(
                                resources,
                                R.color.color_contextual_help,
                                null
                        )
                )
            }
        }

        // When name or value gains focus, its floating label uses the raised style if the field
        // already has text and the lowered style if it is empty.
        editText.text?.isNotEmpty()?.let {
            when (editText) {
                binding.nameObject -> {
                    binding.nameObjectLayout.setHintTextAppearance(
                            if (it) R.style.HomeInventory_Field_Label_Up
                            else R.style.HomeInventory_Field_Label_Down
                    )
                }
                binding.valueObject -> {
                    binding.valueObjectLayout.setHintTextAppearance(
                            if (it) R.style.HomeInventory_Field_Label_Up
                            else R.style.HomeInventory_Field_Label_Down
                    )
                }
            }
        }
    }

    /**
     * Runs after the category list arrives. It inserts the document input into the container and
     * styles the five text layouts with expanded hint size equal to collapsed size, upper-case
     * hints and the semibold font. It then wires the remaining listeners, and last it fills the
     * form for edit or new mode.
     */
    private fun setUpUI() {
        binding.container.addView(documentInput.view)
        arrayOf(
                binding.nameObjectLayout,
                binding.valueObjectLayout,
                binding.expDateObjectLayout,
                binding.linkObjectLayout,
                binding.amountObjectLayout
        ).forEach {
            it.setExpandedTextSize(it.collapsedTextSize)
            it.hint = it.hint.toString().toUpperCase()
            it.typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
        }

        // Mirrors the category spinner into objectTypeEdit, which is the field the user taps:
        // position 0 clears it, and any other position writes that category's description.
        binding.objectType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.objectTypeEdit.text.clear()
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> binding.objectTypeEdit.text.clear()
                    else -> binding.objectTypeEdit.setText(categoryList[position].description)
                }
                saveButtonEnabler()
            }
        }

        // When the quantity loses focus, a non-empty value is checked and corrected, so "0"
        // becomes "1" and "12.000" becomes "10000". An empty field is reset to "1" with minus
        // disabled.
        binding.amountObject.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val number = (v as EditText).text.toString()
                when {
                    number.isNotEmpty() -> {
                        checkMinusButtonEnabler(number, true)
                        checkAddButtonEnabler(number, true)
                    }
                    else -> {
                        binding.amountObject.setText("1")
                        binding.btnLess.isEnabled = false
                        binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
                    }
                }
            }
        }
        // Rewrites the amount with '.' as grouping separator and keeps the cursor at the end
        fun setAmountText(number: String) {
            // NumberFormat.getInstance is cast to DecimalFormat so its symbols can be changed; the
            // grouping separator is forced to '.' even though the Italian locale already uses it.
            val df: DecimalFormat = NumberFormat.getInstance(Locale.ITALIAN) as DecimalFormat
            val decimalFormatSymbols = df.decimalFormatSymbols
            decimalFormatSymbols.groupingSeparator = '.'
            df.decimalFormatSymbols = decimalFormatSymbols
            // Parses with the Italian locale, drops any fraction through toInt, and regroups with
            // '.', so "1500" is shown as "1.500".
            val strAmount = df.format(df.parse(number).toInt())
            // The watcher calls this while it is detached, so setText here does not re-enter
            // afterTextChanged.
            binding.amountObject.setText(strAmount)
            // Without this the cursor would jump to the start after every reformat.
            binding.amountObject.setSelection(strAmount.length)
        }
        binding.amountObject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows the amount help text for exactly "0" or for any value above 10000, for example
            // "10.001"; "1" to "10.000" hide it. An empty field leaves its visibility unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    return
                }
                val zero = s.toString() == "0"
                if (zero || NumberFormat.getInstance(Locale.ITALIAN).parse(s.toString()).toInt() > 10000) {
                    binding.amountObjectDescriptor.visibility = View.VISIBLE
                } else {
                    binding.amountObjectDescriptor.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Detached while the text is rewritten to avoid re-entering this callback
                binding.amountObject.removeTextChangedListener(this)
                // Order matters: the minus and add checks may correct the field before
                // setAmountText reformats the typed value with '.' grouping. The button check then
                // runs even for an empty field, which disables saving.
                if (!s.isNullOrEmpty()) {
                    checkMinusButtonEnabler(s.toString())
                    checkAddButtonEnabler(s.toString())
                    setAmountText(s.toString())
                }
                saveButtonEnabler()
                binding.amountObject.addTextChangedListener(this)
            }
        })

        // Only the policy spinner gets the shared listener; the category spinner has its own
        // listener above.
        arrayOf(
                binding.assPolicyType
        ).forEach {
            it.onItemSelectedListener = itemSelectListener
        }

        // The quantity field is left out because it has its own focus and text listeners set
        // above.
        arrayOf(
                binding.nameObject,
                binding.descriptionObject,
                binding.valueObject
        ).forEach {
            it.onFocusChangeListener = focusChangeListener
            it.addTextChangedListener(textWatcher)
        }

        // The attachment area is prepared before the edit branch, which calls setup again once its
        // attachments have loaded.
        setup(documentInput)
        item?.let {
            setUpUIModify(it)
        } ?: setUpUINew()
    }

    /**
     * Resets the form after a successful save so another item can be entered. It scrolls to the
     * top, focuses the name, clears the texts, sets the quantity back to 1 and both spinners to
     * position 0, empties the attachments, then plays a confirmation image that fades in and out.
     */
    private fun setUpSaveAndContinueAnimation() {
        binding.scroll.fling(0)
        binding.scroll.scrollTo(0, 0)
        binding.nameObject.requestFocus()
        arrayOf(
                binding.nameObject,
                binding.valueObject,
                binding.linkObject,
                binding.descriptionObject,
                binding.expDateObject
        ).forEach {
            it.text.clear()
        }
        // This setText also runs the quantity watcher, which disables the minus button again.
        binding.amountObject.setText("1")
        arrayOf(
                binding.objectType,
                binding.assPolicyType
        ).forEach {
            it.setSelection(0)
        }

        // Clears the same list that documentInput and saveItem use, so the next save starts
        // without documents.
        attachmentManager.attachedDocuments.clear()
        documentInput.setup(
                attachmentManager.attachedDocuments,
                true,
                { uri, _ -> removeDocument(uri) },
                { uri, type -> shareAttachment(uri, type) }
        )

        val fadeIn: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val fadeOut: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // false gives each child animation its own interpolator; the two children run one after
        // the other because of the start offset set below.
        val animation = AnimationSet(false)
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                binding.imageView.visibility = View.VISIBLE
            }
        })
        animation.addAnimation(fadeIn)

        // Fade-out starts only when fade-in ends; the image is made visible at fade-in start and
        // hidden again at fade-out end.
        fadeOut.startOffset = fadeIn.duration
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.imageView.visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        animation.addAnimation(fadeOut)
        binding.imageView.startAnimation(animation)
    }

    /**
     * Fills the form from an existing item. The quantity sets the minus and add buttons at the 1
     * and 10000 limits, and a missing quantity shows "1" with minus disabled. The attachments are
     * then loaded, and the policy and category spinners are selected by id.
     */
    private fun setUpUIModify(itemDetails: InventoryItem) {
        binding.linkObjectLayout.hint = getRemoteString(resources, R.string.label_inventory_detail_link_object)

        binding.nameObject.setText(itemDetails.name)

        binding.amountObject.setText(itemDetails.itemAmount?.toInt()?.let { number ->
            if (number == 1) {
                binding.btnLess.isEnabled = false
                binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
            }
            if (number == 10000) {
                binding.btnAdd.isEnabled = false
                binding.btnAdd.setBackgroundResource(R.drawable.ic_multipleoptions_add_disabled)
            }
            number.toString()
        } ?: run {
            binding.btnLess.isEnabled = false
            binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
            "1"
        })

        itemDetails.estimatedValue?.let {
            val estimatedValue = it.toDouble()
            val formatter: NumberFormat = Formats.Numbers.currency1and2
            // '.' is stripped from the formatted value because setText goes through the value
            // field's filter, which accepts digits and one comma but no '.'.
            binding.valueObject.setText(formatter.format(estimatedValue).replace(".", ""))
        } ?: apply {
            binding.valueObjectLayout.hint = getRemoteString(resources, R.string.label_inventory_detail_object_value)
        }

        itemDetails.description?.let {
            binding.descriptionObject.setText(it)
        } ?: apply {
            binding.expDateObjectLayout.hint = getRemoteString(resources, R.string.label_inventory_detail_expiration_warranty)
        }
        itemDetails.warrantyEndDate?.let {
            // The stored ISO date is parsed and shown in dd/MM/yyyy form; a value not matching
            // yyyy-MM-dd would make parse throw ParseException.
            val date = isoDateFormat.parse(it)
            val dateAsString = appDateFormat.format(date)
            binding.expDateObject.text = SpannableStringBuilder(dateAsString)
        } ?: apply {
            binding.descriptionObject.hint = getRemoteString(resources, R.string.label_inventory_detail_add_detail_about_object)
        }

        // Load the item's attachments and show them once they are ready
        activity?.let { activity ->
            val loader = AttachmentLoader(
                    activity,
                    itemDetails.attachments,
                    attachmentManager
            )
            // When loading ends, each result replaces the matching image in the manager by
            // resourceId. The postponed enter transition is then released and the attachment list
            // is rebuilt.
            val disposable = loader.invoke {
                it.forEach { attachment ->
                    attachmentManager.replaceImage(attachment.first, attachment.second, attachment.third.resourceId)
                }
                startPostponedEnterTransition()
                setup(documentInput)
            }
            // Shows the attachment area right away, before the loader's callback fills it.
            setup(documentInput)
            attachmentLoader = loader
            // Tracked so the load is disposed with the fragment's other subscriptions.
            compositeDisposable.add(disposable)
        }

        // Policy
        policyMatchedList.firstOrNull { policy -> (policy.fullPolicyId == itemDetails.policyId) }
                ?.let { policy ->
                    binding.assPolicyType.setSelection(policyMatchedList.indexOf(policy))
                }

        itemDetails.category?.id.let { category_id ->
            categoryList.firstOrNull { it.id == category_id }?.let { cat ->
                binding.objectType.setSelection(categoryList.indexOf(cat))
            }
        }

        // Update stays disabled until an edit runs saveButtonEnabler, so an unchanged item cannot
        // be re-saved at once.
        binding.btnBluAction.isEnabled = false
    }

    /**
     * A new form starts with quantity controls at their lower limit and both action buttons
     * disabled until saveButtonEnabler allows them.
     */
    private fun setUpUINew() {
        binding.btnLess.isEnabled = false
        binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)

        listOf(binding.btnWhiteAction, binding.btnBluAction).forEach {
            it.apply {
                isEnabled = false
            }
        }
    }

    /**
     * Returns at once when the fragment is detached, since the adapter needs a context. It
     * refreshes the attachment-type spinner from the current list and rewires the attach button,
     * which opens the camera only while fewer than five documents are attached and shows the limit
     * dialog otherwise. It then redraws the attached documents with remove and share callbacks.
     */
    private fun setup(input: AttachDocumentInput) {
        if (context == null) return
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_dropdown_item_inventory, attachementCategoryListItem)
        adapter.setDropDownViewResource(R.layout.spinner_item_inventory)
        documentInput.view.findViewById<Spinner>(R.id.type)?.adapter = adapter
        documentInput.view.findViewById<AXAButton>(R.id.btn_allega).setOnClickListener {
            // At most five documents can be attached
            when (attachmentManager.attachedDocuments.size < 5) {
                true -> {
                    dispatchTakePictureIntent()
                }
                else -> {
                    showDialogOversize()
                }
            }
        }
        documentInput.view.findViewById<AXAButton>(R.id.btn_allega)?.visibility = View.VISIBLE
        input.setup(attachmentManager.attachedDocuments, true,
                { uri, _ -> removeDocument(uri) },
                { uri, type ->
                    shareAttachment(uri, type)
                })
    }

    /**
     * Shares one attachment through the system chooser. A uri that is not a content uri is wrapped
     * with FileProvider so that the receiving app can read it under the temporary read permission
     * flag set below; the MIME type comes from the attachment's type code.
     */
    private fun shareAttachment(uri: Uri, type: DocumentMimeType) {
        val shareIntent = Intent().apply {
            var uri = uri
            if (!uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                val tmpFile = File(uri.path)
                uri = FileProvider.getUriForFile(getAppContext()!!, "com.dalnetix.app.daltalor.it.provider", tmpFile)
            }
            putExtra(Intent.EXTRA_STREAM, uri)
            setType(type.code)
        }.apply { action = Intent.ACTION_SEND;flags = Intent.FLAG_GRANT_READ_URI_PERMISSION; }
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    /**
     * Explains that the maximum number of attachments has been reached; shown only if a fragment
     * manager is available.
     */
    private fun showDialogOversize() {
        val dialogTitle = getRemoteString(resources, R.string.label_sinistro_alert_on_error_max_mb_title)
        val dialogMessage = getRemoteString(resources, R.string.label_sinistro_attach_alert_max_reached)
        val dialog = InfoDialog.newInstance(
            dialogTitle,
            dialogMessage,
            getRemoteString(resources, R.string.label_alert_ok)
        )
        fragmentManager?.let {
            dialog.show(it, "Oversize")
        }
    }

    /**
     * Hides the progress placeholder and shows the connection-failed dialog; closing the dialog
     * navigates one screen back.
     */
    private fun showError() {
        val placeholder = requireView().findViewById<View>(R.id.fragmentProgressBarContent)
        fragmentHideLoading(placeholder)
        val fragmentInteractionListener = getFragmentInteractionListener()
        fragmentInteractionListener?.showInfoDialog(
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_title
            ),
            getRemoteString(resources, R.string.label_common_alert_connection_failed_body)
        ) {
            getFragmentInteractionListener()?.nav?.goOneBack()
        }
    }

    /**
     * Uploads one document for recognition. A uri is read fully and sent as "documento.pdf", and
     * otherwise the file at mCurrentPhotoPath is sent as "documento.jpeg". The type hint asks for
     * a category when an object photo has no category yet, or for a receipt value when a receipt
     * or invoice has no value yet. On success the predictions fill those fields and the document
     * is added to the manager under the server's key.
     */
    private fun uploadAttachment(uri: Uri?, bitmap: Bitmap?, name: String, mimeType: String) {

        lateinit var multipart: MultipartBody.Part
        // For this branch the uri must open a stream, because inputStream is force-unwrapped.
        uri?.let { myUri ->
            val inputStream = context?.contentResolver?.openInputStream(myUri)
            val bytes = inputStream!!.use { it.readAll() }
            val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
            multipart =
                MultipartBody.Part.createFormData("file", "documento.pdf", requestBody)
        } ?: run {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

            val requestBody = mimeType.toMediaTypeOrNull()
            multipart =
                MultipartBody.Part.createFormData("file", "documento.jpeg", mCurrentPhotoPath.asRequestBody(
                    requestBody))
        }

        var type: String? = null
        if (isObjectPhotoSelected() && binding.objectType.selectedItemPosition == 0) {
            type = "category"
        }

        if (isReceiptOrInvoiceSelected() && binding.valueObject.text.isNullOrEmpty()) {
            type = "receipt"
        }

        val recog =
            AuthenticationServiceImpl.sendInventoryImage(multipart, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ savedImage ->
                    savedImage.predictions?.let { pred ->
                        pred.value?.let { value ->
                            binding.valueObject.setText(
                                Formats.Numbers.currency1and2.format(
                                    value.toDouble()
                                ).replace(".", "")
                            )
                        }
                        // Selects the predicted category by its index in categoryList, matched
                        // with equals.
                        pred.category?.let { category ->
                            val position = categoryList.indexOf(category)
                            binding.objectType.setSelection(position)
                        }
                    }
                    // Falls back to the captured photo when there is no uri or the document could not be added
                    uri?.let { myUri ->
                        attachmentManager.add(
                            myUri, name = name, id = savedImage.key
                        )
                    } ?: attachmentManager.add(
                        mCurrentPhotoPath, bitmap, savedImage.key
                    )

                    // Rebuilding the list and re-running the button check re-enable the action
                    // buttons that onActivityResult disabled before the upload.
                    setup(documentInput)
                    saveButtonEnabler()
                    val placeholder = requireView().findViewById<View>(R.id.fragmentProgressBarContent)
                    fragmentHideLoading(placeholder)

                }, {
                    val placeholder = requireView().findViewById<View>(R.id.fragmentProgressBarContent)
                    fragmentHideLoading(placeholder)
                    // The failure path also re-runs the button check, so the buttons disabled
                    // before the upload come back when the form allows it.
                    saveButtonEnabler()
                    getFragmentInteractionListener()?.showInfoDialog(
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_title
                        ),
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_body
                        )
                    )
                })

        // The subscription joins compositeDisposable so it is disposed together with the
        // fragment's other work.
        compositeDisposable.addAll(recog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            // The host activity is kept as listener; the observers use it for navigation and for
            // the image and PDF viewers.
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentHomeInventoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Handles only a successful REQUEST_IMAGE_CAPTURE result. That result carries either a
        // picked file as intent data or a list of camera photo paths, plus an optional OCR amount.
        if (resultCode == Activity.RESULT_OK && requestCode == Globals.REQUEST_IMAGE_CAPTURE) {
            val photoList = intent?.getStringArrayListExtra("key_photo_list_result_extra")

            // The default -1.0 marks a missing amount and is skipped by the check at the end.
            val billValue = intent?.getDoubleExtra("key_ocr_amount_result_extra", -1.0)

            intent?.data?.let { uri ->
                val size = checkFileDimension(uri)
                // The limit is 1024 * 1024 * 10 = 10,485,760 bytes. An unknown size of -1 passes,
                // and a larger file shows the oversize dialog without uploading.
                if (size > 1024 * 1024* 10) {
                    InfoDialog.newInstance(
                        resources.getRemoteString(R.string.label_sinistro_alert_on_error_max_mb_title),
                        resources.getRemoteString(
                            R.string.label_sinistro_alert_on_error_single_file_mb_message_quick, 10
                        ),
                        resources.getRemoteString(R.string.label_alert_ok)
                    ).let {
                        fragmentManager?.run {
                            it.show(this, "Oversize")
                        }
                    }
                } else {
                    // Both actions stay disabled while the upload runs; uploadAttachment re-runs
                    // the button check when it finishes.
                    arrayOf(binding.btnWhiteAction, binding.btnBluAction).onEach {
                        it.isEnabled = false
                    }
                    fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                    if (checkType(uri) != "image/jpeg") {
                        // A non-JPEG file is uploaded from its uri, and the selected attachment
                        // type name becomes its name in the manager.
                        val fileName = createPDFForUpload()

                        uploadAttachment(uri, null, fileName, checkType(uri))
                    }
                    else {
                        // This must run before mCurrentPhotoPath.name is read below, since the
                        // property is lateinit.
                        createImageForUpload(intent)
                        val bitmap  = MediaStore.Images.Media.getBitmap(requireContext().contentResolver,uri)
                        uploadAttachment(null, bitmap, mCurrentPhotoPath.name, checkType(uri))
                    }
                }

            } ?: photoList?.apply {
                // Only the first camera photo is used. It becomes mCurrentPhotoPath, and its
                // decoded bitmap is uploaded as "image/jpeg".
                if (photoList.isEmpty().not()) {
                    mCurrentPhotoPath = File(photoList.first())
                    Log.d(tag, "Inventory Image length ${(mCurrentPhotoPath.length().toDouble() * 1024 * 1024).toLong()}")
                    fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))

                    arrayOf(binding.btnWhiteAction, binding.btnBluAction).onEach {
                        it.isEnabled = false
                    }
                    val bm = BitmapFactory.decodeFile(
                        mCurrentPhotoPath.absolutePath
                    )
                    uploadAttachment(null, bm, mCurrentPhotoPath.name, "image/jpeg")
                }
            }
            // The camera's OCR amount fills the value only when it is positive and the user has
            // not typed a value; '.' is stripped so the text passes the value filter.
            if (billValue != null && billValue > 0.0 && binding.valueObject.text.isNullOrEmpty()) {
                val currencyFormatter: NumberFormat = Formats.Numbers.currency1and2
                Log.d(tag, "bill value from CAMERA: ${currencyFormatter.format(billValue)}")
                binding.valueObject.setText(
                    currencyFormatter.format(
                        billValue
                    ).replace(".", "")
                )
            }
        }
    }

    override fun onDestroyView() {
        // Whenever the view is destroyed, the target fragment, if one is set, receives RESULT_OK
        // with no data.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        super.onDestroyView()
    }

    override fun onDateSet(picker: DatePicker?, y: Int, m: Int, d: Int) {
        // A fresh Calendar holds the picked date; the month is zero-based as DatePicker supplies
        // it and Calendar expects it.
        Calendar.getInstance().apply {
            set(Calendar.YEAR, y)
            set(Calendar.MONTH, m)
            set(Calendar.DAY_OF_MONTH, d)
            binding.expDateObject.setText(
                SpannableStringBuilder(
                    appDateFormat.format(
                        time
                    )
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops the reference to the attachment loader when the fragment stops.
        attachmentLoader = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The item must be read first, because modalType, the toolbar title and setLabel all
        // depend on it.
        if (arguments != null) {
            item = arguments?.getParcelable(IS_MODIFY_INVENTORY_KEY)
        }
        if (item != null) modalType = ModalType.DELITEM

        // Toolbar title
        setToolbar(
            binding.toolbarHomeInventoryDetails,
            if (item != null) {
                resources.getRemoteString(R.string.label_inventory_detail_edit_object)
            } else {
                resources.getRemoteString(R.string.label_inventory_detail_new_object)
            }
        )

        // documentInput and attachmentManager are created before the observers are attached,
        // because categoryListObserver calls setUpUI, which uses both.
        documentInput = AttachDocumentInput.buildHomeInventory(binding.container)

        attachmentManager = AttachmentManager(this)

        val lifecycleOwner: LifecycleOwner = viewLifecycleOwner
        viewModel.policyList.observe(lifecycleOwner, policyListObserver)
        viewModel.categoryList.observe(lifecycleOwner, categoryListObserver)
        viewModel.attachmentDownload.observe(lifecycleOwner, downloadAttachmentObserver)
        viewModel.saveOrUpload.observe(lifecycleOwner, saveOrUploadObserver)
        viewModel.singleDelete.observe(lifecycleOwner, singleDeleteObserver)
        viewModel.attachmentTypeList.observe(lifecycleOwner, attachmentTypeListObserver)

        // A default list of attachment types is split on '|', so "A|B|C" gives three entries;
        // attachmentTypeListObserver may replace it later.
        this.attachementCategoryListItem  =  resources.getRemoteString(R.string.label_inventory_detail_category_attachment_array).split("|").toTypedArray()
        setLabel()
        setListener()
        // Observers are attached before init, so the lists it loads fill the form.
        viewModel.init(context, item)

        // A one-shot pre-draw check. It removes itself, adds up the measured heights and vertical
        // margins of the scroll view's children, and if they exceed the scroll view's own height
        // it grows the layout height by paddingBottom so the last field can scroll into view.
        // Returning true lets the current frame draw.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)

                // Measure the content height first
                val scrollViewHeight = binding.scroll.measuredHeight
                var scrollContentHeight = 0

                for (index in 0 until binding.scroll.childCount) {
                    val child = binding.scroll.getChildAt(index)
                    scrollContentHeight += child.measuredHeight + child.marginTop + child.marginBottom
                }

                if (scrollContentHeight > scrollViewHeight) {
                    // Content is scrollable, so make the scrollView bigger to reach bottom
                    binding.scroll.updateLayoutParams {
                        height += binding.scroll.paddingBottom
                    }
                }

                return true
            }
        })
    }

    /**
     * Compares the selected attachment type with the literal "Foto oggetto", which must match an
     * entry of attachementCategoryListItem.
     */
    private fun isObjectPhotoSelected(): Boolean {
        return documentInput.view.findViewById<Spinner>(R.id.type)?.selectedItem as String == "Foto oggetto"
    }

    private fun deleteItem() {
        // The view model's singleDelete result reaches singleDeleteObserver, which navigates back
        // on success.
        viewModel.deleteItem()
    }

    private fun goModal(id: Int) {
        // Only the delete-modal id deletes; any other id opens the category spinner.
        if (id == R.id.nav_modal_inventory_del_item) deleteItem() else binding.objectType.performClick()
    }

    private fun createPDFForUpload(): String {
       // Returns the selected attachment type name, which onActivityResult uses as the document's
       // name in the manager.
       return documentInput.view.findViewById<Spinner>(R.id.type)?.selectedItem as String
    }
}
