/*
 * Binds each Claim in claimList to a claimcard CardView for a RecyclerView. Each card shows the
 * claim type, the incident date, the status step, and a background and icon chosen by policy type.
 * For each bind, onBindViewHolder fills the text fields, then getPoliciesInformation looks for the
 * claim's policy in ProfileStore.instance.policies to pick drawables. When no policy matches, it
 * falls back to the claim's own policyType. claimList is a public mutable list that getItemCount
 * and getItem read directly, so callers who change it must notify the adapter themselves. Taps on
 * the detail and status areas go, with the bound position, to the listener set by
 * setOnItemClickListener.
 */
package it.daltalor.app.axa.com.daltalor.claims

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RecyclerItemClickListener
import it.daltalor.app.axa.com.daltalor.common.getProductImageId
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType

import kotlin.math.min

class ClaimsAdapter : RecyclerView.Adapter<ClaimsAdapter.ViewHolder>() {

    /**
     * Looks up the card's child views once per holder, so later binds reuse them instead of
     * searching the view tree again.
     */
    class ViewHolder(val element: CardView) : RecyclerView.ViewHolder(element) {
        val details_background = element.findViewById<ConstraintLayout>(R.id.details_background)
        val nameContainer = element.findViewById<ConstraintLayout>(R.id.nameContainer)
        val title = element.findViewById<TextView>(R.id.title)
        val name = element.findViewById<TextView>(R.id.name)
        val type_image = element.findViewById<ImageView>(R.id.type_image)
        val frameLayout = element.findViewById<FrameLayout>(R.id.frameLayout)
        val stato = element.findViewById<ConstraintLayout>(R.id.stato)
        val label5 = element.findViewById<TextView>(R.id.label5)
        val statusimage = element.findViewById<ImageView>(R.id.statusimage)
        val step = element.findViewById<TextView>(R.id.step)
        val frameLayout1 = element.findViewById<FrameLayout>(R.id.frameLayout1)
        val dettaglio = element.findViewById<ConstraintLayout>(R.id.dettaglio)
        val dettaglio_sinistro = element.findViewById<TextView>(R.id.dettaglio_sinistro)

    }

    companion object {
        const val TAG = "ClaimsAdapter"
    }

    /**
     * Stays null until setOnItemClickListener is called. The click handlers read it at tap time,
     * so a listener set after binding still takes effect.
     */
    private var mItemClickListener: RecyclerItemClickListener.OnItemClickListener? = null
    val disposable = CompositeDisposable()
    /**
     * Positions passed to onBindViewHolder index straight into this list, so its size must match
     * what getItemCount last reported.
     */
    var claimList: MutableList<Claim> = ArrayList()

    /**
     * Uses productImage when present, otherwise imageId, and returns defaultId only when both are
     * null. A non-null productImage wins even if imageId is also set, and the chosen value goes
     * through getProductImageId.
     */
    private fun getImageID(pol: Policy, defaultId: Int): Int {
        var imageRes = defaultId
        if (pol.productImage != null) imageRes = getProductImageId(pol.productImage!!)
        else if (pol.imageId != null) imageRes = getProductImageId(pol.imageId!!)
        return imageRes
    }

    private fun getPoliciesInformation(holder: ViewHolder, claim: Claim) {
        val policyMatched = claim.policyMatched
        // Reset to visible on each bind because a recycled holder may still be INVISIBLE from an
        // earlier claim of an unlisted type.
        holder.type_image.visibility = View.VISIBLE
        val clientProfileStore =
            ProfileStore
                .instance
        val profilePoliciesList = clientProfileStore.policies
        val profilePoliciesFiltered: MutableList<Policy> = ArrayList()

        // Collects profile policies whose fullPolicyId equals the claim's matched policyId. Only
        // the first match is used, so extra matches are ignored.
        for (p in profilePoliciesList) {
            // The non-null check stops a policy with a null fullPolicyId from matching a claim
            // without policyMatched, where policyMatched?.policyId is also null.
            if (p.fullPolicyId != null && p.fullPolicyId == policyMatched?.policyId) {
                profilePoliciesFiltered.add(p)
            }
        }
        val clientPolicy =
            if (profilePoliciesFiltered.isNotEmpty()) profilePoliciesFiltered[0] else null

        // The profile policy decides the look only when the claim has a matched policy and that
        // policy is found in the profile. Otherwise the claim's own policyType decides, using
        // built-in drawables and no product image.
        if (policyMatched != null && clientPolicy != null) {
            val productType = clientPolicy.type
            when (productType) {
                PolicyType.HEALTH_PRODUCT -> {
                    setBackground(holder.details_background, R.drawable.bg_salute)
                    setImageResources(
                        holder.type_image,
                        getImageID(clientPolicy, R.drawable.salute_famiglia)
                    )
                }
                PolicyType.AUTO_PRODUCT -> {
                    setBackground(holder.details_background, R.drawable.auto)
                    setImageResources(
                        holder.type_image,
                        getImageID(clientPolicy, R.drawable.family)
                    )
                }
                PolicyType.HOME_PRODUCT -> {
                    setBackground(holder.details_background, R.drawable.casa)
                    setImageResources(
                        holder.type_image,
                        getImageID(clientPolicy, R.drawable.vacanza)
                    )
                }
                else -> {
                    // Here a type other than health, auto or home keeps the casa background and
                    // hides the icon, while the unmatched branch below uses bg_altro instead.
                    setBackground(holder.details_background, R.drawable.casa)
                    holder.type_image.visibility = View.INVISIBLE
                }
            }
        } else {
            val claimPolicyType = claim.policyType
            when (claimPolicyType) {
                PolicyType.HEALTH_PRODUCT -> {
                    setBackground(holder.details_background, R.drawable.bg_salute)
                    setImageResources(holder.type_image, R.drawable.salute_famiglia)
                }
                PolicyType.AUTO_PRODUCT -> {
                    setBackground(holder.details_background, R.drawable.auto)
                    setImageResources(holder.type_image, R.drawable.family)
                }
                PolicyType.HOME_PRODUCT -> {
                    setBackground(holder.details_background, R.drawable.casa)
                    setImageResources(holder.type_image, R.drawable.vacanza)
                }
                else -> {
                    setBackground(holder.details_background, R.drawable.bg_altro)
                    holder.type_image.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val claim = getItem(position)
        viewHolder.name.text = claim.claimType
        // toString() is applied directly, so if fmtDateOfIncident can be null it would print as
        // the text null.
        viewHolder.title.text = claim.fmtDateOfIncident.toString()
        viewHolder.label5.text = getRemoteString(viewHolder.itemView.resources, R.string.label_claim_status)
        viewHolder.dettaglio_sinistro.text =
            (getRemoteString(viewHolder.itemView.resources, R.string.label_claim_debitore)).capitalize()
        getPoliciesInformation(viewHolder, claim)
        // Open and closed claims get the same step text and differ only in the status icon. The
        // step shown is currentStep + 1, capped at numberOfSteps: currentStep 1 of 4 reads 2/4,
        // and currentStep 4 of 4 reads 4/4 rather than 5/4.
        if (claim.open) {
            viewHolder.step.text =
                "${min(claim.currentStep + 1, claim.numberOfSteps)}/${claim.numberOfSteps} - ${claim.currentStepName}"
            viewHolder.statusimage.setImageResource(R.drawable.claim_ongoing)
        } else {
            viewHolder.step.text =
                "${min(claim.currentStep + 1, claim.numberOfSteps)}/${claim.numberOfSteps} - ${claim.currentStepName}"
            viewHolder.statusimage.setImageResource(R.drawable.ic_claim_done)
        }
        // The lambda keeps the position from bind time. The detail and status areas report the
        // same position, and the tapped view tells them apart.
        viewHolder.dettaglio.setOnClickListener { view ->
            if (null != this.mItemClickListener) {
                this.mItemClickListener!!.onItemClick(view, position)
            }
        }
        viewHolder.stato.setOnClickListener { view ->
            if (null != this.mItemClickListener) {
                this.mItemClickListener!!.onItemClick(view, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the card itself. The cast requires
        // claimcard's root to be a CardView and throws otherwise.
        val card = LayoutInflater.from(parent.context).inflate(R.layout.claimcard, parent, false) as CardView
        return ViewHolder(card)
    }

    /**
     * Throws IndexOutOfBoundsException if claimList shrank without the adapter being notified.
     */
    private fun getItem(position: Int): Claim {
        return claimList[position]
    }

    private fun setBackground(view: View, backgroundId: Int) {
        view.background = ContextCompat.getDrawable(view.context, backgroundId)
    }

    /**
     * Takes a View but casts it to ImageView, so only ImageViews may be passed.
     */
    private fun setImageResources(view: View, imgInt: Int) {
        val imageView = view as ImageView
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, imgInt))
    }

    override fun getItemCount(): Int {
        return this.claimList.size
    }

    /**
     * Replaces any earlier listener; the parameter is non-null, so it cannot be cleared back to
     * null through this method.
     */
    fun setOnItemClickListener(mItemClickListener: RecyclerItemClickListener.OnItemClickListener) {
        this.mItemClickListener = mItemClickListener
    }
}
