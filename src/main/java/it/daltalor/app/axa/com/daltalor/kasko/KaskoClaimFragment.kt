/*
 * Shows a Kasko claim form: a toolbar, an info box, a document-attachment input with a category
 * spinner, and a driver form, and hands the finished data to the target fragment. newInstance
 * packs the insured name, surname and document categories into arguments, and onCreateView unpacks
 * them. The attach button records the chosen category and opens AttachSourceDialog. That dialog's
 * result, handled in onActivityResult, starts either the document picker or the camera after a
 * permission check. Each returned file goes into attachmentManager and the input is rebuilt. On
 * confirm the form is validated and passed to the Listener, then navigation goes back one step.
 */
package it.daltalor.app.axa.com.daltalor.kasko

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.clippy.Channel
import it.daltalor.app.axa.com.daltalor.clippy.InfoBox
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.Response
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.createTempImageFile
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.showPermissionAlertInfo
import it.daltalor.app.axa.com.daltalor.databinding.FragmentKaskoBinding
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.profile.permissionRepository
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.AttachSourceDialog

import java.io.File

import daltalor.graphql.api.AddClaimReportDamageMutation
import daltalor.graphql.api.type.AddressInput

import org.json.JSONArray
import org.json.JSONObject

/**
 * Top-level, so there is one slot for the whole file, and each onAttach overwrites it with its
 * host context. Both the toolbar back button and a successful confirm navigate through it.
 */
private var listener: OnFragmentInteractionListener? = null

/**
 * Also implements ConducenteLayout.ValidationResult, so the driver form can enable or disable the
 * confirm button through formDataCompleted.
 */
class KaskoClaimFragment : BaseFragment(), Channel, ConducenteLayout.ValidationResult {

    /**
     * Read from arguments in onCreateView, then copied into the beneficiary with !! on confirm, so
     * the arguments must carry both name and surname.
     */
    private var insuredName: String? = ""
    private var insuredSurName: String? = ""
    /**
     * Parallel to documentDescriptions: newInstance builds both from one list, so index i in each
     * array refers to the same category, matching spinner position i.
     */
    private lateinit var documentIds: Array<String>
    private lateinit var documentDescriptions: Array<String>
    private lateinit var binding: FragmentKaskoBinding
    private lateinit var documentInput: AttachDocumentInput
    private lateinit var attachmentManager: AttachmentManager
    /**
     * Assigned only when the camera intent is actually launched, and read back when the
     * REQUEST_IMAGE_CAPTURE result arrives.
     */
    private lateinit var mCurrentPhotoPath: File


    /**
     * Snapshot of the spinner choice taken when attach is pressed. It is attached to whatever file
     * the following activity result brings back.
     */
    private var selectedDocument: AddClaimReportDamageMutation.DocumentCategory? = null

    /**
     * If createTempImageFile returns null, nothing is launched and mCurrentPhotoPath keeps any
     * earlier value.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fileOrNull = createTempImageFile(context)
        fileOrNull?.also { file ->
            mCurrentPhotoPath = file
            val uri = FileProvider.getUriForFile(requireContext(),
                "com.dalnetix.app.daltalor.it.provider",
                file)

            takePictureIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            takePictureIntent.putExtra("android.intent.extra.fullScreen", true);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

            // Limit is 1024 * 1024 = 1,048,576 bytes, passed as a Long.
            takePictureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 1.toLong())
            // The result arrives in onActivityResult under REQUEST_IMAGE_CAPTURE, where the file
            // stored above is attached.
            startActivityForResult(takePictureIntent, Globals.REQUEST_IMAGE_CAPTURE)
        }
    }

    private fun pickPhotosOrDocument() {
        val mimeTypes = listOf("image/jpeg", "application/pdf")

        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            type = "*/*"
        }.let {
            startActivityForResult(it, Globals.PICK_DOCUMENT)
        }
    }

    companion object {
        const val TAG = "KaskoClaimFragment"
        /**
         * Request code for the camera permission request; its answer is matched in
         * onRequestPermissionsResult.
         */
        const val CAMERA_PERMISSION = 53551
        private const val EXTRA_NAME = "extra_name"
        private const val EXTRA_SURNAME = "extra_surname"
        private const val EXTRA_DOCUMENT_CATEGORIES_IDS = "extra_documents_category_ids"
        private const val EXTRA_DOCUMENT_CATEGORIES_DESC = "extra_documents_category_desc"

        /**
         * Bundle has no slot for the category objects, so they are split into two string arrays.
         * For example, categories (A, "Cai") and (B, "Foto") become ids [A, B] and descriptions
         * ["Cai", "Foto"]. choosePickSource rejoins them by spinner position.
         */
        fun newInstance(name: String, surname: String, list: List<AddClaimReportDamageMutation.DocumentCategory>): KaskoClaimFragment {
            val args = Bundle()
            args.putString(EXTRA_NAME, name)
            args.putString(EXTRA_SURNAME, surname)
            val docCategoryIds =  list.map { it.categoryId }.toTypedArray()
            val docCategoryDesc =  list.map { it.categoryDesc }.toTypedArray()
            args.putStringArray(EXTRA_DOCUMENT_CATEGORIES_IDS, docCategoryIds)
            args.putStringArray(EXTRA_DOCUMENT_CATEGORIES_DESC, docCategoryDesc)
            val fragment = KaskoClaimFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Called once when the input is built and again after every camera or picker result. Fills the
     * spinner from documentDescriptions, wires the attach button to choosePickSource, and shows
     * only the large attach button. It passes the current attachments with a remove callback that
     * goes through removeDocument.
     */
    fun setup(input: AttachDocumentInput) {
        val adapter = ArrayAdapter(requireContext(),
            R.layout.spinner_dropdown_item, documentDescriptions)

        adapter.setDropDownViewResource(R.layout.spinner_item)

        val spinner = input.view.findViewById<Spinner>(R.id.type)
        spinner.adapter = adapter

        val onClick = {
            mFirebaseAnalytics?.logEvent("clippy_kasko_form_attach_documen", "Allega documento Kasko")
            choosePickSource()
        }

        documentInput.view.findViewById<AXAButton>(R.id.btn_allega).setOnClickListener { onClick() }
        documentInput.view.findViewById<AXAButton>(R.id.btn_conferma).visibility = View.GONE
        documentInput.view.findViewById<AXAButton>(R.id.btn_allega).visibility = View.VISIBLE
        documentInput.view.findViewById<TextView>(R.id.btn_allega_small).visibility = View.GONE

        input.setup(attachmentManager.attachedDocuments, false,
            { uri, desc ->
                this.removeDocument(uri)
            },
            { uri, desc ->
            })
    }

    /**
     * Only CAMERA_PERMISSION is handled. An empty grantResults array, as when the request is
     * interrupted, returns without action.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.d(TAG, "onRequestPermissionsResult($requestCode)")
        when (requestCode) {
            CAMERA_PERMISSION -> {
                if (grantResults.isEmpty()) return
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, so the pending camera choice continues straight to the
                    // camera.
                    dispatchTakePictureIntent()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On denial from API 23 onward, records whether the system would still show a
                    // rationale, and stores it as the camera's canAsk flag in
                    // permissionRepository.
                    val canAsk = activity?.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    permissionRepository.saveCanAsk(Manifest.permission.CAMERA, canAsk!!)
                }
            }
        }
    }

    /**
     * Fills the info box with a one-element JSON array: a label from getRemoteString (with 5 as
     * its extra argument) and a drawable resource id as the image.
     */
    fun setup(box: InfoBox) {
        box.setup(JSONArray().put(
            JSONObject()
                .put("label",
                    getRemoteString(resources,
                        R.string.label_sinistro_attach_doc_info,
                        5))
                .put("image", R.drawable.ic_documenti)))
    }

    /**
     * Any non-OK result code is dropped, so cancelling the camera, the picker or the source dialog
     * leaves the attachments unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(logtag, "onActivityResult($requestCode, $resultCode, $data)")
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            Globals.REQUEST_IMAGE_CAPTURE -> {
                // Relies on mCurrentPhotoPath from dispatchTakePictureIntent and selectedDocument
                // from choosePickSource. setup then redraws the list with the new file.
                attachmentManager.add(mCurrentPhotoPath, SxClippy.WhatDoesClippyKnow.benefitCategory, null, selectedDocument)
                setup(documentInput)
            }
            Globals.PICK_DOCUMENT -> {
                // A null result intent adds nothing.
                data?.also { intent ->
                    attachmentManager.add(intent, SxClippy.WhatDoesClippyKnow.benefitCategory, null, selectedDocument)
                    setup(documentInput)
                }
            }
            // 7708 is the request code given to setTargetFragment in choosePickSource. The dialog
            // returns its choice under "param_selection", and a missing or unknown choice does
            // nothing.
            7708 -> {
                val choice = data?.getStringExtra("param_selection")
                if (choice == "selection_file") {
                    pickPhotosOrDocument()
                } else if (choice == "selection_camera") {
                    // The three callbacks start the camera, request the permission (answered in
                    // onRequestPermissionsResult), or show the camera permission alert.
                    // permissionRepository decides which one runs.
                    permissionRepository.checkPermission(Manifest.permission.CAMERA,
                        {
                            dispatchTakePictureIntent()
                        },
                        {
                            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION)
                        },
                        {
                            activity?.showPermissionAlertInfo(R.string.label_generic_alert_permission_camera_description)
                        }
                    )
                }
            }
        }
    }

    /**
     * desc is ignored and removal is by URI alone. Only the attachments list is refreshed; the
     * spinner and buttons keep their state.
     */
    override fun removeDocument(uri: Uri, desc: String?) {
        attachmentManager.removeDocument(uri)

        documentInput.setup(attachmentManager.attachedDocuments, false,
            { uri, desc ->
                this.removeDocument(uri)
            },
            { uri, desc ->
            })
    }

    /**
     * The parameters are not used. The category comes from the spinner's current position, which
     * indexes both parallel arrays. It is stored in selectedDocument before the dialog opens, so
     * the later result is filed under it. With no activity, nothing happens.
     */
    override fun choosePickSource(isBenefric: Boolean, topText: String, category: String?) {
        activity?.also {
            val docId = documentIds.get(requireView().findViewById<Spinner>(R.id.type).selectedItemPosition)
            val docDescription = documentDescriptions.get(requireView().findViewById<Spinner>(R.id.type).selectedItemPosition)
            selectedDocument = AddClaimReportDamageMutation.DocumentCategory("<empty>", docId, docDescription)
            AttachSourceDialog.newInstance().also { dialog ->
                dialog.setTargetFragment(this@KaskoClaimFragment, 7708)
                dialog.show(it.supportFragmentManager, "AttachSource")
            }
        }
    }

    /**
     * Called by the driver form's validation; confirm is clickable only while the form reports
     * itself complete.
     */
    override fun formDataCompleted(completed: Boolean) {
        Log.d(logtag, "formDataCompleted: turned confirm $completed")
        binding.btnKaskoConferma.isEnabled = completed
    }

    /**
     * Two preconditions: the target fragment must implement Listener, and the host context must
     * implement OnFragmentInteractionListener. If either is missing, attaching throws a
     * RuntimeException, and the target check runs before listener is assigned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (targetFragment !is Listener) {
            throw RuntimeException("$context must implement Listener")
        }
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException(
                "$context must implement OnFragmentInteractionListener")
        } else {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        insuredName = arguments?.getString(EXTRA_NAME)
        insuredSurName = arguments?.getString(EXTRA_SURNAME)
        // The !! means a fragment created without the category arrays in its arguments fails here,
        // at view creation.
        documentDescriptions = arguments?.getStringArray(EXTRA_DOCUMENT_CATEGORIES_DESC)!!
        documentIds = arguments?.getStringArray(EXTRA_DOCUMENT_CATEGORIES_IDS)!!

        binding = FragmentKaskoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assumes the host is an AppCompatActivity. The title comes from getRemoteString with its
     * first letter capitalised, and the back icon navigates one step through listener.
     */
    private fun setToolbar(toolbar: Toolbar, title: Int) {
        val res = resources
        toolbar.navigationIcon = res.getDrawable(R.drawable.ic_back_black, null)

        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title = getRemoteString(res, title).capitalizeFirstLetter()

        toolbar.setNavigationOnClickListener {
            listener?.nav?.goOneBack()
        }
    }

    /**
     * Order matters: attachmentManager is created synchronously, while the info box, document
     * input and button wiring run later in view.post. documentInput therefore exists only after
     * that runnable, and setup and removeDocument depend on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbar, R.string.label_sinistro_kasko_page_title)
        val font = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (font != null) {
            binding.collapsingToolbar.apply {
                setCollapsedTitleTypeface(font)
                setExpandedTitleTypeface(font)
            }
        }

        binding.btnKaskoConferma.text = getRemoteString(resources, R.string.label_confirm_uppercase)
        // Created before the posted block, so it already exists when the input is first set up
        // with its attachments.
        attachmentManager = AttachmentManager(this)
        view.post {
            // Added before the document input, so the info box sits above it in the container.
            InfoBox.build(binding.container).also {
                setup(it)
                binding.container.addView(it.view)
            }
            AttachDocumentInput.buildKasko(binding.container).also {
                documentInput = it
                setup(it)
                binding.container.addView(this.documentInput.view)
            }

            binding.conducenteform.apply {
                addValidationListener(this@KaskoClaimFragment)
                setScrolView(binding.nestedscroll)
            }
            // Confirm flow: hide the keyboard and require at least one attachment. A non-blank
            // IBAN must then pass Validators.ibanCheck, and the event description must be present.
            // Only then are the results handed over and the screen left.
            binding.btnKaskoConferma.setOnClickListener {
                (activity as FragmentActivity).hideKeyboard()
                if (attachmentManager.attachedDocuments.count() == 0) {
                    val alertInfoDialog = InfoDialog.newInstance(
                        getRemoteString(resources, R.string.label_clippy_openclaim_alert_error_title),
                        getRemoteString(resources, R.string.label_sinistro_kasko_doc_type_cai_is_compulsory_message),
                        getRemoteString(resources, R.string.label_alert_ok)
                    )
                    fragmentManager?.also { fm ->
                        alertInfoDialog.show(fm, "ERROR")
                    }
                } else {
                    val beneficiaryBundle = binding.conducenteform.formData()
                    val iban = beneficiaryBundle.beneficiary.iban
                    // A null or blank IBAN skips the check; a failing one ends the click here
                    // without showing a dialog.
                    if (iban != null && iban.isNotBlank()) {
                        if (!Validators.ibanCheck(iban)) {
                            return@setOnClickListener
                        }
                    }
                    if (beneficiaryBundle.beneficiary.eventDynamics.isEmpty()) {
                        val alertInfoDialog = InfoDialog.newInstance(
                            getRemoteString(resources, R.string.label_clippy_openclaim_alert_error_title),
                            getRemoteString(resources, R.string.label_sinistro_kasko_no_event_description_message),
                            getRemoteString(resources, R.string.label_alert_ok)
                        )
                        fragmentManager?.also { fm ->
                            alertInfoDialog.show(fm, "ERROR")
                        }
                    } else {
                        // Name and surname are taken from the arguments, not from the form, and
                        // overwrite whatever the form produced.
                        beneficiaryBundle.beneficiary.name = insuredName!!
                        beneficiaryBundle.beneficiary.surname = insuredSurName!!

                        // onAttach already required the target to be a Listener, and this cast
                        // depends on that still holding when confirm is tapped.
                        val kaskoListener = targetFragment as Listener
                        kaskoListener.onKASKOFormCompiled(
                            beneficiaryBundle.beneficiary,
                            beneficiaryBundle.involvedSubject,
                            beneficiaryBundle.involvedSubjectAddress,
                            attachmentManager.attachedDocuments)
                        listener?.nav?.goOneBack()
                    }
                }
            }
        }
        // invalidate measures
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // Runs once: it removes itself on the first pre-draw and requests a new layout.
            // Returning false cancels that frame so the next one uses the new measurements.
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)

                view.requestLayout()

                return false
            }
        })
    }

    /**
     * The same manager is returned whatever caso is.
     */
    override fun getAttachmentManager(caso: String?): AttachmentManager {
        return attachmentManager
    }

    /**
     * The same scroll view is also given to the driver form through setScrolView in onViewCreated.
     */
    override val scrollView: NestedScrollView
        get() = binding.nestedscroll

    override fun collapseAppBar() {
        binding.appbar.setExpanded(false)
    }

    /**
     * Pops the back stack here and returns true, reporting the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        fragmentManager?.popBackStack()
        return true
    }

    /**
     * Implemented by the target fragment. It receives the beneficiary with name and surname
     * already set, the optional involved subject and address, and the attachments from
     * attachmentManager.
     */
    interface Listener {
        fun onKASKOFormCompiled(
            beneficiary: BFFService.KASKOBeneficiary,
            involvedSubject: BFFService.KASKOInvolvedSubject?,
            involvedSubjectAddress: AddressInput?,
            attachedDocuments: MutableList<AttachedDocument>)
    }

    /**
     * Each override from here to the end only delegates to the inherited implementation and adds
     * no behaviour of its own.
     */
    override fun openEmail(email: String?) {
        super.openEmail(email)
    }

    override fun openWeb(url: String) {
        super.openWeb(url)
    }

    override fun pickIncidentDay() {
        super.pickIncidentDay()
    }

    override fun openDialer(number: String) {
        super.openDialer(number)
    }

    override fun goToQuick() {
        super.goToQuick()
    }

    override fun openTutorial(tutorial: JSONObject, message: Message) {
        super.openTutorial(tutorial, message)
    }

    override fun goToSovralanding() {
        super.goToSovralanding()
    }

    override fun openDynamicForm(message: Message) {
        super.openDynamicForm(message)
    }

    override fun openFormKasko() {
        super.openFormKasko()
    }

    override fun openInventory(inventoryKey: String?, message: Message,
        inventory: Map<String, String>?) {
        super.openInventory(inventoryKey, message, inventory)
    }

    override fun pickIncidentDayNew(message: Message) {
        super.pickIncidentDayNew(message)
    }

    override fun pickIncidentTimeNew() {
        super.pickIncidentTimeNew()
    }

    override fun openContactFormCasko() {
        super.openContactFormCasko()
    }

    override fun openNewContactForm(message: Message, type: String?) {
        super.openNewContactForm(message, type)
    }

    override fun pickIncidentTime() {
        super.pickIncidentTime()
    }

    override fun okIpaSentNowFinishThis() {
        super.okIpaSentNowFinishThis()
    }

    /**
     * From here on, super<Channel> names Channel explicitly, so its implementation of each of
     * these members is the one called.
     */
    override fun pickPhoto(isBenefric: Boolean, description: String, isgpv: Boolean, category: String?) {
        super<Channel>.pickPhoto(isBenefric, description, isgpv, category)
    }

    override fun contactDetails() {
        super<Channel>.contactDetails()
    }

    /**
     * Two send overloads: this one takes a Request; the next takes a Response plus a completion
     * callback.
     */
    override fun send(request: Request) {
        super<Channel>.send(request)
    }

    override fun openModalForm(message: Message, moduleConfig: String?) {
        super<Channel>.openModalForm(message, moduleConfig)
    }

    override fun send(response: Response, onCompleted: () -> Unit) {
        super<Channel>.send(response, onCompleted)
    }

    override fun undoDialog(description: String, onCompleted: (() -> Unit)?) {
        super<Channel>.undoDialog(description, onCompleted)
    }

    override fun openThankyouPage(title: String, referenceMail: String, referenceCC: String,
        allowToGoSovra: Boolean, referenceNumber: String, isForKASKO: Boolean) {
        super<Channel>.openThankyouPage(title, referenceMail, referenceCC, allowToGoSovra,
            referenceNumber, isForKASKO)
    }

    /**
     * Delegates to Channel's implementation with the softphone flag unchanged.
     */
    override fun openDialerSelection(withinTheSoftphoneFlow: Boolean) {
        super<Channel>.openDialerSelection(withinTheSoftphoneFlow)
    }
}
