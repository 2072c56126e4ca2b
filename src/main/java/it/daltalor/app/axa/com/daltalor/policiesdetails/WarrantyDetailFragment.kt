/*
 * Shows the detail screen for one warranty under a collapsing app bar. A factory method packs the
 * policy type, the warranty and display flags into the arguments bundle, and onCreateView reads
 * them back into fields. onActivityCreated then sets up the toolbar and the collapse animation,
 * and colors the screen by policy type. Last, it fills detailContainer with one of three bodies: a
 * maximal box, a MaximalTable for health policies, or rows built from the warranty's restrictions.
 * setBackgroundCollapsingToolbar must run before the body is built, because limit rows read the
 * currentColor it sets.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.getToPx
import it.daltalor.app.axa.com.daltalor.databinding.FragmentWarrantyDetailBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import it.daltalor.app.axa.com.daltalor.widget.MaximalTable
import it.daltalor.app.axa.com.daltalor.widget.WarrantyDetailRow
import it.daltalor.app.axa.com.daltalor.widget.WarrantyNewDetailRow
import kotlin.math.max
import kotlin.math.roundToInt

class WarrantyDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every other method touches views through it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: FragmentWarrantyDetailBinding

    /**
     * Both lateinit fields are filled from arguments in onCreateView, and the !! there throws if
     * the fragment was built without a factory method.
     */
    private lateinit var policyType: PolicyType
    private lateinit var warranty: Warranty

    /**
     * Non-null only when the second factory received an array; any element that is not a Warranty
     * becomes null through the as? cast.
     */
    private var warranties: List<Warranty?>? = null

    /**
     * Chooses between WarrantyNewDetailRow rows and the older what/beneficiaries rows in
     * setWarrantyDescription.
     */
    private var showNewWarranty = false
    /**
     * The first factory defaults this to false, while the second always stores true.
     */
    private var showMaximalBox = false
    private var isGroupInsuranceMother = false

    /**
     * Holds a color resource id (an R.color value), not a resolved ARGB color; it stays 0 until
     * setBackgroundCollapsingToolbar assigns it.
     */
    private var currentColor: Int = 0

    /**
     * These keys are instance properties, so each factory reads them from the new fragment before
     * it assigns the arguments.
     */
    private val POLICY_TYPE_KEY = "POLICY_TYPE_KEY"
    private val WARRANTY_KEY = "WARRANTY_KEY"
    private val WARRANTIES = "WARRANTIES"
    private val NEW_WARRANTY_KEY = "NEW_WARRANTY_KEY"
    private val SHOW_MAXIMAL_BOX = "SHOW_MAXIMAL_BOX"
    private val IS_GROUP_INSURANCE_MOTHER = "IS_GROUP_INSURANCE_MOTHER"

    companion object {
        /**
         * Stores no warranties array and no group flag, so both read back as null and false in
         * onCreateView.
         */
        fun newInstance(
            policyType: PolicyType,
            warranty: Warranty,
            showNewWarranty: Boolean,
            showMaximalBox: Boolean = false
        ): WarrantyDetailFragment {
            val fragment = WarrantyDetailFragment()
            val args = Bundle()
            args.putParcelable(fragment.POLICY_TYPE_KEY, policyType)
            args.putParcelable(fragment.WARRANTY_KEY, warranty)
            args.putBoolean(fragment.NEW_WARRANTY_KEY, showNewWarranty)
            args.putBoolean(fragment.SHOW_MAXIMAL_BOX, showMaximalBox)
            fragment.arguments = args
            return fragment
        }

        /**
         * Always turns on the maximal box; a null array or null flag simply leaves its key out of
         * the bundle.
         */
        fun newInstance(
            policyType: PolicyType,
            warranty: Warranty,
            warranties: Array<Warranty>?,
            isGroupInsuranceMother: Boolean?
        ) : WarrantyDetailFragment {
            val fragment = WarrantyDetailFragment()
            val args = Bundle()
            args.putBoolean(fragment.SHOW_MAXIMAL_BOX, true)
            args.putParcelable(fragment.POLICY_TYPE_KEY, policyType)
            args.putParcelable(fragment.WARRANTY_KEY, warranty)
            if (warranties != null) {
                args.putParcelableArray(fragment.WARRANTIES, warranties)
            }
            if (isGroupInsuranceMother != null) {
                args.putBoolean(fragment.IS_GROUP_INSURANCE_MOTHER, isGroupInsuranceMother)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWarrantyDetailBinding.inflate(inflater, container, false)

        mFirebaseAnalytics?.let {
            logEvent(it, "warranty_detail", "Visualizzazione dettaglio garanzie")
        }

        // Throws if arguments are missing or lack the key, since the !! gives no fallback.
        policyType = arguments?.getParcelable(POLICY_TYPE_KEY)!!
        warranty = arguments?.getParcelable(WARRANTY_KEY)!!
        // getParcelableArray yields Parcelables, so each one is cast to Warranty individually.
        warranties = arguments?.getParcelableArray(WARRANTIES)?.toList()?.map { it as? Warranty }
        showNewWarranty = arguments?.getBoolean(NEW_WARRANTY_KEY, false) ?: false
        showMaximalBox = arguments?.getBoolean(SHOW_MAXIMAL_BOX, false) ?: false
        isGroupInsuranceMother = arguments?.getBoolean(IS_GROUP_INSURANCE_MOTHER, false) ?: false

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setToolbar()

        val myCustomFont = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)
        binding.collapsingToolbar.setCollapsedTitleTypeface(myCustomFont)
        binding.collapsingToolbar.setExpandedTitleTypeface(myCustomFont)

        // Fades the header image and shrinks the title while the app bar collapses
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            // Records whether the collapsed state has been applied, so the restore branch runs
            // once per transition and not on every offset change.
            var isShow = false
            // -1 marks "not read yet"; the range is cached from the first callback and never
            // refreshed.
            var scrollRange = -1

            // The title's scale is captured when the listener is created, so later scaling is
            // relative to the layout's own value.
            val collapsingTitleScaleYOrigin = binding.collapsingTitle.scaleY
            val collapsingTitleScaleXOrigin = binding.collapsingTitle.scaleX

            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }

                // offset runs from 0 when expanded to -scrollRange when collapsed, so scrollPerc
                // goes from 100 down to 0; for example, a range of 300 with offset -150 gives 50.
                val scrollPerc = 100f * (scrollRange + offset) / scrollRange

                // Offset callbacks can arrive after the view is gone; the check skips binding
                // access then.
                if (view != null) {
                    // The image is fully opaque when expanded and transparent when collapsed.
                    binding.collapsingImage.alpha = 1.0f * scrollPerc / 100f

                    // As the bar collapses, left padding grows from 0 to getToPx(8) and bottom
                    // padding shrinks from getToPx(12) to 0; at 50 percent they are getToPx(8)
                    // minus half of it, and half of getToPx(12), each rounded.
                    binding.collapsingTitle.setPadding(
                        getToPx(8) - (getToPx(8) * scrollPerc / 100f).roundToInt(),
                        0,
                        0,
                        (scrollPerc * getToPx(12) / 100f).roundToInt()
                    )
                    // Scale tracks scrollPerc but never drops below 58 percent of the original: at
                    // 50 percent it stays at 58, and at 80 percent it is 80.
                    binding.collapsingTitle.scaleY =
                        max(58f * collapsingTitleScaleYOrigin / 100f, scrollPerc * collapsingTitleScaleYOrigin / 100f)
                    binding.collapsingTitle.scaleX =
                        max(58f * collapsingTitleScaleXOrigin / 100f, scrollPerc * collapsingTitleScaleXOrigin / 100f)
                    // With a range of 300, the threshold is 300/3 = 100 (integer division), so
                    // offsets below -200 swap in titleHide and hide the image.
                    if (scrollRange + offset < scrollRange / 3) {
                        isShow = true
                        binding.collapsingImage.visibility = View.INVISIBLE

                        binding.titleHide.alpha = 1f
                        binding.collapsingTitle.alpha = 0f
                    } else if (isShow) {
                        isShow = false
                        binding.collapsingImage.visibility = View.VISIBLE

                        binding.titleHide.alpha = 0f
                        binding.collapsingTitle.alpha = 1f
                    }
                }
            }
        })

        // Must precede the body code below because the limit rows use the currentColor set here.
        setBackgroundCollapsingToolbar()

        // Priority order: the maximal box needs the flag and both limits non-null. A health
        // warranty with the flag but a missing limit falls through to the table, and every other
        // case gets description rows.
        if (showMaximalBox && warranty.maxLimit != null && warranty.residualLimit != null)
            addMaximalBox()
        else if (policyType == PolicyType.HEALTH_PRODUCT)
            binding.detailContainer.addView(
                MaximalTable(
                    context = context,
                    warranty = warranty,
                    list = warranties
                )
            )
        else
            setWarrantyDescription()
    }

    /**
     * The !! operators rely on the non-null check made before this is called.
     */
    private fun addMaximalBox() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so the container supplies layout params while addView attaches the
        // box explicitly; the cast throws if the layout root is not a
        // WarrantyDetailMaximalBoxView.
        val maximalBoxView = inflater.inflate(
            R.layout.fragment_warranty_detail_maximal_box,
            binding.detailContainer,
            false
        ) as WarrantyDetailMaximalBoxView
        maximalBoxView.setup(
            maxLimit = warranty.maxLimit!!,
            residualLimit = warranty.residualLimit!!
        )
        // Passes isGroupInsuranceMother as the coverage flag, which stays false unless the second
        // factory set it.
        maximalBoxView.setCoverTitle(coverage = isGroupInsuranceMother)
        binding.detailContainer.addView(maximalBoxView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before onActivityCreated, and setBackgroundCollapsingToolbar later sets this button
        // to GONE in every policy-type branch.
        binding.btnSinister.setText(getRemoteString(resources,R.string.label_claims_open_claim), R.drawable.ic_alert_white)
        binding.btnSinister.setOnClickListener {
            // Opens the claim shortcut screen and passes along the current policy type.
            fragmentInteractionListener?.nav?.goWithVerticalSlide(
                SxClippyFragment.newInstance(
                    ClippyShortcut.OPEN_CLAIM,
                    policyType = policyType,
                )
            )
        }
    }

    private fun setToolbar() {
        binding.backButton.setOnClickListener { fragmentInteractionListener?.nav?.goOneBack() }
        // Both titles get the same text; a null warrantyName leaves both texts null.
        binding.collapsingTitle.text =
            warranty.warrantyName?.let { capitalizeFirstLetter(it) }

        binding.titleHide.text =
            warranty.warrantyName?.let { capitalizeFirstLetter(it) }
        // titleHide starts transparent, and the offset listener swaps alpha between it and
        // collapsingTitle.
        binding.titleHide.alpha = 0f
    }

    /**
     * If the restriction list is null or empty, nothing is added except the description row at the
     * end, and that only in the new layout.
     */
    private fun setWarrantyDescription() {
        warranty.restrictionsByRestrictionCodeList?.let {

            if (it.isNotEmpty()) {
                // New layout: one description row, then for each restriction a title row followed
                // by one row per limit that has a value.
                if (showNewWarranty) {
                    // Description
                    val descriptionRow = WarrantyNewDetailRow(context)
                    descriptionRow.setDescription(warranty.getDescriptionByCode(context = requireContext()))
                    binding.detailContainer.addView(descriptionRow)

                    it.forEach { restriction ->
                        // Title
                        val titleRow = WarrantyNewDetailRow(context)
                        titleRow.setTitle(restriction.shortDescription)
                        titleRow.setDescription(restriction.getDescriptionByCode(context = requireContext()))
                        binding.detailContainer.addView(titleRow)

                        // Limits
                        restriction.limits?.forEach { limit ->
                            val limitRow = WarrantyNewDetailRow(context)
                            // A limit with a null value gets no row; its limitRow is created but
                            // never added.
                            limit.value?.let {
                                // Any unit other than "%" is shown through formatCurrency;
                                // percentages use "%.0f" plus " %", so 30.0 becomes "30 %".
                                if (limit.unitCode != "%") {
                                    limitRow.setMaxAmount(
                                        limit.label,
                                        limit.value?.let { formatCurrency(it) },
                                        currentColor
                                    )
                                } else {
                                    limitRow.setMaxAmount(
                                        limit.label,
                                        String.format("%.0f", limit.value) + " %",
                                        currentColor
                                    )
                                }
                                binding.detailContainer.addView(limitRow)
                            }
                        }
                    }
                } else {
                    // what section
                    val whatRow = WarrantyDetailRow(context)
                    whatRow.setTitle(getRemoteString(resources, R.string.label_policy_warranties_subtitle_what))
                    var what = ""
                    it[0].limits?.forEach { limit ->
                        what += limit.description + "\n"
                    }
                    whatRow.setDescription(what)
                    binding.detailContainer.addView(whatRow)

                    // beneficiaries section
                    warranty.beneficiaries?.let { beneficiaries ->
                        if (beneficiaries.isNotEmpty()) {
                            val beneficiariesRow = WarrantyDetailRow(context)
                            beneficiariesRow.setTitle(getRemoteString(
                                resources,
                                R.string.label_policy_warranties_subtitle_beneficiaries))
                            var beneficiariesText = ""
                            beneficiaries.forEach { beneficiary ->
                                beneficiariesText += beneficiary + "\n"
                            }
                            beneficiariesRow.setDescription(beneficiariesText)
                            binding.detailContainer.addView(beneficiariesRow)
                        }
                    }
                }
            }
        }

        // Covers a new-layout warranty with no restrictions so its description still shows; thanks
        // to || short-circuiting, the !! is reached only when the list is non-null.
        if (showNewWarranty && (warranty.restrictionsByRestrictionCodeList == null || warranty.restrictionsByRestrictionCodeList?.isEmpty()!!)) {
            // Description
            val descriptionRow = WarrantyNewDetailRow(context)
            descriptionRow.setDescription(warranty.getDescriptionByCode(context = requireContext()))
            binding.detailContainer.addView(descriptionRow)
        }
    }

    /**
     * Sets the background for each policy type, hides the claim button and divider, and picks
     * currentColor; only HEALTH_PRODUCT switches the text, back arrow and icon tint to white and
     * makes the divider transparent.
     */
    private fun setBackgroundCollapsingToolbar() {
        var textColor = ContextCompat.getColor(requireContext(), R.color.black)
        when (policyType) {
            PolicyType.AUTO_PRODUCT -> {
                binding.coordinatorLayout.setBackgroundResource(R.color.auto_b_g_image)
                binding.collapsingToolbar.setBackgroundResource(R.color.auto_b_g_image)
                binding.btnSinister.visibility = View.GONE
                binding.dividerSinister.visibility = View.GONE
                // Some types use a separate *_dati color for limit rows, while others reuse their
                // image background color.
                currentColor = R.color.auto_b_g_dati
            }

            PolicyType.HOME_PRODUCT -> {
                binding.coordinatorLayout.setBackgroundResource(R.color.casa_b_g_image)
                binding.collapsingToolbar.setBackgroundResource(R.color.casa_b_g_image)
                binding.btnSinister.visibility = View.GONE
                binding.dividerSinister.visibility = View.GONE
                currentColor = R.color.casa_b_g_dati
            }

            PolicyType.HEALTH_PRODUCT -> {
                textColor = ContextCompat.getColor(requireContext(), R.color.white)
                binding.coordinatorLayout.setBackgroundResource(R.color.main_blue)
                binding.collapsingToolbar.setBackgroundResource(R.color.main_blue)
                binding.collapsingTitle.setTextColor(textColor)
                binding.backButton.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
                binding.titleHide.setTextColor(textColor)
                binding.divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                binding.btnSinister.visibility = View.GONE
                binding.dividerSinister.visibility = View.GONE
                currentColor = R.color.salute_b_g_dati
            }

            PolicyType.PROTECTION_PRODUCT -> {
                binding.coordinatorLayout.setBackgroundResource(R.color.vita_b_g_image)
                binding.collapsingToolbar.setBackgroundResource(R.color.vita_b_g_image)
                binding.btnSinister.visibility = View.GONE
                binding.dividerSinister.visibility = View.GONE
                currentColor = R.color.vita_b_g_dati
            }

            PolicyType.UNIT_LINK_PRODUCT -> {
                binding.coordinatorLayout.setBackgroundResource(R.color.previdenza_b_g_d_image)
                binding.collapsingToolbar.setBackgroundResource(R.color.previdenza_b_g_d_image)
                binding.btnSinister.visibility = View.GONE
                binding.dividerSinister.visibility = View.GONE
                currentColor = R.color.previdenza_b_g_d_image
            }

            PolicyType.WORKERS_COMPENSATION_PRODUCT -> {
                binding.coordinatorLayout.setBackgroundResource(R.color.impresa_b_g_image)
                binding.collapsingToolbar.setBackgroundResource(R.color.impresa_b_g_image)
                binding.btnSinister.visibility = View.GONE
                binding.dividerSinister.visibility = View.GONE
                currentColor = R.color.impresa_b_g_image
            }

            PolicyType.SAVINGS_PRODUCT, PolicyType.SRT_PRODUCT -> {
                binding.coordinatorLayout.setBackgroundResource(R.color.investimento_b_g_image)
                binding.collapsingToolbar.setBackgroundResource(R.color.investimento_b_g_image)
                binding.btnSinister.visibility = View.GONE
                binding.dividerSinister.visibility = View.GONE
                currentColor = R.color.investimento_b_g_image
            }

            else -> {
                binding.coordinatorLayout.setBackgroundResource(R.color.altro_b_g_image)
                binding.collapsingToolbar.setBackgroundResource(R.color.altro_b_g_image)
                binding.btnSinister.visibility = View.GONE
                binding.dividerSinister.visibility = View.GONE
                currentColor = R.color.altro_b_g_image
            }
        }
        // The icon takes the same tint as the text: black by default, white for health.
        binding.iconType.setImageDrawable(ContextCompat.getDrawable(requireContext(), warranty.getImageDrawable())?.apply {
            setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        })
    }

    /**
     * Reports RESULT_OK to the target fragment every time this view is destroyed, before the
     * superclass teardown.
     */
    override fun onDestroyView() {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        super.onDestroyView()
    }
}
