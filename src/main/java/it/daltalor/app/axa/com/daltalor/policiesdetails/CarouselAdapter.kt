/*
 * Shows one card page for each Policy in the supplied list in a ViewPager, choosing background art
 * and either a product icon or an amount label by policy type. instantiateItem inflates the card
 * binding, fills it, adds it to the container and returns its root view as the page key.
 * destroyItem removes that same view, and isViewFromObject matches pages against those keys. SRT
 * cards also wire a gross/net switch to the shared ProfileStore singleton, storing the new choice
 * after a short delay and then calling onDoRefresh.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.viewpager.widget.PagerAdapter
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getProductImage
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.databinding.PagerPolicyLayoutBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import daltalor.graphql.api.type.ProductImage

/**
 * onDoRefresh defaults to a no-op and is invoked inside an IO-dispatcher coroutine, so the
 * callback runs off the main thread.
 */
class CarouselAdapter(
    val context: Context,
    private val policyList: ArrayList<Policy>,
    val onDoRefresh: () -> Unit = {}) : PagerAdapter() {

    // If the remote flag is false, the switch is hidden and netto is forced to true. Visibility is
    // therefore set before isChecked is read, so a hidden switch always holds the forced value.
    private fun initToggleLordoNetto(view: View) {

        view.findViewById<Switch>(R.id.toggle_lordo_netto)
            .visibility = when (getRemoteBoolean("feature_srt_toggle_enabled", false)) {
            true -> View.VISIBLE
            else -> {
                ProfileStore.getInstance().portfolioViewNetto = true
                View.GONE
            }
        }
        view.findViewById<Switch>(R.id.toggle_lordo_netto).isChecked = ProfileStore.getInstance().portfolioViewNetto
        // The listener is attached only after isChecked is assigned, so setting the initial state
        // does not trigger a store write or a refresh.
        view.findViewById<Switch>(R.id.toggle_lordo_netto)
            .setOnCheckedChangeListener { _, isChecked ->
                GlobalScope.launch(Dispatchers.IO) {
                    // Each toggle launches its own coroutine. Rapid toggles are not merged; every
                    // one writes the store and calls onDoRefresh after 350 ms.
                    delay(350)
                    ProfileStore.getInstance().portfolioViewNetto = isChecked
                    onDoRefresh()
                }

            }
    }

    // Keys are the root views returned by instantiateItem, so identity of the page view is the
    // match.
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return policyList.size
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // ViewPager requests positions from 0 until getCount(), so this index stays within the
        // list.
        val policy = policyList[position]
        val binding = PagerPolicyLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        // The amount label starts hidden. Only the savings, SRT and unit-link branches show it,
        // and only when they have a non-empty value.
        binding.amountUnit.visibility = View.GONE

        when (policy.type) {
            PolicyType.AUTO_PRODUCT -> {
                binding.bgCardRecycle.setImageResource(R.drawable.bg_auto_card)
                // A null productImage falls back to a fixed enum name per type, so getProductImage
                // always receives a name.
                binding.iconCardRecycle.setImageDrawable(getProductImage(policy.productImage ?: ProductImage.AUTO_PRODUCT_SUV.name, context))
                binding.iconCardRecycle.visibility = View.VISIBLE
            }
            PolicyType.HOME_PRODUCT -> {
                binding.bgCardRecycle.setImageResource(R.drawable.bg_casa_vacanza)
                binding.iconCardRecycle.setImageDrawable(getProductImage(policy.productImage ?: ProductImage.HOME_PRODUCT_HOLIDAY.name, context))
                binding.iconCardRecycle.visibility = View.VISIBLE
            }
            PolicyType.HEALTH_PRODUCT -> {
                binding.bgCardRecycle.setImageResource(R.drawable.bg_salute)
                binding.iconCardRecycle.setImageDrawable(getProductImage(policy.productImage ?: ProductImage.HEALTH_PRODUCT_FAMILY.name, context))
                binding.iconCardRecycle.visibility = View.VISIBLE
            }
            PolicyType.PROTECTION_PRODUCT -> {
                binding.bgCardRecycle.setImageResource(R.drawable.bg_vita)
                binding.iconCardRecycle.setImageResource(R.drawable.bg_icon_protezione_vita)
                binding.iconCardRecycle.visibility = View.VISIBLE
            }
            PolicyType.SAVINGS_PRODUCT -> {
                binding.bgCardRecycle.setImageResource(R.drawable.bg_investimento)
                // A null or empty fmtNetAmount shows the generic icon. Any other value hides the
                // icon and shows the text as-is in amountUnit.
                if (policy.fmtNetAmount.isNullOrEmpty()) {
                    binding.iconCardRecycle.setImageResource(R.drawable.bg_icon_investimento)
                    binding.iconCardRecycle.visibility = View.VISIBLE
                } else {
                    binding.iconCardRecycle.visibility = View.GONE
                    binding.amountUnit.text = policy.fmtNetAmount
                    binding.amountUnit.visibility = View.VISIBLE
                }
            }
            PolicyType.SRT_PRODUCT -> {
                initToggleLordoNetto(binding.root)
                binding.bgCardRecycle.setImageResource(R.drawable.bg_investimento)
                // Any null link in this safe-call chain yields null, which counts as empty and
                // selects the icon.
                if (policy.performanceData?.policyPerformanceIndices?.valuation?.value.isNullOrEmpty()) {
                    binding.iconCardRecycle.setImageResource(R.drawable.bg_icon_investimento)
                    binding.iconCardRecycle.visibility = View.VISIBLE
                } else {
                    binding.iconCardRecycle.visibility = View.GONE
                    binding.amountUnit.text = policy.performanceData?.policyPerformanceIndices?.valuation?.value
                    binding.amountUnit.visibility = View.VISIBLE
                }
            }
            PolicyType.UNIT_LINK_PRODUCT -> {
                binding.bgCardRecycle.setImageResource(R.drawable.bg_previdenza)
                if (policy.fmtNetAmount.isNullOrEmpty()) {
                    binding.iconCardRecycle.setImageResource(R.drawable.bg_icon_previdenza)
                    binding.iconCardRecycle.visibility = View.VISIBLE
                } else {
                    binding.iconCardRecycle.visibility = View.GONE
                    binding.amountUnit.text = policy.fmtNetAmount
                    binding.amountUnit.visibility = View.VISIBLE
                }

            }
            PolicyType.WORKERS_COMPENSATION_PRODUCT -> {
                binding.bgCardRecycle.setImageResource(R.drawable.bg_impresa)
                binding.iconCardRecycle.setImageResource(R.drawable.bg_icon_impresa)
                binding.iconCardRecycle.visibility = View.VISIBLE
            }
            else -> {
                // Any PolicyType not matched above, including ones added later, gets the generic
                // card.
                binding.bgCardRecycle.setImageResource(R.drawable.bg_altro)
                binding.iconCardRecycle.setImageResource(R.drawable.bg_icon_altro)
                binding.iconCardRecycle.visibility = View.VISIBLE
            }
        }

        // The view must be added to the container before it is returned. destroyItem removes this
        // same object.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Always reporting POSITION_NONE makes notifyDataSetChanged destroy and rebuild every
        // page, so card changes made after a refresh are shown.
        return POSITION_NONE
    }


}
