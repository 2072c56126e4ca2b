package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselWorker
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import daltalor.graphql.api.type.RenewOptionType

@Suppress("ReplacePutWithAssignment")
class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    private lateinit var binding: FragmentPoliciesDetailsBinding
    internal lateinit var accordionInventoryHolder: Accordion
    private lateinit var accordionBondCoverageHolder: Accordion


    private fun createWorkersCompensationSection(policy: Policy) {
        // The sub-bar animates only when the policy number is non-null and already listed in
        // animationSubBarArray.
        val view = SubCarouselWorker(requireContext(), listener = WorkersCompensationListener(policy)).setUp(policy, policy.policyNumber != null && animationSubBarArray.contains(policy.policyNumber))
        binding.subCarousel.addView(view)
        binding.subCarousel.isVisible = true

        // Bond policies show only the bond coverage. The warranty and movements sections are
        // skipped for them.
        if(policy.isBond){
            // Only the first warranty-stack entry is read. A null or empty stack, or a missing
            // bond asset, gives an empty string, which keeps the bond coverage holder hidden.
            val bondAsset = if(policy.carPolicy?.warrantyStack != null && policy.carPolicy!!.warrantyStack!!.size > 0) policy.carPolicy!!.warrantyStack!![0].bondAsset?.bondAssetComputed ?: "" else ""
            if(bondAsset.isNotEmpty()) {
                binding.bondCoverageHolder.isVisible = true
                accordionBondCoverageHolder.findViewById<TextView>(R.id.policy_detail_bond_coverage).text = bondAsset
            }
        }
        else{
            // Only a count of exactly one takes the single-warranty layout. Any other count, zero
            // included, goes to the multi-warranty section.
            if (policy.coverageCount == 1) {
                createWarrantySection(policy)
            } else {
                createMultiWarrantySection(policy)
            }

            createMovementsSection(policy.movements)
        }
    }


    private fun fadeIn() {
        fadeInView(binding.title)
        fadeInView(binding.container)
        fadeInView(binding.subTitle)
    }

    /**
     * Fade-in runs 350 ms against 250 ms for fade-out. A null view starts no animation.
     */
    private fun fadeInView(view: View?) {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.interpolator = AccelerateInterpolator()
        animation.startOffset = 0
        animation.duration = 350

        animation.setAnimationListener(FadeInAnimationListener(view))
        view?.startAnimation(animation)
    }


    private fun fadeOut() {
        fadeOutView(binding.title)
        fadeOutView(binding.subTitle)
        fadeOutView(binding.container)
    }

    private fun fadeOutView(view: View?) {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.interpolator = AccelerateInterpolator()
        animation.startOffset = 0
        animation.duration = 250

        animation.setAnimationListener(FadeOutAnimationListener(view))
        view?.startAnimation(animation)
    }

    /**
     * The cell is inflated with attachToRoot false, so the parent only supplies layout params and
     * the caller must add the view.
     */
    internal fun getInventoryWarningCell(isTheft: Boolean, policy: Policy): ViewGroup {
        val inflater = LayoutInflater.from(context)
        val inventoryListWarningView = inflater.inflate(
            R.layout.inventory_warning_cell,
            accordionInventoryHolder.findViewById(R.id.inventoryListWarning),
            false
        )

        inventoryListWarningView.findViewById<TextView>(R.id.title).text = getRemoteString(resources,R.string.label_policy_inventory_box_title)
        inventoryListWarningView.findViewById<AXAButton>(R.id.button).text = getRemoteString(resources,R.string.label_policy_inventory_box_cta)

        if (isTheft) {
            inventoryListWarningView.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_theft)
            inventoryListWarningView.findViewById<TextView>(R.id.body).text = getRemoteString(resources,R.string.label_policy_inventory_box_description_theft)
        } else {
            inventoryListWarningView.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_fire)
            inventoryListWarningView.findViewById<TextView>(R.id.body).text = getRemoteString(resources,R.string.label_policy_inventory_box_description_fire)
        }

        // The agent's local phone number wins over email. Nothing happens when the agent is
        // unknown or has neither contact.
        inventoryListWarningView.findViewById<AXAButton>(R.id.button).setOnClickListener {
            val agent = ProfileStore.getInstance().getAgentFromId(policy.accountManagerId)
            if (agent != null) {
                if (agent.phoneContacts?.localNumber != null) {
                    commonManager?.openDialer(agent.phoneContacts.localNumber)
                } else if (agent.emailContact != null) {
                    commonManager?.openEmail(agent.emailContact)
                }
            }
        }

        // The cast requires the root of inventory_warning_cell to be a ViewGroup.
        return inventoryListWarningView as ViewGroup
    }

    /**
     * With the default type, this returns the first pending payment of type TITLE_AVAILABLE,
     * TITLE_IMMINENT or $UNKNOWN. Any other type must match exactly. It returns null when the
     * policy, the list or a match is missing.
     */
    private fun getTitleId(
        policy: Policy?,
        type: RenewOptionType = RenewOptionType.`$UNKNOWN`
    ): String? {
        try {
            return policy?.pendPayments
                ?.filter {
                    if (type == RenewOptionType.`$UNKNOWN`) {
                        it.type == RenewOptionType.TITLE_AVAILABLE || it.type == RenewOptionType.TITLE_IMMINENT || it.type == RenewOptionType.`$UNKNOWN`
                    } else {
                        it.type == type
                    }
                }
                ?.getOrNull(0)?.titleId
        } catch (e: IndexOutOfBoundsException) {
            return null
        }
    }

    private fun getWarrantyCell(
        warranty: Warranty,
        listener: View.OnClickListener,
        accordion: ViewGroup,
    ): LinearLayout {
        // The cell is not attached to the accordion here, so the caller must add it.
        val inflater = LayoutInflater.from(context)
        val item = inflater.inflate(
            R.layout.warranty_cell_layout, accordion, false)

        item.findViewById<ImageView>(R.id.icon).setImageResource(warranty.imageDrawable)
        item.setOnClickListener(listener)

        val myIcon = item.findViewById<ImageView>(R.id.icon)

        val color: Int = 0
        myIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
       item.findViewById<TextView>(R.id.label).text = warranty.warrantyName

        return item as LinearLayout
    }
}
