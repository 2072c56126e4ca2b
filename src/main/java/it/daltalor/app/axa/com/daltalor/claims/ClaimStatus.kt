/*
 * Shows the progress of one insurance claim: it reads the claim id, number and upload flag from
 * the fragment arguments, fetches the claim through BFFService, and fills a header, a dotted step
 * progress bar and a RecyclerView of steps from the result. StepsAdapter hands this fragment down
 * to each step card as both DownloadCaiListener and UploadDocumentListener, so actions inside a
 * step call back into downloadCai, openClippy or uploadDocument. downloadCai saves a PDF into the
 * app cache and opens it unless a remote maintenance flag is set, while uploadDocument opens an
 * attach-document modal whose deletions go through FileService. The claim field is set only when
 * getClaim succeeds, so the detail and body shop buttons get their listeners inside that callback.
 * The download and claim subscriptions are added to compositeDisposable from BaseFragment.
 */
package it.daltalor.app.axa.com.daltalor.claims

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide

import com.apollographql.apollo.exception.ApolloHttpException

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.Logtag
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.bookingbodyshop.ContainerBodyShopFragment
import it.daltalor.app.axa.com.daltalor.claims.view_model.ClaimViewModel
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.ClippySimpleRepository
import it.daltalor.app.axa.com.daltalor.clippy.ModalAttachDocumentInputFragment
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.CLAIMISINMAINTENANCE
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.databinding.FragmentClaimstatusBinding
import it.daltalor.app.axa.com.daltalor.networking.ApolloCustomException
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.viewmodels.CustomerType
import it.daltalor.app.axa.com.daltalor.viewmodels.SectionStep
import it.daltalor.app.axa.com.daltalor.widget.ClaimStepExpandableListElement
import it.daltalor.app.axa.com.daltalor.widget.DownloadCaiListener
import it.daltalor.app.axa.com.daltalor.widget.UploadDocumentListener

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import retrofit2.HttpException

/**
 * Claim status screen; it implements both step-card listener interfaces so the adapter can pass
 * this fragment itself to every card.
 */
@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
class ClaimStatus : BaseFragment(), DownloadCaiListener, UploadDocumentListener {

    /**
     * Scoped to the activity rather than to this fragment, so the instance is shared with other
     * fragments of the same activity; here it only supplies documentTypes to the upload modal.
     */
    private val viewModel: ClaimViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(ClaimViewModel::class.java)
    }

    private lateinit var binding: FragmentClaimstatusBinding
    /**
     * Assigned only in the getClaim success callback; downloadCai and the button listeners read
     * it, and reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var claim: Claim
    /**
     * Filled from the "id" argument through toString, so a missing argument becomes the text
     * "null" instead of throwing.
     */
    lateinit var claimId: String
    lateinit var claimNumber: String
    /**
     * Starts false and is overwritten in onViewCreated from the string argument written by
     * newInstance.
     */
    var uploadDocumentsEnabled = false

    companion object {
        private const val TAG = "ClaimStatus"

        @JvmStatic
        fun newInstance(
            id: String?,
            claimNumber: String?,
            uploadDocumentsEnabled: Boolean?
        ): ClaimStatus {
            // All three values are stored as strings; the Boolean goes through toString, so true
            // becomes "true" and null becomes "null", which onViewCreated later reads back as
            // false.
            val fragment = ClaimStatus()
            val args = Bundle()
            args.putString("id", id)
            args.putString("claimNumber", claimNumber)
            args.putString("uploadDocumentsEnabled", uploadDocumentsEnabled.toString())
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Chooses the call text resource by customer type, falling back to the AMPS text for any other
     * type, and returns an empty string when the fragment has no context or the remote string is
     * null.
     */
    private fun getAgencyPhone(type: CustomerType): String {
        val resources = context?.resources ?: return ""
        val key = when (type) {
            CustomerType.AMPS -> R.string.label_claim_cta_call_text_amps
            CustomerType.AAI -> R.string.label_claim_cta_call_text_aai
            else -> R.string.label_claim_cta_call_text_amps
        }
        return getRemoteString(resources, key) ?: ""
    }


    /**
     * Installs the toolbar as the support action bar with a white back arrow and a capitalized
     * remote title, and applies the bold font to both the collapsed and the expanded title of the
     * collapsing toolbar.
     */
    private fun setToolbar(toolbar: Toolbar, titleRes: Int) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_white, null)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        activity.let {
            val actionBar = (it as AppCompatActivity).supportActionBar
            actionBar?.setHomeButtonEnabled(true)
            actionBar?.title = getRemoteString(resources, titleRes).capitalizeFirstLetter()
        }
        // The font is applied only when a context exists and the font resource loads; otherwise
        // the toolbar keeps its default typeface.
        context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
            ?.let {
                binding.collapsingToolbar.setCollapsedTitleTypeface(it)
                binding.collapsingToolbar.setExpandedTitleTypeface(it)
            }
        // The return transition is set before popping back, so this fragment leaves with a slide
        // towards the end edge.
        toolbar.setNavigationOnClickListener {
            returnTransition =
                Slide(Gravity.END)
            fragmentInteractionListener?.nav?.popBack()
        }
    }

    /**
     * When the remote CLAIMISINMAINTENANCE flag is true only an informational dialog is shown and
     * nothing is downloaded; otherwise the CAI PDF for claimId is fetched, opened and its download
     * time stored.
     */
    override fun downloadCai() {
        if (getRemoteBoolean(CLAIMISINMAINTENANCE, false)) {
            context?.let {
                val builder = AlertDialog.Builder(it)
                builder.setTitle(getRemoteString(resources,R.string.label_openclaim_alert_error_maintenance_title))
                builder.setMessage(getRemoteString(resources,R.string.label_openclaim_alert_error_maintenance_description))
                builder.setPositiveButton(
                    getRemoteString(resources,R.string.label_alert_ok),
                    null
                )
                builder.create().show()
            }
        } else {
            // Files are kept under a pdf/cai folder inside the app cache directory; mkdirs creates
            // any missing parent folders and its result is not checked, so an existing folder is
            // fine.
            val filename = "${appContext?.cacheDir?.absolutePath}/pdf/cai/"
            File(filename).mkdirs()
            // The name is the trimmed loss description with each of the characters \ / : * ? " < >
            // | turned into "_", then "-", claimId and ".pdf"; for example "Urto a/b" with id 42
            // gives "Urto a_b-42.pdf", and a null description gives "null-42.pdf" through nullable
            // string concatenation.
            val file =
                File(File(filename), claim.lossDescription?.trim()?.replace(Regex("[\\\\/:*?\"<>|]"), "_") + "-" + claimId + ".pdf")
            mFirebaseAnalytics?.logEvent(
                "blu_module_download",
                "Download CAI - modulo Blu"
            )
            fragmentInteractionListener?.showLoading()
            // The success value is a Long, treated below as the file size.
            val caiDownloaded = FileService.Factory
                .downLoadCai(claimId, file)
            caiDownloaded.subscribe(
                { l: Long ->
                    fragmentInteractionListener?.hideLoading()
                    Logtag + "Filesize is: " + l
                    // The loading indicator is hidden before the PDF view intent is fired for the
                    // saved file.
                    fragmentInteractionListener?.firePdfViewIntent(file)
                    // remember when the CAI was downloaded
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
                    format.timeZone = TimeZone.getTimeZone("GMT")
                    ProfileStore.getInstance().storeDownloadCaiDate(format.format(file.lastModified()))

                    (activity as MainActivity).isDownloadCaiNotNowPressed = false
                }
            ) { e ->
                fragmentInteractionListener?.hideLoading()
                Logtag
                // An HTTP 307 response gets its own dialog; any other error shows the
                // connection-failed title with the document download error message.
                if (e is HttpException && e.code() == 307) {
                    fragmentInteractionListener?.showError307Dialog()
                }else {
                    fragmentInteractionListener?.showInfoDialog(
                        getRemoteString(appContext!!.resources, R.string.label_common_alert_connection_failed_title),
                        getRemoteString(appContext!!.resources,R.string.label_alert_message_document_download_error)
                    )
                }
            }.let { compositeDisposable.add(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here because onViewCreated and every later callback read it.
        binding = FragmentClaimstatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // While visible, the content is laid out behind the status bar; the flags are only set on
        // API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On leaving, the light status bar flag is added, asking for dark status bar icons on
            // whatever screen is shown next.
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics?.logEvent("claim_status", "Visualizzazione stato sinistro")
        // The arguments must be read first, since claimId is used by the claim request and the
        // upload button below.
        claimId = arguments?.getString("id").toString()
        claimNumber = arguments?.getString("claimNumber").toString()
        // Nullable String toBoolean yields true only for "true" ignoring case, so a missing or
        // "null" argument gives false.
        uploadDocumentsEnabled = arguments?.getString("uploadDocumentsEnabled").toBoolean()
        // The attach button is only ever made visible here, so with uploads disabled it keeps the
        // visibility from the layout.
        if (uploadDocumentsEnabled) binding.buttonattach.visibility = View.VISIBLE

        binding.buttonattach.setOnClickListener {
            uploadDocument()
        }

        val toolbar = binding.toolbar
        setToolbar(toolbar, R.string.label_claim_status)

        FileService.Factory.create()
        // The loading indicator shown here is hidden in both the success and the error callbacks
        // of getClaim.
        fragmentInteractionListener?.showLoading()
        binding.steps.hasFixedSize()
        binding.steps.layoutManager = LinearLayoutManager(context)
        // No dots are drawn until the claim arrives and sets the real step count.
        binding.stepProgressBar.numDots = 0

        binding.chiama.setText(
            getRemoteString(resources,R.string.call_for_info),
            R.drawable.ic_phone_white
        )
        binding.chatta.setText(getRemoteString(resources,R.string.chatta_con_noi))
        binding.textView7.setText(getRemoteString(resources,R.string.label_claim_code))
        binding.textView5.setText(getRemoteString(resources,R.string.label_claim_date))
        binding.buttondetail.setText(getRemoteString(resources,R.string.label_goto_claim_detail))
        binding.buttonBookingBodyShop.setText(getRemoteString(resources,R.string.label_button_claim_bodyshop_reservation))
        binding.chatta.setOnClickListener { Toast.makeText(context, "TODO", Toast.LENGTH_SHORT).show() }

        // Dials the AAI number when the stored profile says the user is AAI, and the AMPS number
        // otherwise.
        binding.chiama.setOnClickListener {
                var messageCenterPhone =
                    getRemoteString(resources,R.string.label_claim_cta_call_text_amps)
                val isAai = ProfileStore.getInstance().isAai
                if (isAai!!) {
                    messageCenterPhone = getRemoteString(resources,R.string.label_claim_cta_call_text_aai)
                }
                Utils.openDialerWithResult(activity, messageCenterPhone)

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the subbar's y is kept equal to the scroll offset, so it stays
            // pinned at the top of the visible area while the content scrolls.
            binding.nestedscroll.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                val newTop = Math.max(binding.subbar.height - scrollY, 0)
                val topMargin = binding.subbar.height
                binding.subbar.y = scrollY.toFloat()
            }
        }

        // The claim id is shown right away, before the claim itself has loaded.
        binding.numclaim.text = claimId

        // getClaim returns a nullable observable; when it is null no subscription is made and no
        // callback runs.
        BFFService.getInstance(requireContext()).getClaim(claimId)?.subscribe(
            { claimOne: Claim ->
                claim = claimOne
                // The loading indicator is hidden first, so any failure in the binding below
                // happens after it is gone.
                fragmentInteractionListener?.hideLoading()
                binding.dateclaim.text = claimOne.fmtDateOfIncident
                // This fragment is passed twice, once for each listener role, together with the
                // upload flag read from the arguments.
                binding.steps.adapter = StepsAdapter(
                    claimOne.sectionSteps,
                    this,
                    this,
                    uploadDocumentsEnabled
                )
                // The step progress bar takes its dot count and current position straight from the
                // claim.
                binding.stepProgressBar.numDots = claimOne.numberOfSteps
                binding.stepProgressBar.currentProgressDot = claimOne.currentStep
                // Listeners that read claim are attached only here, after it has been assigned.
                binding.buttondetail.setOnClickListener {
                    fragmentInteractionListener?.nav?.replaceKeepingBackStack(
                        ClaimDetail.newInstance(
                            claimId, claim.policyId, claim.claimType, claim.policyType, claim.claimNumber, claim.uploadDocumentsEnabled
                        ),
                        this, true
                    )
                }
                binding.buttonBookingBodyShop.setOnClickListener {
                    mFirebaseAnalytics?.logEvent("booking_from_tracking_claims_bodyshop_car", "click sul pulsante PRENOTA UNA CARROZZERIA da tracking sinistri", emptyMap())
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        ContainerBodyShopFragment.newInstance(claim)
                    )
                }

                // The body shop booking button is only ever made visible, never hidden, in this
                // callback.
                if (claimOne.IsBookingBodyShopEnabled) {
                    binding.buttonBookingBodyShop.visibility = View.VISIBLE
                }

                // view.post waits for layout so steps.y holds a measured position; for an open
                // claim the app bar collapses and the scroll animates over 500 ms down to the step
                // list.
                if (claimOne.open) view.post {
                    binding.appbar.setExpanded(false)
                    ObjectAnimator.ofInt(
                        binding.nestedscroll,
                        "scrollY",
                        binding.steps.y.toInt()
                    )
                        .setDuration(500)
                        .start()
                }

                if (claimOne.otherInvolved) {
                    binding.disclaimerothers.visibility = View.VISIBLE
                    binding.disclaimerothers.text = getRemoteString(resources,R.string.label_other_damages_disclaimer)
                    binding.disclaimerothersseparator.visibility = View.VISIBLE
                }

                // The template is formatted with the agency phone and a bold span runs from one
                // character before where the phone starts to the end; for example with a
                // 20-character prefix and a 10-character phone the span covers 19 to 30, which
                // assumes the placeholder sits at the end of the template.
                binding.calltext.text = context?.resources?.let { resources ->
                    (String.format(getRemoteString(resources, R.string.label_claim_cta_call_text), getAgencyPhone(claimOne.agencyType)))
                        .capitalize().let { journey ->
                            SpannableString(journey).apply {
                                context?.let { ctx ->
                                    setSpan(
                                            CustomTypefaceSpan("", ResourcesCompat.getFont(ctx, R.font.source_sans_pro_bold)!!),
                                        String.format(getRemoteString(resources, R.string.label_claim_cta_call_text), "").length - 1,
                                        journey.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                }

                binding.subtitle.text = claimOne.processName
                Logtag + claimOne.id
            }
        ) { e: Throwable ->
            fragmentInteractionListener?.hideLoading()
            // Claim-specific failures get the claim-failed dialog, HTTP 307 from Apollo gets the
            // 307 dialog, and every other error gets the generic connection-failed dialog.
            if (e is ApolloCustomException) {
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(resources,R.string.label_alert_complaint_claim_failed_title),
                    getRemoteString(resources,R.string.label_alert_complaint_claim_failed_message)
                )
            } else if(e is ApolloHttpException) {
                if(e.code() == 307) {
                    fragmentInteractionListener?.showError307Dialog()
                } else {
                    fragmentInteractionListener?.showInfoDialog(
                        getRemoteString(resources,R.string.label_common_alert_connection_failed_title),
                        getRemoteString(resources,R.string.label_common_alert_connection_failed_body)
                    )
                }
            } else {
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(resources,R.string.label_common_alert_connection_failed_title),
                    getRemoteString(resources,R.string.label_common_alert_connection_failed_body)
                )
            }
            Logtag +  e.localizedMessage
        }?.let { compositeDisposable.add(it) }
    }

    /**
     * Opens Clippy on its CAI attachment shortcut with a vertical slide, then logs the send event.
     */
    override fun openClippy() {
        fragmentInteractionListener?.nav?.goWithVerticalSlide(
            SxClippyFragment.newInstance(ClippyShortcut.ATTACH_CAI)
        )
        mFirebaseAnalytics?.logEvent(
            "blu_module_claims_send",
            "Invio modulo Blu da i miei sinistri"
        )
    }

    /**
     * Builds the attach-document modal preloaded with the view model's document types and claimId
     * as the questionnaire id; its completion callback navigates one step back.
     */
    override fun uploadDocument() {
        val uploadDocumentModal = ModalAttachDocumentInputFragment(
            null,
            titleLabel = getRemoteString(resources, R.string.health_modal_attach_document_title),
            cameraTopText = getRemoteString(resources, R.string.health_modal_attach_document_title),
            onDeleteDocument = { _, documentId, deletedDocumentCallback ->
                FileService.Factory.create()
                documentId?.let {
                    // The fiscal code comes from the first element of the "select_patient" history
                    // entry only when that element is a ConversationBlockStateChoice; otherwise
                    // null is sent.
                    val fiscalCode =
                        ((ClippySimpleRepository.history["select_patient"] as Array<*>?)?.get(0) as? ConversationBlockStateChoice)?.fiscalCode
                    // The deletion callback runs only when the delete call succeeds; when
                    // documentId is null it runs at once without any request.
                    FileService.Factory.deleteSurveyDocument(claimId, documentId, fiscalCode).subscribe(
                        { "Documento SOL $documentId rimosso con successo"
                            deletedDocumentCallback()
                        },
                        { e -> e.message }
                    )
                }?: run { deletedDocumentCallback() }
            },
            cb = { _, _ -> fragmentInteractionListener?.nav?.goOneBack() },
            preinitDocumentTypes = viewModel.documentTypes,
            preinitQuestionairreId = claimId,
            documentSpinnerTitleText = "Invia documentazione",
            transferDocumentComments = true
        )
        // The modal is pushed with a vertical slide, as openClippy does.
        fragmentInteractionListener?.nav?.goWithVerticalSlide(uploadDocumentModal)
    }

    /**
     * Adapter with one card per SectionStep; a null dataset gives zero items, so no row is ever
     * bound against it.
     */
    @StabilityInferred(parameters = 0)
    class StepsAdapter(
        private val dataset: List<SectionStep>?,
        private val downloadCaiListener: DownloadCaiListener,
        private val uploadDocumentListener: UploadDocumentListener,
        private val uploadDocumentsEnabled: Boolean
    ) : RecyclerView.Adapter<StepsAdapter.ViewHolder>() {

        class ViewHolder(val view: View) :RecyclerView.ViewHolder(view)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            dataset?.let {
                // The position comes from getItemCount, so it is always within the dataset's
                // range.
                val item = dataset[position]
                // The expandable element draws the step and receives the listeners and the upload
                // flag directly, so its actions reach the fragment without passing through the
                // adapter.
                holder.view.findViewById<ClaimStepExpandableListElement>(R.id.expandableItems)
                    .setUp(item, downloadCaiListener, uploadDocumentListener, uploadDocumentsEnabled)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Every row inflates the same stepcard layout, so viewType is ignored.
            val adapterLayout = LayoutInflater.from(parent.context)
                .inflate(R.layout.stepcard, parent, false)
            return ViewHolder(adapterLayout)
        }

        override fun getItemCount(): Int {
            return dataset?.size ?: 0
        }
    }
}
