/*
 * Shows one health request's detail from an activity-scoped view model and handles the follow-up
 * fetch of the request's sensitive documents. A successful detail response fills the toolbar, the
 * current-phase subtitle, the event box, the upload button, the details and contact sections and
 * the sensitive-documents button, choosing what to show from flags on the response and on
 * ProfileStore. Tapping the documents button asks DocumentiSensibiliViewModel for documents. A
 * second observer handles that reply. It opens the document list, shows an empty-documents dialog,
 * or on an HTTP error starts an OTP flow that repeats the same request. Both observers are
 * registered in onViewCreated and removed in onDestroyView.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.ClippySimpleRepository
import it.daltalor.app.axa.com.daltalor.clippy.ModalAttachDocumentInputFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthRequestDetailBinding
import it.daltalor.app.axa.com.daltalor.login.AuthZeroOtpWebViewFragment
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.networking.models.StrongAutenticationErrorResponse
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.DocumentiSensibili
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.DocumentiSensibiliDTO
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.DocumentiSensibiliViewModel
import it.daltalor.app.axa.com.daltalor.profile.KYCTankyouPage
import it.daltalor.app.axa.com.daltalor.profile.KYCTankyouPageType
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailDocument
import retrofit2.HttpException

/**
 * Holds no state of its own beyond the view binding; the request data lives in the shared view
 * models, so it can be re-rendered whenever the view is recreated.
 */
class MyHealthRequestDetailFragment : BaseFragment() {

    companion object {
        private val TAG: String = "MyHealthR.D.Fragment"

    }
    private lateinit var binding: FragmentMyHealthRequestDetailBinding
    /**
     * Scoped to the activity rather than the fragment, so other screens in the same activity see
     * the same detail and document state; the documents view model is also passed into the
     * DocumentiSensibili screen.
     */
    internal val viewModel: MyHealthRequestDetailViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MyHealthRequestDetailViewModel::class.java)
    }

    internal val documentiSensibiliViewModel: DocumentiSensibiliViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(DocumentiSensibiliViewModel::class.java)
    }

    /**
     * Assumes viewModel.data already holds a response whose data is a MyRequestDetail, because the
     * retry and navigation need its number; a null value is ignored entirely.
     */
    private val documentiSensibiliObserver = Observer<MyResponse?> { myResponse ->

        val myRequestDetail = viewModel.data.value!!.data as MyRequestDetail?

        myRequestDetail?.let {
            if (myResponse != null) {
                when (myResponse.status) {
                    // The fetched list is read back from the LiveData inside
                    // openDocumentiSensibili rather than from this callback's argument.
                    MyResponse.Status.SUCCESS -> {
                        fragmentInteractionListener?.hideLoading()
                        openDocumentiSensibili(it)
                    }
                    MyResponse.Status.LOADING -> {
                        fragmentInteractionListener?.showLoading()
                    }
                    MyResponse.Status.ERROR -> {
                        fragmentInteractionListener?.hideLoading()

                        // Only HTTP failures get special handling; any other error just hides the
                        // loading indicator.
                        if (myResponse.error is HttpException) {
                            try {
                                val gson = Gson()
                                // The error body is parsed as a strong-authentication response; a
                                // redirect URL in it means the user must confirm with an OTP
                                // before the documents can be read.
                                var errorResponse: StrongAutenticationErrorResponse? =
                                    gson.fromJson(
                                        myResponse.error.response()
                                            ?.errorBody()?.string(), StrongAutenticationErrorResponse::class.java
                                    )

                                errorResponse?.json?.redirectUrl?.let {
                                    // Once the OTP step calls back, the same request is sent again
                                    // with the request number, so this observer runs a second time
                                    // with the new result.
                                    requestOtp(it) {
                                        documentiSensibiliViewModel.getDocumentWithRules(
                                            DocumentiSensibiliDTO(
                                                null,
                                                myRequestDetail.number
                                            )
                                        )
                                    }
                                } ?: run {
                                    // An HTTP error whose body carries no redirect URL shows the
                                    // generic SPID error dialog instead of the OTP flow.
                                    fragmentInteractionListener?.showInfoDialog(
                                        getRemoteString(
                                            resources,
                                            R.string.label_spid_request_error_title
                                        ),
                                        getRemoteString(
                                            resources,
                                            R.string.label_spid_request_error_message
                                        )
                                    )
                                }

                            } catch (e2: Exception) {
                                e2.message

                                // A body that cannot be read or parsed falls back to the same
                                // error dialog as a missing redirect URL.
                                fragmentInteractionListener?.showInfoDialog(
                                    getRemoteString(
                                        resources,
                                        R.string.label_spid_request_error_title
                                    ),
                                    getRemoteString(
                                        resources,
                                        R.string.label_spid_request_error_message
                                    )
                                )
                            }
                        }
                    }
                    else -> {}
                }
                // Clears the consumed response so that re-registering this observer, for example
                // after the view is recreated, does not replay it; the null that follows is
                // ignored by the check above.
                documentiSensibiliViewModel.documentWithRules.postValue(null)
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyHealthRequestDetailBinding.inflate(inflater, container, false)
        return binding.root
    }



    /**
     * Runs on every detail update and rebuilds the whole screen, replacing earlier click
     * listeners, so a reload after an upload refreshes everything in place.
     */
    @SuppressLint("SetTextI18n")
    private val dataObserver = Observer<MyResponse> { myResponse ->
        when (myResponse?.status) {
            MyResponse.Status.SUCCESS -> {
                myResponse?.let { wrapper ->
                    val data: MyRequestDetail = wrapper.data as MyRequestDetail
                    data.toString()

                    // last step that is already active or completed
                    val phase = data.trackingProcess?.let { trackingProcess ->
                        trackingProcess.steps?.lastOrNull { step -> step?.status == "ACTIVE" || step?.status == "COMPLETED" }
                    }

                    // With steps COMPLETED, ACTIVE, PENDING the chosen phase is the ACTIVE one; if
                    // no step matches, the subtitle keeps its layout text.
                    phase?.let {
                        binding.requestCurrentStateSubtitle.text =
                            "${getRemoteString(resources, R.string.health_request_detail_nav_title_1)} " +
                                    phase.name?.toUpperCase()
                    }

                    // Only the first event of the phase is shown; the box is hidden when there is
                    // no phase or it has no events.
                    phase?.events?.firstOrNull()?.let {
                        binding.policyEventBox.setup(it)
                        binding.policyEventBox.visibility = View.VISIBLE
                    } ?: run {
                        binding.policyEventBox.visibility = View.GONE
                    }

                    // A null flag is treated like false and hides the upload button.
                    if (data.isUploadDocumentsEnabled == true) {
                        binding.uploadDocumentCta.setOnClickListener {
                            val titolo = getRemoteString(resources, R.string.health_modal_attach_document_title)
                            val message = getRemoteString(resources, R.string.health_modal_attach_document_title)
                            val documentTypes = viewModel.documentTypes
                            val fiscalCode = data.number
                            // Opens the upload modal preloaded with the view model's document
                            // types. Its completion callback reloads the detail, which re-enters
                            // this observer, and then closes the modal.
                            fragmentInteractionListener?.nav?.goWithVerticalSlide(
                                ModalAttachDocumentInputFragment(
                                    null,
                                    titleLabel = titolo,
                                    cameraTopText = message,
                                    onDeleteDocument = { _, documentId, deletedDocumentCallback ->
                                        FileService.Factory.create()

                                        documentId?.let {
                                            // The fiscal code comes from the first choice stored
                                            // under "select_patient" in the Clippy history; it
                                            // stays null if that entry is missing or its first
                                            // element is another type.
                                            val fiscalCodes = ClippySimpleRepository.history["select_patient"] as Array<*>?
                                            var clippyData: ConversationBlockStateChoice? =
                                                fiscalCodes?.get(0) as? ConversationBlockStateChoice
                                            val fiscalCodeSolution: String? = clippyData?.fiscalCode

                                            // A document with an id is deleted on the server, and
                                            // the list row is removed only when the call succeeds;
                                            // a document without an id exists only locally and is
                                            // removed at once.
                                            FileService.Factory.deleteSurveyDocument(data.questionnaireId!!, documentId, fiscalCodeSolution).subscribe(
                                                {
                                                    "Documento SOL $documentId rimosso con successo"
                                                    deletedDocumentCallback() /** Remove deleted file from recyclerview list  **/
                                                },
                                                {
                                                    it.message
                                                }
                                            )
                                        } ?: run {
                                            /** Remove local file from recyclerview list  **/
                                            deletedDocumentCallback()
                                        }
                                    },
                                    cb = { _, _ ->
                                        viewModel.getData( data.number!!)
                                        fragmentInteractionListener?.nav?.goOneBack()
                                    },
                                    preinitDocumentTypes = documentTypes,
                                    preinitQuestionairreId = fiscalCode,
                                    documentSpinnerTitleText = "Invia documentazione",
                                    transferDocumentComments = true
                                )
                            )
                        }
                        binding.uploadDocumentCta.visibility = View.VISIBLE
                    } else {
                        binding.uploadDocumentCta.visibility = View.GONE
                    }


                    ("${getRemoteString(resources, R.string.label_header_tpa_title_request)}").format(data.type.toString().toLowerCase()).let {
                        // The remote label is used as a format string and filled with the request
                        // type in lower case.
                        setToolbar(it)
                    }

                    binding.policyDetailsContainer.setupPrincipalDetails(
                        titleSection = getRemoteString(resources, R.string.health_request_detail_section_request_title),
                        data
                    )

                    binding.policyContactContainer.setupContactInformation(
                        titleSection = getRemoteString(resources, R.string.health_request_detail_section_info_title),
                        item = data
                    )



                    // The section title and its button share the same rule: shown when the user is
                    // whitelisted for sensitive documents or may edit data and consents.
                    binding.documentiTitle.visibility =
                        if (ProfileStore.instance.isDocumentiSensibiliWhiteList || ProfileStore.instance.isDataAndConsensEditable() )
                            View.VISIBLE else View.GONE

                    binding.documentiCta.visibility =
                        if (ProfileStore.instance.isDocumentiSensibiliWhiteList || ProfileStore.instance.isDataAndConsensEditable() )
                            View.VISIBLE else View.GONE

                    binding.documentiCta.setOnClickListener {

                        // A whitelisted user or one with a validated phone fetches the documents.
                        // A user who may edit data but has no validated phone gets the
                        // not-validated reminder. Anyone else gets the agency-only reminder.
                        if ( ProfileStore.instance.isDocumentiSensibiliWhiteList ||
                            ProfileStore.instance.telephoneStatus == "VALIDATED" ) {

                              // The result arrives through documentiSensibiliObserver, not as a
                              // return value, and that observer also handles the OTP retry.
                              documentiSensibiliViewModel.getDocumentWithRules( DocumentiSensibiliDTO( null, data.number ) )

                        } else if (ProfileStore.instance.isDataAndConsensEditable()
                            && ProfileStore.instance.telephoneStatus != "VALIDATED") {

                            fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.STRONG_REMINDER_NOT_VALIDATED))
                        } else {

                            fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.STRONG_REMINDER_ONLY_AGENCY))
                        }

                    }
                }
                // Loading is hidden after the screen is filled; an ERROR status, a null response
                // or any other status goes to showError.
                fragmentInteractionListener?.hideLoading()
            }
            MyResponse.Status.LOADING -> fragmentInteractionListener?.showLoading()
            else -> showError()
        }
    }


    /**
     * Both observers are detached before the view is destroyed, so the activity-scoped LiveData
     * stops calling into a binding that no longer exists.
     */
    override fun onDestroyView() {
        viewModel.data.removeObserver(dataObserver)
        documentiSensibiliViewModel.documentWithRules.removeObserver(documentiSensibiliObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // LiveData delivers its current value on registration, so a detail loaded earlier renders
        // as soon as the view exists.
        viewModel.data.observe(viewLifecycleOwner, dataObserver)
        documentiSensibiliViewModel.documentWithRules.observe(viewLifecycleOwner, documentiSensibiliObserver)

        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Must run while documentWithRules still holds the successful response; the observer calls it
     * before posting null, and postValue applies later in any case.
     */
    private fun openDocumentiSensibili(
        myRequestDetail: MyRequestDetail
    ) {
        val myDocumentList: List<MyRequestDetailDocument> =
            documentiSensibiliViewModel.documentWithRules.value!!.data as List<MyRequestDetailDocument>

        // An empty list opens the empty-documents reminder instead of the document screen.
        if (myDocumentList.isNotEmpty()) {
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                DocumentiSensibili(
                    viewModel = documentiSensibiliViewModel,
                    data = myDocumentList,
                    detail = myRequestDetail
                )
            )
        } else {
            fragmentInteractionListener?.nav?.openDialog(
                KYCTankyouPage(
                    KYCTankyouPageType.STRONG_REMINDER_EMPTY_DOCUMENTS
                )
            )
        }
    }

    /**
     * Installs the toolbar as the host activity's action bar, which requires the host to be an
     * AppCompatActivity; the bold font is applied to both collapsed and expanded titles only when
     * a context is available.
     */
    private fun setToolbar(title: String) {
        binding.toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_white, null)

        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = title
        }

        context?.let {
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
        }?.let { typeFont ->
            binding.collapsingToolbar.setCollapsedTitleTypeface(typeFont)
            binding.collapsingToolbar.setExpandedTitleTypeface(typeFont)
        }

        // The toolbar's back arrow goes one step back in the fragment's navigation.
        binding.toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }
    /**
     * Dismissing the connection-failure dialog pops this screen, so the user is not left on an
     * empty detail page.
     */
    private fun showError() {
        fragmentInteractionListener?.hideLoading()
        fragmentInteractionListener?.showInfoDialog(
            getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
            getRemoteString(resources, R.string.label_common_alert_connection_failed_body)
        ) {
            fragmentInteractionListener?.nav?.popBack()
        }
    }
    /**
     * Runs in two steps: a reminder dialog first, whose action opens the OTP web view for the
     * redirect URL. The callback is handed to that web view, and here it repeats the documents
     * request.
     */
    private fun requestOtp(redirectUrl: String, callback: () -> Unit = {}) {
        fragmentInteractionListener?.nav?.openDialog(
            KYCTankyouPage(
                KYCTankyouPageType.STRONG_REMINDER_OTP, null,
                {
                    fragmentInteractionListener?.nav?.openDialog(
                        AuthZeroOtpWebViewFragment(
                            redirectUrl,
                            callback
                        )
                    )
                }
            )
        )

    }
}
