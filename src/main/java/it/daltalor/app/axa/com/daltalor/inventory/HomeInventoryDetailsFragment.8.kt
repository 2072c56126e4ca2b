/*
 * Runs the screen for adding or editing one home-inventory item. An optional InventoryItem comes
 * in through the arguments. The view model loads policy and category lists, and the fragment shows
 * them as radio groups and text fields. Field edits and radio choices report to the view model
 * through associateInventory, then re-check which action buttons are enabled. An attachment comes
 * from the attach view or through onActivityResult as a URI or photo list, and AttachmentManager
 * uploads it. Upload success calls saveOrUpload, whose result either links the uploaded document
 * to the saved item or pops the back stack.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dalnetix.app.daltalor.it.view.Formats
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentHomeInventoryDetailsBinding
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID

/**
 * Acts as its own DatePickerDialog listener, so the date chosen in the expiration picker comes
 * back through onDateSet.
 */
class HomeInventoryDetailsFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    // region HomeInventoryDetailsFragment.Constants

    companion object {

        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @param item Item passed to the fragment for modification.
         * @return A new instance of fragment HomeInventoryDetailsFragment.
         */
        @JvmStatic
        fun newInstance(item: InventoryItem? = null): HomeInventoryDetailsFragment =
            HomeInventoryDetailsFragment().apply {
                arguments = Bundle().apply {
                    // The key is an instance property, reachable here because apply runs with the
                    // new fragment as receiver. A null item is stored too and read back as null,
                    // which means a new entry.
                    putParcelable(IS_MODIFY_INVENTORY_KEY, item)
                }
            }
    }

    private val IS_MODIFY_INVENTORY_KEY = "ITEM_KEY"

    /**
     * Same formatter that setLabel uses for the item's stored expiration date, so picked dates and
     * loaded dates are shown the same way.
     */
    private val appDateFormat: SimpleDateFormat = InventoryItem.dateFormat

    // endregion

    // region HomeInventoryDetailsFragment.ViewModel & Observers

    private val viewModel: InventoryDetailsViewModel by viewModels()

    /**
     * On each policy-list change, setLabel first rebuilds every label, field and both radio
     * groups. The policy field then shows the description of the policy whose number matches item.
     * With no item or no match the field keeps its text. Setting that text fires the objectPolicy
     * watcher from setListener.
     */
    private val policyListObserver: Observer<MyResponse> = observer<List<InventoryObject>?> {
        setLabel()

        it?.firstOrNull { policy ->
            policy.policyNumber == item?.policyNumber
        }?.let { policy ->
            binding.objectPolicy.setText(policy.description)
        }
    }

    /**
     * Same flow for categories, matching item.category against each category id.
     */
    private val categoryListObserver: Observer<MyResponse> = observer<List<InventoryCategory>?> {
        setLabel()

        it?.firstOrNull { category ->
            category.id == item?.category
        }?.let { category ->
            binding.objectCategory.setText(category.description)
        }
    }

    /**
     * Fed by viewModel.downloadAttachment, which runs after an attachment request on documentInput
     * succeeds. A null file is ignored.
     */
    private val downloadAttachmentObserver: Observer<MyResponse> = observer<File?> { file ->
        file?.also {
            attachmentLoader = documentInput.downloadAttachment(it)
        }
    }

    /**
     * A null item returns at once. Otherwise, with an attachment id the document is linked to the
     * saved item's id and the screen stays open. Without one, fromAdd is reset and the back stack
     * popped. The loading indicator is dismissed in both cases.
     */
    private val saveOrUploadObserver: Observer<MyResponse> = observer<InventoryItem?> { item ->
        item ?: return@observer

        documentInput.attachmentId?.also { id ->
            viewModel.associateDocument(item.id, id)
        }

        if (documentInput.attachmentId == null) {
            listener?.fromAdd = false
            fragmentManager?.popBackStack()
        }

        fragmentDismissLoading()
    }

    /**
     * fromAdd is reset on every delete result. Only a successful delete dismisses the alert and,
     * from its callback, calls confirmDeleted.
     */
    private val singleDeleteObserver: Observer<MyResponse> = observer<Boolean>{ deleteSuccess ->
        listener?.fromAdd = false
        if (deleteSuccess) {
            fragmentDismissAlert {
                viewModel.confirmDeleted()
            }
        }
    }

    // endregion

    // region HomeInventoryDetailsFragment.Fields

    private var listener: OnFragmentInteractionListener? = null

    private lateinit var binding: FragmentHomeInventoryDetailsBinding
    /**
     * Holds what documentInput.downloadAttachment returned. Replaced on each download result and
     * dropped in onStop.
     */
    private var attachmentLoader: AttachmentLoader? = null
    private lateinit var documentInput: AttachDocumentInput

    private lateinit var attachmentManager: AttachmentManager

    /**
     * Null for a new entry. Policy and category choices write into it, so for a new entry those
     * writes have no effect.
     */
    private var item: InventoryItem? = null
    /**
     * Filled in onViewCreated by splitting a remote string on '|', and empty until then. Its size
     * sets the save-button limit in checkAddButtonEnabler, and its entries are looked up by
     * literal labels.
     */
    private var attachementCategoryListItem: Array<String> = emptyArray()

    /**
     * Assigned either by createImageForUpload or from the first path of a returned photo list, and
     * read only after one of those assignments.
     */
    private lateinit var mCurrentPhotoPath: File
    // endregion

    // region HomeInventoryDetailsFragment.Override

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host implements the interface. Otherwise it stays
        // null and every listener?. call below is skipped.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeInventoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Acts only on request code 170 with RESULT_OK. A data URI takes precedence, and the
        // photo-list branch is reached through the elvis when intent.data is null. The OCR amount
        // is handled afterwards on either path.
        if (resultCode == Activity.RESULT_OK && requestCode == 170) {
            val photoList = intent?.getStringArrayListExtra("key_photo_list_result_extra")

            // A missing extra yields -1.0, which the > 0.0 test below rejects. A null intent gives
            // null.
            val bill2Value = intent?.getDoubleExtra("key_ocr_amount_result_extra", -1.0)

            intent?.data?.let { uri ->
                val size = checkFileDimension(uri)
                // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. A 12,000,000-byte file gets
                // the oversize dialog and nothing is uploaded.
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
                    // Both action buttons are disabled before the upload starts, so neither can be
                    // pressed while it is pending.
                    arrayOf(binding.btnWhiteAction, binding.btnBluAction).onEach {
                        it.isEnabled = false
                    }
                    requireView().findViewById<View>(R.id.fragmentProgressBarContent).fragmentShowLoading()
                    // Any type other than image/jpeg takes the URI upload path, named after the
                    // chosen attachment type. This includes the text "null" that checkType yields
                    // when no type is known.
                    if (checkType(uri) != "image/jpeg") {
                        val fileName = createPDFForUpload()

                        uploadAttachment(uri, null, fileName, checkType(uri))
                    }
                    else {
                        // This must run before mCurrentPhotoPath.name is read below, since the
                        // property is lateinit.
                        createImageForUpload(intent)
                        // The JPEG is decoded from the URI itself. The temp file created just
                        // above only supplies the upload file name.
                        val bitmap  = MediaStore.Images.Media.getBitmap(requireContext().contentResolver,uri)
                        uploadAttachment(null, bitmap, mCurrentPhotoPath.name, checkType(uri))
                    }
                }

            } ?: photoList?.apply {
                if (photoList.isEmpty().not()) {
                    // Only the first returned path is used. That file is decoded into a bitmap and
                    // uploaded as JPEG under its own name.
                    mCurrentPhotoPath = File(photoList.first())
                    Log.d(tag, "Inventory Image length ${(mCurrentPhotoPath.length().toDouble() * 1024 * 1024).toLong()}")
                    requireView().findViewById<View>(R.id.fragmentProgressBarContent).fragmentShowLoading()

                    arrayOf(binding.btnWhiteAction, binding.btnBluAction).onEach {
                        it.isEnabled = false
                    }
                    val bm = BitmapFactory.decodeFile(
                        mCurrentPhotoPath.absolutePath
                    )
                    uploadAttachment(null, bm, mCurrentPhotoPath.name, "image/jpeg")
                }
            }
            // The OCR amount fills the value field only when it is positive and the field is still
            // empty. A value the user typed is not replaced here.
            if (bill2Value != null && bill2Value > 0.0 && binding.valueObject.text.isNullOrEmpty()) {
                val currencyFormatter: NumberFormat = Formats.Numbers.currency1and2
                Log.d(tag, "bill value from CAMERA: ${currencyFormatter.format(bill2Value)}")
                // Any '.' the formatter emits is stripped before the text is set.
                binding.valueObject.setText(
                    currencyFormatter.format(
                        bill2Value
                    ).replace(".", "")
                )
            }
        }
    }
    /**
     * Returns the MIME type as text. When the context, resolver or type is null the result is the
     * string "null", because toString is called on a nullable value.
     */
    private fun checkType(data: Uri?) = context?.contentResolver?.getType(data!!).toString()

    private fun checkFileDimension(uri: Uri): Long {
        // Opens the URI read-only just to read its declared length. An unknown length comes back
        // as AssetFileDescriptor.UNKNOWN_LENGTH (-1), which passes the 10 MB test.
        val assetFileDescriptor: AssetFileDescriptor? = requireContext().contentResolver.openAssetFileDescriptor(uri, "r")
       return assetFileDescriptor!!.length
    }

    override fun onDestroyView() {
        // Each time this view is destroyed, the target fragment receives RESULT_OK with no data
        // under its own request code.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        super.onDestroyView()
    }

    /**
     * m is zero-based, as Calendar.MONTH expects: picking 3 March gives m = 2.
     */
    override fun onDateSet(picker: DatePicker?, y: Int, m: Int, d: Int) {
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
        // Dropped on every stop. A new value exists only after the next download result.
        attachmentLoader = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key leaves item null, which puts the screen in new-entry mode. The
        // toolbar title, button labels and the action of btnDeleteAction all depend on this.
        if (arguments != null) {
            item = arguments?.getParcelable(IS_MODIFY_INVENTORY_KEY)
        }

        // Toolbar title
        setToolbar(
            binding.toolbarHomeInventoryDetails,
            if (item != null) {
                resources.getRemoteString(R.string.label_inventory_detail_edit_object)
            } else {
                resources.getRemoteString(R.string.label_inventory_detail_new_object)
            }
        )

        // Must be built before setListener, which installs callbacks on it, and before any
        // observer reads its attachment id.
        documentInput = AttachDocumentInput.buildHomeInventory(binding.container)

        attachmentManager = AttachmentManager(this)

        // Observers are tied to the view lifecycle and registered before viewModel.init, so
        // whatever init publishes reaches them.
        val lifecycleOwner: LifecycleOwner = viewLifecycleOwner
        viewModel.policyList.observe(lifecycleOwner, policyListObserver)
        viewModel.categoryList.observe(lifecycleOwner, categoryListObserver)
        viewModel.attachmentDownload.observe(lifecycleOwner, downloadAttachmentObserver)
        viewModel.saveOrUpload.observe(lifecycleOwner, saveOrUploadObserver)
        viewModel.singleDelete.observe(lifecycleOwner, singleDeleteObserver)

        this.attachementCategoryListItem  =  resources.getRemoteString(R.string.label_inventory_detail_category_attachment_array).split("|").toTypedArray()
        // The first pass runs before the lists arrive, so both radio groups may start empty. The
        // list observers call setLabel again once data is loaded.
        setLabel()
        setListener()
        viewModel.init(context, item)

        // Runs once, on the first pre-draw after layout, when measured sizes exist. It unregisters
        // itself so later frames skip it.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)

                // Measure the content height first
                val scrollViewHeight = binding.scrollView.measuredHeight
                var scrollContentHeight = 0

                // Sums each direct child's measured height plus its vertical margins. For example,
                // one 1400 px child with 16 px margins top and bottom gives 1432.
                for (index in 0 until binding.scrollView.childCount) {
                    val child = binding.scrollView.getChildAt(index)
                    scrollContentHeight += child.measuredHeight + child.marginTop + child.marginBottom
                }

                // Only when content is taller than the visible area is the layout height raised by
                // paddingBottom. An exact layout height of 1200 with padding 80 becomes 1280.
                if (scrollContentHeight > scrollViewHeight) {
                    // Content is scrollable, so make the scrollView bigger to reach bottom
                    binding.scrollView.updateLayoutParams<LinearLayout.LayoutParams> {
                        height += binding.scrollView.paddingBottom
                    }
                }

                // Returning true lets the current frame draw.
                return true
            }
        })
    }


    /**
     * Starts one upload. A URI, if given, is uploaded as is, and the bitmap and file name are
     * ignored. Otherwise the bitmap is uploaded under filename and type. With neither, only the
     * observers are set. Upload success triggers saveOrUpload. A later successful attachment
     * request on documentInput triggers a download whose file reaches downloadAttachmentObserver.
     */
    private fun uploadAttachment(
        uri: Uri? = null,
        imageBitmap: Bitmap? = null,
        filename: String?,
        type: String
    ) {
        // Observation of documentInput is stopped before the manager's upload LiveData is
        // observed, and again on each emission. It is restarted at the end of this method.
        documentInput.stopObserving(this)
        attachmentManager.observeUpLoadRequest().observe(viewLifecycleOwner) { attachmentUploadRequest ->
            documentInput.stopObserving(this)

            attachmentUploadRequest.viewState
                // clear progress indicator
                .doOnLoading { fragmentDismissLoading() ; }
                // saveOrUpload
                .doOnSuccess {
                    // The saved result arrives in saveOrUploadObserver, which then links
                    // documentInput.attachmentId to the item.
                    viewModel.saveOrUpload()
                }
                // On Error show alert
                .doOnError {
                    fragmentDismissAlert()

                    showErrorDialog(
                        getString(R.string.error_alert_title),
                        it.message,
                        getString(R.string.label_alert_ok)
                    ) {}
                }
        }
        if (uri != null) {
            attachmentManager.uploadAttachment(uri, DocumentType.InventoryImageJpeg, null)

        }
        else if (imageBitmap != null) {
            attachmentManager.uploadAttachment(imageBitmap,filename,type,DocumentType.InventoryImageJpeg, null)
        }

        documentInput.observeAttachment(this) { housePhotoDownloadRequest ->
            housePhotoDownloadRequest.viewState
                // onSuccess download Attachment
                .doOnSuccess {
                    housePhotoDownloadRequest.clear()
                    viewModel.downloadAttachment(DocumentType.InventoryImageJpeg, it.documentId)
                }
        }
    }
    // endregion

    // region HomeInventoryDetailsFragment.Methods

    private fun setToolbar(toolbar: Toolbar, title: String) {
        // The title is always set on the toolbar. The toolbar becomes the support action bar, with
        // a close icon as the up indicator, only when the host is an AppCompatActivity.
        toolbar.apply {
            setTitle(title)


            (activity as? AppCompatActivity)?.run {
                setSupportActionBar(this@apply)

                if (supportActionBar != null) {
                    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                    supportActionBar!!.setDisplayShowTitleEnabled(true)
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.icon_close)
                }
            }
        }
    }

    /**
     * Rebuilds the form from item and the view model's current lists. Name, expiration date and
     * value are re-read from item on each call, so text typed into them before a list update is
     * replaced. Policies appear in reversed order and categories as delivered; a null list gives
     * an empty group.
     */
    private fun setLabel() {
        binding.titleSection.text = getString(R.string.label_inventory_detail_add_detail).wrappedWithRequiredLabel()
        binding.titleMissingItem.text = getString(R.string.label_inventory_details_missing)
        binding.policyselectorText.text = getString(R.string.label_inventory_detail_policy_selector).wrappedWithRequiredLabel()

        binding.expDateText.text = getString(R.string.label_inventory_detail_expDate).wrappedWithRequiredLabel()
        binding.objectName.setText(item?.description)

        binding.expDateObject.setText(
            item?.expirationDate?.let { date ->
                InventoryItem.dateFormat.format(date)
            }
        )
        // Cleared first because setLabel runs again on every list update. Without this, each
        // update would add another set of radio buttons.
        binding.policyList.removeAllViews()
        binding.policyList.addRadioGroup(
            viewModel.policyList.value?.reversed()?.toImmutableList().orEmpty()
        )
        binding.categorySelectorText.text = getString(R.string.label_inventory_detail_category_selector).wrappedWithRequiredLabel()
        binding.valueObject.hint = getString(R.string.label_insert_value_euro).wrappedWithRequiredLabel()
        binding.valueObject.setText(item?.eurValue)
        binding.categoryList.removeAllViews()
        binding.categoryList.addRadioGroup(
            viewModel.categoryList.value?.toImmutableList().orEmpty()
        )

        binding.btnBluAction.text = getString(R.string.label_save)

        // An existing item gives btnDeleteAction and buyObject the delete label. A new entry shows
        // cancel and buy instead.
        if (item != null)
        { binding.btnDeleteAction.text = getString(R.string.label_inventory_detail_delete)
            binding.buyObject.text = getString(R.string.label_inventory_detail_delete)
        } else {
            binding.btnDeleteAction.text = getString(R.string.label_inventory_detail_cancel)
            binding.buyObject.text = getString(R.string.label_inventory_detail_buy)
        }

    }

    private fun setListener() {
        with(binding) {
            buyObject.setOnClickListener { view ->
                fragmentManager?.apply {
                    HomeBillScannerFragment.newInstance(
                        requireActivity(),
                        this@HomeInventoryDetailsFragment
                    ).show(this, "BILL_SCANNER_TAG")

                }
            }
            // Every associateInventory call in this method passes item.id together with the
            // current attachment id. For a new entry, a fresh random UUID is passed instead of
            // item.id on each call.
            objectPolicy.addTextChangedListener { text ->
                viewModel.associateInventory(
                    item?.id ?: UUID.randomUUID(),
                    documentInput.attachmentId
                )
            }

            // Re-checks the save button. It also re-checks the white button unless the category
            // text equals the "Prova di Acquisto" entry of the attachment list.
            objectCategory.addTextChangedListener {text: Editable? ->
                checkAddButtonEnabler(documentInput.isEmpty.toString(), viewModel.isAddButtonEnabled())
                val pyIndex= attachementCategoryListItem?.indexOf("Prova di Acquisto")
                if (text.toString() != (pyIndex?.let { it1 -> attachementCategoryListItem?.get(it1) })) checkMinusButtonEnabler(documentInput.isEmpty.toString(), viewModel.isDeleteButtonEnabled())
                viewModel.associateInventory(
                    item?.id ?: UUID.randomUUID(),
                    documentInput.attachmentId
                )

            }

            // Blocks insertions once the field already holds more than 5 characters. "12345" still
            // accepts a sixth digit, after which a typed "7" is dropped. Deletions still pass,
            // because an empty source is replaced by empty text.
            valueObject.filters = arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend ->
                if (dest.length > 5) "" else null
            })

            // For an existing item this deletes it, and the result goes to singleDeleteObserver.
            // For a new entry it runs the save path with isNewItem false. With valid inputs, no
            // attachment id and an empty attach view, that path pops the back stack.
            btnDeleteAction.setOnClickListener {
                item?.also {
                    deleteItem()
                } ?: onSaveButtonClick(false)
            }

            btnBluAction.setOnClickListener {
                // isNewItem is true only when no item was passed in.
                onSaveButtonClick(item == null)
            }

            expDateObject.setOnClickListener {
                // The picker opens on the item's expiration date, or on today when there is none.
                // The neutral button, labeled delete, empties the date field without calling
                // onDateSet.
                val cal = Calendar.getInstance()
                if (item?.expirationDate != null) {
                    cal.time = item?.expirationDate!!
                }

                val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    this@HomeInventoryDetailsFragment,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )
                datePickerDialog.datePicker.minDate =
                    datePickerDialog.datePicker.calendar.timeInMillis

                datePickerDialog.setButton(
                    AlertDialog.BUTTON_NEUTRAL, getString(R.string.label_inventory_detail_delete)
                ) { _, _ ->
                    binding.expDateObject.text.clear()
                }

                datePickerDialog.show()
            }

            objectType.apply {
                setOnClickListener {
                    // Picking one of the nine labels writes it into objectType, which fires the
                    // watcher below.
                    showListDialog(
                        listOf(
                            getString(R.string.label_insert_object_type_phone),
                            getString(R.string.label_insert_object_type_watch),
                            getString(R.string.label_insert_object_type_pc),
                            getString(R.string.label_insert_object_type_tv),
                            getString(R.string.label_insert_object_type_bicycle),
                            getString(R.string.label_insert_object_type_jewel),
                            getString(R.string.label_insert_object_type_bike),
                            getString(R.string.label_insert_object_type_scooter),
                            getString(R.string.label_insert_object_type_ebike)
                        )
                    ) {
                        objectType.setText(it)
                    }
                }

                addTextChangedListener { text ->
                    viewModel.associateInventory(
                        item?.id ?: UUID.randomUUID(),
                        documentInput.attachmentId
                    )
                    checkAddButtonEnabler(documentInput.isEmpty.toString(), viewModel.isAddButtonEnabled())
                }
            }

            // The checked radio's tag is compared by equality with each loaded policy. A match
            // copies its number into item, shows "number - company" in objectPolicy (firing that
            // field's watcher) and empties objectValue. associateInventory and the save check run
            // even when nothing matches.
            policyList.setOnCheckedChangeListener { radioGroup, _  ->
                viewModel.policyList.value?.firstOrNull { policy ->
                    policy == radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId).tag
                }?.run {
                    item?.policyNumber = policyNumber
                    binding.objectPolicy.setText("$policyNumber - $insuranceCompanyName")
                    binding.objectValue.text = ""

                }

                viewModel.associateInventory(
                    item?.id ?: UUID.randomUUID(),
                    documentInput.attachmentId
                )

                checkAddButtonEnabler(documentInput.isEmpty.toString(), viewModel.isAddButtonEnabled())


            }

            // A matching category writes its id into item and its description into objectCategory,
            // which also fires that field's watcher.
            categoryList.setOnCheckedChangeListener { radioGroup, _ ->
                viewModel.categoryList.value?.firstOrNull { category ->
                    category == radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId).tag
                }?.run {
                    item?.category = id
                    binding.objectCategory.setText(description)

                }

                viewModel.associateInventory(
                    item?.id ?: UUID.randomUUID(),
                    documentInput.attachmentId
                )

                checkAddButtonEnabler(documentInput.isEmpty.toString(), viewModel.isAddButtonEnabled())

            }

            documentInput.apply {
                // Deleting an attached file forwards its id to the view model. Selecting one
                // reruns both button checks with the value the attach view passes. The minus check
                // runs last, so its result is what btnWhiteAction keeps.
                onDelete = { id ->
                    viewModel.deleteDocument(id)
                }

                onSelected = {


                    checkAddButtonEnabler(it, viewModel.isAddButtonEnabled())
                    checkMinusButtonEnabler(it, viewModel.isDeleteButtonEnabled())
                }
            }
        }
    }

    /**
     * `it` carries documentInput.isEmpty as text and is read back with toBoolean, so only "true"
     * in any case counts as empty. Save is enabled when isAddButtonEnabled holds and the
     * attached-file count differs from the category count minus one: with five categories, four
     * attached files disable it. When the object-photo type is selected or the attachment test
     * holds, the white button gets the inverse of isAddButtonEnabled; otherwise it gets the same
     * value.
     */
    private fun checkAddButtonEnabler(it: String, isAddButtonEnabled: Boolean = false){
        val anotherAttachment = documentInput.filesDetails.filter { documentsDetails -> documentsDetails.category  != "Altro" }
        binding.btnBluAction.isEnabled = documentInput.filesDetails.count().compareTo(attachementCategoryListItem?.count()!!.minus(1)) != 0 && isAddButtonEnabled
        val pyIndex= attachementCategoryListItem?.indexOf("Prova di Acquisto")
        val anotherIndex = attachementCategoryListItem?.indexOf("Altro")
        if (isObjectPhotoSelected() || (it.toBoolean().not() && anotherAttachment.any {it.category == (pyIndex?.let { it1 -> attachementCategoryListItem?.get(it1) }) } && anotherAttachment.count().minus(anotherAttachment.count{ it.category != (anotherIndex?.let { it1 -> attachementCategoryListItem?.get(it1) }) })>0) )
            binding.btnWhiteAction.isEnabled = !isAddButtonEnabled
        else binding.btnWhiteAction.isEnabled = isAddButtonEnabled
    }

    private fun isObjectPhotoSelected(): Boolean {
        // True only when the attach view's type spinner currently shows the literal "Foto
        // oggetto".
        return documentInput.view.findViewById<Spinner>(R.id.type)?.selectedItem as String == "Foto oggetto"
    }

    /**
     * Applies the same white-button rule as checkAddButtonEnabler, without the proof-of-purchase
     * test, and is driven by isDeleteButtonEnabled.
     */
    private fun checkMinusButtonEnabler(it: String, isDeleteButtonEnabled: Boolean = false){
        val anotherAttachment = documentInput.filesDetails.filter { documentsDetails -> documentsDetails.category  != "Altro" }
        val anotherIndex = attachementCategoryListItem?.indexOf("Altro")
        if (isObjectPhotoSelected() || (it.toBoolean().not() && anotherAttachment.count().minus(anotherAttachment.count{ it.category != (anotherIndex?.let { it1 -> attachementCategoryListItem?.get(it1) }) })>0))
            binding.btnWhiteAction.isEnabled = !isDeleteButtonEnabled
        else binding.btnWhiteAction.isEnabled = isDeleteButtonEnabled

    }

    /**
     * Does nothing unless the view model accepts the inputs. The branches are checked in order. A
     * new entry with an empty attach view is saved directly. A pending attachment id is linked to
     * item.id, or to a fresh UUID. An empty attach view on an existing item pops the back stack
     * and returns before the loading indicator. Anything else starts the attach view's own upload.
     */
    private fun onSaveButtonClick(isNewItem: Boolean) {
        if (viewModel.areInputsValid(documentInput.isEmpty)) {
            // mark as manual input fragment user interaction
            listener?.fromAdd = true

            when {
                documentInput.isEmpty && isNewItem -> {
                    viewModel.saveOrUpload()
                }
                documentInput.attachmentId != null -> {
                    viewModel.associateDocument(
                        item?.id ?: UUID.randomUUID(), documentInput.attachmentId!!

                    )
                }
                documentInput.isEmpty -> {
                    fragmentManager?.popBackStack()
                    return
                }
                else -> {
                    // upload attachment
                    documentInput.uploadAttachment(
                        this, DocumentType.InventoryImageJpeg
                    )
                }
            }

            fragmentShowLoading()
        }
    }

    private fun deleteItem() {
        // The outcome arrives in singleDeleteObserver.
        viewModel.deleteItem()
    }

    private fun createImageForUpload(intent: Intent?) {

        // A file picked by its content URI carries no "data" bitmap: the prefix is then "null".
        val imageBitmap = intent?.extras?.get("data") as? Bitmap

        // Save the full-size photo
        // The File where the photo should go
        mCurrentPhotoPath = File.createTempFile(
            imageBitmap.toString(),  /* prefix */
            ".jpg",  /* suffix */
            File(requireContext().filesDir, Environment.DIRECTORY_PICTURES).apply { mkdirs() }  /* directory */
        )
    }

    private fun createPDFForUpload(): String {
       // Returns the attach view's selected type label, which serves as the file name for non-JPEG
       // uploads. The spinner must be present and its selected item must be a String.
       return documentInput.view.findViewById<Spinner>(R.id.type)?.selectedItem as String
    }

    // endregion
}
