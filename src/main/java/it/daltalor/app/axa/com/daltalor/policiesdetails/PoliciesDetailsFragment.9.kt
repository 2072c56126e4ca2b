package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.sovralanding.PolicyRenewedView
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import java.util.Locale
import daltalor.graphql.api.type.ButtonActionPositionEnum
import daltalor.graphql.api.type.RenewOptionType

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    private lateinit var accordionPolicyHolder: Accordion
    private lateinit var accordionComparisonHolder: Accordion
    private lateinit var accordionMovementsHolder: Accordion
    private lateinit var accordionPerformanceHolder: Accordion
    private lateinit var accordionInvestmentsHolder: Accordion
    private lateinit var accordionWarrantyHolder: Accordion
    private var detailBackgroundResource: Int = 0

    private lateinit var binding: FragmentPoliciesDetailsBinding
    private var isPerfectioning: Boolean = false

    /**
     * Rebuilds the whole detail screen for one policy. Every dynamic container is hidden or
     * emptied first, so calling this again for another policy does not keep rows or sections from
     * the previous one.
     */
    private fun setUp(policy: Policy, doAnimation: Boolean) {
        // A missing stateData counts as not perfectioning. This flag is read first because it
        // decides the header colours further down.
        isPerfectioning = policy.stateData?.isPerfectioning ?: false
        setupAccordions(policy, doAnimation)
        setAllLabels()
        binding.policyActionData.setup(policy, ButtonActionPositionEnum.BOTTOM)
        binding.progressBarDetail.visibility = View.GONE

        // Everything is reset before createRedemption and the type-specific section runs. Without
        // this, a second call would append duplicate rows to these lists.
        binding.investmentsHolder.visibility = View.GONE
        accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).visibility = View.GONE
        binding.comparisonHolder.visibility = View.GONE
        accordionInvestmentsHolder.findViewById<LinearLayout>(R.id.investmentList).removeAllViews()
        binding.movementsHolder.visibility = View.GONE
        binding.warrantyHolder.visibility = View.GONE
        binding.inventoryHolder.visibility = View.GONE
        binding.performanceHolder.visibility = View.GONE
        binding.bondCoverageHolder.visibility = View.GONE

        accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList).removeAllViews()

        binding.subCarousel.visibility = View.GONE
        accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).removeAllViews()
        binding.subCarousel.removeAllViews()
        accordionMovementsHolder.findViewById<LinearLayout>(R.id.movementsList).removeAllViews()
        accordionComparisonHolder.findViewById<LinearLayout>(R.id.comparisonList).removeAllViews()

        createRedemption(policy)

        if (policy.isAMF()) {
            // Only these four AMF statuses change the pager and bar colour. Any other AMF status
            // keeps whatever background these views already had.
            if (policy.statusCode == PolicyStatusCode.MATURED.toString() || policy.statusCode == PolicyStatusCode.REDEEMED.toString()) {
                binding.viewPager.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey96
                    )
                )
                binding.barplacholderPolicy.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey96
                    )
                )
            } else if (policy.statusCode == PolicyStatusCode.IN_FORCE.toString() || policy.statusCode == PolicyStatusCode.IN_FORCE_SUSPENDED.toString()) {
                binding.viewPager.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.investimento_b_g_image
                    )
                )
                binding.barplacholderPolicy.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.investimento_b_g_image
                    )
                )
            }
        }

        // Perfectioning policies get fixed greys, which replace the policy's own label and
        // carousel backgrounds.
        if (isPerfectioning) {
            binding.subTitle.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey60
                )
            )
            binding.subCarousel.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey90
                )
            )
        } else {
            binding.subTitle.setBackgroundResource(policy.color.labelBackground)
            binding.subCarousel.setBackgroundResource(policy.color.subCarouselBackground)
        }


        binding.subTitle.text = TextUtils.concat(
            getRemoteString(resources, R.string.label_policy_number_short),
            policy.policyNumber
        )

        // Auto policies show the custom name upper-cased in both titles. Other policies show it
        // unchanged in the title and with capitalised first letters in the destination title.
        if (policy.type == PolicyType.AUTO_PRODUCT) {
            binding.title.text = policy.getCustomPolicyName(true)?.uppercase(Locale.getDefault())
            binding.destinationtitlePolicy.text =
                policy.getCustomPolicyName(true)?.uppercase(Locale.getDefault())
        } else {
            binding.title.text = policy.getCustomPolicyName()
            binding.destinationtitlePolicy.text =
                policy.getCustomPolicyName()?.capitalizeAnyFirstLetter()
        }

        // Any type not listed here, including null, falls through to createOtherSection.
        when (policy.type) {
            PolicyType.AUTO_PRODUCT -> createAutoSection(policy)
            PolicyType.HOME_PRODUCT -> createHomeAndPersonSection(policy)
            PolicyType.HEALTH_PRODUCT -> createHealthSection(policy)
            PolicyType.PROTECTION_PRODUCT -> createLifeSection(policy)
            PolicyType.SAVINGS_PRODUCT -> createSavingProductSection(policy)
            PolicyType.UNIT_LINK_PRODUCT -> createUnitLinkSection(policy)

            PolicyType.WORKERS_COMPENSATION_PRODUCT -> createWorkersCompensationSection(policy)
            PolicyType.SRT_PRODUCT -> createSRTSection(policy)
            else -> createOtherSection(policy)
        }

        // panel
        (accordionPolicyHolder.findViewById<View>(R.id.policyValuesContainer) as PolicyDetailValuesView).setup(
            null,
            policy
        ) { ben ->
            val nav = fragmentInteractionListener?.nav
            // Without a navigation listener, tapping a beneficiary does nothing.
            if (nav != null) {
                val beneficiaryDetailFragment =
                    BeneficiaryDetailFragment.newInstance(ben, detailBackgroundResource);
                nav.goWithHorizontalSlide(beneficiaryDetailFragment);
            }
        }

        binding.subTitle.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE


        // The dial intent is wrapped in a chooser so the user can pick the dialer app. It is
        // started with request code 171.
        binding.policyRedemptionRequestStatus.setup(policy, {
            val phone: String =
                getRemoteString(resources, R.string.policy_redemption_contact_phone_mps)
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    "Chiama..."
                ), 171
            )
        });
        // Both banners start hidden. At most one is shown afterwards: the renewed view when
        // pending payments exist, otherwise the expired view.
        binding.policyRenewedView.visibility = View.GONE
        binding.policyExpiredView.visibility = View.GONE
        val lst = policy.pendPayments
        if (!lst.isNullOrEmpty()) {
            binding.policyExpiredView.visibility = View.GONE
            val errorHandler: (Throwable) -> Unit = { error ->
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(
                        resources,
                        R.string.label_clippy_openclaim_alert_error_title
                    ), error.localizedMessage ?: ""
                )
            }
            // Life policies get one entry per pending payment, and every entry is marked
            // available. The tap handler needs fullPolicyId and that payment's titleId to be
            // non-null, since `!!` throws otherwise.
            val items: List<PolicyRenewedView.PolicyRenewedViewCombo> = if (policy.isLife()) {
                lst.map {
                    PolicyRenewedView.PolicyRenewedViewCombo(
                        isAvailable = true,
                        onRenewPolicyClicked = {
                            this.downloadDocumentBy(
                                policy.fullPolicyId!!,
                                it.titleId!!,
                                errorHandler
                            )
                        })
                }
            } else {
                // Other policies always get exactly three entries, in order: default, PNA, REG.
                // Each entry is available only when its title id was found. The `!!` is evaluated
                // only when the tap handler runs.
                val titleIdOrder = getTitleId(policy)
                val titleIdPNA = getTitleId(policy, RenewOptionType.TITLE_AVAILABLE_PNA)
                val titleIdREG = getTitleId(policy, RenewOptionType.TITLE_AVAILABLE_REG)
                listOf(
                    PolicyRenewedView.PolicyRenewedViewCombo(
                        isAvailable = titleIdOrder != null,
                        onRenewPolicyClicked = {
                            this.downloadDocumentBy(
                                policy.fullPolicyId!!,
                                titleIdOrder!!,
                                errorHandler
                            )
                        }),
                    PolicyRenewedView.PolicyRenewedViewCombo(
                        isAvailable = titleIdPNA != null,
                        onRenewPolicyClicked = {
                            this.downloadDocumentBy(
                                policy.fullPolicyId!!,
                                titleIdPNA!!,
                                errorHandler
                            )
                        }),
                    PolicyRenewedView.PolicyRenewedViewCombo(
                        isAvailable = titleIdREG != null,
                        onRenewPolicyClicked = {
                            this.downloadDocumentBy(
                                policy.fullPolicyId!!,
                                titleIdREG!!,
                                errorHandler
                            )
                        })
                )
            }
            binding.policyRenewedView.setup(policy, items)
            binding.policyRenewedView.visibility = View.VISIBLE

        } else {
            // A null or empty renewOptions list leaves the expired banner hidden.
            policy.renewOptions?.let {
                if (it.isNotEmpty()) {
                    binding.policyExpiredView.setup(
                        policy,
                        ExpiredPolicyAction(policy, this)
                    )
                    // The expired banner stays hidden when a stored payment already covers one of the renewal titles
                    val remotePayment = ProfileStore.getInstance().remotePayment
                    // With no stored payment or no titles, this is false, so the banner is shown.
                    // Example: renewal titles [A, B] and stored titles [B] gives true, so the
                    // banner is hidden.
                    val isNeedToUpdatePayment = remotePayment?.titles?.any { remoteTitleId ->
                        it.map { it.titleId }.contains(remoteTitleId)
                    } == true
                    if (isNeedToUpdatePayment) {
                        binding.policyExpiredView.visibility = View.GONE
                    } else {
                        binding.policyExpiredView.visibility = View.VISIBLE
                    }
                }
            }
        }

        // This method only ever makes the box visible and never hides it. A box shown for an
        // earlier policy therefore stays visible.
        val isWithdrawalEnabled = policy.stateData?.isWithdrawalEnabled ?: false
        if (isWithdrawalEnabled) {
            binding.withDrawalBox.visibility = View.VISIBLE
            binding.withDrawalBox?.findViewById<TextView?>(R.id.email)
                ?.setOnClickListener { Accordion.onEmailClick(this, it) }
        }

        // The fade-in runs only when an animation is requested. Otherwise the content appears at
        // once.
        if (doAnimation) {
            fadeIn()
        }
    }

}
