/*
 * Shows the outcome screen after a policy payment, for a new quote (Type.NEW) or a renewal
 * (Type.RENEW), and picks layout and content from the Status passed in the arguments. A companion
 * factory packs the status, type, ids, amounts and optional payment error details into the
 * arguments bundle. onCreateView unpacks them into fields, finds the matching Policy in
 * ProfileStore, inflates one of two bindings and copies its views into shared nullable fields, so
 * each show method works on either layout. onViewCreated then runs setupUI, which sends each type
 * and status to one show method, and registers the sign observers that turn a signature request
 * into navigation. Most exits clear the BFFService caches and make a new SovraLanding the
 * navigation root.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewsResultBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRenewsResultBinding
import it.daltalor.app.axa.com.daltalor.databinding.PolicyRenewedLayoutDocumentBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.models.CreatePaymentResponse
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignError
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignErrorCode
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignResponse
import it.daltalor.app.axa.com.daltalor.payment.KoPrePaymentFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.ErrorSignFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.SignWebViewFragment
import it.daltalor.app.axa.com.daltalor.sign.view_model.SignViewModel
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

import java.util.Locale

@StabilityInferred(parameters = 0)
class RenewsResultFragment : BaseFragment() {

    /**
     * View references filled in onCreateView from whichever binding was inflated. Both layouts
     * have views with the same names, so the show methods below work without knowing the type.
     */
    var renewedErrorPolicy: TextView? = null
    var resultAmountContainer: View? = null
    var resultTerm: TextView? = null
    var imageSuccess: AppCompatImageView? = null
    var image: AppCompatImageView? = null
    var resultTitle: TextView? = null
    var resultSubTitle: TextView? = null
    var resultClose: ImageButton? = null
    var resultAmount: TextView? = null
    var policyRenewContainer: ViewGroup? = null
    var showQuietanza: AXAButton? = null
    var agentBtn: AXAButton? = null
    var errorContainer: View? = null
    var errorCodeField: TextView? = null
    var errorApiPathField: TextView? = null
    var errorDescriptionMessageField: TextView? = null

    /**
     * Created lazily on first use and scoped to this fragment, so the sign and agency requests
     * each go through a single instance for the fragment's lifetime.
     */
    private val signViewModel by lazy { ViewModelProviders.of(this).get(SignViewModel::class.java) }
    private val agencyViewModel by lazy { ViewModelProviders.of(this).get(AgencyViewModel::class.java) }

    /**
     * Only one of the two bindings is set, matching type. setupUI reads newsBinding directly to
     * wire the close button on the NEW layout.
     */
    private var newsBinding: FragmentNewsResultBinding? = null
    private var renewsBinding: FragmentRenewsResultBinding? = null

    /**
     * Set in onAttach only when the host implements OnFragmentInteractionListener. Otherwise it
     * stays null, and every listener?.nav call below is skipped.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Default to "" and keep that value when the key is missing or null, because each read in
     * onCreateView assigns only on a non-null value.
     */
    var policyId: String = ""
    var proposalId: String = ""
    /**
     * Taken from the matched policy's commondData.ndg in onCreateView, or "" when it has none.
     * Passed to both sign destination screens and to createSign.
     */
    private var mNdg: String = ""

    /**
     * One document id per row on the renewal success screen. Only the payment-result factory
     * writes it, so bundles from the other factory leave it empty and build no rows.
     */
    var titlesId: List<String> = listOf()
    /**
     * Both stay null until onCreateView reads STATUS. type is set only together with status, so a
     * bundle without STATUS leaves both null.
     */
    var status: Status? = null
    var type: Type? = null
    /**
     * The previous amount is used only as an analytics parameter on the renewal cancel and
     * too-many-attempts close buttons. amountWithCurrency is also shown as the paid amount on the
     * renewal success screen.
     */
    var previousAmountWithCurrency: String = ""
    var amountWithCurrency: String = ""
    /**
     * Picks which of two analytics events showNewSimpleError logs.
     */
    var isTransformToPolicy: Boolean = false
    var overflowAttempts: Boolean = false
    var stepsBack: Int = 1
    /**
     * Filled from the bundle only when status is SIMPLE_ERROR, then copied into the three error
     * text fields by showSimpleError.
     */
    var errorCode: String? = ""
    var errorApiPath: String? = ""
    var errorDescriptionMessage: String? = ""

    /**
     * Assigned only when ProfileStore holds a policy whose fullPolicyId equals policyId.
     * showRenewedPolicy reads it, so that path requires the match; otherwise the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var policy: Policy

    /**
     * Bundle keys shared by the two factories and onCreateView. A key that one factory does not
     * write reads back as null, false or 0.
     */
    companion object {
        const val TAG = "RenewsResultFragment"
        const val TITLE_ID = "titleId"
        const val POLICY_ID = "policyId"
        const val TYPE = "type"
        const val STATUS = "status"
        const val IS_TRANSFORM_TO_POLICY = "IS_TRANSFORM_TO_POLICY"
        const val PROPOSAL_ID = "proposalId"
        const val PREVIOUS_AMOUNT_WITH_CURRENCY = "previousAmountWithCurrency"
        const val AMOUNT_WITH_CURRENCY = "amountWithCurrency"
        const val OVERFLOW_ATTEMPTS = "overflowAttempts"
        const val STEPS_BACK = "stepsBack"
        const val ERROR_API_PATH = "errorApiPath"
        const val ERROR_CODE = "errorCode"
        const val ERROR_DESCRIPTION_MESSAGE = "errorDescriptionMessage"

        /**
         * Factory for results without payment data. It stores the status and type by name and the
         * two ids as given. A null id is stored as null, so the matching field keeps its ""
         * default.
         */
        fun newInstance(
            status: Status,
            type: Type,
            policyId: String? = null,
            proposalId: String? = null,
            isTransformToPolicy: Boolean = false
        ) =
            RenewsResultFragment().apply {
                arguments = Bundle().apply {
                    putString(STATUS, status.name)
                    putString(TYPE, type.name)
                    putString(POLICY_ID, policyId)
                    putString(PROPOSAL_ID, proposalId)
                    putBoolean(IS_TRANSFORM_TO_POLICY, isTransformToPolicy)
                }

            }

        /**
         * Factory for a renewal payment result. It writes no TYPE, so onCreateView falls back to
         * Type.RENEW. The three error values come from the optional CreatePaymentResponse and are
         * null when it or its data is absent. The previous amount is written only when non-null.
         */
        fun newInstance(
            titleId: List<String>,
            policyId: String,
            status: Status,
            previousAmountWithCurrency: String?,
            amountWithCurrency: String,
            stepsBack: Int = 1,
            response: CreatePaymentResponse? = null
        ) =
            RenewsResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ERROR_API_PATH, response?.urlPayment)
                    putString(ERROR_CODE, response?.data?.code)
                    putString(ERROR_DESCRIPTION_MESSAGE, response?.data?.developerMessage)
                    putString(POLICY_ID, policyId)
                    // The bundle holds a String array, which onCreateView turns back into a list
                    // with toList.
                    putStringArray(TITLE_ID, titleId.toTypedArray())
                    putString(STATUS, status.name)
                    previousAmountWithCurrency?.let { putString(PREVIOUS_AMOUNT_WITH_CURRENCY, it) }
                    putString(AMOUNT_WITH_CURRENCY, amountWithCurrency)
                    putInt(STEPS_BACK, stepsBack)
                }

            }

    }

    /**
     * Passed through the bundle by name and read back with valueOf, which throws
     * IllegalArgumentException for any name that is not one of these constants.
     */
    enum class Status {
        SUCCESS,
        SIMPLE_ERROR,
        MAX_ATTEMPTS,
        CANCEL
    }

    /**
     * Chooses the layout in onCreateView and the branch in setupUI. A missing TYPE key decodes as
     * RENEW.
     */
    enum class Type {
        NEW,
        RENEW
    }

    /**
     * Receives the result of signViewModel.createSign, started by the sign button on the
     * new-policy success screen. It hides the loading shown by that button and routes to the
     * signing web view or an error screen. Kept as a field so onDestroyView can remove this same
     * instance.
     */
    private val signObserver = object : Observer<SignResponse> {

        override fun onChanged(response: SignResponse) {

            getFragmentInteractionListener()?.hideLoading()

            // A missing error maps to "". That matches neither OTP code, so a response with no
            // error opens the web view; any other code goes to the generic error screen.
            val errorCode: String = response.error?.code ?: ""

            when (errorCode) {
                // Both OTP-related codes lead to one error screen, opened with the fixed key
                // "OtpError" rather than a SignError name.
                SignErrorCode.OTP_ERROR.value, SignErrorCode.CONSENSI_ERROR.value -> {
                    getFragmentInteractionListener()?.nav?.goTo(
                        ErrorSignFragment.newInstance("OtpError", policyId, mNdg)
                    )
                }
                "" -> {
                    getFragmentInteractionListener()?.nav?.goTo(
                        SignWebViewFragment.newInstance(response.embeddedLink, policyId, mNdg)
                    )
                }
                else -> {
                    getFragmentInteractionListener()?.nav?.goTo(
                        ErrorSignFragment.newInstance(SignError.GenericError.name, policyId, mNdg)
                    )
                }
            }
        }
    }

    /**
     * Receives failures of the sign request as a SignError. It hides the loading indicator and
     * opens the error screen keyed by the constant's name, with the policy id and ndg.
     */
    private val errorSignObserver = object : Observer<SignError> {
        override fun onChanged(e: SignError) {

            getFragmentInteractionListener()?.hideLoading()

            getFragmentInteractionListener()?.nav?.goTo(
                ErrorSignFragment.newInstance(e.name, policyId, mNdg)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    /**
     * Reads every argument before inflating, because type decides which layout is created.
     * requireArguments throws IllegalStateException when the fragment has no bundle, so instances
     * are expected to come from newInstance.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireArguments().let { args ->

            args.toString()

            args.getString(POLICY_ID)?.let {
                policyId = it
            }

            args.getBoolean(IS_TRANSFORM_TO_POLICY)?.let {
                isTransformToPolicy = it
            }

            args.getString(PROPOSAL_ID)?.let {
                proposalId = it
            }

            // Looks up the policy on each view creation. When no stored policy matches, policy
            // stays uninitialised and mNdg is not changed, which is "" on first creation.
            ProfileStore.getInstance().policies.find {
                it.fullPolicyId == policyId
            }?.apply {
                policy = this
                mNdg = this.commondData?.ndg ?: ""
            }

            // Present only in bundles from the payment-result factory. Otherwise titlesId stays an
            // empty list.
            args.getStringArray(TITLE_ID)?.let {
                titlesId = it.toList()
            }

            args.getString(PREVIOUS_AMOUNT_WITH_CURRENCY)?.let {
                previousAmountWithCurrency = it
            }

            args.getString(AMOUNT_WITH_CURRENCY)?.let {
                amountWithCurrency = it
            }

            overflowAttempts = args.getBoolean(OVERFLOW_ATTEMPTS)
            stepsBack = args.getInt(STEPS_BACK)

            // type is decoded only when STATUS is present, and defaults to RENEW when TYPE is
            // absent. For example, a payment-result bundle with STATUS "SUCCESS" and no TYPE gives
            // status SUCCESS and type RENEW.
            args.getString(STATUS)?.let {
                status = Status.valueOf(it)
                type = Type.valueOf(args.getString(TYPE, Type.RENEW.name))

                // Error details are read only for SIMPLE_ERROR. Other statuses keep the ""
                // defaults even when the bundle carries error values.
                if (status == Status.SIMPLE_ERROR) {
                    errorCode = args.getString(ERROR_CODE)
                    errorApiPath = args.getString(ERROR_API_PATH)
                    errorDescriptionMessage = args.getString(ERROR_DESCRIPTION_MESSAGE)
                }

            }

            // RENEW inflates the renewal layout. Any other value, including a null type when
            // STATUS was missing, inflates the NEW layout. The non-null assertion on return holds
            // because the binding is assigned just before it.
            if (type == Type.RENEW) {
                renewsBinding = FragmentRenewsResultBinding.inflate(inflater, container, false)
                renewedErrorPolicy = renewsBinding?.renewedErrorPolicy
                policyRenewContainer = renewsBinding?.policyRenewContainer
                resultAmountContainer = renewsBinding?.resultAmountContainer
                resultTerm = renewsBinding?.resultTerm
                imageSuccess = renewsBinding?.imageSuccess
                image = renewsBinding?.image
                resultTitle = renewsBinding?.resultTitle
                resultSubTitle = renewsBinding?.resultSubTitle
                resultAmount = renewsBinding?.resultAmount
                resultClose = renewsBinding?.resultClose
                showQuietanza = renewsBinding?.showQuietanza
                agentBtn = renewsBinding?.agentBtn
                errorContainer = renewsBinding?.errorContainer
                errorCodeField = renewsBinding?.errorCodeField
                errorApiPathField = renewsBinding?.errorApiPathField
                errorDescriptionMessageField = renewsBinding?.errorDescriptionMessageField
                return renewsBinding!!.root
            } else {
                newsBinding = FragmentNewsResultBinding.inflate(inflater, container, false)
                renewedErrorPolicy = newsBinding?.renewedErrorPolicy
                policyRenewContainer = newsBinding?.policyRenewContainer
                resultAmountContainer = newsBinding?.resultAmountContainer
                resultTerm = newsBinding?.resultTerm
                imageSuccess = newsBinding?.imageSuccess
                image = newsBinding?.image
                resultTitle = newsBinding?.resultTitle
                resultSubTitle = newsBinding?.resultSubTitle
                resultClose = newsBinding?.resultClose
                resultAmount = newsBinding?.resultAmount
                showQuietanza = newsBinding?.showQuietanza
                agentBtn = newsBinding?.agentBtn
                errorContainer = newsBinding?.errorContainer
                errorCodeField = newsBinding?.errorCodeField
                errorApiPathField = newsBinding?.errorApiPathField
                errorDescriptionMessageField = newsBinding?.errorDescriptionMessageField
                return newsBinding!!.root
            }
        }
    }

    /**
     * Removes exactly the observer instances passed to observe in onViewCreated, which is why they
     * are fields and not inline lambdas.
     */
    override fun onDestroyView() {
        signViewModel.signResponse.removeObserver(signObserver)
        signViewModel.errorResponse.removeObserver(errorSignObserver)
        super.onDestroyView()
    }

    /**
     * Back acts like the close and home buttons: it clears the BFFService caches, installs a new
     * SovraLanding as root and returns true, whatever the status.
     */
    override fun onBackPressed(): Boolean {
        BFFService.getInstance(requireContext()).clearCaches()
        listener?.nav?.setRootFragment(SovraLanding.newInstance())
        return true
    }

    /**
     * setupUI fills the views and wires the buttons first. Then both sign observers are tied to
     * viewLifecycleOwner, so they follow the view's lifetime rather than the fragment's.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()

        signViewModel.signResponse.observe(viewLifecycleOwner, signObserver)
        signViewModel.errorResponse.observe(viewLifecycleOwner, errorSignObserver)
    }

    /**
     * Hides the document list first, and only the two SUCCESS branches show it again. For NEW, the
     * close button is wired here through newsBinding, and the NEW show methods leave it alone. For
     * RENEW, each show method wires resultClose itself. A null type leaves the inflated layout
     * unchanged.
     */
    private fun setupUI() {
        policyRenewContainer?.visibility = View.GONE

        when (type) {
            Type.NEW -> {
                newsBinding?.resultClose?.setOnClickListener {
                    BFFService.getInstance(requireContext()).clearCaches()
                    listener?.nav?.setRootFragment(SovraLanding.newInstance())
                }
                when (status) {
                    Status.SUCCESS -> {
                        policyRenewContainer?.visibility = View.VISIBLE
                        showNewedPolicy()
                    }
                    Status.MAX_ATTEMPTS -> {
                        showTooMuchAttemptsNew()
                    }
                    Status.SIMPLE_ERROR -> {
                        showNewSimpleError()
                    }
                    Status.CANCEL -> {
                        showNewCancelError()
                    }
                    else -> {
                    }
                }
            }
            Type.RENEW -> {
                when (status) {
                    Status.SUCCESS -> {
                        policyRenewContainer?.visibility = View.VISIBLE
                        showRenewedPolicy()
                    }
                    Status.MAX_ATTEMPTS -> {
                        showTooMuchAttempts()
                    }
                    Status.SIMPLE_ERROR -> {
                        showSimpleError()
                    }
                    Status.CANCEL -> {
                        showCancelError()
                    }
                    else -> {
                        showKoPrePayment()
                    }
                }
            }
            null -> {
            }
        }
    }


    private fun showKoPrePayment() {
        getFragmentInteractionListener()?.nav?.goToImmediate(
            KoPrePaymentFragment.newInstance(proposalId)
        )
    }

    /**
     * Builds the renewal success screen. It clears the BFFService caches, hides the agent button
     * and error text, and fills the title and description differently for life and non-life
     * policies. It then builds one tappable row per id in titlesId. Both the text branch and the
     * row labels read policy.isLife, so policy must be initialised.
     */
    private fun showRenewedPolicy() {
        BFFService.getInstance(requireContext()).clearCaches()

        agentBtn?.visibility = View.GONE
        policyRenewContainer?.visibility = View.VISIBLE
        renewedErrorPolicy?.visibility = View.GONE
        resultTerm?.visibility = View.VISIBLE

        if (!policy.isLife) {

            resultTitle?.text = resources.getRemoteString(
                R.string.label_policy_renewed_successfully_title
            )

            resultSubTitle?.text = resources.getRemoteString(
                R.string.label_policy_renewed_successfully_payment_received
            )

            // userid is asserted non-null. The "@email" placeholder in the remote template is
            // replaced ignoring case, so "@Email" is replaced too.
            val email = ProfileStore.getInstance().userid!!
            val description = resources.getRemoteString(
                R.string.label_policy_renewed_successfully_description
            ).replace("@email", email, true)

            // Both bold spans start at the first match. If the email or the documents label is not
            // in the text, indexOf gives -1 and setSpan throws, so the remote template must
            // contain both.
            val indexEmail = description.indexOf(email)
            // Both sides are lower-cased with Locale.ROOT, so the label matches regardless of
            // case; for example, the label "Documents" finds "documents" in the text. The span
            // then runs for the label's own length, here 9 characters.
            val indexDocuments =
                description.toLowerCase(Locale.ROOT).indexOf(
                    resources.getRemoteString(R.string.label_documents_title).toLowerCase(Locale.ROOT)
                )

            val descriptionColored: SpannableString = SpannableString(description)

            descriptionColored.setSpan(
                CustomTypefaceSpan(
                    "", ResourcesCompat.getFont(
                        requireContext(),
                        R.font.source_sans_pro_bold
                    )!!
                ),
                indexEmail,
                indexEmail + email.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            descriptionColored.setSpan(
                CustomTypefaceSpan(
                    "", ResourcesCompat.getFont(
                        requireContext(),
                        R.font.source_sans_pro_bold
                    )!!
                ),
                indexDocuments,
                indexDocuments + (resources.getRemoteString(
                    R.string.label_documents_title
                )).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            resultTerm?.text = descriptionColored
        } else {
            // More than one document id picks the plural title; zero or one picks the singular.
            // The leading "\n" in both formats starts the title one line lower.
            if (titlesId.size > 1) {
                resultTitle?.text = String.format(
                    "\n%s",
                    resources.getRemoteString(R.string.label_policy_renewed_life_success_page_title_plural)
                )
            } else {
                resultTitle?.text = String.format(
                    "\n%s",
                    resources.getRemoteString(R.string.label_policy_renewed_life_success_page_title_singular)
                )
            }

            // Joins the remote pieces with the user's given name, adding only ",\n" after the name
            // and "\n\n" before the download text.
            val description =
                resources.getRemoteString(R.string.label_policy_renewed_life_success_page_subtitle) +
                        ProfileStore.getInstance().givenName + ",\n" +
                        resources.getRemoteString(R.string.label_policy_renewed_life_success_page_subtitle1) +
                        resources.getRemoteString(R.string.label_policy_renewed_life_success_page_subtitle2) + "\n\n" +
                        resources.getRemoteString(R.string.label_policy_renewed_life_success_page_download_documents1) +
                        resources.getRemoteString(R.string.label_policy_renewed_life_success_page_download_documents2)

            val descriptionColored: SpannableString = SpannableString(description)

            // Bolds from the start of subtitle1 up to the start of subtitle2, which follows it
            // directly in the joined text. So exactly subtitle1 is bold, as long as its text does
            // not appear earlier, for example inside the given name.
            descriptionColored.setSpan(
                CustomTypefaceSpan(
                    "", ResourcesCompat.getFont(
                        requireContext(),
                        R.font.source_sans_pro_bold
                    )!!
                ),
                description.indexOf(resources.getRemoteString(R.string.label_policy_renewed_life_success_page_subtitle1)),
                description.indexOf(resources.getRemoteString(R.string.label_policy_renewed_life_success_page_subtitle2)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Bolds the last piece, from the first place download_documents2 appears to the end of
            // the text.
            descriptionColored.setSpan(
                CustomTypefaceSpan(
                    "", ResourcesCompat.getFont(
                        requireContext(),
                        R.font.source_sans_pro_bold
                    )!!
                ),
                description.indexOf(resources.getRemoteString(R.string.label_policy_renewed_life_success_page_download_documents2)),
                description.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            resultTerm?.text = descriptionColored
        }


        // Shown in the amount container, which this success path leaves visible, unlike the error
        // paths.
        resultAmount?.text = amountWithCurrency

        // Shared by every document row below. It shows the error title with the throwable's
        // localized message, or an empty message when there is none.
        val onError: (Throwable) -> Unit = { throwable ->
            val title = resources.getRemoteString(R.string.label_clippy_openclaim_alert_error_title)
            getFragmentInteractionListener()?.showInfoDialog(title, throwable.localizedMessage ?: "")
        }

        showQuietanza?.text = resources.getRemoteString(
            R.string.label_renew_success_back_to_home_button_title
        )

        // Rebuilds the button's params as LinearLayout params, keeping only width and height, then
        // sets pixel margins of 30 above and 10 below. layoutParams is asserted non-null.
        val params = LinearLayout.LayoutParams(
            showQuietanza?.layoutParams!!.width,
            showQuietanza?.layoutParams!!.height
        )

        params.setMargins(0, 30, 0, 10)

        showQuietanza?.layoutParams = params

        showQuietanza?.setOnClickListener {
            getMFirebaseAnalytics()?.logEvent(
                "policy_renewal_go_back_to_sovralanding",
                "Click pulsante per tornare alla lista polizze",
                emptyMap()
            )
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

        // Empties the container first, so running this again does not stack duplicate rows.
        policyRenewContainer?.removeAllViews()

        // Each row is inflated against the container with attachToRoot false, so it gets layout
        // params for that parent, and is added at the end of the loop.
        titlesId.forEachIndexed { index, s ->

            val binding =
                PolicyRenewedLayoutDocumentBinding.inflate(
                    LayoutInflater.from(context),
                    policyRenewContainer,
                    false
                )

            if (policy.isLife) {
                binding.descriptionRenew.text =
                    if (index == 0) {
                        underline(resources.getRemoteString(R.string.label_title_doc_qr))
                    } else {
                        underline(
                            resources.getRemoteString(R.string.label_sinistro_attach_actions_sheet_document) +
                                    " " + String.format("%02d", index)
                        )
                    }
            } else {
                binding.descriptionRenew.text =
                    when (index) {
                        0 -> underline(resources.getRemoteString(R.string.label_title_doc_qr))
                        1 -> underline(resources.getRemoteString(R.string.label_title_doc_pna))
                        2 -> underline(resources.getRemoteString(R.string.label_title_doc_reg))
                        else -> {
                            binding.root.visibility = View.GONE
                            ""
                        }
                    }
            }

            // Tapping a row downloads that row's document id for policyId through
            // downloadDocumentBy, and reports failures through onError.
            binding.root.setOnClickListener {
                this.downloadDocumentBy(
                    policyId,
                    s,
                    onErrorAction = onError,
                    isSuccessScreen = true
                )
            }

            binding.image.visibility = View.VISIBLE

            policyRenewContainer?.addView(binding.root)
        }

        resultClose?.setOnClickListener {
            getMFirebaseAnalytics()?.logEvent(
                "policy_renewal_click_close_success",
                "Click pulsante per chiudere la view pagamento riuscito e tornare alla lista delle polizze",
                emptyMap()
            )
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

    }

    /**
     * Shows the agent button with a phone icon and the call-agent label. A tap logs an analytics
     * event and dials through callAgent. The RENEW error screens use this; the NEW screens set
     * their own text and handler.
     */
    private fun setUpAgentButton() {

        agentBtn?.visibility = View.VISIBLE

        agentBtn?.setText(
            resources.getRemoteString(
                R.string.label_renew_options_box_cta_call_agent
            ),
            R.drawable.ic_phone_blue,
            true
        )
        agentBtn?.setOnClickListener {
            getMFirebaseAnalytics()?.logEvent(
                "policy_renewal_click_call_agent_button",
                "Click pulsante Chiama l'agente",
                emptyMap()
            )
            callAgent()
        }

    }

    /**
     * Dials the first agent's local number from ProfileStore, trimmed. When the agent list is null
     * or empty, or the first agent has no phoneContacts or localNumber, it uses the remote contact
     * number. A blank local number trims to "" and is not replaced by the fallback.
     */
    private fun callAgent() {

        val number = resources.getRemoteString(
            R.string.contact_cell_axa_other_three_number
        )

        val finalNumbers = ProfileStore.getInstance().agentList?.run {

            this.firstOrNull()?.let { first ->
                first.phoneContacts?.localNumber?.trim()
            }
        } ?: number

        // commonManager is null-checked, so nothing is dialled when it is absent.
        commonManager?.openDialer(finalNumbers)
    }

    /**
     * RENEW payment failure: hides the amount, term and success image, shows the failure image and
     * texts, and wires the agent, home and close buttons.
     */
    private fun showSimpleError() {
        renewedErrorPolicy?.visibility = View.VISIBLE

        // The details box shows when any one of the three values is non-empty. For example, a code
        // "E1" with null path and message still shows it, and the two null fields render empty.
        if (!errorCode.isNullOrEmpty() || !errorApiPath.isNullOrEmpty() || !errorDescriptionMessage.isNullOrEmpty()) {
            errorContainer?.visibility = View.VISIBLE
        }

        resultAmountContainer?.visibility = View.GONE
        resultTerm?.visibility = View.GONE
        imageSuccess?.visibility = View.GONE
        image?.setImageResource(R.drawable.errorevat)

        renewedErrorPolicy?.text = resources.getRemoteString(
            R.string.label_payment_failed_description
        )

        resultTitle?.text = resources.getRemoteString(
            R.string.label_payment_failed_title
        )

        errorCodeField?.text = errorCode

        errorApiPathField?.text = errorApiPath

        errorDescriptionMessageField?.text = errorDescriptionMessage

        setUpAgentButton()

        showQuietanza?.text = resources.getRemoteString(
            R.string.label_renew_success_back_to_home_button_title
        )

        showQuietanza?.setOnClickListener {
            getMFirebaseAnalytics()?.logEvent(
                "policy_renewal_go_back_to_sovralanding",
                "Click pulsante per tornare alla lista polizze",
                emptyMap()
            )
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

        resultClose?.setOnClickListener {
            getMFirebaseAnalytics()?.logEvent(
                "policy_renewal_click_close_payment_ko",
                "Click pulsante per chiudere la view di pagamento fallito ed inserire di nuovo i dati della carta",
                emptyMap()
            )
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

    }

    /**
     * RENEW cancelled payment. The title and description are first set to the multiple-attempts
     * labels and then replaced at the end by the cancel labels, so the cancel texts are the ones
     * shown.
     */
    private fun showCancelError() {
        renewedErrorPolicy?.visibility = View.VISIBLE

        resultAmountContainer?.visibility = View.GONE
        resultTerm?.visibility = View.GONE
        imageSuccess?.visibility = View.GONE
        image?.setImageResource(R.drawable.ic_confermasinistro)

        renewedErrorPolicy?.text = resources.getRemoteString(
            R.string.label_failed_payment_multiple_times_description
        )

        resultTitle?.text = resources.getRemoteString(
            R.string.label_failed_payment_multiple_times
        )

        setUpAgentButton()

        // Unlike the too-many-attempts screen, this one keeps the home button visible and makes it
        // return to SovraLanding.
        showQuietanza?.visibility = View.VISIBLE
        showQuietanza?.text = resources.getRemoteString(
            R.string.label_renew_success_back_to_home_button_title
        )

        showQuietanza?.setOnClickListener {
            getMFirebaseAnalytics()?.logEvent(
                "policy_renewal_go_back_to_sovralanding",
                "Click pulsante per tornare alla lista polizze",
                emptyMap()
            )
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

        resultClose?.setOnClickListener {
            getMFirebaseAnalytics()?.logEvent(
                "policy_renewal_click_close_cancel",
                "Click pulsante per chiudere la view di pagamento cancellato e tornare alla lista delle polizze",
                mapOf(
                    "previousAmount" to previousAmountWithCurrency,
                    "newAmount" to amountWithCurrency,
                    "paymentMethod" to "Carta di credito"
                )
            )
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }
        resultTitle?.text = resources.getRemoteString(
            R.string.label_policy_renewed_cancel_title
        )
        renewedErrorPolicy?.text = resources.getRemoteString(
            R.string.label_policy_renewed_cancel_description
        )

    }

    /**
     * NEW cancelled payment: logs the cancel event at once, shows the cancel title and
     * description, and hides the amount and term. The agent button fetches the agency contact for
     * proposalId.
     */
    private fun showNewCancelError() {

        getMFirebaseAnalytics()?.logEvent("quotes_payment_error_user_cancel",
            "Pagamento annullato")

        renewedErrorPolicy?.visibility = View.VISIBLE

        resultAmountContainer?.visibility = View.GONE
        imageSuccess?.visibility = View.GONE
        image?.setImageResource(R.drawable.ic_confermasinistro)

        resultTitle?.visibility = View.VISIBLE
        resultTitle?.text = resources.getRemoteString(
            R.string.label_policy_renewed_cancel_title
        )

        renewedErrorPolicy?.visibility = View.VISIBLE
        renewedErrorPolicy?.text = resources.getRemoteString(
            R.string.label_quote_payment_cancel_error_description_0
        )

        resultTerm?.visibility = View.GONE

        showQuietanza?.text = resources.getRemoteString(
            R.string.title_button_back_to_homepage
        )

        showQuietanza?.setOnClickListener {
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

        agentBtn?.visibility = View.VISIBLE
        agentBtn?.text = resources.getRemoteString(
            R.string.label_renews_cta_call_agent
        )

        // Shows loading, then requests the agency contact on an IO thread and handles the result
        // on the main thread through the cancel action classes. The subscription is added to
        // compositeDisposable, and this method does not hide the loading again.
        agentBtn?.setOnClickListener {
            getFragmentInteractionListener()?.showLoading()
            compositeDisposable.add(
                agencyViewModel.getContactAgency(proposalId, null).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread())
                    .subscribe(CancelErrorContactAgencyAction(this), CancelErrorInfoAction(this))
            )
        }
    }

    /**
     * NEW generic payment failure. It has the same layout changes and agency-contact button as the
     * cancel case, with its own texts and action classes. The event it logs depends on
     * isTransformToPolicy.
     */
    private fun showNewSimpleError() {

        if (isTransformToPolicy)
            getMFirebaseAnalytics()?.logEvent("quotes_payment_error_transform",
                "Transform to policy errore")
        else
            getMFirebaseAnalytics()?.logEvent("quotes_payment_error",
                "Errore generico pagamento")

        renewedErrorPolicy?.visibility = View.VISIBLE

        resultAmountContainer?.visibility = View.GONE
        imageSuccess?.visibility = View.GONE
        image?.setImageResource(R.drawable.ic_confermasinistro)

        resultTitle?.visibility = View.VISIBLE
        resultTitle?.text = resources.getRemoteString(
            R.string.label_quote_payment_generic_error_title
        )

        renewedErrorPolicy?.visibility = View.VISIBLE
        renewedErrorPolicy?.text = resources.getRemoteString(
            R.string.label_quote_payment_generic_error_description_0
        )

        // Unlike the RENEW error screens, this keeps resultTerm visible as a second line of
        // description.
        resultTerm?.visibility = View.VISIBLE
        resultTerm?.text = resources.getRemoteString(
            R.string.label_quote_payment_generic_error_description_1
        )

        showQuietanza?.text = resources.getRemoteString(
            R.string.title_button_back_to_homepage
        )

        showQuietanza?.setOnClickListener {
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

        agentBtn?.visibility = View.VISIBLE
        agentBtn?.text = resources.getRemoteString(
            R.string.label_renews_cta_call_agent
        )

        agentBtn?.setOnClickListener {
            getFragmentInteractionListener()?.showLoading()
            compositeDisposable.add(
                agencyViewModel.getContactAgency(proposalId, null).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread())
                    .subscribe(SimpleErrorContactAgencyAction(this), SimpleErrorInfoAction(this))
            )
        }

    }

    /**
     * RENEW too-many-attempts: hides the home button, so only the agent button and close remain.
     * The close event carries both amounts and a fixed payment method as parameters.
     */
    private fun showTooMuchAttempts() {
        renewedErrorPolicy?.visibility = View.VISIBLE
        resultAmountContainer?.visibility = View.GONE
        resultTerm?.visibility = View.GONE
        imageSuccess?.visibility = View.GONE
        image?.setImageResource(R.drawable.ic_confermasinistro)

        renewedErrorPolicy?.text = resources.getRemoteString(
            R.string.label_failed_payment_multiple_times_description
        )

        resultTitle?.text = resources.getRemoteString(
            R.string.label_failed_payment_multiple_times
        )

        showQuietanza?.visibility = View.GONE

        setUpAgentButton()

        resultClose?.setOnClickListener {
            getMFirebaseAnalytics()?.logEvent(
                "policy_renewal_click_close_bank_ko",
                "Click pulsante per chiudere la view troppi tentativi e tornare alla lista delle polizze",
                mapOf(
                    "previousAmount" to previousAmountWithCurrency,
                    "newAmount" to amountWithCurrency,
                    "paymentMethod" to "Carta di credito"
                )
            )
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }
    }

    /**
     * NEW too-many-attempts. Unlike the RENEW version, it keeps the home button, shows resultTerm
     * as a second description line and makes the image visible itself.
     */
    private fun showTooMuchAttemptsNew() {

        getMFirebaseAnalytics()?.logEvent("quotes_payment_error_no_retries",
            "Non è possibile effettuare ulteriori tentativi")

        renewedErrorPolicy?.visibility = View.VISIBLE
        resultAmountContainer?.visibility = View.GONE
        imageSuccess?.visibility = View.GONE

        image?.visibility = View.VISIBLE
        image?.setImageResource(R.drawable.errorevat)

        resultTitle?.visibility = View.VISIBLE
        resultTitle?.text = resources.getRemoteString(
            R.string.label_quote_payment_max_attempts_error_title
        )

        renewedErrorPolicy?.visibility = View.VISIBLE
        renewedErrorPolicy?.text = resources.getRemoteString(
            R.string.label_quote_payment_max_attempts_error_description_0
        )

        resultTerm?.visibility = View.VISIBLE
        resultTerm?.text = resources.getRemoteString(
            R.string.label_quote_payment_max_attempts_error_description_1
        )

        showQuietanza?.text = resources.getRemoteString(
            R.string.label_quote_payment_max_attempts_error_action_return_homepage
        )

        showQuietanza?.setOnClickListener {
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

        agentBtn?.visibility = View.VISIBLE
        agentBtn?.text = resources.getRemoteString(
            R.string.label_quote_payment_max_attempts_error_action_call_agency
        )

        // Same agency-contact flow as the other NEW error screens, with the too-many-attempts
        // action classes handling the result and the error.
        agentBtn?.setOnClickListener {
            getFragmentInteractionListener()?.showLoading()
            compositeDisposable.add(
                agencyViewModel.getContactAgency(proposalId, null).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread())
                    .subscribe(TooMuchAttemptsContactAgencyAction(this), TooMuchAttemptsInfoAction(this))
            )
        }

    }

    /**
     * NEW success: shows the success texts and turns the agent button into a signature button. No
     * document rows are built here, even though setupUI made the container visible.
     */
    private fun showNewedPolicy() {
        getMFirebaseAnalytics()?.logEvent("quotes_payment_success",
            "Il tuo pagamento è andato a buon fine")

        resultTitle?.visibility = View.VISIBLE
        resultTitle?.text =
            resources.getRemoteString(
                R.string.label_quotes_payment_success_title
            )

        renewedErrorPolicy?.visibility = View.VISIBLE
        renewedErrorPolicy?.text = resources.getRemoteString(R.string.label_quotes_payment_success_discription)

        showQuietanza?.text = resources.getRemoteString(
            R.string.title_button_back_to_homepage
        )

        showQuietanza?.setOnClickListener {
            BFFService.getInstance(requireContext()).clearCaches()
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

        agentBtn?.visibility = View.VISIBLE

        agentBtn?.text = resources.getRemoteString(
            R.string.label_quotes_payment_success_button_signature
        )

        // Shows loading and calls createSign with policyId and mNdg. The answer arrives in
        // signObserver or errorSignObserver, which hide the loading and navigate.
        agentBtn?.setOnClickListener {
            getMFirebaseAnalytics()?.logEvent("quotes_payment_sign", "Firma contratto")
            getFragmentInteractionListener()?.showLoading()
            signViewModel.createSign(policyId, mNdg)
        }

    }

    /**
     * Returns the text as a SpannableString with one underline span over its full length. Used for
     * the document row labels.
     */
    private fun underline(text: String): SpannableString {
        val descCol = SpannableString(text)
        descCol.setSpan(
            UnderlineSpan(),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return descCol
    }

    private fun highlights(text: String, highlightsWords: Collection<String>) =
        SpannableString(text).apply {
            highlightsWords.forEach { w ->
                val i = text.indexOf(w)
                setSpan(
                    CustomTypefaceSpan(
                        "", ResourcesCompat.getFont(
                            requireContext(),
                            R.font.source_sans_pro_bold
                        )!!
                    ),
                    i,
                    i + w.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

}
