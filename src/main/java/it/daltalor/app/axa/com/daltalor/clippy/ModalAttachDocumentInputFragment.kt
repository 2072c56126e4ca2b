/*
 * Shows a full-screen form where the user builds a list of document entries, each picking a
 * document type, filling typed fields and attaching files from the camera or a document picker,
 * then hands the collected entries back through a callback. onViewCreated sets up an info box, the
 * RecyclerView of input items fed by ModalAttachDocumentAdapter, the toolbar and the two buttons.
 * Item views ask for a source by sending a result with request code 7708 and their position; that
 * position is stored in currentItemPosition and later picks which item receives the camera or
 * picker result. Each attached file is uploaded at once, and the outcome is posted to the
 * activity-scoped ClaimViewModel.uploadSuccess, which the confirm button reads to choose its
 * dialog. Confirm walks every laid-out item, builds ConversationBlockStateChoice objects from the
 * valid ones, hides the fragment and calls cb.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalnetix.app.daltalor.it.view.Formats
import com.google.android.material.textfield.TextInputEditText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.camera.CameraActivityIntent
import it.daltalor.app.axa.com.daltalor.claims.view_model.ClaimViewModel
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy.WhatDoesClippyKnow
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.showPermissionAlertInfo
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField
import it.daltalor.app.axa.com.daltalor.profile.permissionRepository
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

import java.io.File

import org.json.JSONArray

/**
 * cb receives the collected choices and this fragment's tag when confirm is pressed; titleLabel
 * becomes the toolbar title, cameraTopText the camera screen title, and transferDocumentComments
 * decides whether uploads carry the selected document type as comments.
 */
class ModalAttachDocumentInputFragment(
    val message: Message?,
    private val titleLabel: String,
    private val cameraTopText: String,
    val onDeleteDocument: (Uri, reloadDocument: String?, cb: () -> Unit) -> Unit,
    private val cb: (List<ConversationBlockStateChoice>, tag: String) -> Unit,
    val preinitDocumentTypes: JSONArray? = null,
    val preinitQuestionairreId: String? = null,
    val documentSpinnerTitleText: String? = null,
    val confirmButtonText: String? = null,
    val transferDocumentComments: Boolean = false
) : BaseFragment() {
    /**
     * Set to an empty list on each onViewCreated; the confirm handler builds its own local list
     * instead.
     */
    private var result: MutableList<ConversationBlockStateChoice>? = null

    /**
     * Position of the input item that asked for an attachment, taken from the 7708 result; the
     * camera and picker branches of onActivityResult use it to find the item to attach to.
     * Defaults to 0, the first item.
     */
    private var currentItemPosition: Int = 0
    /**
     * Kept from onCreateView; onViewCreated uses its own local inflater instead.
     */
    private var inflater: LayoutInflater? = null

    @SuppressLint("MissingInflatedId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created fresh for each view, because onDestroyView disposes the previous one and a
        // disposed CompositeDisposable cannot be reused.
        compositeDisposable = CompositeDisposable()

        // Reset on every view creation so entries from a previous view are not carried over.
        result = mutableListOf()

        view.apply {
            val inflater = LayoutInflater.from(context)
            // Because attachToRoot is true, inflate returns infoBoxContainer itself, not the
            // inflated box, so the label lookup searches inside the container while the
            // background, margins and padding below are applied to the container.
            with(
                inflater.inflate(
                    R.layout.clippy_infobox,
                    requireView().findViewById<ViewGroup>(R.id.infoBoxContainer),
                    true
                )
            ) {
                findViewById<TextView>(R.id.label).setText(
                    getRemoteString(
                        this@ModalAttachDocumentInputFragment.resources,
                        R.string.label_open_health_request_infobox_label
                    )
                )
                setBackgroundResource(R.drawable.bg_infobox)

                // LinearLayout params are used, so the container's parent must accept
                // LinearLayout.LayoutParams; the margins are lr_margin left and right and
                // padding10 top and bottom.
                val params: ViewGroup.MarginLayoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val lrMargin = this@ModalAttachDocumentInputFragment.resources.getDimensionPixelSize(R.dimen.lr_margin)
                val tbMargin = this@ModalAttachDocumentInputFragment.resources.getDimensionPixelSize(R.dimen.padding10)
                params.setMargins(lrMargin, tbMargin, lrMargin, tbMargin)

                setLayoutParams(params)
                setPadding(0, tbMargin, 0, tbMargin)
            }

            // One span, so input items stack one after another in a single line.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(1, 1)
            findViewById<RecyclerView>(R.id.documentItemContainer).layoutManager = staggeredGridLayoutManager
            // Must be assigned before addInputItemToView or any click handler runs, since they all
            // read the lateinit adapter.
            this@ModalAttachDocumentInputFragment.adapter = ModalAttachDocumentAdapter(this@ModalAttachDocumentInputFragment)

            findViewById<RecyclerView>(R.id.documentItemContainer).adapter = this@ModalAttachDocumentInputFragment.adapter

            findViewById<RecyclerView>(R.id.documentItemContainer).isNestedScrollingEnabled = true

            FileService.Factory.create()

            // Starts the form with one empty input item; the returned view is ignored because it
            // is usually not laid out yet.
            addInputItemToView()

            val toolbar = view.findViewById<Toolbar>(R.id.toolbar_clippy)
            // setToolbar reads the toolbar title through requireView, so it can only run once the
            // view exists, as it does here.
            this@ModalAttachDocumentInputFragment.setToolbar(toolbar, titleLabel)

            // Both buttons start disabled; the add-another handler below enables confirm, so
            // confirm stays off until a second item has been requested.
            view.findViewById<AXAButton>(R.id.btn_add_another_document).setEnabled(false)
            view.findViewById<AXAButton>(R.id.btn_add_another_document).setText(
                getRemoteString(
                    this@ModalAttachDocumentInputFragment.resources,
                    R.string.label_open_health_request_add_another_document
                ), R.drawable.ic_add_document
            )

            // Overrides the confirm label only when a text was passed; otherwise the layout's text
            // stays.
            confirmButtonText?.let {
                view.findViewById<AXAButton>(R.id.btn_conferma_item).setText(it)
            }

            view.findViewById<AXAButton>(R.id.btn_conferma_item).let {
                it.setEnabled(false)
            }

            // Collects one ConversationBlockStateChoice per valid item; items whose isValidFields
            // returns false are skipped without notice.
            view.findViewById<AXAButton>(R.id.btn_conferma_item).setOnClickListener {
                val state = mutableListOf<ConversationBlockStateChoice>()

                // Every index must currently have a laid-out view, since findViewByPosition
                // returns null for an item that is not laid out and the !! then throws.
                this@ModalAttachDocumentInputFragment.adapter.list.forEachIndexed { i, _ ->
                    val lm =
                        findViewById<RecyclerView>(R.id.documentItemContainer).layoutManager
                    (lm?.findViewByPosition(i)!! as ModalAttachDocumentInputItem).let { inputItem ->
                        if (inputItem.isValidFields()) {
                            val fieldsValue = mutableListOf<ConversationBlockStateField>()
                            // Fields are read in the order of fields_container's children, which
                            // sets the order of ConversationBlockStateField entries.
                            for (j in 0 until inputItem.findViewById<LinearLayout>(R.id.fields_container).childCount) {
                                val fld =
                                    inputItem.findViewById<LinearLayout>(R.id.fields_container)
                                        .getChildAt(j) as ModalAttachDocumentInputItemField

                                // A value stored as the input's tag, keyed by the input's own id,
                                // takes precedence over the visible text; the text is used only
                                // when no such tag exists.
                                var data = fld.findViewById<TextInputEditText>(R.id.input)
                                    .getTag(fld.findViewById<TextInputEditText>(R.id.input).id) as String?

                                if (data == null) {
                                    data =
                                        fld.findViewById<TextInputEditText>(R.id.input).text.toString()
                                }

                                // valueFormatted is derived per field type: MONETARY appends the
                                // euro sign, so "120" becomes "120€"; DATE_DAY_INPUT is re-parsed
                                // from one date format and printed in another, becoming null if
                                // parsing fails; all other types get null.
                                val date = when (fld.fieldModel.type) {
                                    "MONETARY" -> {
                                        "$data€"
                                    }
                                    "DATE_DAY_INPUT" -> {
                                        try {
                                            Formats.Dates.dd_MM_yyyy.format(
                                                Formats.Dates.yyyy_MM_dd.parse(
                                                    data
                                                )
                                            )
                                        } catch (ex: Exception) {
                                            null
                                        }
                                    }
                                    else -> null
                                }

                                // fieldId is force-unwrapped, so every field model reaching this
                                // point needs a fieldId.
                                fieldsValue.add(
                                    ConversationBlockStateField(
                                        value = data,
                                        valueFormatted = date,
                                        fieldId = fld.fieldModel.fieldId!!,
                                        label = fld.findViewById<TextView>(R.id.input_title).text.toString(),
                                        type = fld.fieldModel.type
                                    )
                                )
                            }

                            // Only documents with a non-null id contribute an uploaded id; each id
                            // is converted to Long.
                            val ids = inputItem.attachmentManager.attachedDocuments.mapNotNull {
                                it.id?.toLong()
                            }

                            // The spinner's text is both the choice text and the key into
                            // documentTypesCategoryId; a type missing from that map gives a null
                            // categoryId.
                            val selectedDocumentType =
                                inputItem.findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString()
                            val selectedDocumentTypeId =
                                inputItem.documentTypesCategoryId[selectedDocumentType]

                            state.add(
                                ConversationBlockStateChoice(
                                    text = selectedDocumentType,
                                    categoryId = selectedDocumentTypeId,
                                    uploadedIds = ids.toTypedArray(),
                                    fields = fieldsValue.toTypedArray()
                                )
                            )
                        }
                    }
                }

                // The dialog depends only on the last value posted to the activity-scoped
                // uploadSuccess, not on the items just collected. A null value, meaning no
                // upload has reported yet, takes the error branch.
                if (claimViewModel.uploadSuccess.value == true) {
                    // show() returns at once, so the loading indicator is hidden again right after
                    // the dialog appears.
                    fragmentInteractionListener?.showLoading()
                    AlertDialog.Builder(requireContext())
                        .setTitle(getRemoteString(
                            this@ModalAttachDocumentInputFragment.resources,
                            R.string.tracking_claims_upload_file_success_alert
                        ))
                        .setPositiveButton(getRemoteString(
                            this@ModalAttachDocumentInputFragment.resources,
                            R.string.tracking_claims_upload_file_alert_ok
                        )) { dialog, _ ->

                        }
                        .create()
                        .show()
                    fragmentInteractionListener?.hideLoading()
                } else {
                    fragmentInteractionListener?.showLoading()
                    AlertDialog.Builder(requireContext())
                        .setTitle(getRemoteString(
                            this@ModalAttachDocumentInputFragment.resources,
                            R.string.tracking_claims_upload_file_error_alert
                        ))
                        .setPositiveButton(getRemoteString(
                            this@ModalAttachDocumentInputFragment.resources,
                            R.string.tracking_claims_upload_file_alert_retry
                        )) { dialog, _ ->
                        }
                        .create()
                        .show()
                    fragmentInteractionListener?.hideLoading()
                }

                // tag is force-unwrapped, so this fragment must have been added with a tag; the
                // fragment is hidden before the keyboard is closed and cb runs.
                fragmentInteractionListener?.nav?.hide(this@ModalAttachDocumentInputFragment.tag!!)

                (activity as FragmentActivity).hideKeyboard()

                // cb gets the choices in item order; an empty list is passed when no item was
                // valid.
                cb.invoke(state, this@ModalAttachDocumentInputFragment.tag ?: "")
            }

            // Collapses every existing item into its accordion header before appending a new one,
            // so only the newest item shows its full form.
            view.findViewById<AXAButton>(R.id.btn_add_another_document).setOnClickListener {
                this@ModalAttachDocumentInputFragment.adapter.list.forEachIndexed { i, j ->
                    val lm =
                        findViewById<RecyclerView>(R.id.documentItemContainer).layoutManager
                    lm?.findViewByPosition(i)!!.let { inputItem ->
                        inputItem.findViewById<LinearLayout>(R.id.itemContainer).visibility =
                            View.GONE
                        // Hiding the spinner does not clear its selection; the header title below
                        // and the confirm handler still read it.
                        inputItem.findViewById<Spinner>(R.id.document_type_spinner).visibility =
                            View.GONE
                        inputItem.findViewById<LinearLayout>(R.id.accordionItemTitle).visibility =
                            View.VISIBLE

                        // The header title is the selected type, extended by " - " plus the amount
                        // and "€" for each field labelled "Importo"; type "X" with amount "50"
                        // becomes "X - 50€".
                        inputItem.findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString().let { tp ->
                            var title = tp

                            for (j in 0 until inputItem.findViewById<LinearLayout>(R.id.fields_container).childCount) {
                                val fld = inputItem.findViewById<LinearLayout>(R.id.fields_container)
                                    .getChildAt(j) as ModalAttachDocumentInputItemField

                                // The match is on the field's label text, not its type or id, so a
                                // field with any other label adds nothing to the title.
                                if (fld.fieldModel.label == "Importo") {
                                    title += " - " +
                                            fld.findViewById<TextInputEditText>(R.id.input).text + "€"
                                }
                            }

                            inputItem.findViewById<TextView>(R.id.accordionItemText).text =
                                title
                        }
                    }
                }

                // The new item is appended after the collapse loop, so it stays expanded.
                addInputItemToView()

                // Confirm is enabled only here, after at least one item has been collapsed.
                findViewById<AXAButton>(R.id.btn_conferma_item).setEnabled(true)
            }
        }
    }

    /**
     * Scoped to the activity, so uploadSuccess is shared with other fragments of the same activity
     * and keeps its last value after this fragment goes away.
     */
    internal val claimViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(ClaimViewModel::class.java)
    }

    // adds an input item to the list and returns its view, if already laid out
    private fun addInputItemToView(): ModalAttachDocumentInputItem? {
        // The list holds a placeholder value per item; only its size matters for the item count.
        adapter.list.add(1)

        // The new item is always last, so its index is size minus one.
        adapter.notifyItemInserted(adapter.list.size - 1)

        val lm =
            requireView().findViewById<RecyclerView>(R.id.documentItemContainer).layoutManager
        // findViewByPosition usually returns null right after notifyItemInserted, since the
        // RecyclerView has not laid out the new item yet.
        return lm?.findViewByPosition(adapter.list.size - 1) as ModalAttachDocumentInputItem?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.inflater = inflater
        // The container's parent is used only to build layout params, since attachToRoot is false;
        // the cast throws when container is null or its parent is not a ViewGroup.
        val view = inflater.inflate(
            R.layout.clippy_modal_attach_document_fragment,
            container?.parent as ViewGroup,
            false
        )

        return view
    }

    private fun pickPhotosOrDocument() {
        // Opens the system document picker limited to openable items; the result comes back to
        // onActivityResult as PICK_DOCUMENT.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // EXTRA_MIME_TYPES narrows the wildcard type set below to JPEG images and PDF files.
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/jpeg", "application/pdf")
        )

        // Several files may be chosen in one go; attachmentManager.add turns the returned Intent
        // into a list of documents.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "*/*"
        startActivityForResult(intent, Globals.PICK_DOCUMENT)
    }

    private fun setToolbar(toolbar: Toolbar, label: String) {
        requireView().findViewById<TextView>(R.id.toolbar_title).setText(label)

        // The back arrow pops the navigation stack through the interaction listener instead of
        // going through the action bar's home handling.
        toolbar.navigationIcon =
            resources.getDrawable(R.drawable.ic_back_black, null)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.run {
            setHomeButtonEnabled(true)
        }
        toolbar.setNavigationOnClickListener { fragmentInteractionListener?.nav?.popBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes only the container created in onViewCreated; the next onViewCreated creates a
        // new one.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Any result other than RESULT_OK, such as a cancelled camera or picker, is ignored
            // for every request code.
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    Globals.REQUEST_IMAGE_CAPTURE -> {
                        // The target item is looked up by currentItemPosition; it is null when
                        // that item is not laid out, and then nothing is attached.
                        val inputItemObj = getCurrentInputItem(currentItemPosition)
                        val filesArrayList = data?.getStringArrayListExtra(
                            "key_photo_list_result_extra"
                        )

                        // When the camera returns a photo list, only its first path is used and an
                        // empty list ends processing; without the list, the item's previously
                        // stored mCurrentPhotoPath is uploaded instead.
                        if (filesArrayList != null) {
                            if (filesArrayList.isEmpty()) {
                                return
                            }
                            inputItemObj?.mCurrentPhotoPath = File(filesArrayList.first())

                            if (inputItemObj != null) {
                                val photoPath = inputItemObj.mCurrentPhotoPath

                                if (photoPath != null) {
                                    // The file is added on an io thread and the upload starts on
                                    // the main thread; success refreshes the item's documents and
                                    // posts true, failure removes the document again and posts
                                    // false.
                                    inputItemObj.attachmentManager.addAsync(
                                        photoPath,
                                        WhatDoesClippyKnow.benefitCategory
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ document ->
                                            inputItemObj.uploadSOLDocument(document, {
                                                inputItemObj.refreshDocuments()
                                                // postValue delivers asynchronously on the main
                                                // thread, so observers and the confirm button see
                                                // the new value only after it is dispatched.
                                                claimViewModel.uploadSuccess.postValue(true)
                                            }, {
                                                inputItemObj.removeDocument(
                                                    document.data!!,
                                                    document.id
                                                )
                                                claimViewModel.uploadSuccess.postValue(false)
                                            },
                                                comments = if (transferDocumentComments) inputItemObj.findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString() else ""
                                            )
                                        }, {
                                            tag
                                        })
                                }
                            }
                        } else if (inputItemObj?.mCurrentPhotoPath != null) {
                            // Same add-and-upload sequence as the photo-list path, using the path
                            // already stored on the item.
                            inputItemObj.attachmentManager.addAsync(
                                inputItemObj.mCurrentPhotoPath!!,
                                WhatDoesClippyKnow.benefitCategory
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ document ->
                                    inputItemObj.uploadSOLDocument(document, {
                                        inputItemObj.refreshDocuments()
                                        claimViewModel.uploadSuccess.postValue(true)
                                    }, {
                                        inputItemObj.removeDocument(
                                            document.data!!,
                                            document.id
                                        )
                                        claimViewModel.uploadSuccess.postValue(false)
                                    },
                                        comments = if (transferDocumentComments) inputItemObj.findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString() else ""
                                    )
                                }, {
                                    tag
                                })
                        }
                    }
                    // Picker result. data must be non-null here. As in the camera branch, upload
                    // outcomes are posted to uploadSuccess.
                    Globals.PICK_DOCUMENT -> {
                        val inputItemObj = getCurrentInputItem(currentItemPosition)

                        // data is force-unwrapped; if the item is not laid out, list is null and
                        // nothing is uploaded.
                        val list = inputItemObj?.attachmentManager?.add(
                            data!!, WhatDoesClippyKnow.benefitCategory
                        )
                        // Each picked document is uploaded separately, so several true and false
                        // values can be posted, and the confirm dialog reflects only the last one
                        // to arrive.
                        list?.forEach { document ->
                            inputItemObj?.uploadSOLDocument(document, {
                                inputItemObj.refreshDocuments()
                                claimViewModel.uploadSuccess.postValue(true)
                            }, {
                                inputItemObj.removeDocument(
                                    document.data!!,
                                    document.id
                                )
                                claimViewModel.uploadSuccess.postValue(false)
                            },
                                comments = if (transferDocumentComments) inputItemObj.findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString() else ""
                            )
                        }
                    }
                    // Sent by an input item to ask for an attachment source; it carries the item's
                    // position and the chosen source.
                    7708 -> {
                        // The position is stored before any picker or camera starts, so their
                        // results go to the item that asked; a missing extra gives position 0.
                        currentItemPosition = data?.getIntExtra("item_position", 0)!!

                        // An unknown or missing selection does nothing.
                        when (data?.getStringExtra("param_selection")) {
                            "selection_file" -> {
                                this.pickPhotosOrDocument()
                            }
                            "selection_camera" -> {
                                // The first callback opens the camera, the second asks for the
                                // permission with request code 53551, which
                                // onRequestPermissionsResult handles, and the third shows an
                                // explanation alert.
                                permissionRepository.checkPermission(
                                    android.Manifest.permission.CAMERA,
                                    {
                                        this.dispatchTakePictureIntent(cameraTopText)
                                    }, {
                                        requestPermissions(
                                            arrayOf(android.Manifest.permission.CAMERA),
                                            53551
                                        )
                                    },
                                    {
                                        activity?.showPermissionAlertInfo(R.string.label_generic_alert_permission_camera_description)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: ModalAttachDocumentAdapter

    /**
     * Returns null when the position has no laid-out view; a view of another type makes the cast
     * throw.
     */
    private fun getCurrentInputItem(position: Int) = requireView().findViewById<RecyclerView>(R.id.documentItemContainer).layoutManager
        ?.findViewByPosition(position) as ModalAttachDocumentInputItem?

    private fun dispatchTakePictureIntent(title: String = "") {
        // The camera screen gets the given title and also lets the user pick from the album; its
        // result arrives as REQUEST_IMAGE_CAPTURE.
        startActivityForResult(CameraActivityIntent(
            false,
            title,
            photoFromAlbumEnabled = true
            ),
            Globals.REQUEST_IMAGE_CAPTURE
            )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the camera request made from the 7708 flow is handled; an empty result array, which
        // happens when the request is interrupted, is ignored.
        if (53551 == requestCode && grantResults.isNotEmpty()) {
            // Only the first result is checked, since only the camera permission is requested.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent(cameraTopText)
            } else {
                // On denial, the rationale flag is saved so permissionRepository can tell later
                // whether asking again is still possible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val booleanValue =
                        activity?.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)!!

                    permissionRepository.saveCanAsk(android.Manifest.permission.CAMERA, booleanValue)
                }
            }
        }
    }

    /**
     * Counts laid-out children, not adapter items: with 3 items all on screen it is true, with
     * none laid out or no layout manager it is false.
     */
    fun isFirstDocumentAttach() = requireView().findViewById<RecyclerView>(R.id.documentItemContainer).layoutManager?.childCount ?: 0 >= 1

    /**
     * True when at most one child is laid out, including zero; with 3 laid-out items it is false.
     */
    fun isSecondDocumentAttach() = requireView().findViewById<RecyclerView>(R.id.documentItemContainer).layoutManager?.childCount ?: 0 <= 1
    /**
     * Always consumes the back press after popping the navigation stack.
     */
    override fun onBackPressed(): Boolean {
        fragmentInteractionListener?.nav?.popBack()
        return true
    }

    /**
     * Shows this fragment's own progress overlay, separate from the interaction listener's
     * showLoading used by confirm.
     */
    fun showLoading() {
        requireView().findViewById<RelativeLayout>(R.id.fragmentProgressBarContent).setVisibility(View.VISIBLE)
    }

    /**
     * Uses GONE so the overlay takes no space while hidden.
     */
    fun hideLoading() {
        requireView().findViewById<RelativeLayout>(R.id.fragmentProgressBarContent).setVisibility(View.GONE)

    }
}
