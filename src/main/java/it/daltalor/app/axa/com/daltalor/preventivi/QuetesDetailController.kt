/*
 * Shows the detail of one quote proposal and lets the user pay for it, working from a proposal and
 * quote item carried in the fragment arguments as a Gson-serialized parcelable. onViewCreated
 * binds the views, fills them through updateUi, sets up the regulatory acknowledgment panel for
 * each regulatory entry, and wires the contact-agency action. The pay button pushes a loader
 * screen. POLICYPROPOSAL proposals then go straight to payment creation; other types first call
 * transformToPolicy, which may route through an amount-warning screen, before createPayment opens
 * the payment web view. The reg51Acknowledgment flag is the shared state: fetching or saving the
 * acknowledgment sets it, and the pay button, the consent checkbox and the footer CTA follow it.
 * Network calls subscribe on the io scheduler, and their results are applied on the UI thread.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetix.app.daltalor.it.view.Formats
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.format
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.common.stripZeroDecimalValue
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPreventiviDetailBinding
import it.daltalor.app.axa.com.daltalor.documents.precontract.DocumentsPreContractViewModel
import it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentItem
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.PaymentServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.RegulatoryAcknowledgmentServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.CreatePaymentRequest
import it.daltalor.app.axa.com.daltalor.networking.models.regulatory.RegulatoryAcknowledgmentOperationType
import it.daltalor.app.axa.com.daltalor.networking.models.regulatory.RegulatoryAcknowledgmentRequest
import it.daltalor.app.axa.com.daltalor.payment.KoPrePaymentFragment
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsPaymentWebViewFragment
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsResultFragment
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.AxaLoaderFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import daltalor.graphql.api.QuotesRequestsQuery.Proposal
import daltalor.graphql.api.QuotesRequestsQuery.QuoteItem
import daltalor.graphql.api.type.QuoteFractionType
import daltalor.graphql.api.type.QuoteProposalType

class QuetesDetailController : BaseFragment() {

    /**
     * Set from the isReg51 of each non-null regulatory entry in onViewCreated, so the last such
     * entry decides it. The scroll listener reads it to decide whether the footer CTA may
     * reappear.
     */
    private var isReg:Boolean=false
    /**
     * Overwritten from each non-null regulatory entry. A null value selects the first panel
     * variant in onViewCreated; any non-null amount selects the second.
     */
    private var reg51AnnualAmount:Double?=0.0
    /**
     * Wherever a service result sets this flag, the consent checkbox and the pay button are set to
     * the same value, so the button is enabled only while the acknowledgment is held.
     * Non-regulated proposals set it to true directly.
     */
    private var reg51Acknowledgment:Boolean=false
    /**
     * When the fetched acknowledgment is false and this id is non-null, the consent layout is
     * hidden instead of shown.
     */
    private var reg51BaseContractIdPolicy:String?=null

    companion object {

        const val TAG = "QuetesDetailController"

        /**
         * Argument key for the wrapper. onViewCreated reads it back in three separate passes.
         */
        const val PROPOSAL = "PROPOSAL"

        /**
         * Packs the quote and the proposal into a single wrapper parcelable, so the fragment can
         * rebuild its data from its arguments when it is recreated.
         */
        @JvmStatic
        fun newInstance(
            quote: QuoteItem,
            proposal: Proposal
        ) = QuetesDetailController().apply {
            arguments = Bundle().apply {
                putParcelable(PROPOSAL, QuetesDetailWrapper(proposal, quote))
            }
        }
    }

    /**
     * Parcelable carrier for the two query result types. Each one is written as a JSON string
     * through Gson rather than field by field.
     */
    @Parcelize
    data class QuetesDetailWrapper(
        val proposal: Proposal,
        val quote: QuoteItem
    ) : Parcelable {

        /**
         * Reads the two strings in the same order that write emits them: proposal first, then
         * quote. If either side changes the order, Gson parses the wrong JSON into each type.
         */
        constructor(parcel: Parcel) : this(
            Gson().fromJson(parcel.readString(), Proposal::class.java),
            Gson().fromJson(parcel.readString(), QuoteItem::class.java)
        )

        companion object : Parceler<QuetesDetailWrapper> {

            override fun create(parcel: Parcel): QuetesDetailWrapper {
                return QuetesDetailWrapper(parcel)
            }

            // Any exception thrown during serialization is logged and not rethrown to the caller.
            override fun QuetesDetailWrapper.write(parcel: Parcel, flags: Int) {
                try {
                    parcel.writeString(Gson().toJson(proposal))
                    parcel.writeString(Gson().toJson(quote))
                } catch (e: Exception) {
                    logException(e)
                }
            }
        }
    }

    /**
     * Inflated in onCreateView. It must exist before anything touches it, including the
     * asynchronous callbacks below.
     */
    lateinit var binding: FragmentPreventiviDetailBinding

    private var reg51DocumentClicked: Boolean = false
    /**
     * Created in onViewCreated only when the proposal has a proposal number. While it is null, the
     * base-contract view click does nothing.
     */
    private var documentsViewModel: DocumentsPreContractViewModel? = null

    /**
     * Scoped to this fragment. It is created the first time it is used, which is the
     * contact-agency click.
     */
    private val agencyViewModel: AgencyViewModel by lazy {
        ViewModelProviders.of(this).get(AgencyViewModel::class.java)
    }
    /**
     * These views are looked up in onViewCreated; reading any of them earlier throws because they
     * are lateinit.
     */
    private lateinit var alertMessage: TextView
    private lateinit var amount: TextView
    private lateinit var appbar: AppBarLayout
    private lateinit var banner: TextView
    private lateinit var button: AXAButton
    private lateinit var coperturaContainer: LinearLayout
    /**
     * Nullable, so updateUi reaches it only through safe calls.
     */
    private var coveragesList: RecyclerView? = null
    private lateinit var descriptionDetailContainer: LinearLayout
    private lateinit var fieldCopertura: TextView
    private lateinit var footer: LinearLayout
    private lateinit var fractionContainer: LinearLayout
    private lateinit var fractionValue: TextView
    private lateinit var fractionalAmount: TextView
    private lateinit var label: TextView
    private lateinit var labelCoverages: TextView
    private lateinit var labelPremio: TextView
    private lateinit var numeroPropostaValue: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var title: TextView
    private lateinit var validitaPropostaAlContainer: View
    private lateinit var validitaPropostaAlValue: TextView
    private lateinit var validitaPropostaDalContainer: LinearLayout
    private lateinit var validitaPropostaDalValue: TextView
    private lateinit var normalStateContainer: LinearLayout
    private lateinit var fieldPremio: TextView
    private lateinit var timerCta: TextView
    private lateinit var downLoadDocumentPreContracts: TextView
    private lateinit var preventivIvass: ConstraintLayout
    private lateinit var contactAgencyText: TextView

    /**
     * Builds a payment request from a transformToPolicy response. Titles with a null titleId are
     * dropped. policyId and publicId are required and throw if absent. paymentId is the current
     * epoch milliseconds as a string, and the type is always NEW.
     */
    internal fun executePostPayment(
        response: TransformToPolicyResponse,
        proposal: Proposal
    ) {
        executePostPayment(
            request = CreatePaymentRequest(
                titlesId = response
                    .titles
                    .mapNotNull { title -> title.titleId }
                    .toList(),
                policyId = response.policyId!!,
                paymentId = System.currentTimeMillis().toString(),
                publicId = response.publicId!!,
                paymentType = CreatePaymentRequest.PaymentType.NEW,
                accountManagerId = response.accountManagerId,
                productName = response.productName,
                expirationDate = response.expirationDate,
                substitutedPublicId = response.substitutedPublicId
            ),
            proposal = proposal
        )
    }

    /**
     * Asks whether the EMISSION acknowledgment already exists for this proposal. If branch,
     * accountManagerId or proposalNumber is missing, no request is made; the checkbox is unchecked
     * and payment stays disabled.
     */
    private fun getRegulatoryAcknowledgment(proposal: Proposal) {
        val branch = proposal.branch
        val accountManagerId = proposal.accountManagerId
        val proposalNumber = proposal.proposalNumber

        if (branch == null || accountManagerId == null || proposalNumber == null) {
            binding.preventiviIvass.consensiPreventivi.isChecked = false
            button.isEnabled = false
            return
        }

        // The loader shown here is hidden in both the success and the error callback.
        fragmentInteractionListener?.showLoading()

        // Subscribes on io with no observeOn, so both callbacks run off the main thread and must
        // hop back through runOnUiThread. If the fragment has no activity by then, the UI update
        // is skipped.
        RegulatoryAcknowledgmentServiceImpl.getRegulatoryAcknowledgment(
                operationType = RegulatoryAcknowledgmentOperationType.EMISSION,
                branch = branch,
                accountManagerId = accountManagerId,
                to = proposalNumber,
                from = null,
                policyIdentifier = null
        ).subscribeOn(Schedulers.io()).subscribe({
            activity?.runOnUiThread {
                reg51Acknowledgment = it.data.acknowledgment
                binding.preventiviIvass.consensiPreventivi.isChecked = reg51Acknowledgment
                button.isEnabled = reg51Acknowledgment
                // There are three outcomes. If acknowledged, the footer CTA is hidden and the
                // consent layout shown. If not acknowledged and a base contract id is present, the
                // consent layout is hidden. Otherwise the consent layout is shown so the user can
                // give consent.
                if(reg51Acknowledgment) {
                    binding.footerReg51Cta.visibility = View.GONE
                    binding.preventiviIvass.consensiPreventiviLayout.visibility = View.VISIBLE
                } else if (reg51BaseContractIdPolicy != null) {
                    binding.preventiviIvass.consensiPreventiviLayout.visibility = View.GONE
                } else {
                    binding.preventiviIvass.consensiPreventiviLayout.visibility = View.VISIBLE
                }
                fragmentInteractionListener?.hideLoading()
            }
        }, {
            // Any error is treated as "not acknowledged", which keeps payment disabled.
            activity?.runOnUiThread {
                reg51Acknowledgment = false
                binding.preventiviIvass.consensiPreventivi.isChecked = reg51Acknowledgment
                button.isEnabled = reg51Acknowledgment
                fragmentInteractionListener?.hideLoading()
            }
        })
    }

    /**
     * Pushes the loader screen before any request, so it stays visible while the requests run.
     * Later navigation either replaces it with the warning screen or pops the top screen in
     * executePostPayment.
     */
    private fun onPaymentButtonClick(proposal: Proposal, item: QuoteItem) {
        mFirebaseAnalytics?.logEvent("quotes_detail_goto_payment","Acquista ora")

        val axaLoaderController = AxaLoaderFragment.newInstance("renew")
        fragmentInteractionListener?.nav?.goWithHorizontalSlide(axaLoaderController)

        mFirebaseAnalytics?.logEvent("quotes_create_payment","Caricamento pagina pagamento")

        // POLICYPROPOSAL skips the transform step and builds the request from the proposal itself,
        // using proposal.id as the policy id. Missing titles become an empty list, and
        // policyEndDate is parsed as yyyy-MM-dd into expirationDate.
        if (proposal.type == QuoteProposalType.POLICYPROPOSAL) {
            mFirebaseAnalytics?.logEvent("quotes_detail_arretrato_goto_payment","Pagamento polizza in arretrato")
            executePostPayment(
                    request = CreatePaymentRequest(
                        titlesId = proposal
                            .titles?.mapNotNull { title -> title.titleId }
                            ?.toList() ?: arrayListOf(),
                        policyId = proposal.id!!,
                        paymentId = System.currentTimeMillis().toString(),
                        publicId = proposal.publicId!!,
                        paymentType = CreatePaymentRequest.PaymentType.NEW,
                        accountManagerId = proposal.accountManagerId,
                        productName = proposal.productName,
                        expirationDate = proposal.policyEndDate?.let {
                            Formats.Dates.yyyy_MM_dd.parse(
                                it
                            )
                        },
                        substitutedPublicId = item.substitutedPublicId
                    ), proposal = proposal)
            // Returning here keeps the transformToPolicy path below from also running.
            return
        }

        // For other types the quote is transformed first, and the result is observed on the main
        // thread so the navigation calls run there.
        QuotesServiceImpl.transformToPolicy(
            TransformToPolicyRequest.from(proposal, item)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                if (it.showAmountWarning == true) {
                    WarningAmountTitlesFragment.newInstance(
                        onProceede = PaymentFragmentHandler(
                            controller = this,
                            loaderFragment = axaLoaderController,
                            response = it,
                            proposal = proposal
                        ),
                        onDismiss = PaymentDoneHandler(
                            controller = this
                        ),
                        transformToPolicyResponse = it
                    ).let { warningAmount ->
                        fragmentInteractionListener?.nav?.replaceKeepingBackStack(
                            warningAmount,
                            axaLoaderController
                        )
                    }
                } else {
                    // With no warning, payment creation starts immediately using the transformed
                    // response.
                    executePostPayment(
                        response = it,
                        proposal = proposal
                    )
                }
            }, {
                // A transform failure goes straight to the KO pre-payment screen for this proposal
                // id.
                fragmentInteractionListener?.nav?.goToImmediate(KoPrePaymentFragment.newInstance(proposal.id))
            })
    }

    /**
     * Records consent for the EMISSION operation. If branch, accountManagerId or proposalNumber is
     * missing, no request is made; the flag is cleared and payment is disabled.
     */
    @SuppressLint("CheckResult")
    private fun saveRegulatoryAcknowledgment(proposal: Proposal) {
        val branch = proposal.branch
        val accountManagerId = proposal.accountManagerId
        val proposalNumber = proposal.proposalNumber

        if (branch == null || accountManagerId == null || proposalNumber == null) {
            reg51Acknowledgment = false
            binding.preventiviIvass.consensiPreventivi.isChecked = reg51Acknowledgment
            button.isEnabled = reg51Acknowledgment
            return
        }

        // While the save runs, the checkbox is swapped for a progress bar. Both callbacks swap
        // them back.
        binding.preventiviIvass.progressBarConsensi.visibility = View.VISIBLE
        binding.preventiviIvass.consensiPreventivi.visibility = View.GONE

        RegulatoryAcknowledgmentServiceImpl.saveRegulatoryAcknowledgment(
            RegulatoryAcknowledgmentRequest(
                operationType = RegulatoryAcknowledgmentOperationType.EMISSION,
                branch = branch,
                accountManagerId = accountManagerId,
                proposalNumber = proposalNumber,
                policyNumber = null,
                titleId = null
            )
        ).subscribeOn(Schedulers.io()).subscribe({
            // On success the flag becomes true, which checks the box and enables payment. Any
            // earlier error text is hidden.
            activity?.runOnUiThread {
                reg51Acknowledgment = true
                binding.preventiviIvass.consensiPreventivi.isChecked = reg51Acknowledgment
                button.isEnabled = reg51Acknowledgment
                binding.preventiviIvass.errorTextView.visibility = View.GONE
                binding.preventiviIvass.progressBarConsensi.visibility = View.GONE
                binding.preventiviIvass.consensiPreventivi.visibility = View.VISIBLE
            }
        }, {
            // On failure the flag stays false and the error text is shown. The scroll view then
            // scrolls to the bottom after 500 ms and again 100 ms later, so it still reaches the
            // end if the content height changes after the first pass.
            activity?.runOnUiThread {
                reg51Acknowledgment = false
                binding.preventiviIvass.consensiPreventivi.isChecked = reg51Acknowledgment
                button.isEnabled = reg51Acknowledgment
                binding.preventiviIvass.errorTextView.visibility = View.VISIBLE
                binding.preventiviIvass.progressBarConsensi.visibility = View.GONE
                binding.preventiviIvass.consensiPreventivi.visibility = View.VISIBLE

                binding.scrollView.postDelayed({
                    binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                    }, 100)
                }, 500)
            }
        })
    }

    /**
     * Fills the static fields from the proposal and quote, builds the detail rows, the payment
     * timer and the coverage list, and wires the click and scroll listeners. Order matters: the
     * POLICYPROPOSAL block near the end overrides the button text and the premium field set
     * earlier.
     */
    private fun updateUi(item: QuoteItem, proposal: Proposal) {
        setToolbar(
            collapsingToolbar = collapsingToolbarLayout,
            toolbar = toolbar,
            label = proposal.title
        )
        label.text = item.typeTitle
        title.text = item.title
        // The coverage section appears only when a percentage is present; the value is shown
        // followed by "%".
        proposal.coverPercentage?.let {
            coperturaContainer.visibility = View.VISIBLE
            labelCoverages.visibility = View.VISIBLE
            fieldCopertura.text = TextUtils.concat(
                stripZeroDecimalValue(it),
                "%"
            )
        }
        numeroPropostaValue.text = proposal.proposalNumber
        // The validity end date arrives as yyyy-MM-dd and is shown as dd/MM/yyyy.
        validitaPropostaAlValue.text = proposal.proposalEndValidDate?.let {
            Formats.Dates.yyyy_MM_dd.parse(
                it
            )
        }?.format("dd/MM/yyyy").toString()

        // Both policy dates are needed. Each is reformatted to dd/MM/yyyy and bolded, and the two
        // are joined by the remote "to" label. If either date is missing, the whole row is hidden.
        if (proposal.policyStartDate != null && proposal.policyEndDate != null) {
            validitaPropostaDalValue.text = TextUtils.concat(
                proposal.policyStartDate?.let {
                    Formats.Dates.yyyy_MM_dd.parse(
                        it
                    )
                }?.format("dd/MM/yyyy").toString().bold(requireContext()),
                " ",
                getRemoteString(resources, R.string.label_to),
                " ",
                proposal.policyEndDate?.let {
                    Formats.Dates.yyyy_MM_dd.parse(
                        it
                    )
                }?.format("dd/MM/yyyy").toString().bold(requireContext())
            )
        } else {
            validitaPropostaDalContainer.visibility = View.GONE
        }

        // Total amount formatted with keepZero = false. When the proposal has no amount, the text
        // is set to null.
        amount.text = proposal.amount?.let { v ->
            v.formatCurrency(
                keepZero = false
            )
        }
        // The premium field is hidden by default. It appears only when the fraction type yields a
        // label, as the bold fraction amount, " / ", then the label.
        fieldPremio.visibility = View.GONE
        proposal.fractionType?.let {
            it.getLabel(context = context)?.let { label ->
                fieldPremio.visibility = View.VISIBLE
                val amount = proposal.fractionAmount?.let { v ->
                    v.formatCurrency(
                        keepZero = false
                    )
                }

                fieldPremio.text = TextUtils.concat(
                    amount?.let { it.bold(requireContext()) },
                    " / ",
                    label
                )

            }
        }
        // Hidden unless the proposal carries an alert message, so a previous message never stays
        // visible.
        alertMessage.visibility = View.GONE
        proposal.alertMessage?.let {
            alertMessage.visibility = View.VISIBLE
            alertMessage.text = it
        }
        // The children of descriptionDetailContainer are LinearLayouts from the layout, matched by
        // index to descriptionDetails. Each child is cleared and hidden, then filled from the
        // detail at the same index. The loop stops at the first index past the list. With 4
        // children and 2 details, children 0 and 1 are filled, child 2 is cleared and hidden
        // before the break, and child 3 is left untouched. Details beyond the child count are
        // never shown.
        if (item.descriptionDetails == null) {
            descriptionDetailContainer.visibility = View.GONE
        }
        for (i in 0 until descriptionDetailContainer.childCount) {
            val container = descriptionDetailContainer.getChildAt(i) as LinearLayout
            container.removeAllViews()
            container.visibility = View.GONE
            if (i >= item.descriptionDetails?.size ?: 0) {
                break
            }
            item.descriptionDetails?.get(i)?.let {
                container.visibility = View.VISIBLE
                // Each row gets a title text in grey50, then a value text in grey20 capped at two
                // lines.
                TextView(context).apply {

                    text = it.title
                    setTextAppearance(context, R.style.Style18Black)
                    setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.grey50,
                            context.theme
                        )
                    )
                }.let {
                    container.addView(it)
                }

                TextView(context)
                    .apply {

                        text = it.value
                        setTextAppearance(context, R.style.Style18BlackSemiBold)
                        setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.grey20,
                                context.theme
                            )
                        )
                        maxLines = 2
                    }.let { container.addView(it) }
            }
        }

        // Parses an ISO-8601 timestamp with offset. A parse failure yields null and no timer. Only
        // a date still in the future shows the timer and hides the pay button.
        proposal.attemptedPaymentDate?.let {
            val date = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ITALIAN).parse(it)
                else TODO("VERSION.SDK_INT < N")
            } catch (e: Exception) {
                null
            }

            val miliseconds = date?.let {
                if(it.after(Date())) it.time else null
            }

            miliseconds?.let { v ->
                timerCta.visibility = View.VISIBLE
                button.visibility = View.GONE

                // Each instant is first truncated to whole minutes since epoch and then
                // subtracted. For example, a target of 330000 ms gives 5 and now at 170000 ms
                // gives 2, so 3 minutes are shown even though the real gap is 160000 ms, about 2.7
                // minutes.
                val minutes = (TimeUnit.MILLISECONDS.toMinutes(v) -
                        TimeUnit.MILLISECONDS.toMinutes(Date().time)).toInt()

                // A count above 1 uses the minutes label; 1 or 0 uses the less-than-a-minute
                // label.
                timerCta.text = TextUtils.concat(
                    getRemoteString(resources, R.string.label_proposal_minutes_waiting),
                    minutes.toString(),
                    if (minutes > 1)
                        getRemoteString(resources, R.string.label_proposal_minutes)
                    else
                        getRemoteString(resources, R.string.label_proposal_less_of_minute)
                )
            }

        }

        // The layout manager is set even when there are no coverages; the adapter is set only when
        // the proposal has a coverage list.
        coveragesList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        proposal.coverages?.let {
            coveragesList?.adapter =
                CoveragesAdapter(
                    it,
                    WarrantyHandler(item, this)
                )
        }

        // Stays hidden unless the non-annual POLICYPROPOSAL block below shows it.
        labelPremio.visibility = View.GONE
        proposal.fractionType?.let {
            // The fraction enum name is shown with its first letter capitalized.
            fractionValue.text = it.name.capitalizeFirstLetter()
        }

        // Base pay action. The non-annual POLICYPROPOSAL branch sets the same listener again.
        button.setOnClickListener { onPaymentButtonClick(proposal, item) }

        // For POLICYPROPOSAL, the validity-end row is hidden, and a banner shows lastUpdateDate as
        // dd/MM/yyyy between the two remote banner strings.
        if (proposal.type == QuoteProposalType.POLICYPROPOSAL) {

            validitaPropostaAlContainer.visibility = View.GONE

            val date = proposal.lastUpdateDate
                ?.let { Formats.Dates.yyyy_MM_dd.parse(it) }
                ?.let {
                    Formats.Dates.ddMMyyyy.format(it)
                }
            banner.visibility = View.VISIBLE
            button.text = String.format(
                getRemoteString(
                    resources,
                    R.string.label_proposal_btn_complete_payment
                )
            )

            banner.text = TextUtils.concat(
                getRemoteString(resources, R.string.label_proposal_banner_0),
                date,
                getRemoteString(resources, R.string.label_proposal_banner_1)
            )
            // For any fraction type other than ANNUALE, the premium field is replaced by the bold
            // fraction amount formatted with keepZero = true, and its label is shown.
            if (proposal.fractionType != QuoteFractionType.ANNUALE) {
                val amount = proposal.fractionAmount?.let {
                    it.formatCurrency(
                        keepZero = true
                    )
                }
                fieldPremio.visibility = View.VISIBLE
                fieldPremio.text = amount.toString().bold(requireContext())
                labelPremio.visibility = View.VISIBLE

                button.text =
                    getRemoteString(resources, R.string.label_proposal_btn_complete_payment)
                button.setOnClickListener { onPaymentButtonClick(proposal, item) }
            }
        }

        // A click saves consent only while it is not yet held. Once reg51Acknowledgment is true,
        // further clicks do nothing.
        binding.preventiviIvass.consensiPreventivi.setOnClickListener {
            if (reg51Acknowledgment.not()) {
                saveRegulatoryAcknowledgment(proposal)
            }
        }

        // Registers observers on the documents view model, tied to this view's lifecycle. The
        // handlers receive this fragment, and loading is shown before they report.
        binding.preventiviIvass.visualizzaContrattoBase.setOnClickListener {
            if (documentsViewModel != null) {
                fragmentInteractionListener?.showLoading()
                documentsViewModel!!._quoteDocumentItems.observe(
                    viewLifecycleOwner,
                    Observer(QuoteDocumentsHandler(this))
                )
                documentsViewModel!!._hasError.observe(viewLifecycleOwner,
                    Observer(QuoteErrorFlagHandler(this))
                )
            }
        }

        // Hide the footer CTA once the bottom of the content is reached
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (v == null) return@setOnScrollChangeListener
            // Distance in pixels between the bottom of the content and the bottom of the visible
            // area. For example, content bottom 2400, view height 1800 and scrollY 600 give 0,
            // which means the end has been reached.
            val diff = (v.getChildAt(0).bottom - (v.height + scrollY))

            if(diff == 0) {
                binding.footerReg51Cta.visibility = View.GONE
            } else if (isReg && reg51Acknowledgment != true){
                binding.footerReg51Cta.paintFlags  = binding.footerReg51Cta.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.footerReg51Cta.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Downloads the document into a new temp file in the default temp directory. On success, the
     * file and this fragment go to DownloadResultHandler. On error, loading is hidden and the
     * error text shown. The subscription is tracked in compositeDisposable.
     */
    fun download(quoteDocument: QuoteDocumentItem) {
        fragmentInteractionListener?.showLoading()
        val destination = File.createTempFile("proposal_document", ".tmp")
        FileService.downloadProposalDocument(quoteDocument.documentId, destination)
            .subscribe({
                DownloadResultHandler(destination, this).invoke(it)
            }, {
                fragmentInteractionListener?.hideLoading()
                binding.preventiviIvass.errorePreventivi.visibility = View.VISIBLE
            }).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * Inflates the binding that every other method reads, and returns its root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPreventiviDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Binds the views, then reads the arguments in three passes: content and documents, regulatory
     * panel, then agency contact. If the wrapper is absent, none of them run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics?.logEvent("quotes_detail_view","Visualizzazione dettaglio proposta")


        toolbar = view.findViewById(R.id.toolbar)
        collapsingToolbarLayout = view.findViewById(R.id.collapsingToolbar)


        label = view.findViewById(R.id.label)
        banner = view.findViewById(R.id.banner)
        appbar = view.findViewById(R.id.appbar)
        normalStateContainer = view.findViewById(R.id.normalStateContainer)
        footer = view.findViewById(R.id.footer)
        title = view.findViewById(R.id.title)
        fieldCopertura = view.findViewById(R.id.fieldCopertura)
        numeroPropostaValue = view.findViewById(R.id.numero_proposta_value)
        validitaPropostaAlValue = view.findViewById(R.id.validita_proposta_al_value)
        validitaPropostaAlContainer = view.findViewById(R.id.validita_proposta_al_container)
        validitaPropostaDalValue = view.findViewById(R.id.validita_proposta_dal_value)
        validitaPropostaDalContainer = view.findViewById(R.id.validita_proposta_dal_container)
        fractionValue = view.findViewById(R.id.fraction_value)
        fractionContainer = view.findViewById(R.id.fraction_container)
        fieldPremio = view.findViewById(R.id.field_premio)
        labelPremio = view.findViewById(R.id.label_premio)
        fractionalAmount = view.findViewById(R.id.fractional_amount)
        amount = view.findViewById(R.id.amount)
        alertMessage = view.findViewById(R.id.alert_message)
        descriptionDetailContainer = view.findViewById(R.id.description_details_container)
        coveragesList = view.findViewById(R.id.coverages_list)
        button = view.findViewById(R.id.button)
        timerCta = view.findViewById(R.id.timer_cta)
        downLoadDocumentPreContracts =
            view.findViewById(R.id.downLoadDocumentPreContracts)
        coperturaContainer = view.findViewById(R.id.coperturaContainer)
        labelCoverages = view.findViewById(R.id.label_coverages)
        contactAgencyText = view.findViewById(R.id.contact_agency_text)
        preventivIvass = view.findViewById(R.id.preventivi_ivass)

        // The documents view model exists only when there is a proposal number. The download link
        // passes the proposal number, or an empty string when it is missing.
        arguments?.getParcelable<QuetesDetailWrapper>(PROPOSAL)?.let {

            val app = requireActivity().application
            it.proposal.proposalNumber?.let { proposalNumber ->
                documentsViewModel =
                    DocumentsPreContractViewModel(
                        app,
                        proposalNumber
                    )
            }

            updateUi(it.quote, it.proposal)


            downLoadDocumentPreContracts.setOnClickListener { v ->
                mFirebaseAnalytics?.logEvent("quotes_detail_download","Scarica documenti precontrattuali")
                navigateTo(this, it.proposal.proposalNumber ?: "")
            }

        }

        // The state fields are overwritten and the panel rebuilt for each regulatory entry, so
        // with several entries the last one wins. A null entry keeps the previous isReg, which
        // starts as false. isReg51 must be non-null, because the !! throws otherwise.
        arguments?.getParcelable<QuetesDetailWrapper>(PROPOSAL)?.let {

            it.proposal.regulatories?.forEach { regulatory ->

                if (regulatory != null) {
                    isReg=regulatory.isReg51!!
                    reg51AnnualAmount=regulatory.reg51AnnualAmount?.value
                    reg51BaseContractIdPolicy = regulatory.reg51BaseContractId
                }

                // A regulated proposal shows the panel and disables payment until the
                // acknowledgment is fetched or saved.
                if (isReg) {
                    preventivIvass.visibility = View.VISIBLE
                    button.isEnabled = false;

                    // A null annual amount selects this variant, which shows the external link
                    // text and hides the base-contract view button.
                    if(reg51AnnualAmount == null) {
                        binding.preventiviIvass.titlePreventiviIvass.text = String.format(getRemoteString(
                            resources,
                            R.string.preventivi_ivass_contratto_base))
                        val reg51TextDescription = getRemoteString(resources, R.string.preventivo_clausole)
                        val substringBold = getRemoteString(resources, R.string.reg51_description_bold1)
                        // The remote description must contain both bold substrings. indexOf
                        // returns -1 for a missing one, which makes setSpan fail on an invalid
                        // range.
                        val startOfBold = reg51TextDescription.indexOf(substringBold)
                        val endOfBold = startOfBold + substringBold.length

                        val substringBold2 = getRemoteString(resources, R.string.reg51_description_bold2)
                        val startOfRegulation = reg51TextDescription.indexOf(substringBold2)
                        val endOfRegulation = startOfRegulation + substringBold2.length

                        val spannableString = SpannableString(reg51TextDescription)

                        val typefaceCustom: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_black)!!
                        spannableString.setSpan(
                            CustomTypefaceSpan("", typefaceCustom), startOfBold, endOfBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val typefaceCustomLabel: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_black)!!
                        spannableString.setSpan(
                            CustomTypefaceSpan("", typefaceCustomLabel), startOfRegulation, endOfRegulation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        binding.preventiviIvass.descrizionePreventiviIvass.text = spannableString

                        // The URL text must occur inside the link text. Its range gets three
                        // spans: font, primary colour, and the click span bound to this fragment.
                        val firstRegulationCharLink = getRemoteString(resources, R.string.preventivass_website)
                        val bottomLink = getRemoteString(resources, R.string.preventivass_website_url)

                        val startOfUnderline = firstRegulationCharLink.indexOf(bottomLink)
                        val endOfUnderline = startOfUnderline + bottomLink.length

                        val spannableStringBottomLink = SpannableString(firstRegulationCharLink)
                        val typefaceCustomLink: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_black)!!
                        spannableStringBottomLink.setSpan(
                            CustomTypefaceSpan("", typefaceCustomLink), startOfUnderline, endOfUnderline, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        spannableStringBottomLink.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)), startOfUnderline, endOfUnderline, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableStringBottomLink.setSpan(
                            RinnoviVassUrlSpan(
                            bottomLink, this@QuetesDetailController),
                            startOfUnderline, endOfUnderline,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // LinkMovementMethod is needed for the click span to receive taps on this
                        // TextView.
                        binding.preventiviIvass.descrizionePreventiviIvassAgenzia.movementMethod = LinkMovementMethod.getInstance()

                        binding.preventiviIvass.descrizionePreventiviIvassAgenzia.text = spannableStringBottomLink
                        binding.preventiviIvass.consensiNoIvass.text = String.format(getRemoteString(resources, R.string.consensi_non_ivass))
                        fractionalAmount.text = String.format(getRemoteString(resources, R.string.label_quote_detail_anual_amount_title))

                        binding.footerReg51Cta.paintFlags  = binding.footerReg51Cta.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        binding.footerReg51Cta.visibility = View.VISIBLE
                        binding.footerReg51Cta.text = String.format(getRemoteString(resources, R.string.preventivo_footer_no_ivass_cta))

                        // Collapses the app bar and scrolls to the bottom, where the consent panel
                        // is.
                        binding.footerReg51Cta.setOnClickListener {
                            appbar.setExpanded(false)
                            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                        }

                        // The base-contract view button is not offered in this variant.
                        binding.preventiviIvass.visualizzaContrattoBase.visibility = View.GONE
                        binding.preventiviIvass.consensiPreventiviLayout.visibility = View.VISIBLE

                    } else {
                        // A non-null annual amount selects this variant. It uses different title
                        // and price texts, shows the base-contract wording, and leaves the consent
                        // layout visible.
                        binding.preventiviIvass.titlePreventiviIvass.text = String.format(getRemoteString(resources, R.string.preventivo_dettaglio_descrizione))
                        fractionalAmount.text = String.format(getRemoteString(resources, R.string.preventivo_prezzo))
                        val reg51TextDescription = getRemoteString(resources, R.string.preventivo_clausole)
                        val substringBold = getRemoteString(resources, R.string.reg51_description_bold1)
                        val startOfBold = reg51TextDescription.indexOf(substringBold)
                        val endOfBold = startOfBold + substringBold.length

                        val substringBold2 = getRemoteString(resources, R.string.reg51_description_bold2)
                        val startOfRegulation = reg51TextDescription.indexOf(substringBold2)
                        val endOfRegulation = startOfRegulation + substringBold2.length

                        val spannableString = SpannableString(reg51TextDescription)

                        val typefaceCustom: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_black)!!
                        spannableString.setSpan(
                            CustomTypefaceSpan("", typefaceCustom), startOfBold, endOfBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val typefaceCustomLabel: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_black)!!
                        spannableString.setSpan(
                            CustomTypefaceSpan("", typefaceCustomLabel), startOfRegulation, endOfRegulation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        binding.preventiviIvass.descrizionePreventiviIvass.text = spannableString
                        binding.preventiviIvass.consensiNoIvass.text = String.format(getRemoteString(resources, R.string.preventivo_visione_contratto_base))
                        binding.preventiviIvass.descrizionePreventiviIvassAgenzia.text = String.format(getRemoteString(resources, R.string.preventivo_contratto_base))

                        binding.preventiviIvass.consensiPreventiviLayout.visibility = View.GONE
                        binding.preventiviIvass.consensiPreventiviLayout.visibility = View.VISIBLE

                        binding.footerReg51Cta.paintFlags  = binding.footerReg51Cta.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        binding.footerReg51Cta.visibility = View.VISIBLE
                        binding.footerReg51Cta.text = String.format(getRemoteString(resources, R.string.preventivo_footer_contratto_base_cta))

                        binding.footerReg51Cta.setOnClickListener {
                            appbar.setExpanded(false)
                            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                        }
                    }

                    // Runs after the panel is set up, because the fetched result may hide the
                    // consent layout or the footer CTA.
                    getRegulatoryAcknowledgment(it.proposal)

                } else {
                    // Non-regulated proposals count as acknowledged, so payment is enabled and the
                    // scroll listener never brings back the footer.
                    reg51Acknowledgment = true
                    preventivIvass.visibility = View.GONE
                    button.isEnabled = true;
                }
            }
        }

        arguments?.getParcelable<QuetesDetailWrapper>(PROPOSAL)?.let {
            // The proposal type is compared with the enum constants by name string.
            if (it.proposal.type?.name == QuoteProposalType.POLICYPROPOSAL.toString()) {
                mFirebaseAnalytics?.logEvent("quotes_detail_arretrato_view","Visualizzazione polizza in arretrato")
            }

            // Contact-agency is wired only for POLICYPROPOSAL and PROPOSAL types.
            if (it.proposal.type?.name == QuoteProposalType.POLICYPROPOSAL.toString() || it.proposal.type?.name == QuoteProposalType.PROPOSAL.toString()) {
                contactAgencyText.setOnClickListener { v ->
                    mFirebaseAnalytics?.logEvent("quotes_detail_agency","Contatta la tua agenzia")
                    fragmentInteractionListener?.showLoading()
                    // Requests the agency contact for this proposal id. The result is observed on
                    // the main thread and the subscription is tracked, with success and error
                    // handlers that receive this fragment.
                    compositeDisposable.add(
                        agencyViewModel
                            .getContactAgency(
                                it.proposal.id,
                                null
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ContactAgencyHandler(this@QuetesDetailController), ErrorDialogHandler(this@QuetesDetailController))
                    )
                }
            }
        }

    }

    /**
     * Creates the payment. On success it pops the top screen, then opens the payment web view with
     * the returned URL, the policy id and the title ids. On failure it opens the KO pre-payment
     * screen for the proposal.
     */
    private fun executePostPayment(request: CreatePaymentRequest, proposal: Proposal) {
        compositeDisposable.add(
            PaymentServiceImpl.createPayment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fragmentInteractionListener?.nav?.popBack()
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        RenewsPaymentWebViewFragment.newInstance(
                            it.urlPayment,
                            "",
                            "",
                            request.policyId,
                            request.titlesId
                        )
                    )
                }, {
                    RenewsResultFragment.newInstance(
                        status = RenewsResultFragment.Status.SIMPLE_ERROR,
                        type = RenewsResultFragment.Type.NEW
                    )
                    fragmentInteractionListener?.nav?.goToImmediate(
                        KoPrePaymentFragment.newInstance(proposal.id)
                    )
                })
        )

    }


}
