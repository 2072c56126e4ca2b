/*
 * Renders a policy's savings block as three labelled columns (left, centre, right), whose labels
 * start as total payment, last payment and development date. setUp fills the columns from a Policy
 * and returns the view so calls can be chained. A policy with a non-empty status code and isAMF
 * gets a layout chosen by the string form of that status code. Every other policy shows its
 * amounts and dates, hides each column whose value is null, and hides the whole view when none of
 * the checked values is present.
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
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.getToPx
import it.daltalor.app.axa.com.daltalor.databinding.SubcaroselSavingLayoutBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

import kotlin.jvm.JvmOverloads

class SubCarouselSaving @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated with this layout as parent and attached at once. Because this property is declared
     * before init, the child views already exist when the labels are set.
     */
    private val binding =
        SubcaroselSavingLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Default labels for the non-AMF layout. The AMF path in setUp overwrites the left and centre
     * labels.
     */
    init {
        binding.titleLeft.text =
            resources.getRemoteString(R.string.label_policy_saving_total_payment)
        binding.titleCenter.text =
            resources.getRemoteString(R.string.label_policy_saving_last_payment)
        binding.titleRight.text =
            resources.getRemoteString(R.string.label_policy_saving_development_date)
    }

    fun setUp(
        item: Policy,
    ): SubCarouselSaving {

        // Reset on every call because the AMF path below lowers it to 1.
        binding.titleLeft.minLines = 2

        // Both conditions must hold, so an AMF policy with a null or empty status code still gets
        // the amount layout. In the AMF layout the left column shows the policy state, and the
        // centre label switches from last payment to total payment.
        if (item.statusCode.isNullOrEmpty().not() && item.isAMF) {
            binding.containerLeft.visibility = View.VISIBLE
            binding.titleCenter.text =
                resources.getRemoteString(R.string.label_policy_saving_total_payment)
            binding.titleLeft.text =
                resources.getRemoteString(R.string.label_on_off_state_title_policy_list)
            binding.titleLeft.minLines = 1
            // Matched against each enum constant's toString(). A status code that matches none of
            // the four cases keeps only the label and visibility changes made above.
            when (item.statusCode) {
                PolicyStatusCode.MATURED.toString() -> {
                    // Matured and redeemed policies hide the centre and right columns first, then
                    // show the centre again only if their date exists. For example, a matured
                    // policy whose strExpDate is null shows just the state text.
                    binding.containerCenter.visibility = View.GONE
                    binding.containerRight.visibility = View.GONE
                    binding.premiversatisaving.text = context?.getString(R.string.label_policy_matured)
                    binding.premiversatisaving.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.polizza_scaduta
                        )
                    )
                    // A colour resource loaded as a drawable gives linearLayout2 a grey background
                    // for matured and redeemed policies.
                    binding.linearLayout2.background =
                        ContextCompat.getDrawable(context, R.color.grey90)
                    item.strExpDate?.let{
                        binding.titleCenter.text =
                            resources.getRemoteString(R.string.label_policy_matured_date)
                        binding.premiultimosaving.text = item.strExpDate
                        binding.containerCenter.visibility = View.VISIBLE
                    }

                }
                PolicyStatusCode.REDEEMED.toString() -> {
                    binding.containerCenter.visibility = View.GONE
                    binding.containerRight.visibility = View.GONE
                    binding.premiversatisaving.text = context?.getString(R.string.label_policy_redeemed)
                    binding.premiversatisaving.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.polizza_riscattata
                        )
                    )
                    binding.linearLayout2.background =
                        ContextCompat.getDrawable(context, R.color.grey90)

                    // The redemption date sits under paymentData, so a null paymentData or a null
                    // date leaves the centre column hidden.
                    item.paymentData?.redemptionDate?.let{
                        binding.titleCenter.text =
                            resources.getRemoteString(R.string.label_policy_redeemed_date)
                        binding.premiultimosaving.text = item.paymentData?.redemptionDate
                        binding.containerCenter.visibility = View.VISIBLE
                    }

                }
                PolicyStatusCode.IN_FORCE.toString() -> {

                    binding.premiversatisaving.text = context?.getString(R.string.label_policy_active)
                    binding.premiversatisaving.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_blue
                        )
                    )

                    // In force sets the centre and right visibilities explicitly from the
                    // formatted amount and the last payment date.
                    if(item.formatedAmount != null){
                        binding.premiultimosaving.text = item.formatedAmount
                        binding.containerCenter.visibility = View.VISIBLE
                    }else{
                        binding.containerCenter.visibility = View.GONE
                    }
                    if(item.lastPaymentDate != null){
                        binding.savingDate.text = item.lastPaymentDate
                        binding.containerRight.visibility = View.VISIBLE
                    }else{
                        binding.containerRight.visibility = View.GONE
                    }

                }

                // The suspended-premium state text is held to exactly three lines, with its
                // maximum width set to 100 converted through getToPx. A null amount or date hides
                // its column.
                PolicyStatusCode.IN_FORCE_SUSPENDED.toString() -> {
                    binding.premiversatisaving.text = context?.getString(R.string.label_policy_active_premi_sospesi_line)
                    binding.premiversatisaving.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main_blue
                        )
                    )
                    binding.premiversatisaving.minLines = 3
                    binding.premiversatisaving.maxLines = 3
                    binding.premiversatisaving.maxWidth = 100.getToPx()

                    if(item.formatedAmount != null){
                        binding.premiultimosaving.text = item.formatedAmount
                    }else{
                        binding.containerCenter.visibility = View.GONE
                    }
                    if(item.lastPaymentDate != null){
                        binding.savingDate.text = item.lastPaymentDate
                    }else{
                        binding.containerRight.visibility = View.GONE
                    }
                }
            }
        }else{

            binding.titleLeft.text =
                resources.getRemoteString(R.string.label_policy_saving_total_payment)
            binding.titleCenter.text =
                resources.getRemoteString(R.string.label_policy_saving_last_payment)

            // Hide the whole view when there is no amount, gross amount or payment date to show
            if(item.formatedAmount != null || item.movements?.firstOrNull()?.fmtGrossAmount != null || item.lastPaymentDate != null){
                // The left column shows the formatted amount, the centre the last positive
                // movement amount as a string, and the right the last payment date. Each column
                // hides on its own when its value is null.
                if(item.formatedAmount != null){
                    binding.premiversatisaving.text = item.formatedAmount
                }else{
                    binding.containerLeft.visibility = View.GONE
                }
                if(item.lastPositiveMovementAmount != null){
                    binding.premiultimosaving.text = item.lastPositiveMovementAmount.toString()
                }else{
                    binding.containerCenter.visibility = View.GONE
                }
                if(item.lastPaymentDate != null){
                    binding.savingDate.text = item.lastPaymentDate
                }else{
                    binding.containerRight.visibility = View.GONE
                }
            }else{
                // Hides this entire layout, not just one column.
                visibility = View.GONE
            }

        }


        return this
    }
}
