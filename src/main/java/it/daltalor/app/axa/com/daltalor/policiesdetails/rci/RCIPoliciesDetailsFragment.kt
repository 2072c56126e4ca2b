/*
 * Shows a horizontal carousel of the user's policies and, below it, a detail panel for the
 * selected one, built from collapsible accordions. onActivityCreated loads the policy list, pads
 * it with one clone at each end so paging can wrap around, and wires the pager, the scroll view
 * and the app bar to each other. Each time the pager comes to rest, setUp rebuilds every accordion
 * from scratch and fills in only the sections that apply to that policy. The fields
 * currentPosition, viewPagerScrolled and isCollapsed are shared state: the pager listener, the
 * scroll view touch listener and the app bar listener all read or write them.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.rci

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormFragment
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RevealTransition
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.scrollToView
import it.daltalor.app.axa.com.daltalor.common.toPx
import it.daltalor.app.axa.com.daltalor.common.visible
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRciPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.fux.FuxArrowType
import it.daltalor.app.axa.com.daltalor.fux.FuxDescription
import it.daltalor.app.axa.com.daltalor.fux.FuxScene
import it.daltalor.app.axa.com.daltalor.fux.FuxVewId
import it.daltalor.app.axa.com.daltalor.inventory.InventoryRepository
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.VersamentiIntegrativiServiceImpl
import it.daltalor.app.axa.com.daltalor.policiesdetails.BeneficiaryDetailFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.MovementDetailFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.MovementsListElement
import it.daltalor.app.axa.com.daltalor.policiesdetails.ParallaxPageTransformer
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyDetailValuesView
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyDetailsActions
import it.daltalor.app.axa.com.daltalor.policiesdetails.WarrantyDetailFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.WarrantyListElement
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.TelematicsBox
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.TelematicsServicesBox
import it.daltalor.app.axa.com.daltalor.riscatti.PolicyInfoBox
import it.daltalor.app.axa.com.daltalor.viewmodels.MovementData
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion

import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max

import daltalor.graphql.api.type.ButtonActionPositionEnum

/**
 * Detail screen behind PolicyDetailsActions; the list it shows comes from ProfileStore or, failing
 * that, from the latest value of the passive policy query.
 */
class RCIPoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {
    /**
     * Index into policies as it stands after onActivityCreated, so when there is more than one
     * policy it is one higher than the position passed to newInstance; onPageSelected keeps it in
     * step with the pager.
     */
    var currentPosition = 0
    /**
     * Once onActivityCreated has run with two or more policies, this holds one clone of the last
     * policy at the front and one of the first at the end; indexes 0 and size - 1 are never left
     * selected.
     */
    lateinit var policies: ArrayList<Policy>
    private var argbEvaluator = ArgbEvaluator()

    private lateinit var binding: FragmentRciPoliciesDetailsBinding
    private var detailBackgroundResource = 0
    /**
     * Set to true when a pager drag starts and back to false when the pager is idle; the scroll
     * view touch listener returns it, so it consumes touches while a drag is in progress.
     */
    private var viewPagerScrolled = false
    /**
     * Written by the app bar offset listener once the bar has moved more than 10 dp from fully
     * expanded; the touch listener reads it to decide whether vertical moves still reach the
     * pager.
     */
    private var isCollapsed = false
    /**
     * These accordion fields are replaced with new instances on every setupAccordions call, so any
     * code that reads them has to run after that call within setUp.
     */
    private lateinit var accordionPerformanceHolder: Accordion

    private lateinit var accordionInvestmentsHolder: Accordion

    private lateinit var accordionComparisonHolder: Accordion

    private lateinit var accordionWarrantyHolder: Accordion

    private lateinit var accordionRedemptionHistoryHolder: Accordion

    private lateinit var accordionMovementsHolder: Accordion

    private lateinit var accordionInventoryHolder: Accordion
    private lateinit var accordionTelematicsHolder: Accordion
    private lateinit var accordionTelematicsServicesHolder: Accordion
    private lateinit var accordionTelematicaHolder: Accordion
    private lateinit var accordionPolicyHolder: Accordion

    private val repo = InventoryRepository()

    /**
     * Used only for AUTO_PRODUCT policies; each section below shows its own holder again after
     * setUp has hidden them all.
     */
    private fun createAutoSection(policy: Policy) {
        createWarrantySection(policy)
        createMovementsSection(policy.movements)
        createTelematicsServices(policy)
    }

    /**
     * Lists at most the first three movements inline and offers the full list through a button
     * only when there are more than three; the whole section is hidden unless movements or the
     * additional payment box have something to show.
     */
    private fun createMovementsSection(movements: List<MovementData>?) {
        binding.movementsHolder.visibility = View.VISIBLE
        accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility = View.GONE
        // A non-empty list whose first entry has a grossAmount of exactly 0.0 is treated like
        // having no movements at all.
        val showMovements =
            movements?.isNotEmpty() == true && movements.first().grossAmount != 0.0
        // Indexes 0..2 go through getOrNull, so a list of one or two movements adds only the rows
        // that exist; for example, 5 movements with a first gross of 12.5 give three rows plus a
        // visible button.
        if (movements != null && showMovements) {
            (0..2).forEach { i ->
                val movement = movements.getOrNull(i)
                movement?.let {
                    accordionMovementsHolder.findViewById<LinearLayout>(R.id.movementsList)
                        .addView(MovementsListElement(context).setUp(movement))
                }
            }

            // The button keeps the complete list, not just the three shown rows, and passes it as
            // an array to the movement detail screen.
            if (movements.size > 3) {
                accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility = View.VISIBLE
            } else {
                accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility = View.GONE
            }
            accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).setOnClickListener {
                mFirebaseAnalytics?.logEvent("movements_list", "Visualizzazione movimenti")
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                    MovementDetailFragment.newInstance(movements.toTypedArray())
                )
            }

        }
        // Evaluates as (isAdditionalPayments ?: false) && remote flag, so a null field counts as
        // false and the box needs both the policy field and the remote feature flag to be on.
        val showAdditionalPaymentButton = policies[currentPosition].isAdditionalPayments ?: false
                && getRemoteBoolean("feature_ls_additional_payment_visible", false)

        accordionMovementsHolder.findViewById<PolicyInfoBox>(R.id.btn_agenzia).visibility =
            if (showAdditionalPaymentButton) View.VISIBLE else View.GONE

        // Example: no movements but additional payments enabled still leaves the section visible,
        // showing only the agency box.
        val visibilityMove = showMovements || showAdditionalPaymentButton
        accordionMovementsHolder.visibility = if (visibilityMove) View.VISIBLE else View.GONE
        binding.movementsHolder.visibility = if (visibilityMove) View.VISIBLE else View.GONE

        // Reads policies[currentPosition] when tapped rather than capturing it now, so it acts on
        // whichever policy is current at that moment.
        accordionMovementsHolder.findViewById<PolicyInfoBox>(R.id.btn_agenzia).onClickButton = {
            onAdditionalPaymentAgencyButtonClick(policies[currentPosition])
        }
    }

    /**
     * Does nothing without a VIN, which leaves both telematics holders in the GONE state that
     * setUp gave them.
     */
    private fun createTelematicsServices(policy: Policy) {
        policy.vinNumber?.let { vin ->
            val date = policy.commondData?.initialEffectiveDate ?: Date()
            binding.telematicsServicesHolder.apply {
                visible(policy.isDailyAggDrivingScoreEnabled)
                if (policy.isDailyAggDrivingScoreEnabled == true) {
                    findViewById<TelematicsServicesBox>(R.id.telematicsServicesBox)
                        .setUp(vin, date)
                }
            }
            binding.telematicaHolder.apply {
                visible(policy.isFeaturesByTripsEnabled)
                if (policy.isFeaturesByTripsEnabled == true)
                    findViewById<TelematicsBox>(R.id.telematicsBox).setUp(vin)
            }
        }
    }

    /**
     * When showNewWarranty is set, lays the warranties out as cells grouped into rows of
     * warrantiesPerRow; otherwise each warranty gets its own list element. customLabel, when
     * given, replaces the accordion title.
     */
    private fun createWarrantySection(policy: Policy, customLabel: String? = null) {
        val warrantyList = policy.carPolicy?.warrantyStack
        val type = policy.type
        val warrantiesPerRow = 3
        // The first row is inflated against the list only for its layout params (attach false); it
        // is added to the list once it is full.
        var parentLayout: ViewGroup =
            LayoutInflater.from(context).inflate(
                R.layout.warranty_row_layout,
                accordionWarrantyHolder.findViewById(R.id.warrantyList),
                false
            ) as LinearLayout

        warrantyList?.let { wlist ->
            if (wlist.isNotEmpty()) {
                // A list that holds one warranty with a null id is skipped completely, so the
                // warranty holder stays hidden.
                if (wlist.firstOrNull()?.id == null && wlist.size == 1) return@let

                wlist.forEachIndexed { index, wrapper ->
                    val warrantyClick = View.OnClickListener {
                        createWarrantySectionClick(type, wrapper, policy)
                    }

                    if (policy.showNewWarranty) {
                        parentLayout.addView(getWarrantyCell(wrapper, warrantyClick, parentLayout))
                        // Closes a row after every third cell or after the last one; 7 warranties
                        // close rows at indexes 2, 5 and 6, giving rows of 3, 3 and 1.
                        if ((index + 1) % warrantiesPerRow == 0 || index + 1 == wlist.size) {
                            accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList)
                                .addView(
                                    parentLayout
                                )
                            // Starts a fresh row so the next cell does not go into a row that is
                            // already attached.
                            parentLayout = LayoutInflater.from(context)
                                .inflate(
                                    R.layout.warranty_row_layout,
                                    accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList),
                                    false
                                ) as ViewGroup

                        }
                    } else {
                        accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList)
                            .addView(
                                WarrantyListElement(requireContext()).apply {
                                    setUp(
                                        wrapper,
                                        warrantyClick
                                    )
                                }
                            )
                    }

                }
                // Reached only with a non-empty list, so an empty or null warrantyStack leaves the
                // holder hidden.
                binding.warrantyHolder.visibility = View.VISIBLE
                accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).visibility = View.VISIBLE
                customLabel?.let {
                    accordionWarrantyHolder.accordionBinding.titleElement.text =
                        it.capitalizeFirstLetter()
                }
            }
        }
    }

    /**
     * Opens the warranty detail for one entry, passing the policy type and the same
     * showNewWarranty choice that decided the layout here.
     */
    private fun createWarrantySectionClick(
        type: PolicyType,
        wrapper: Warranty,
        policy: Policy
    ) {
        fragmentInteractionListener?.nav?.goWithHorizontalSlide(
            WarrantyDetailFragment.newInstance(
                type,
                wrapper,
                policy.showNewWarranty,
                true
            )
        )
    }

    /**
     * Plays a 350 ms accelerating alpha animation from 0 to 1; a null view makes every step a
     * no-op.
     */
    private fun fadeInView(view: View?) {
        val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
        fadeIn.interpolator = AccelerateInterpolator()
        fadeIn.startOffset = 0
        fadeIn.duration = 350
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Makes the view visible only when the animation starts, so a container that was
                // hidden or faded out comes back together with the fade.
                view?.alpha = 0f
                view?.visibility = View.VISIBLE
            }

            // Pins the view's own alpha to 1 so it stays opaque once the animation transformation
            // is no longer applied.
            override fun onAnimationEnd(animation: Animation) {
                view?.alpha = 1f
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view?.startAnimation(fadeIn)
    }

    /**
     * Mirror of fadeInView: 250 ms from 1 to 0, but visibility is left unchanged.
     */
    private fun fadeOutView(view: View?) {
        val fadeOut: Animation = AlphaAnimation(1f, 0f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.startOffset = 0

        fadeOut.duration = 250
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Leaves the view transparent after the fade; it only becomes opaque again when setUp
            // calls fadeIn with refreshAccordion true.
            override fun onAnimationEnd(animation: Animation) {
                view?.alpha = 0f
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        view?.startAnimation(fadeOut)
    }

    /**
     * Inflates one warranty cell against the current row for layout params only; the caller adds
     * it to that row.
     */
    private fun getWarrantyCell(
        wrapper: Warranty,
        warrantyClick: View.OnClickListener,
        parentLayout: ViewGroup
    ): LinearLayout {
        val root = LayoutInflater.from(context)
            .inflate(
                R.layout.warranty_cell_layout,
                parentLayout,
                false
            )

        root.findViewById<ImageView>(R.id.icon).setImageResource(wrapper.getImageDrawable())
        root.setOnClickListener(warrantyClick)
        // A TRANSPARENT SRC_ATOP filter gives the icon no visible tint, so the drawable shows with
        // its own colours.
        root.findViewById<ImageView>(R.id.icon).setColorFilter(
            Color.TRANSPARENT, android.graphics.PorterDuff.Mode.SRC_ATOP
        )
        root.findViewById<TextView>(R.id.label).text = wrapper.warrantyName

        return root as LinearLayout
    }

    private fun initializeFux() {
        val fux =
            FuxScene(
                resources.getRemoteString(R.string.label_Landing_FUX_button_step_4),
                false
            ).also {
                it.addElement(
                    FuxDescription(
                        FuxArrowType.BOTTOM,
                        resources.getRemoteString(R.string.label_Landing_FUX_text_step_4),
                        250.toPx,
                        R.id.fuxArrow,
                        R.id.fuxMessage,
                        R.id.title
                    )
                )
                it.addElement(FuxVewId(-1, intArrayOf(R.id.title)))
                if (binding.viewPager.findViewById<TextView>(R.id.amountUnit)?.text.isNullOrEmpty()) {
                    it.addElement(FuxVewId(R.id.viewPager, intArrayOf(R.id.iconCardRecycle)))
                } else {
                    it.addElement(FuxVewId(R.id.viewPager, intArrayOf(R.id.amountUnit)))
                }
            }
        initializeFuxScene1(fux)
    }

    private fun initializeFuxScene1(fux: FuxScene) {
        val scene = FuxScene(
            resources.getRemoteString(R.string.label_Landing_FUX_button_step_5),
            false
        )
        if (binding.performanceHolder?.isVisible == true) {
            addStep5(scene, R.string.label_Landing_FUX_text_step_5_without_warranty, R.id.performanceHolder)
        } else if (binding.investmentsHolder?.isVisible == true) {
            addStep5(scene, R.string.label_Landing_FUX_text_step_5_without_warranty, R.id.investmentsHolder)
        } else if (binding.movementsHolder?.isVisible == true) {
            addStep5(scene, R.string.label_Landing_FUX_text_step_5_without_warranty, R.id.movementsHolder)
        } else if (binding.warrantyHolder?.isVisible == true) {
            addStep5(scene, R.string.label_Landing_FUX_text_step_5, R.id.warranty_holder)
        } else if (binding.policyHolder?.isVisible == true) {
            addStep5(scene, R.string.label_Landing_FUX_text_step_5_without_warranty, R.id.policy_holder)
        }
    }

    private fun addStep5(scene: FuxScene, textRes: Int, parentId: Int) {
        scene.addElement(
            FuxDescription(
                FuxArrowType.BOTTOM_BIG,
                resources.getRemoteString(textRes),
                310.toPx,
                R.id.fuxArrow,
                R.id.fuxMessage,
                parentId
            )
        )
        scene.addElement(FuxVewId(-1, intArrayOf(parentId)))
    }

    /**
     * The chosen policy type, "AAI" or "AMPS", goes into both analytics event names. A remote flag
     * picks between the in-app contact form and the phone dialer.
     */
    private fun onAdditionalPaymentAgencyButtonClick(policy: Policy) {
        val policyType = if (policy.isAAI) "AAI" else "AMPS"
        mFirebaseAnalytics?.logEvent(
            "vers_integ_start_$policyType",
            "Clic su contatta agenzia versamento integrativo",
            emptyMap()
        )
        // Form path: the form fields are fetched on the io scheduler and handled on the main
        // thread; the loading indicator is hidden on both success and error.
        if (getRemoteBoolean("feature_ls_additional_payment_contact_form_enabled", false)) {
            fragmentInteractionListener?.showLoading()
            val disposable = VersamentiIntegrativiServiceImpl.getFields()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        val request = Utils.getMessageForModalForm(response.dto)
                        val f = ModalFormFragment(
                            request,
                            { _, _ ->
                                mFirebaseAnalytics?.logEvent(
                                    "vers_integ_sent_$policyType",
                                    "Avvenuto invio di domanda per versamento integrativo"
                                )
                                // After a successful submit the current entry is replaced by a
                                // copy with isAdditionalPayments false, so the rebuilt panel no
                                // longer shows the additional payment box.
                                val currentPolicy = policies[currentPosition].copy(isAdditionalPayments = false)
                                policies[currentPosition] = currentPolicy
                                // refreshAccordion false builds the accordions without animation
                                // and skips the container fade-in.
                                setUp(currentPolicy, false)
                            },
                            {
                                fragmentInteractionListener?.hideLoading()
                            }
                        )
                        // Loading is hidden before navigating, and the form's second callback
                        // hides it again.
                        f.showDisclaimer = true
                        fragmentInteractionListener?.hideLoading()
                        fragmentInteractionListener?.nav?.goWithHorizontalSlide(f)
                    },
                    {
                        fragmentInteractionListener?.hideLoading()
                    }
                )
            // Added to the base class composite so the subscription is tracked together with the
            // fragment's other disposables.
            compositeDisposable.add(disposable)
        } else {
            var dialerNumber: String?

            var phone = ProfileStore.instance.agentList?.firstOrNull()?.phoneContacts?.localNumber
            // Dialer path: uses the trimmed local number of the first agent; otherwise it falls
            // back to a remote string chosen by ProfileStore.isAai, which must be non-null here
            // because of the !!.
            dialerNumber = if (phone != null) {
                phone.trim()
            } else {
                phone =
                    if (ProfileStore.instance.isAai!!) {
                        resources.getRemoteString(R.string.label_chat_clippy_AAI_phone)
                    } else {
                        resources.getRemoteString(R.string.label_chat_clippy_AMPS_phone)
                    }
                phone
            }

            // The number goes to the shared dialer helper together with the hosting activity.
            Utils.openDialerWithResult(
                activity,
                dialerNumber
            )
        }

    }

    /**
     * The reveal transition is sized from the drawer layout's current width and height, so this
     * has to run after that layout has been measured.
     */
    private fun revealClippy(policy: Policy) {
        val width = binding.drawerLayoutRci.width
        val height = binding.drawerLayoutRci.height
        val fragment =
            SxClippyFragment.newInstance(null, null, policy.fullPolicyId)
        val revealTransition =
            RevealTransition(width, height)

        fragmentInteractionListener?.nav?.goTo(fragment, revealTransition)
        mFirebaseAnalytics?.logEvent("clippy_open", "Apertura Clippy")
    }

    /**
     * Has to run after setupAccordions, because it writes to the accordion instances that call has
     * just created.
     */
    private fun setAllLabels() {
        accordionWarrantyHolder.findViewById<TextView>(R.id.tv_subtext_warranty_list).text =
            resources.getRemoteString(R.string.label_policy_multi_warranties_subtitle)
        accordionWarrantyHolder.accordionBinding.titleElement.setTextColor(Color.BLACK)
        accordionPolicyHolder.accordionBinding.titleElement.setTextColor(Color.BLACK)
        accordionTelematicsServicesHolder.accordionBinding.titleElement.setTextColor(Color.BLACK)
        accordionTelematicaHolder.accordionBinding.titleElement.setTextColor(Color.BLACK)

        accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).text =
            resources.getRemoteString(
                R.string.label_policy_saving_policy_show_all_my_movement
            )
    }

    /**
     * Rebuilds the whole detail panel for one policy: fresh accordions, every optional section
     * hidden, then each section shown again only if the policy's data calls for it.
     */
    private fun setUp(policy: Policy, refreshAccordion: Boolean = true) {
        // Comes first because every later step reads the accordion fields that this call replaces.
        setupAccordions(policy, refreshAccordion)
        setAllLabels()
        binding.policyActionData.setup(policy, ButtonActionPositionEnum.BOTTOM)
        // Hides every optional holder so nothing left over from the previously shown policy stays
        // visible; only the create methods below show them again.
        binding.progressBarDetail.visibility = View.GONE
        binding.investmentsHolder.visibility = View.GONE
        binding.comparisonHolder.visibility = View.GONE
        binding.movementsHolder.visibility = View.GONE
        binding.warrantyHolder.visibility = View.GONE
        binding.inventoryHolder.visibility = View.GONE
        binding.performanceHolder.visibility = View.GONE
        binding.telematicaHolder.visibility = View.GONE
        binding.telematicsServicesHolder.visibility = View.GONE
        // Clears the warranty and movement lists before they can be filled again.
        accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).removeAllViews()
        accordionMovementsHolder.findViewById<LinearLayout>(R.id.movementsList).removeAllViews()
        binding.destinationtitlePolicy.text =
            policy.getCustomPolicyName(true)?.uppercase(Locale.getDefault())
        // Only AUTO_PRODUCT policies get warranty, movements and telematics sections; every other
        // type keeps them hidden.
        when (policy.type) {
            PolicyType.AUTO_PRODUCT -> {
                createAutoSection(policy)
            }
            else -> {
            }
        }

        // Tapping a beneficiary opens its detail screen with detailBackgroundResource.
        accordionPolicyHolder.findViewById<PolicyDetailValuesView>(R.id.policyValuesContainer)
            .setup(null, policy) { beneficiary ->
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                    BeneficiaryDetailFragment.newInstance(
                        beneficiary,
                        detailBackgroundResource
                    )
                )
            }

        // The redemption status callback opens a dial chooser for the redemption contact number
        // taken from a remote string.
        binding.policyRedemptionRequestStatus.setup(policy) {
            val mCall = Intent(Intent.ACTION_DIAL)
            mCall.data =
                Uri.parse("tel:" + resources.getRemoteString(R.string.policy_redemption_contact_phone_mps))
            // PICK_PHONE is the request code for the dial chooser result.
            startActivityForResult(
                Intent.createChooser(mCall, "Chiama..."),
                Globals.PICK_PHONE
            )
        }
        binding.policyRenewedView.visibility = View.GONE
        binding.policyExpiredView.visibility = View.GONE

        // The expired banner is considered only with no pending payments and at least one renew
        // option.
        if (policy.pendPayments.isNullOrEmpty()) {
            policy.renewOptions?.let {
                if (it.isNotEmpty()) {
                    binding.policyExpiredView.setup(policy) {
                        val params = Bundle()
                        params.putString("abc", "abc")
                        mFirebaseAnalytics?.logEvent("step", params)
                    }
                    // Hidden when any title in the remote payment list equals some option's
                    // titleId; with titles [T1, T2] and options [T3] it shows, with options [T2]
                    // it is hidden.
                    val commonList = ProfileStore.instance.remotePayment?.titles
                    if (commonList != null) {
                        var noCommonValue = true

                        for (filterValue in commonList.toTypedArray()) {
                            val isInList = it.map { option -> option.titleId }
                                .contains(filterValue)
                            if (isInList) {
                                noCommonValue = false
                                break
                            }
                        }


                        if (noCommonValue) {
                            binding.policyExpiredView.visibility = View.VISIBLE
                        } else {
                            binding.policyExpiredView.visibility = View.GONE
                        }
                    } else {
                        // With no remote payment title list at all, the banner is always shown.
                        binding.policyExpiredView.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Skipped after the contact form submit, so that refresh appears without the container
        // fading in.
        if (refreshAccordion) fadeIn()

        binding.subTitle.visibility = View.GONE
        binding.title.visibility = View.GONE

        // The withdrawal box is shown when withdrawal is enabled and hidden otherwise.
        if (policy.stateData?.isWithdrawalEnabled == true) {
            binding.withDrawalBox.visibility = View.VISIBLE
            binding.withDrawalBox.findViewById<TextView>(R.id.email)?.setOnClickListener {
                commonManager?.openEmail(binding.withDrawalBox.email)
            }
        } else {
            binding.withDrawalBox.visibility = View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpUI() {
        // Runs once from a post in onActivityCreated, after the pager adapter and position are
        // set, so the first policy is drawn once the view has been laid out.
        val policy = policies[currentPosition]

        mFirebaseAnalytics?.logEvent("policies_details", "Dettaglio Polizza", emptyMap(), true)

        val linearLayoutManager =
            LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Builds the panel with animated accordions and the fade-in.
        setUp(policy, true)
        binding.viewPager.adapter?.notifyDataSetChanged()
        linearLayoutManager.scrollToPosition(currentPosition)

        val scrollBounds = Rect()
        binding.carosel.getLocalVisibleRect(scrollBounds)

        val destinationTitleLocation = IntArray(2)
        binding.destinationtitlePolicy.getLocationOnScreen(destinationTitleLocation)
        val titleLocation = IntArray(2)
        binding.title.getLocationOnScreen(titleLocation)
        val bounds1 = Rect()
        binding.title.getLocalVisibleRect(bounds1)

        // Closing goes back exactly like onBack.
        binding.btnClosePolicy.setOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }

        // Prev and next only move the pager by one page and fade the panel out; the panel is
        // rebuilt by the pager's IDLE state, and the loop jump there handles moves onto a clone.
        binding.prev.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            fadeOut()
        }
        binding.next.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            fadeOut()
        }
    }

    /**
     * Replaces the accordion's content with a fresh inflation of layoutRes and starts it closed.
     * If viewToVisible is given, opening the accordion collapses the app bar with animation and
     * scrolls that view into place.
     */
    private fun setupAccordion(
        accordion: Accordion,
        layoutRes: Int,
        label: String? = null,
        viewToVisible: View? = null
    ) {
        // Inflated with attach false and added by hand, so the content always holds exactly this
        // one root.
        accordion.accordionBinding.content.removeAllViews()
        val root =
            LayoutInflater.from(context)
                .inflate(
                    layoutRes,
                    accordion.accordionBinding.content,
                    false
                )
        accordion.accordionBinding.content.addView(root)
        accordion.initClosed()

        label?.let {
            accordion.accordionBinding.titleElement.text = it
        }
        accordion.postInvalidate()
        // Only the telematics services and telematica accordions pass a view here; the others keep
        // their default open and close behaviour.
        viewToVisible?.let {
            accordion.onAccordionChangeState = { open ->
                if (open) {
                    binding.appbar.setExpanded(false, true)
                    binding.scrollview.scrollToView(it)
                }
            }
        }
    }

    /**
     * Does nothing when the fragment has no view. Otherwise it removes the view at index 0 of each
     * holder and puts a new Accordion there, so after the first pass each holder starts with the
     * accordion built here.
     */
    private fun setupAccordions(policy: Policy, refreshAccordion: Boolean = true) {
        view?.let {
            //adding accordions
            binding.performanceHolder.removeViewAt(0)
            // These holders are cleared unconditionally, while the telematics services, telematica
            // and policy holders below are cleared only when they have children.
            binding.investmentsHolder.removeViewAt(0)
            binding.comparisonHolder.removeViewAt(0)
            binding.warrantyHolder.removeViewAt(0)
            binding.redemptionHistoryHolder.removeViewAt(0)
            binding.movementsHolder.removeViewAt(0)
            binding.inventoryHolder.removeViewAt(0)
            binding.telematicsHolder.removeViewAt(0)
            if (binding.telematicsServicesHolder.childCount > 0) {
                binding.telematicsServicesHolder.removeAllViews()
            }
            if (binding.telematicaHolder.childCount > 0) {
                binding.telematicaHolder.removeAllViews()
            }
            if (binding.policyHolder.childCount > 0) {
                binding.policyHolder.removeViewAt(0)
            }

            // animated follows refreshAccordion, so refreshes after a form submit build accordions
            // that do not animate.
            accordionPerformanceHolder =
                Accordion(requireContext()).apply {
                    animated = refreshAccordion
                    binding.performanceHolder.addView(this, 0)
                }
            accordionInvestmentsHolder =
                Accordion(requireContext()).apply {
                    animated = refreshAccordion
                    binding.investmentsHolder.addView(this, 0)
                }
            accordionComparisonHolder =
                Accordion(requireContext()).apply {
                    animated = refreshAccordion
                    binding.comparisonHolder.addView(this, 0)
                }
            accordionWarrantyHolder = Accordion(requireContext()).apply {
                binding.warrantyHolder.addView(this, 0)
            }
            accordionRedemptionHistoryHolder = Accordion(requireContext()).apply {
                animated = refreshAccordion
                binding.redemptionHistoryHolder.addView(this, 0)
            }
            accordionMovementsHolder = Accordion(requireContext()).apply {
                animated = refreshAccordion
                binding.movementsHolder.addView(this, 0)
            }
            accordionInventoryHolder = Accordion(requireContext()).apply {
                animated = refreshAccordion
                binding.inventoryHolder.addView(this, 0)
            }
            accordionTelematicsHolder = Accordion(requireContext()).apply {
                animated = refreshAccordion
                binding.telematicsHolder.addView(this, 0)
            }
            accordionTelematicsServicesHolder = Accordion(requireContext()).apply {
                animated = refreshAccordion
                binding.telematicsServicesHolder.addView(this, 0)
            }
            accordionTelematicaHolder = Accordion(requireContext()).apply {
                animated = refreshAccordion
                binding.telematicaHolder.addView(this, 0)
            }

            accordionPolicyHolder = Accordion(requireContext()).apply {
                animated = refreshAccordion
                binding.policyHolder.addView(this, 0)
            }

            // Titles come from remote strings with the first letter capitalised; a null label
            // keeps the accordion's default title.
            setupAccordion(
                accordionPerformanceHolder,
                R.layout.fragment_policies_details_performance_investimento,
                null,
                null
            )
            setupAccordion(
                accordionInvestmentsHolder,
                R.layout.fragment_policies_details_ripartizione_investimento,
                null,
                null
            )
            setupAccordion(
                accordionComparisonHolder,
                R.layout.fragment_policies_details_comparazione_fondi,
                resources.getRemoteString(R.string.label_policy_srt_comparison_founds)
                    .capitalizeFirstLetter(),
                null
            )
            setupAccordion(
                accordionWarrantyHolder,
                R.layout.fragment_policies_details_garanzie,
                resources.getRemoteString(R.string.label_policy_warranties_title)
                    .capitalizeFirstLetter(),
                null
            )
            setupAccordion(
                accordionRedemptionHistoryHolder,
                R.layout.fragment_policies_details_storico_riscatti,
                resources.getRemoteString(R.string.label_policy_redemption_history_main_title),
                null
            )
            setupAccordion(
                accordionMovementsHolder,
                R.layout.fragment_policies_details_movimenti, resources.getRemoteString(
                    R.string.label_policy_saving_policy_my_movement
                ).capitalizeFirstLetter(), null
            )
            setupAccordion(
                accordionInventoryHolder,
                R.layout.fragment_policies_details_inventario, resources.getRemoteString(
                    R.string.label_policy_inventory_title
                ).capitalizeFirstLetter(), null
            )
            setupAccordion(
                accordionTelematicsHolder,
                R.layout.fragment_policies_details_telematics,
                null, null
            )
            setupAccordion(
                accordionTelematicaHolder,
                R.layout.fragment_policies_details_telematica,
                resources.getRemoteString(R.string.label_policy_telematics_title)
                    .capitalizeFirstLetter(), binding.telematicaHolder
            )
            setupAccordion(
                accordionTelematicsServicesHolder,
                R.layout.fragment_policies_details_telematics_services,
                resources.getRemoteString(R.string.label_policy_telematics_services)
                    .capitalizeFirstLetter(), binding.telematicsServicesHolder
            )
            setupAccordion(
                accordionPolicyHolder,
                R.layout.fragment_policies_details_policy,
                resources.getRemoteString(R.string.label_policy_my_policy).capitalizeFirstLetter(),
                null
            )
        }
    }

    /**
     * Fades in only the detail container; the pager and app bar are left alone.
     */
    private fun fadeIn() {
        fadeInView(binding.container)
    }

    /**
     * Used when the pager starts a drag and on prev and next, so the outgoing policy's details
     * disappear before setUp rebuilds them.
     */
    private fun fadeOut() {
        fadeOutView(binding.container)
    }

    /**
     * Toggles only this screen's progress bar.
     */
    override fun hideLoading() {
        binding.progressBarDetail.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The "Pos" argument is required; a fragment created without newInstance throws here.
        currentPosition = arguments?.getInt("Pos")!!

        policies = ProfileStore.instance.policies
        // When the store holds no policies, the passive policy query's latest list is taken,
        // read without waiting so the main thread never blocks on it.
        if (policies.isEmpty()) {
            val latest = BFFService.getInstance(requireContext()).passivePolicyQuery.value
            // If the query has not emitted yet, policies stays empty.
            if (latest != null) {
                policies = ArrayList(latest)
            }
        }
        // With no policy to show, the screen goes back as its own back step does.
        if (policies.isEmpty()) {
            // Returns right away so none of the pager wiring below runs with an empty list.
            onBack()
            return
        }

        // wrap the list with the last and the first policy so the carousel can loop
        if (policies.size > 1) {
            // Example: [A, B, C] becomes [C, A, B, C, A], and a passed position of 0 (A) becomes
            // index 1, the real A.
            currentPosition++
            val firstPolicy = policies.first()
            val lastPolicy = policies.last()
            val clones = arrayListOf(lastPolicy)
            clones.addAll(policies)
            clones.add(firstPolicy)

            policies = clones
        }

        // With the padded list of 5 this is 4, the clone of the first policy.
        val lastPageIndex = policies.size - 1
        val adapter = RCICarouselAdapter(requireContext(), policies)

        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = currentPosition
        // Keeps currentPosition in step with the pager, rebuilds the panel when paging stops, and
        // jumps from a clone page to its real twin without animation.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // A drag fades the old details out and marks the pager as scrolling for the
                    // touch listener.
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        fadeOut()
                        viewPagerScrolled = true
                    }
                    // Settling returns before the clone check, so the jump happens only after a
                    // drag starts or the pager is idle.
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        return
                    }
                    // The pager is refreshed and setUp is posted, so it runs after this handler,
                    // including any clone jump below that changes currentPosition.
                    ViewPager.SCROLL_STATE_IDLE -> {
                        viewPagerScrolled = false
                        view?.let {
                            binding.viewPager.adapter?.notifyDataSetChanged()
                            it.post {
                                setUp(policies[currentPosition])
                            }
                        }
                    }
                }
                // Example with [C, A, B, C, A]: resting on index 0 jumps to 3 (the real C), and
                // resting on index 4 jumps to 1 (the real A).
                if (currentPosition == 0) {
                    binding.viewPager.setCurrentItem(lastPageIndex - 1, false)
                }
                if (currentPosition == lastPageIndex) {
                    binding.viewPager.setCurrentItem(1, false)
                }
            }
        })
        // The card icon and amount views move at parallax speed while a page is swiped.
        val pageTransformer = ParallaxPageTransformer()
            .addViewToParallax(
                ParallaxPageTransformer.ParallaxTransformInformation(
                    R.id.iconCardRecycle,
                    1f, 0.8f
                )
            )
            .addViewToParallax(
                ParallaxPageTransformer.ParallaxTransformInformation(
                    R.id.amountUnit,
                    1f, 0.8f
                )
            )

        binding.viewPager.setPageTransformer(true, pageTransformer)

        // Posted so the first setUp runs after layout, when view sizes and positions are known.
        view?.post { setUpUI() }

        // Arrows are shown only when paging is possible, which here means the list was padded.
        if (policies.size > 1) {
            binding.prev.visibility = View.VISIBLE
            binding.next.visibility = View.VISIBLE
        } else {
            binding.prev.visibility = View.GONE
            binding.next.visibility = View.GONE
        }

        // Shared by the touch listener below: the Y position of the last ACTION_DOWN and the
        // vertical distance moved since then.
        var initialYValue = 0f
        var diffY = 0f
        binding.scrollview.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> initialYValue = event.y
                MotionEvent.ACTION_MOVE -> diffY = event.y - initialYValue
                else -> {
                }
            }
            // Forwards the touch to the pager while the app bar is expanded, or while the vertical
            // move is under 10 dp, so horizontal swipes still page even when the bar is collapsed.
            if (abs(diffY) < 10.toPx || !isCollapsed) {
                binding.viewPager.dispatchTouchEvent(event)
            }
            // Returns true while a pager drag is in progress, so the scroll view does not also
            // scroll from those events.
            viewPagerScrolled
        }

        // Turns the app bar offset into a 0–100 percentage that fades the carousel and subtitle,
        // shrinks and moves the title, and turns pager swiping on or off.
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            val titleYOrigin = binding.title.scaleY
            val titleXOrigin = binding.title.scaleX
            var titleVerticalPosition: Float = 0f
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                view?.let {
                    // totalScrollRange is read on the first callback and kept; the title's resting
                    // Y is kept from the first callback where it is non-zero.
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    if (titleVerticalPosition == 0f) titleVerticalPosition = binding.title.y
                    // The offset runs from 0 down to -scrollRange; with a range of 400, an offset
                    // of -100 gives 75, so the alpha becomes 0.75.
                    val percentageOfPosition = (scrollRange + offset).toFloat() / scrollRange * 100
                    var opacityPercentage = 1f * percentageOfPosition / 100

                    binding.viewPager.alpha = opacityPercentage
                    binding.prev.alpha = opacityPercentage
                    binding.next.alpha = opacityPercentage
                    binding.subTitle.alpha = opacityPercentage

                    // The scale follows the percentage but never drops below 72 % of the original;
                    // at 50 % it stays at 0.72.
                    binding.title.scaleY = max(
                        (titleYOrigin * 72 / 100),
                        (titleYOrigin * percentageOfPosition / 100)
                    )
                    binding.title.scaleX = max(
                        (titleXOrigin * 72 / 100),
                        (titleXOrigin * percentageOfPosition / 100)
                    )

                    // At 100 % the title sits at its resting Y; at 0 % it has moved down by half
                    // of the destination title's Y.
                    binding.title.y = titleVerticalPosition + (binding.destinationtitlePolicy.y / 2
                            - ((binding.destinationtitlePolicy.y / 2) * percentageOfPosition / 100))

                    // Collapsed once the bar has moved more than 10 dp from fully expanded; at
                    // density 3 that is an offset below -30 px. Swipe is disabled only on the
                    // change of state.
                    if (scrollRange + offset < scrollRange - 10.toPx) {
                        isCollapsed = true
                        binding.viewPager.disableSwipe(true)
                    } else if (isCollapsed) {
                        isCollapsed = false
                        binding.viewPager.disableSwipe(false)
                    }
                }
            }
        })

        // Reads the current entry when tapped, which may be a padded clone of the same policy.
        binding.botbuttonRci.setOnClickListener {
            val policy = policies[currentPosition]
            revealClippy(policy)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored here and used by every other method, so none of them may run
        // before onCreateView.
        binding = FragmentRciPoliciesDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Also called from onActivityCreated when there is no policy to show.
     */
    override fun onBack() {
        fragmentInteractionListener?.nav?.goOneBack()
    }

    /**
     * Shown while the contact form fields are loading.
     */
    override fun showLoading() {
        binding.progressBarDetail.visibility = View.VISIBLE
    }

    /**
     * Only runs when the current policy has a fullPolicyId, and hands that id to the base
     * overload.
     */
    override fun downloadIccDocument() {
        policies[currentPosition].fullPolicyId?.let {
            downloadIccDocument(it)
        }
    }

    override fun signPolicy() {
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): RCIPoliciesDetailsFragment {
            val fragment = RCIPoliciesDetailsFragment()
            val b = Bundle()
            b.putInt("Pos", position)
            fragment.arguments = b
            return fragment
        }

        const val TAG: String = "RCIPoliciesDetailsFragment"
    }
}
