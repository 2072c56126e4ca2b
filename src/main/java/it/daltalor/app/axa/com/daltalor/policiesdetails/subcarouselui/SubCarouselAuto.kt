/*
 * Renders one car policy card in a policy carousel: the policy expiry, the driving-licence expiry
 * and the vehicle-revision expiry, each with a date label and a progress bar. Everything happens
 * in setUp, which reads a Policy and shows, hides, colours and fills the three containers in
 * order. A second pass, keyed on the policy state code, can then override that first pass: it
 * shows the on/off panel, hides the expiry container and redraws the licence and revision bars.
 * The perfectioning background and the sign-now text are applied last. setUp returns the view
 * itself.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.common.setProgressWithOutAnimation
import it.daltalor.app.axa.com.daltalor.databinding.SubcaroselAutoLayoutBinding
import it.daltalor.app.axa.com.daltalor.utils.showSign
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

import java.util.Locale

import daltalor.graphql.api.type.StateCodeType

class SubCarouselAuto @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val isPerfectioning: Boolean = false,
    val callback: () -> Unit): LinearLayout(context, attrs, defStyle) {

    /**
     * Inflating with attachToParent = true adds the layout as children of this LinearLayout. This
     * must run before the findViewById fields below, since property initializers run top to
     * bottom.
     */
    private var binding = SubcaroselAutoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var containerOnOff: LinearLayout = findViewById(R.id.container_onoff)
    private var lblState: TextView = findViewById(R.id.lbl_state)
    private var lblStateValue: TextView = findViewById(R.id.lbl_state_value)
    private var subProgressBarOnOff: ProgressBar = findViewById(R.id.sub_progess_bar_onoff)

    init {
        binding.lblInsurance.text = resources.getRemoteString(R.string.label_policy_insurance)
    }

    fun setUp(item: Policy, isCpv2on: Boolean) : SubCarouselAuto {

        // This local shadows the constructor property for the rest of setUp, and a missing
        // stateData counts as false.
        val isPerfectioning = item.stateData?.isPerfectioning ?: false

        // A null state maps to $UNKNOWN. That is not SUSPENDED, so the expiry block still runs for
        // policies with no state data.
        val stato = item.stateData?.stateCode ?: StateCodeType.`$UNKNOWN`
        if(stato != StateCodeType.SUSPENDED) {
            item.strExpDate?.let {
                binding.containerLeft.visibility = View.VISIBLE
                binding.subCaroselExpdateauto.text = item.strExpDate
                // A usage of 0 takes the alert branch, which paints the date red and passes the
                // fixed values 0f, 2f, 3f instead of the policy percentages. Any other value,
                // including a negative one, goes to the regular bar.
                if (item.percentOfUsage != 0) {

                    if (isCpv2on) {
                        binding.subCaroselProgessBar.setProgressWithOutAnimation(
                            item.percentOfUsage,
                            item.percentInf.toFloat(),
                            item.percentSup.toFloat(),
                            false,
                            isPerfectioning
                        )
                    } else {
                        // The animated path is the only one that forwards callback here. Both
                        // branches of the expiry bar receive it, while the licence bar's animated
                        // path gets an empty lambda.
                        binding.subCaroselProgessBar.setProgressWithAnimation(
                            100f, item.percentOfUsage.toFloat(),
                            item.percentInf.toFloat(),
                            item.percentSup.toFloat(),
                            false, false, isPerfectioning, callback
                        )
                    }
                } else {
                    binding.subCaroselExpdateauto.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.alert_red
                        )
                    )
                    binding.subCaroselProgessBar.setProgressWithAnimation(
                        0f, 2f, 3f,
                        item.percentSup.toFloat(), isCpv2on, false, isPerfectioning, callback
                    )
                }
            } ?: run { binding.containerLeft.visibility = View.GONE }
        }

        // A licence date shows the centre container even when licenseExpPercentUsage is null. In
        // that case no bar call is made and the bar keeps whatever state the layout gave it.
        item.carPolicy?.licenseExpDate?.let {

            binding.containerCenter.visibility = View.VISIBLE

            binding.lblLicense.text = resources.getRemoteString(R.string.label_license)
            binding.subCaroselExpdatelicense.text = it

            item.carPolicy?.licenseExpPercentUsage?.let { licenseExpPercentUsage ->
                if (licenseExpPercentUsage.toInt() == 0) {
                    binding.subCaroselExpdatelicense.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.alert_red
                        )
                    )
                    // This call passes seven arguments and no callback, so it relies on the
                    // extension's default for the last parameter. The revision equivalent below
                    // passes callback instead.
                    binding.subCaroselProgessBarlicense.setProgressWithAnimation(
                        0f, 2f, 4f, 16f, isCpv2on, false, false
                    )
                } else {
                    // The bar is made visible only on the non-zero path. The zero path draws on it
                    // without touching its visibility.
                    binding.subCaroselProgessBarlicense.visibility = View.VISIBLE
                    if (isCpv2on) {
                        binding.subCaroselProgessBarlicense.setProgressWithOutAnimation(
                            licenseExpPercentUsage.toInt(),
                            4f,
                            16f,
                            false,
                            isPerfectioning
                        )
                    } else {
                        binding.subCaroselProgessBarlicense.setProgressWithAnimation(
                            100f,
                            licenseExpPercentUsage.toInt().toFloat(),
                            4f,
                            16f,
                            false,
                            false,
                            isPerfectioning,
                            {}
                        )
                    }
                }
            }
        } ?: run { binding.containerCenter.visibility = View.GONE }


        // The revision container follows the same rules as the licence one, including the red date
        // on an exact 0.
        item.carPolicy?.revisionExpDate?.let {

            binding.containerRight.visibility = View.VISIBLE

            binding.lblRevision.text = resources.getRemoteString(R.string.label_revision)
            binding.subCaroselExpdaterevision.text = it
            item.carPolicy?.revisionExpPercentUsage?.let { revisionExpPercentUsage ->
                if (revisionExpPercentUsage.toInt() == 0) {
                    binding.subCaroselExpdaterevision.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.alert_red
                        )
                    )
                    binding.subCaroselProgessBarrevision.setProgressWithAnimation(
                        0f, 2f, 4f, 16f, isCpv2on, false, isPerfectioning, callback
                    )
                } else {
                    binding.subCaroselProgessBarrevision.visibility = View.VISIBLE
                    if (isCpv2on) {
                        binding.subCaroselProgessBarrevision.setProgressWithOutAnimation(
                            revisionExpPercentUsage.toInt(),
                            4f, 16f, false, isPerfectioning
                        )
                    } else {
                        binding.subCaroselProgessBarrevision.setProgressWithAnimation(
                            100f, revisionExpPercentUsage.toInt().toFloat(), 4f, 16f, false, false,
                            isPerfectioning, {}
                        )
                    }
                }
            }
        } ?: run { binding.containerRight.visibility = View.GONE } //if revision not defined --> hide revision container

        // The four on/off-style states re-evaluate the same state code and override parts of the
        // first pass. SUSPENDED already skipped the expiry block above, and here the expiry
        // container is hidden for all four.
        when( item.stateData?.stateCode ?: StateCodeType.`$UNKNOWN` ) {

            StateCodeType.OFF, StateCodeType.SUSPENDED, StateCodeType.WIP_OFF, StateCodeType.WIP_ACTIVE -> {

                findViewById<LinearLayout>(R.id.root).setBackgroundResource(R.color.on_off_suspend_grey_light)
                containerOnOff.visibility = View.VISIBLE
                // Hiding this container here undoes any VISIBLE set by the expiry block, so OFF or
                // WIP states never show the policy expiry.
                binding.containerLeft.visibility = View.GONE //hide container expdate

                lblState.text = resources.getRemoteString(R.string.label_on_off_state_title_policy_list)
                lblState.setTextColor(ContextCompat.getColor(context, R.color.grey20))

                // Only the four listed states reach this inner when, so the empty else branch is
                // not reached from this path.
                lblStateValue.text = (when( item.stateData?.stateCode ?: StateCodeType.`$UNKNOWN` ) {

                    StateCodeType.OFF -> lblStateValue.resources.getRemoteString(R.string.label_policy_list_on_off_state_off)
                    StateCodeType.SUSPENDED -> lblStateValue.resources.getRemoteString(R.string.label_policy_list_on_off_state_suspended)
                    StateCodeType.WIP_OFF -> lblStateValue.resources.getRemoteString(R.string.label_policy_list_on_off_state_wip_off)
                    StateCodeType.WIP_ACTIVE -> lblStateValue.resources.getRemoteString(R.string.label_policy_list_on_off_state_wip_active)
                    else -> ""
                }).toUpperCase(Locale.ROOT)
                lblStateValue.setTextColor(ContextCompat.getColor(lblStateValue.context, R.color.main_blue))

                subProgressBarOnOff.visibility = View.GONE

                //setup autoBar
                item.carPolicy?.licenseExpDate?.let { expdate ->

                    binding.containerCenter.visibility = View.VISIBLE

                    binding.lblLicense.text = resources.getRemoteString(R.string.label_license)
                    binding.subCaroselExpdatelicense.text = expdate

                    // A null percentage becomes 0 here instead of skipping the bar. Unlike the
                    // first pass, there is no red-text branch, and true is passed in the position
                    // where the first pass passed false.
                    val value = item.carPolicy?.licenseExpPercentUsage ?: 0

                    if (isCpv2on) {
                        binding.subCaroselProgessBarlicense.setProgressWithOutAnimation(
                            value,
                            4f, 16f, true, isPerfectioning
                        )
                    } else {
                        // isCpv2on is always false inside this else branch, so passing it matches
                        // the literal false used in the revision call below.
                        binding.subCaroselProgessBarlicense.setProgressWithAnimation(
                            100f, value.toFloat(), 4f, 16f, isCpv2on, true,
                            isPerfectioning, {}
                        )
                    }
                }

                // A missing revision date leaves the container as the first pass set it, which is
                // GONE.
                item.carPolicy?.revisionExpDate?.let { expdate ->

                    binding.containerRight.visibility = View.VISIBLE

                    binding.lblRevision.text = resources.getRemoteString(R.string.label_revision)
                    binding.subCaroselExpdaterevision.text = expdate

                    val value = item.carPolicy?.revisionExpPercentUsage ?: 0

                    if (isCpv2on) {
                        binding.subCaroselProgessBarrevision.setProgressWithOutAnimation(
                            value,
                            4f, 16f, true, isPerfectioning
                        )
                    } else {
                        binding.subCaroselProgessBarrevision.setProgressWithAnimation(
                            100f, value.toFloat(), 4f, 16f, false, true,
                            isPerfectioning, {}
                        )
                    }
                }
            }
            else -> {

                // For any other state, including $UNKNOWN, the left container is forced VISIBLE
                // after the first pass. This applies even when a missing strExpDate had set it to
                // GONE.
                containerOnOff.visibility = View.GONE
                binding.containerLeft.visibility = View.VISIBLE
            }
        }

        // These changes are only applied, never reverted. A reused view that was set up for a
        // perfectioning policy keeps the grey90 background and the title.
        if (isPerfectioning) {

            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.grey90
                )
            )

            binding.axampsAuto.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.grey90
                )
            )

            binding.carouselPerfectioningTitleAuto.visibility =
                View.VISIBLE
        }
        // The sign prompt appears only when TargetType.DaltaLor renders as "DaltaLor" and showSign()
        // holds for the policy. Nothing here hides it again when the condition is false.
        if ("DaltaLor" == TargetType.DaltaLor.toString() && item.showSign()) {
            binding.policyInPerfectioningSubTextAuto.visibility = VISIBLE
            binding.policyInPerfectioningSubTextAuto.text =
                resources.getRemoteString(R.string.label_policy_sign_now_message)
        }

        // Returning the view lets a caller construct, set up and add it in one expression.
        return this
    }

}
