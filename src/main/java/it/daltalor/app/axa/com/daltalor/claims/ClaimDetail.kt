/*
 * Displays one claim in a fragment: a collapsing toolbar with back navigation, the claim
 * identifier, its target and incident date, and a list of labelled events. The companion factories
 * pack the claim's fields into string arguments, and onViewCreated reads them back and fills the
 * header. It fetches the claim from the backend only when the subtitle or date argument is missing
 * or empty; otherwise it shows the values that were passed in. The status button opens the
 * claim-status screen, built from the same arguments.
 */
package it.daltalor.app.axa.com.daltalor.claims

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import com.apollographql.apollo.exception.ApolloHttpException
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentClaimdetailBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.EventDescriptions
import it.daltalor.app.axa.com.daltalor.viewmodels.EventKey
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import java.util.Locale

class ClaimDetail : BaseFragment() {

    /**
     * Assigned in onCreateView. Being lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentClaimdetailBinding
    /**
     * The cast in onCreateView throws ClassCastException unless the host is an AppCompatActivity.
     * setToolbar needs it to install the support action bar.
     */
    private lateinit var compatActivity: AppCompatActivity

    /**
     * Makes the toolbar the activity's action bar with a back-arrow icon and the given title. It
     * applies the bold font to both the collapsed and expanded title when the font loads.
     */
    private fun setToolbar(toolbar: Toolbar, title: String?) {
        val mToolbarIconDrawable =
            resources.getDrawable(R.drawable.ic_back_black, null)

        toolbar.navigationIcon = mToolbarIconDrawable

        compatActivity.setSupportActionBar(toolbar)
        compatActivity.supportActionBar?.setHomeButtonEnabled(true)
        compatActivity.supportActionBar?.title = title

        // context is null once the fragment is detached. The font lookup is then skipped and both
        // titles keep their default typeface.
        val typeBold =
            context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (typeBold != null) {
            binding.collapsingToolbar.setCollapsedTitleTypeface(typeBold)
            binding.collapsingToolbar.setExpandedTitleTypeface(typeBold)
        }


        // Setting the return transition inside the click handler, before popping, makes the screen
        // slide out to the right when it is left through this arrow.
        toolbar.setNavigationOnClickListener {
            returnTransition = Slide(Gravity.RIGHT)

            fragmentInteractionListener?.nav?.popBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onViewCreated calls setToolbar, which uses compatActivity.
        compatActivity  = activity as AppCompatActivity
        binding = FragmentClaimdetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mFirebaseAnalytics?.let { logEvent(it, "claim_detail", "Visualizzazione dettaglio sinistro") }

        // Every argument read here is a string, and a key that was never put yields null.
        val id = arguments?.getString("id")
        val claimNumber = arguments?.getString("claimNumber")
        // The factories store this flag as text from Boolean?.toString(), so a null flag becomes
        // "null". toBoolean later yields true only for "true" (case ignored), so "null" and a
        // missing key both give false.
        val uploadDocumentsEnabled = arguments?.getString("uploadDocumentsEnabled")
        val policyId = arguments?.getString("policyId")
        val subtitle = arguments?.getString("subtitle")
        val dateclaim = arguments?.getString("dateclaim")
        // Falls back to the remote label with its first letter capitalized when no "title"
        // argument exists. newInstance1 never sets one, so it always gets this fallback.
        val title = arguments?.getString("title") ?:
            getRemoteString(resources, R.string.label_claims_claim_detail).capitalizeFirstLetter()
        setToolbar(binding.toolbar, title)

        fragmentInteractionListener?.showLoading()

        binding.infos.hasFixedSize()
        binding.infos.layoutManager = LinearLayoutManager(context)

        // The header shows the id argument, not claimNumber.
        binding.numclaim.setText(id)
        binding.textView7.setText(getRemoteString(resources, R.string.label_claim_code))
        binding.textView5.setText(getRemoteString(resources, R.string.label_claim_date))
        binding.buttonstatus.setText(getRemoteString(resources, R.string.label_goto_claim_status))



        binding.buttonstatus.setOnClickListener {
                    fragmentInteractionListener?.nav?.replaceKeepingBackStack(
                        ClaimStatus.newInstance(
                            id,
                            claimNumber,
                            uploadDocumentsEnabled.toBoolean()
                        ), this, true
                    )
        }

        if (id != null) {
            // Without both subtitle and date in the arguments, load the claim from the backend
            if ((subtitle.isNullOrEmpty())||(dateclaim.isNullOrEmpty())) {



                    // getClaim can return null. The safe call then subscribes nothing and neither
                    // callback below runs.
                    BFFService.getInstance(requireContext())
                        .getClaim(id)?.subscribe(
                            { claim ->
                                fragmentInteractionListener?.hideLoading()
                                binding.subtitle.setText(claim.target)
                                binding.dateclaim.setText(claim.fmtDateOfIncident)
                                // Only this fetch path gives the list an adapter, built from the
                                // claim's section events.
                                binding.infos.adapter =
                                    EventsAdapter(claim.sectionEvents)
                            }, { e ->
                                // Error
                                fragmentInteractionListener?.hideLoading()
                                // Only ApolloHttpException shows a dialog. Code 307 gets its own
                                // dialog and any other HTTP code gets the connection-failed title
                                // and body. Any other error just hides the loading indicator.
                                if (e is ApolloHttpException) {
                                    if (e.code() == 307)
                                        fragmentInteractionListener?.showError307Dialog()
                                    else
                                        fragmentInteractionListener?.showInfoDialog(
                                            getRemoteString(
                                                resources,
                                                R.string.label_common_alert_connection_failed_title
                                            ), getRemoteString(
                                                resources,
                                                R.string.label_common_alert_connection_failed_body
                                            )
                                        )
                                }
                            })



            } else {
                // Both values came from newInstance2, so they are shown as passed. The list gets
                // no adapter here and stays empty.
                fragmentInteractionListener?.hideLoading()
                binding.subtitle.setText(subtitle)
                binding.dateclaim.setText(dateclaim)
            }
        }


    }



    /**
     * A null list is treated as zero rows by getItemCount.
     */
    class EventsAdapter(private  val dataset: List<EventDescriptions>?) :
        RecyclerView.Adapter<EventsAdapter.ViewHolder>() {

        class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

        override fun onBindViewHolder(holder: ViewHolder, i: Int) {
            /**
             * Each key must be the name of an EventKey constant. A null key throws at !!, and an
             * unknown name makes valueOf throw IllegalArgumentException. The title row shows that
             * constant's labletitle upper-cased in the default locale, and the second row shows
             * the item's label.
             */
            val item = dataset?.get(i)
            holder.view.findViewById<TextView>(R.id.title).text =
                EventKey.valueOf(item?.key!!).labletitle.uppercase(Locale.getDefault())
            holder.view.findViewById<TextView>(R.id.name).text = item.label
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val adapterLayout =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.twolinescard, parent, false)

            return ViewHolder(adapterLayout)
        }

        override fun getItemCount() = dataset?.size ?:0

    }

    companion object {
        @JvmStatic
        fun newInstance(id: String?, quoteNumber: String?, policyNumber: String?, policyType: PolicyType,
                        claimNumber: String?, uploadDocumentsEnabled: Boolean?) =
            ClaimDetail().apply {
                // Keys are remapped: quoteNumber is stored as "policyId" and policyNumber as
                // "title", which becomes the toolbar title. No subtitle or date is stored, so a
                // non-null id always triggers the backend fetch.
                arguments = Bundle().apply {
                    putString("id", id)
                    putString("policyId", quoteNumber)
                    putString("title", policyNumber)
                    putParcelable("type", policyType)
                    putString("claimNumber", claimNumber)
                    putString("uploadDocumentsEnabled", uploadDocumentsEnabled.toString())
                }
            }

        /**
         * Only the id is stored. The view uses the fallback title, fetches the claim, and the
         * status button passes a null claimNumber and a false flag.
         */
        fun newInstance1(id: String?) =
            ClaimDetail().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }

        /**
         * Same as newInstance, plus "subtitle" and "dateclaim". When both are non-empty the view
         * shows them and skips the fetch.
         */
        fun newInstance2(id: String?, quoteNumber: String?, policyNumber: String?, policyType: PolicyType,
                        claimNumber: String?, uploadDocumentsEnabled: Boolean?,
                         subtitle: String?, dateclaim:String?) =
            ClaimDetail().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                    putString("policyId", quoteNumber)
                    putString("title", policyNumber)
                    putParcelable("type", policyType)
                    putString("claimNumber", claimNumber)
                    putString("uploadDocumentsEnabled", uploadDocumentsEnabled.toString())
                    putString("subtitle",subtitle)
                    putString("dateclaim",dateclaim)
                }
            }
    }
}
