/*
 * Shows one policy's performance strip: a monetary change, a percentage change and an availability
 * date. The strip uses net or gross indices depending on the user's profile setting. The layout
 * and column titles are set once at construction, and `setUp` hides the whole strip when no figure
 * exists. Otherwise it hides each column whose value is null, colours values by sign, and wires
 * the info button to open a help screen through the given listener.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.SubcaroselSrtLayoutBinding
import it.daltalor.app.axa.com.daltalor.profile.InfoPrivacyFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class SubCarouselSRT @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var binding: SubcaroselSrtLayoutBinding

    init {
        binding =
            SubcaroselSrtLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.titleLeft.text = getRemoteString(resources, R.string.label_policy_srt_euro_variation)
        binding.titleCenter.text = getRemoteString(resources, R.string.label_policy_srt_percentage_variation)
        binding.titleRight.text = getRemoteString(resources, R.string.label_policy_srt_data_available)
    }

    /**
     * The lint suppression covers the concatenated percentage strings built below.
     */
    @SuppressLint("SetTextI18n")
    fun setUp(
        item: Policy,
        listener: OnFragmentInteractionListener?
    ): SubCarouselSRT {
        // The flag is read on each `setUp` call, so changing it later has no effect until `setUp`
        // runs again.
        val portfolioViewNetto = ProfileStore.instance.portfolioViewNetto
        val mdrnet =
            if (portfolioViewNetto) {
                item.performanceData?.policyPerformanceIndices?.mdrnet
            } else {
                item.performanceData?.policyPerformanceIndices?.mdrgross
            }

        // A null `mdrnet` makes all three checks true, so the else branch runs only when `mdrnet`
        // is non-null. That is why the code below can dereference it directly.
        if (mdrnet?.value == null && mdrnet?.percentage == null && mdrnet?.date == null) {
            visibility = View.GONE
        } else {
            if (mdrnet.value == null) {
                binding.containerLeft.visibility = View.GONE
            } else {
                binding.valueLeft.text = mdrnet.value
                // The sign is judged by the text: only a leading "+" gives green, while "-", an
                // unsigned number or an empty string gives red.
                if (mdrnet.value!!.startsWith("+")) {
                    binding.valueLeft.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_srt
                        )
                    )
                } else {
                    binding.valueLeft.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.alert_red
                        )
                    )
                }
            }

            // The click handler is set only when the strip is visible. With a null listener or
            // nav, a tap does nothing.
            binding.info.setOnClickListener {
                val fragment = InfoPrivacyFragment.newInstance(
                    R.string.help_srt_no_portfolio_info_title,
                    R.drawable.generic,
                    R.string.help_srt_no_portfolio_info_descr,
                    0
                )
                listener?.nav?.goWithVerticalSlide(fragment)
            }

            if (mdrnet.percentage == null) {
                binding.containerCenter.visibility = View.GONE
            } else {
                mdrnet.percentage?.let {
                    // The value uses two decimals in the default locale. For example, 1.234
                    // becomes green "+1.23%", -0.5 becomes red "-0.50%", and 0 becomes black
                    // "0.00%". A comma may replace the point in some locales.
                    if (it > 0) {
                        binding.valueCenter.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green_srt
                            )
                        )
                        binding.valueCenter.text = "+" + String.format("%.2f", it) + "%"
                    } else if (it < 0) {
                        binding.valueCenter.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.alert_red
                            )
                        )
                        binding.valueCenter.text = String.format("%.2f", it) + "%"
                    } else {
                        binding.valueCenter.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                        binding.valueCenter.text = String.format("%.2f", it) + "%"
                    }
                }
            }

            if (mdrnet.date == null) {
                binding.containerRight.visibility = View.GONE
            } else {
                // The date string is shown exactly as received.
                binding.valueRight.text = mdrnet.date
            }
        }

        return this
    }
}
