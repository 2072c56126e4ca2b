/*
 * Binds a Policy onto an auto insurance card: the left slot shows the policy expiry with a usage
 * bar, and the center and right slots show licence and revision expiry dates, each with its own
 * bar. setupView drives each bind: initUI fills colours, labels, the left slot, the on/off state
 * and the product image, then setLicenseDate and setRevisionDate redo the center and right slots,
 * and the renew and state handlers run last. Each progress bar keeps a Boolean in its tag. No tag
 * means a first bind, which animates down from 100, and the callback passed with that animation
 * stores false so later binds draw the value directly. The isPerfectioning field is written by
 * setLeft and passed to every progress call.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getProductImage
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.common.setProgressWithOutAnimation
import it.daltalor.app.axa.com.daltalor.viewmodels.CarPolicy
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.util.Locale
import daltalor.graphql.api.type.ProductImage
import daltalor.graphql.api.type.StateCodeType

/**
 * The constructor is protected, so outside callers get instances through newInstance.
 */
open class AutoPolicyCard protected constructor(context: Context) : BasePolicyCard(context) {

    /**
     * Fills everything that does not depend on the licence and revision percentages; setupView
     * calls this before setLicenseDate and setRevisionDate, which override the center and right
     * slots set here.
     */
    open fun initUI(policy: Policy) {
        background_2.setImageResource(R.drawable.bg_auto_card)

        rootContainer.setBackgroundColor(ContextCompat.getColor(context, policy.color.cardbackground))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, policy.color.subCarouselBackground))
        policyNumber.background = ContextCompat.getDrawable(context, policy.color.labelBackground)
        policyAmount.visibility = View.GONE

        setPolicyPatenteERevisione(policy)

        // A missing or non-Boolean tag counts as true (first bind). For example, with no tag and
        // percentOfUsage 40, the bar animates from 100 to 40 and the tag becomes false, so the
        // next bind draws 40 without animation.
        val wasPercentLeftInit = (progressLeft.tag as? Boolean) ?: true
        setLeft(policy, wasPercentLeftInit)
        suspendedPolicyArea.visibility = View.GONE

        // Runs after setLeft so the isPerfectioning value set there reaches the on/off bars; for
        // off-like states it hides the left container that setLeft just filled.
        setOnOffLeft(policy, policy.carPolicy, wasPercentLeftInit)

        // When the policy has no product image name, the SUV auto image name is used.
        val imageP = policy.productImage ?: ProductImage.AUTO_PRODUCT_SUV.name
        image.setImageDrawable(getProductImage(
            imageP,
            context
        ))
    }

    open fun initView() {
        initializeViews()
    }

    /**
     * Fills the left slot from the expiry date and percentOfUsage, unless the state is SUSPENDED;
     * a missing state counts as UNKNOWN and takes the normal path.
     */
    protected fun setLeft(policy: Policy, wasPercentLeftInit: Boolean) {
        val stateCode = policy.stateData?.stateCode ?: StateCodeType.`$UNKNOWN`

        when (stateCode) {
            // Suspended policies leave the left area untouched
            StateCodeType.SUSPENDED -> {
            }
            else -> {
                labelLeft.text = getRemoteString(resources, R.string.label_policy_insurance)
                valueLeft.text = policy.strExpDate ?: ""
                // This is the only place isPerfectioning is written, so for a SUSPENDED policy it
                // keeps whatever value an earlier bind left (false on a new card).
                isPerfectioning = policy.stateData?.isPerfectioning ?: false
                // A non-zero percentage shows the bar in black text, animated on first bind and
                // drawn directly afterwards, using the policy's own percentInf and percentSup
                // bounds.
                if (0 != policy.percentOfUsage) {
                    progressLeft.visibility = View.VISIBLE
                    valueLeft.setTextColor(ContextCompat.getColor(context, R.color.black))
                    if (!wasPercentLeftInit) {
                        progressLeft.setProgressWithOutAnimation(
                            policy.percentOfUsage,
                            policy.percentInf.toFloat(),
                            policy.percentSup.toFloat(),
                            isPerfectioning = isPerfectioning
                        )
                    } else {
                        progressLeft.setProgressWithAnimation(
                            100.0f,
                            policy.percentOfUsage.toFloat(),
                            policy.percentInf.toFloat(),
                            policy.percentSup.toFloat(),
                            isPerfectioning = isPerfectioning
                        ) { progressLeft.tag = false }
                    }
                } else {
                    // A zero percentage turns the date red and always goes through the animated
                    // call with fixed values plus percentSup, passing the negated first-bind flag
                    // positionally.
                    valueLeft.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    progressLeft.setProgressWithAnimation(
                        0.0f,
                        2.0f,
                        3.0f,
                        policy.percentSup.toFloat(),
                        !wasPercentLeftInit,
                        isPerfectioning = isPerfectioning
                    ) { progressLeft.tag = false }
                }
            }
        }
    }

    /**
     * Sets the header text and the center and right labels; setOnOffLeft later writes the same two
     * labels again for off-like states.
     */
    protected fun setPolicyPatenteERevisione(policy: Policy) {
        policyNumber.text = String.format(
            "%s %s",
            getRemoteString(resources, R.string.label_policy_number_short),
            policy.policyNumber
        )

        // If getCustomPolicyName returns null, the safe call leaves the name text null instead of
        // throwing.
        policyName.text = policy.getCustomPolicyName(true)?.toUpperCase(Locale.getDefault())

        labelCenter.text = getRemoteString(resources, R.string.label_license)
        labelRight.text = getRemoteString(resources, R.string.label_revision)
    }

    /****************** auto - related functions */

    protected fun setLicenseDate(item: Policy) {
        // Shows the center slot only when both the licence date and its percentage are present; a
        // missing state counts as UNKNOWN, which is not off-like.
        val stateCode = item.stateData?.stateCode ?: StateCodeType.`$UNKNOWN`

        // The same four states that make setOnOffLeft show the on/off container; for them the bar
        // is drawn in its suspended form.
        fun isSuspendedOrOff() = when (stateCode) {
            StateCodeType.OFF,
            StateCodeType.SUSPENDED,
            StateCodeType.WIP_OFF,
            StateCodeType.WIP_ACTIVE -> true
            else -> false
        }

        val carPolicy = item.carPolicy
        // Stays false unless a date and a percentage are both present, so a date with a null
        // percentage first makes the container visible and then hides it at the end.
        var shown = false
        if (carPolicy?.licenseExpDate != null) {
            containerCenter.visibility = View.VISIBLE
            // Read from the center bar's own tag, separate from the left bar's flag.
            val wasPercentInit = (progressCenter.tag as? Boolean) ?: true
            val tInt = carPolicy.licenseExpPercentUsage
            if (tInt != null) {
                valueCenter.text = carPolicy.licenseExpDate
                // A zero percentage turns the date red and uses the animated call with fixed
                // values; no callback is passed, so this path does not change the tag.
                if (tInt == 0) {
                    valueCenter.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    progressCenter.setProgressWithAnimation(
                        0.0f,
                        2.0f,
                        4.0f,
                        16.0f,
                        !wasPercentInit,
                        isPerfectioning = isPerfectioning
                    )
                } else {
                    valueCenter.setTextColor(ContextCompat.getColor(context, R.color.black))
                    progressCenter.visibility = View.VISIBLE
                    if (!wasPercentInit) {
                        // Example: with the tag already false and 75 percent, the bar is set to 75
                        // directly against the fixed 4 and 16 bounds.
                        progressCenter.setProgressWithOutAnimation(tInt, 4.0f, 16.0f, isSuspendedOrOff(), isPerfectioning)
                    } else {
                        progressCenter.setProgressWithAnimation(
                            100.0f,
                            tInt.toFloat(),
                            4.0f,
                            16.0f,
                            isSuspendedPolicy = isSuspendedOrOff(),
                            isPerfectioning = isPerfectioning
                        ) { progressCenter.tag = false }
                    }
                }
                shown = true
            }
        }
        // Covers a missing car policy, a missing date and a null percentage alike.
        if (!shown) {
            containerCenter.visibility = View.GONE
        }
    }

    /**
     * For OFF, SUSPENDED, WIP_OFF and WIP_ACTIVE it swaps the left container for the on/off
     * container, and fills the center and right slots with their bars in suspended form; any other
     * state shows the normal left container. wasPercentInit is the left bar's flag, not the center
     * or right bar's.
     */
    protected fun setOnOffLeft(policy: Policy, carPolicy: CarPolicy?, wasPercentInit: Boolean) {
        val stateCode = policy.stateData?.stateCode ?: StateCodeType.`$UNKNOWN`
        when (stateCode) {
            StateCodeType.OFF,
            StateCodeType.SUSPENDED,
            StateCodeType.WIP_OFF,
            StateCodeType.WIP_ACTIVE -> {
                containerOnOffLeft.visibility = View.VISIBLE
                containerLeft.visibility = View.GONE

                labelOnOffLeft.text = getRemoteString(resources, R.string.label_on_off_state_title_policy_list)
                labelOnOffLeft.setTextColor(ContextCompat.getColor(context, R.color.grey20))

                // The state label text is upper-cased with Locale.ROOT, so its casing does not
                // depend on the device language.
                valueOnOffLeft.text = when (policy.stateData?.stateCode ?: StateCodeType.`$UNKNOWN`) {
                    StateCodeType.OFF -> getRemoteString(
                        valueOnOffLeft.resources,
                        R.string.label_policy_list_on_off_state_off
                    )
                    StateCodeType.SUSPENDED -> getRemoteString(
                        valueOnOffLeft.resources,
                        R.string.label_policy_list_on_off_state_suspended
                    )
                    StateCodeType.WIP_OFF -> getRemoteString(
                        valueOnOffLeft.resources,
                        R.string.label_policy_list_on_off_state_wip_off
                    )
                    StateCodeType.WIP_ACTIVE -> getRemoteString(
                        valueOnOffLeft.resources,
                        R.string.label_policy_list_on_off_state_wip_active
                    )
                    else -> ""
                }.toUpperCase(Locale.ROOT)

                valueOnOffLeft.setTextColor(ContextCompat.getColor(valueOnOffLeft.context, R.color.main_blue))
                progressOnOffLeft.visibility = View.GONE


                // The date is read from policy.carPolicy while the percentage comes from the
                // carPolicy parameter; initUI passes the same object for both.
                if (policy.carPolicy?.licenseExpDate != null) {
                    containerCenter.visibility = View.VISIBLE
                    labelCenter.text = getRemoteString(resources, R.string.label_license)
                    valueCenter.text = policy.carPolicy.licenseExpDate

                    // A null percentage is drawn as 0 here, unlike setLicenseDate, which hides the
                    // slot in that case.
                    val tInt = carPolicy?.licenseExpPercentUsage ?: 0
                    if (!wasPercentInit) {
                        progressCenter.setProgressWithOutAnimation(tInt, 4.0f, 16.0f, true, isPerfectioning)
                    } else {
                        // The callback is empty, so this path leaves the center bar's tag
                        // unchanged.
                        progressCenter.setProgressWithAnimation(100.0f, tInt.toFloat(), 4.0f, 16.0f, isSuspendedPolicy = true, isPerfectioning = isPerfectioning) {}
                    }
                }

                if (policy.carPolicy?.revisionExpDate != null) {
                    containerRight.visibility = View.VISIBLE
                    labelRight.text = getRemoteString(resources, R.string.label_revision)
                    valueRight.text = policy.carPolicy.revisionExpDate

                    val tInt = carPolicy?.revisionExpPercentUsage ?: 0
                    if (!wasPercentInit) {
                        progressRight.setProgressWithOutAnimation(tInt, 4.0f, 16.0f, true, isPerfectioning)
                    } else {
                        progressRight.setProgressWithAnimation(100.0f, tInt.toFloat(), 4.0f, 16.0f, isSuspendedPolicy = true, isPerfectioning = isPerfectioning) {}
                    }
                }
            }
            else -> {
                // Only swaps visibility back; the left container's contents come from setLeft.
                containerOnOffLeft.visibility = View.GONE
                containerLeft.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Mirrors setLicenseDate for the revision date on the right slot, with the same fixed bounds,
     * suspended-state rule and tag handling.
     */
    protected fun setRevisionDate(item: Policy) {
        val stateCode = item.stateData?.stateCode ?: StateCodeType.`$UNKNOWN`

        fun isSuspendedOrOff() = when (stateCode) {
            StateCodeType.OFF,
            StateCodeType.SUSPENDED,
            StateCodeType.WIP_OFF,
            StateCodeType.WIP_ACTIVE -> true
            else -> false
        }

        val carPolicy = item.carPolicy
        var shown = false
        if (carPolicy?.revisionExpDate != null) {
            containerRight.visibility = View.VISIBLE
            // The right bar keeps its own first-bind flag in its tag.
            val wasPercentInit = (progressRight.tag as? Boolean) ?: true
            val tInt = carPolicy.revisionExpPercentUsage
            if (tInt != null) {
                valueRight.text = carPolicy.revisionExpDate
                if (tInt == 0) {
                    valueRight.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    progressRight.setProgressWithAnimation(
                        0.0f,
                        2.0f,
                        4.0f,
                        16.0f,
                        !wasPercentInit,
                        isPerfectioning = isPerfectioning
                    )
                    { progressLeft.tag = false }
                } else {
                    valueRight.setTextColor(ContextCompat.getColor(context, R.color.black))
                    progressRight.visibility = View.VISIBLE
                    if (!wasPercentInit) {
                        progressRight.setProgressWithOutAnimation(tInt, 4.0f, 16.0f, isSuspendedOrOff(), isPerfectioning)
                    } else {
                        progressRight.setProgressWithAnimation(
                            100.0f,
                            tInt.toFloat(),
                            4.0f,
                            16.0f,
                            isSuspendedPolicy = isSuspendedOrOff(),
                            isPerfectioning = isPerfectioning
                        ) { progressRight.tag = false }
                    }
                }
                shown = true
            }
        }
        // Hides the right slot whenever the revision date or its percentage is missing, even if
        // setOnOffLeft showed it.
        if (!shown) {
            containerRight.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The factory runs initView on the new card before returning it, so setupView is only
         * reached on a card whose views have been initialised.
         */
        fun newInstance(context: Context): AutoPolicyCard {
            val card = AutoPolicyCard(context)
            card.initView()
            return card
        }
    }

    // Sets up the card and then switches it to renew mode
    fun setRenewMode(policy: Policy) {
        // The full bind runs first, so renew mode is applied on top of an already filled card.
        setupView(policy)
        setupRenewMode(policy)
    }

    /**
     * The order matters: initUI sets isPerfectioning and the on/off state before the licence and
     * revision slots are redone, and the renew handlers run only after all auto-specific fields
     * are in place.
     */
    override fun setupView(policy: Policy, extras: List<Policy>?) {
        initUI(policy)
        setLicenseDate(policy)
        setRevisionDate(policy)

        manageRenew(policy)
        manageRenewQuote(policy)

        // managementStateData runs only when TargetType.DaltaLor's string form equals "DaltaLor".
        if ("DaltaLor" == TargetType.DaltaLor.toString()) {
            managementStateData(policy)
        }
    }

    /**
     * Starts false and is shared between the left, center and right bars within one bind.
     */
    private var isPerfectioning : Boolean =false
}
