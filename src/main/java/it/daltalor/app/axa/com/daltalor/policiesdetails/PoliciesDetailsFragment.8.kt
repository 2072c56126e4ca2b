/*
 * Builds a two-step FUX tour over the policy details screen. It also routes touches from an
 * overlay view to the view pager, starts the additional-payment request, opens the assistant with
 * a reveal animation and fills accordion labels from remote strings. The tour and the touch
 * listener read the current view state through the shared binding, so both need the layout to be
 * bound first. The touch listener also reads isCollapsed and viewPagerScrolled, which other
 * fragment code sets. Which payment path runs depends on a remote boolean flag read at click time.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormFragment
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RevealTransition
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.toPx
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.fux.FuxArrowType
import it.daltalor.app.axa.com.daltalor.fux.FuxDescription
import it.daltalor.app.axa.com.daltalor.fux.FuxScene
import it.daltalor.app.axa.com.daltalor.fux.FuxVewId
import it.daltalor.app.axa.com.daltalor.networking.VersamentiIntegrativiServiceImpl
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion

import kotlin.math.abs

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    /**
     * Set before any method here runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPoliciesDetailsBinding

    /**
     * setAllLabels looks up child views inside these three accordions, so all three must be
     * assigned before it is called.
     */
    private lateinit var accordionWarrantyHolder: Accordion
    private lateinit var accordionMovementsHolder: Accordion
    private lateinit var accordionInvestmentsHolder: Accordion

    /**
     * The touch listener returns this value as its consumed flag for each event.
     */
    private var viewPagerScrolled = false
    /**
     * When true, vertical drags past the threshold are kept from reaching the view pager.
     */
    private var isCollapsed = false

    /**
     * Builds two scenes from the current screen state, so which views it highlights depends on
     * what is visible and filled in when it is called.
     */
    private fun initializeFux() {
        FuxScene(
            resources.getRemoteString(R.string.label_Landing_FUX_button_step_4),
            false
        ).also {
            // The first step describes R.id.title, using a bottom arrow and 250 converted through
            // toPx.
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
            // Here -1 is the first argument, while the pager-hosted elements below pass
            // R.id.viewPager in that position.
            it.addElement(FuxVewId(-1, R.id.title))

            // Searches the pager's attached page views. It yields null when no attached page has
            // an amountUnit view.
            val policyHolderWarranty = binding.viewPager.findViewById<TextView>(R.id.amountUnit)
            // A missing view and an empty text are treated alike. For example, a blank amountUnit
            // makes the scene highlight iconCardRecycle instead.
            val noPolicyHolderWarranty = policyHolderWarranty == null ||
                    (policyHolderWarranty.text.isNullOrEmpty())
            if (noPolicyHolderWarranty)
                it.addElement(FuxVewId(R.id.viewPager, R.id.iconCardRecycle))
            else
                it.addElement(FuxVewId(R.id.viewPager, R.id.amountUnit))
        }

        // The second step points at the first visible section.
        FuxScene(
            resources.getRemoteString(R.string.label_Landing_FUX_button_step_5),
            false
        ).also {
            // Only the first visible section in this order is highlighted: performance,
            // investments, movements, warranty, policy. A null binding field counts as not visible
            // because of the == true check. If none is visible, the scene gets no elements.
            when {
                binding.performanceHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(
                                R.string.label_Landing_FUX_text_step_5_without_warranty
                            ),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.performanceHolder
                        )
                    )
                    it.addElement(FuxVewId(-1, R.id.performanceHolder))
                }
                binding.investmentsHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(
                                R.string.label_Landing_FUX_text_step_5_without_warranty
                            ),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.investmentsHolder
                        )
                    )
                    it.addElement(FuxVewId(-1, R.id.investmentsHolder))
                }
                binding.movementsHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(
                                R.string.label_Landing_FUX_text_step_5_without_warranty
                            ),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.movementsHolder
                        )
                    )
                    it.addElement(FuxVewId(-1, R.id.movementsHolder))
                }
                // This is the only branch that uses the step-5 text with the warranty wording. Its
                // layout id is written warranty_holder, unlike the binding property name.
                binding.warrantyHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(R.string.label_Landing_FUX_text_step_5),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.warranty_holder
                        )
                    )
                    it.addElement(FuxVewId(-1, R.id.warranty_holder))
                }
                binding.policyHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(
                                R.string.label_Landing_FUX_text_step_5_without_warranty
                            ),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.policy_holder
                        )
                    )
                    it.addElement(FuxVewId(-1, R.id.policy_holder))
                }
            }
        }
    }

    /**
     * Returns a new listener on each call, so each listener keeps its own drag start and offset.
     */
    private fun onActivityCreatedTouch(): View.OnTouchListener = object : View.OnTouchListener {
        /**
         * Forwards the touch event to the view pager, unless the header is collapsed and the gesture is a vertical drag.
         */
        private var initialYValue = 0f
        // Kept across events. It is reset only on ACTION_DOWN, so later actions such as UP reuse
        // the last MOVE offset.
        private var diffY = 0f
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialYValue = event.y
                    diffY = 0f
                }
                MotionEvent.ACTION_MOVE -> diffY = event.y - initialYValue
            }
            // Small vertical movements still count as a tap on the view pager.
            if (abs(diffY) < 10.toPx || !isCollapsed) {
                binding.viewPager.dispatchTouchEvent(event)
            }

            // Returning false lets the event go on to the view's own handling, even after it was
            // forwarded to the pager.
            return viewPagerScrolled
        }
    }

    private fun onAdditionalPaymentAgencyButtonClick(policy: Policy) {
        // This suffix goes into all three analytics event names below.
        val policyType = if (policy.isAAI) "AAI" else "AMPS"
        mFirebaseAnalytics?.logEvent(
            "vers_integ_start_$policyType",
            "Clic su contatta agenzia versamento integrativo",
            emptyMap()
        )

        /* Remote feature flag: contact form instead of the agency phone call. */
        if (getRemoteBoolean("feature_ls_additional_payment_contact_form_enabled", false)) {
            // Loading is shown before the request, and both the success and error callbacks hide
            // it.
            fragmentInteractionListener?.showLoading()
            // The subscription is added to the fragment's composite disposable so it can be
            // disposed with the others.
            compositeDisposable.add(
                VersamentiIntegrativiServiceImpl.getFields()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            ModalFormFragment(
                                messageForForm = Utils.getMessageForModalForm(response.dto),
                                callbackSuccess = {
                                    mFirebaseAnalytics?.logEvent(
                                        "vers_integ_sent_$policyType",
                                        "Invio richiesta versamento integrativo",
                                        emptyMap()
                                    )
                                },
                                callbackFailure = {
                                    mFirebaseAnalytics?.logEvent(
                                        "vers_integ_error_$policyType",
                                        "Errore invio richiesta versamento integrativo",
                                        emptyMap()
                                    )
                                }
                            ).apply {
                                // Runs on the main thread because of observeOn. The form is
                                // configured, loading is hidden, and then the form is pushed with
                                // a horizontal slide.
                                showDisclaimer = true
                                this@PoliciesDetailsFragment.fragmentInteractionListener?.hideLoading()
                                this@PoliciesDetailsFragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                                    this
                                )
                            }
                        },
                        {
                            // On failure, only the loading indicator is removed. The user gets no
                            // form and no message.
                            fragmentInteractionListener?.hideLoading()
                        }
                    )
            )
        } else {
            // Takes the first agent's local number, and is null if any link in the chain is
            // missing.
            var phone = ProfileStore.instance.agentList?.firstOrNull()?.phoneContacts?.localNumber

            if (phone != null) {
                // Surrounding whitespace is removed before the number reaches the dialer.
                phone = phone.trim()
            } else {
                // The !! throws a NullPointerException if isAai is null when no agent number is
                // available.
                phone = if (ProfileStore.instance.isAai!!) {
                    resources.getRemoteString(R.string.label_chat_clippy_AAI_phone)
                } else {
                    resources.getRemoteString(R.string.label_chat_clippy_AMPS_phone)
                }
            }

            // Uses the agent number if one exists, otherwise the remote AAI or AMPS fallback
            // number.
            Utils.openDialerWithResult(activity, phone)
        }
    }

    /**
     *  Open [SxClippyFragment]
     */
    private fun revealClippy(policy: Policy) {
        // The button's x and y within its parent are cut to whole pixels and used as the reveal
        // origin.
        val x = binding.botbutton.x.toInt()
        val y = binding.botbutton.y.toInt()

        // The assistant receives the full policy id, not the short one.
        val clippy = SxClippyFragment.newInstance(
            policyId = policy.fullPolicyId
        )
        // Navigation is skipped without error when the listener or its nav is null, but the open
        // event below is still logged.
        fragmentInteractionListener?.nav?.goTo(clippy, RevealTransition(x, y))
        mFirebaseAnalytics?.logEvent("clippy_open", "Apertura Clippy")
    }

    /**
     * Each lookup expects its id inside the matching accordion. Setting text on a missing view
     * throws.
     */
    private fun setAllLabels() {
        accordionWarrantyHolder.findViewById<TextView>(R.id.tv_subtext_warranty_list).text =
            resources.getRemoteString(R.string.label_policy_multi_warranties_subtitle)

        accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).text =
            resources.getRemoteString(R.string.label_policy_saving_policy_show_all_my_movement)

        accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).text =
            resources.getRemoteString(R.string.label_policy_saving_policy_show_all_my_funds)
    }
}
