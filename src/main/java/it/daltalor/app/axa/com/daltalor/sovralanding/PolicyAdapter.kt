/*
 * Keeps the entries in policyList and turns each entry's PolicyType into an int view type and back
 * again. onCreateViewHolder builds one card per type, and onBindViewHolder wires the card's
 * buttons to listeners set from outside. updateListItems diffs the new list against a copy of the
 * old one and swaps in the new list before dispatching, so the adapter's data always matches the
 * dispatched updates.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RecyclerItemClickListener
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.sovralanding.cards.*
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType

/**
 * Landing list: one card per entry, picked by the entry's PolicyType. A tap on a policy card
 * reports the policy's index in ProfileStore.policies, a tap on the portfolio card reports -1.
 */
class PolicyAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnCreateSignClickListener { fun onCreateSign(policyId: String, ndg: String) }
    interface OnReloadButtonClickListener { fun onReloadClick() }
    interface OnContactUsButtonClickListener { fun onContactUsClick() }
    interface OnItemRenewPolicyClickListener { fun onItemClick(policy: Policy) }

    /**
     * Read by getItemCount and onBindViewHolder; change it through updateListItems so the adapter
     * is told about every change.
     */
    val policyList = ArrayList<Policy>()
    var onClicReload: OnReloadButtonClickListener? = null
    var onClickRenew: OnItemRenewPolicyClickListener? = null
    private var onItemClick: RecyclerItemClickListener.OnItemClickListener? = null
    private var onContactUs: OnContactUsButtonClickListener? = null
    private var onCreateSign: OnCreateSignClickListener? = null
    // Reloads asked from the empty card; from the third on, the card shows its footer message.
    private var reloadCount = 0

    fun setOnItemClickListener(listener: RecyclerItemClickListener.OnItemClickListener) { onItemClick = listener }
    fun setOnContactUs(listener: OnContactUsButtonClickListener) { onContactUs = listener }
    fun setOnCreateSign(listener: OnCreateSignClickListener) { onCreateSign = listener }

    fun updateListItems(list: List<Policy>) {
        // The old list is copied before it is cleared, so the diff compares the new entries with
        // the previous ones and not with themselves.
        val diff = DiffUtil.calculateDiff(PolicyDiffHelper(list, ArrayList(policyList)))
        policyList.clear()
        policyList.addAll(list)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = policyList.size

    /**
     * The view type is the PolicyType's int form, which onCreateViewHolder turns back into the
     * type.
     */
    override fun getItemViewType(position: Int) = policyList[position].type.toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // first throws NoSuchElementException if no PolicyType has this int. Types not listed
        // below get the generic OtherPolicyCard.
        val card: BasePolicyCard = when (PolicyType.values().first { it.toInt() == viewType }) {
            PolicyType.VOUCHER_BOX_PRODUCT -> HeaderBoxPolicyCard(context)
            PolicyType.PORTFOLIO_PRODUCT -> PortfolioPolicyCard(context)
            PolicyType.FOOTER_PRODUCT -> FooterPolicyCard(context)
            PolicyType.EMPTY_PRODUCT -> EmptyPolicyCard(context)
            PolicyType.AUTO_PRODUCT ->
                if ("DaltaLor" == TargetType.RCI.toString()) AutoRciPolicyCard.newInstance(context) else AutoPolicyCard.newInstance(context)
            PolicyType.HOME_PRODUCT -> HomePolicyCard(context)
            PolicyType.HEALTH_PRODUCT -> HealthPolicyCard(context)
            PolicyType.PROTECTION_PRODUCT -> ProtectionPolicyCard(context)
            PolicyType.SAVINGS_PRODUCT -> SavingPolicyCard(context)
            PolicyType.UNIT_LINK_PRODUCT -> UnitLinkPolicyCard(context)
            PolicyType.WORKERS_COMPENSATION_PRODUCT -> WorkerPolicyCard(context)
            PolicyType.SRT_PRODUCT -> SRTPolicyCard(context)
            else -> OtherPolicyCard(context)
        }
        card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every card shares one anonymous holder type; binding reaches the card by casting
        // itemView to BasePolicyCard.
        return object : RecyclerView.ViewHolder(card) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val policy = policyList[position]
        val card = holder.itemView as BasePolicyCard
        when (policy.type) {
            // The voucher box card is left as it was created, with no data bound to it.
            PolicyType.VOUCHER_BOX_PRODUCT -> return
            PolicyType.FOOTER_PRODUCT -> card.setupView(policy)
            PolicyType.PORTFOLIO_PRODUCT -> {
                card.setupView(ProfileStore.getInstance().portfolioDataList)
                card.setOnClickListener { onItemClick?.onItemClick(it, -1) }
            }
            // The counter is set before setupView, so the card is built with the reloads asked so
            // far. A tap raises the count before asking for the reload, but the card sees the new
            // value only at its next bind.
            PolicyType.EMPTY_PRODUCT -> {
                (card as EmptyPolicyCard).counter = reloadCount
                card.setupView(policy)
                card.findViewById<View>(R.id.reloadbutton).setOnClickListener {
                    reloadCount++
                    onClicReload?.onReloadClick()
                }
                card.findViewById<View>(R.id.contact).setOnClickListener { onContactUs?.onContactUsClick() }
            }
            else -> {
                card.setupView(policy)
                card.setOnClickListener {
                    // The position is looked up in ProfileStore by full policy id; an empty id is
                    // used when the policy has none.
                    onItemClick?.onItemClick(it, ProfileStore.getInstance().getPolicyPosition(policy.fullPolicyId ?: ""))
                }
                // Only some cards have renew and sign buttons, so these lookups are nullable; the
                // sign listener gets empty strings for a missing id or ndg.
                card.findViewById<View?>(R.id.renewButton)?.setOnClickListener { onClickRenew?.onItemClick(policy) }
                card.findViewById<View?>(R.id.signButton)?.setOnClickListener {
                    onCreateSign?.onCreateSign(policy.fullPolicyId ?: "", policy.commondData?.ndg ?: "")
                }
            }
        }
    }
}
