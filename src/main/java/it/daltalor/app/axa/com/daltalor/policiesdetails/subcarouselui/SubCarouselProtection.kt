/*
 * Fills a policy card's protection strip: an expiry or suspension notice with a usage progress
 * bar, the protected capital, and a valuation date. The card inflates its layout and sets default
 * labels once at construction, then `setUp` reads one `Policy` and sets the visibility, text,
 * colours and progress of each section. The progress bar follows the policy state: suspended,
 * expiring with recorded usage, or expiring with zero usage. The `callback` is passed only to the
 * animated progress calls. `setUp` returns the same view so it can be created and filled in one
 * expression.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.common.setProgressWithOutAnimation
import it.daltalor.app.axa.com.daltalor.databinding.SubcaroselLifeLayoutBinding
import it.daltalor.app.axa.com.daltalor.utils.showSign
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Because `callback` has no default and comes after the defaulted parameters, Kotlin callers must
 * pass it by name or by position after all three other arguments.
 */
class SubCarouselProtection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val callback: () -> Unit
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with attach-to-parent true, so the layout's views become direct children of this
     * LinearLayout rather than a separate root.
     */
    private var binding: SubcaroselLifeLayoutBinding

    init {
        binding =
            SubcaroselLifeLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        // These default labels are overwritten later for a suspended policy (left title) and when
        // a valuation date exists (right label).
        binding.titleLeft.text =
            getRemoteString(resources, R.string.label_policy_insurance)
        binding.propertyorpersonprot.text =
            getRemoteString(resources, R.string.label_policy_capital)
    }

    fun setUp(
        item: Policy,
        shouldSkipAnim: Boolean,
    ): SubCarouselProtection {

        // A missing `stateData` or flag counts as not perfectioning.
        val isPerfectioning =
            item.stateData?.isPerfectioning ?: false

        // When both values are null the whole card is hidden, but the perfectioning and
        // sign-message blocks after this if/else still run and change child views.
        if (item.strExpDate == null && item.outstandingAmount == null) {
            visibility = View.GONE
        } else {
            // The suspended check comes before the expiry-date check, so a suspended policy shows
            // the suspension notice even when `strExpDate` is null.
            if (item.statusCode == PolicyStatusCode.SUSPENDED.toString()) {
                binding.containerLeft.visibility = View.VISIBLE
                binding.titleLeft.text =
                    getRemoteString(resources, R.string.label_title_suspended_state_policy)
                binding.expdateprot.text =
                    getRemoteString(resources, R.string.label_description_suspended_state_policy)
                binding.titleLeft.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey20
                    )
                )
                binding.expdateprot.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey50
                    )
                )

                // A non-zero usage gives a real progress value; zero falls through to a call with
                // fixed values that ignores `percentInf`.
                if (item.percentOfUsage != 0) {
                    // Only the animated call gets `callback`, so with `shouldSkipAnim` true the
                    // callback is not passed.
                    if (shouldSkipAnim) {
                        binding.expdateprogressprot.setProgressWithOutAnimation(
                            item.percentOfUsage,
                            item.percentInf.toFloat(),
                            item.percentSup.toFloat(),
                            true,
                            isPerfectioning
                        )
                    } else {
                        binding.expdateprogressprot.setProgressWithAnimation(
                            100f,
                            item.percentOfUsage.toFloat(),
                            item.percentInf.toFloat(),
                            item.percentSup.toFloat(),
                            false,
                            true,
                            isPerfectioning,
                            callback
                        )
                    }
                } else {
                    // With zero usage, `shouldSkipAnim` is passed into the animated helper as an
                    // argument instead of choosing a different helper.
                    binding.expdateprogressprot.setProgressWithAnimation(
                        0f,
                        2f,
                        3f,
                        item.percentSup.toFloat(),
                        shouldSkipAnim,
                        true,
                        isPerfectioning,
                        callback
                    )
                }
            } else if (item.strExpDate != null) {
                // The expiry text is shown as given, with no reformatting.
                binding.expdateprot.setText(item.strExpDate)

                if (item.percentOfUsage != 0) {
                    if (shouldSkipAnim) {
                        // The boolean before `isPerfectioning` is false here and true in the
                        // suspended branch, which is the only argument difference between the two
                        // cases.
                        binding.expdateprogressprot.setProgressWithOutAnimation(
                            item.percentOfUsage,
                            item.percentInf.toFloat(),
                            item.percentSup.toFloat(),
                            false,
                            isPerfectioning
                        )
                    } else {
                        binding.expdateprogressprot.setProgressWithAnimation(
                            100f,
                            item.percentOfUsage.toFloat(),
                            item.percentInf.toFloat(),
                            item.percentSup.toFloat(),
                            false,
                            false,
                            isPerfectioning,
                            callback
                        )
                    }
                } else {
                    // The date text turns red only when usage is zero.
                    binding.expdateprot.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.alert_red
                        )
                    )
                    binding.expdateprogressprot.setProgressWithAnimation(
                        0f,
                        2f,
                        3f,
                        item.percentSup.toFloat(),
                        shouldSkipAnim,
                        false,
                        isPerfectioning,
                        callback
                    )
                }

            } else {
                // A policy with no expiry date that is not suspended hides the left section but
                // still keeps the middle and right sections.
                binding.containerLeft.visibility = View.GONE
            }

            if (item.outstandingAmount != null) {
                binding.containerMiddle.visibility = View.VISIBLE
                binding.titleMiddle.text =
                    getRemoteString(resources, R.string.label_capital_protection)
                binding.valueMiddle.text = item.outstandingAmount
            } else {
                binding.containerMiddle.visibility = View.GONE
            }

            if (item.outstandingAmountDate != null) {
                binding.containerRight.visibility = View.VISIBLE
                binding.propertyorpersonprot.text =
                    getRemoteString(resources, R.string.label_valuation_date)
                // The date is formatted as zero-padded day/month/four-digit year, with
                // `Locale.ROOT`, so the output does not depend on the device language. Any
                // formatting exception leaves the field as an empty string.
                var response: String? = null
                item.outstandingAmountDate?.let {
                    response = try {
                        SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(it)
                    } catch (e: Exception) {
                        ""
                    }
                }
                binding.amountrprot.text = response
            } else {
                binding.containerRight.visibility = View.GONE
            }
        }

        if (isPerfectioning) {
            // This container is looked up by id rather than through `binding`. It is recoloured
            // along with the protection view to mark a perfectioning policy.
            findViewById<LinearLayout>(R.id.axamps_container).setBackgroundColor(
                ContextCompat.getColor(context, R.color.grey90)
            )
            binding.axampsProtection.setBackgroundColor(
                ContextCompat.getColor(context, R.color.grey90)
            )
            binding.carouselPerfectioningTitleProtection.visibility = View.VISIBLE
        }

        // Shows the sign-now message only when TargetType.DaltaLor's string form equals "DaltaLor" and
        // item.showSign() is true.
        if ("DaltaLor" == TargetType.DaltaLor.toString() && item.showSign()) {
            // This message is only ever made visible here, never hidden again.
            binding.policyInPerfectioningSubTextProtection.visibility = View.VISIBLE
            binding.policyInPerfectioningSubTextProtection.text =
                getRemoteString(resources, R.string.label_policy_sign_now_message)
        }

        // Returns this view for call chaining.
        return this
    }
}
