/*
 * Shows a screen where the user renames a health policy and picks one of four product
 * illustrations from a horizontal, page-snapping carousel, then saves both through the backend
 * service. onCreateView looks up the policy from the id passed by newInstance, and onViewCreated
 * builds the illustration list, marks the policy's current image as selected and wires the scroll,
 * cancel and save controls. SaluteAdapter reports taps through select, which moves the single
 * selected flag within salutelist. The save handler reads that flag, updates the in-memory policy
 * and, on completion, navigates back.
 */
package it.daltalor.app.axa.com.daltalor.customization

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.databinding.FragmentCustomizeHealthBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.SalutePersona
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import daltalor.graphql.api.type.ProductImage

/**
 * Use the [CustomizeHealthFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */

@StabilityInferred(parameters = 0)
class CustomizeHealthFragment : BaseFragment(), SaluteSubFragmentInteraction {
    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentCustomizeHealthBinding

    /**
     * Holds the four illustration choices and is shared with SaluteAdapter, so select changes the
     * selected flags the adapter draws.
     */
    lateinit var salutelist: Array<SalutePersona>
    /**
     * Set only when the policyId argument is present; onViewCreated reads it, so the fragment
     * expects to be built through newInstance.
     */
    lateinit var policy: Policy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.getString(ARG_POLICY_ID)?.let { id->
            val profiles = ProfileStore.instance
            // The value from getPolicyPosition is used directly as an index.
            val profile = profiles.policies[profiles.getPolicyPosition(id)]
            policy = profile
        }
        binding = FragmentCustomizeHealthBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every time the view is destroyed, the target fragment receives RESULT_OK with no data,
     * whether or not a save happened.
     */
    override fun onDestroyView() {
        (targetFragment)?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val service = BFFService.getInstance(view.context)
        salutelist = arrayOf(
            SalutePersona(
                ProductImage.HEALTH_PRODUCT_FAMILY, false,
                getRemoteString(resources, R.string.label_custompage_health_product_family)
            ),
            SalutePersona(
                ProductImage.HEALTH_PRODUCT_APPLE, false,
                getRemoteString(resources, R.string.label_custompage_health_product_apple)
            ),
            SalutePersona(
                ProductImage.HEALTH_PRODUCT_TEDDYBEAR, false,
                getRemoteString(resources, R.string.label_custompage_health_product_teddy)
            ),
            SalutePersona(
                ProductImage.HEALTH_PRODUCT_STETH, false,
                getRemoteString(resources, R.string.label_custompage_health_product_steth)
            ),
        )
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.carrecycler.layoutManager = manager
        binding.carrecycler.adapter = SaluteAdapter(this, salutelist)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.carrecycler)
        // A missing stored image falls back to the family illustration; a stored string is turned
        // back into the ProductImage that save writes out with rawValue.
        val product =
            if (policy.productImage != null) ProductImage.valueOf(policy.productImage!!) else
                ProductImage.HEALTH_PRODUCT_FAMILY

        // The probe built from the product is matched by SalutePersona equality, and the matching
        // entry becomes the single selected item.
        val pos = salutelist.indexOf(SalutePersona(product, true))
        salutelist[pos].selected = true
        // Posted to the view's queue so the scroll runs after onViewCreated has attached the
        // adapter.
        view.post { binding.carrecycler.smoothScrollToPosition(pos) }
        //scroll buttons
        binding.carrecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the first visible position drives the arrows: with four items, position 0
                // hides previous, position 3 hides next, and 1 or 2 shows both.
                val pos = manager.findFirstVisibleItemPosition()
                if (pos == 0) {
                    binding.previous.visibility = View.GONE
                } else {
                    binding.previous.visibility = View.VISIBLE
                }
                if (pos == salutelist.size - 1) {
                    binding.next.visibility = View.GONE
                } else {
                    binding.next.visibility = View.VISIBLE
                }
            }
        })
        // Each arrow scrolls one position away from the first visible item, and the page snap
        // helper settles it on that page.
        binding.previous.setOnClickListener { binding.carrecycler.smoothScrollToPosition(manager.findFirstVisibleItemPosition() - 1) }
        binding.next.setOnClickListener { binding.carrecycler.smoothScrollToPosition(manager.findFirstVisibleItemPosition() + 1) }
        //scroll buttons
        setToolbar(binding.toolbarPersonaAuto, getRemoteString(resources, R.string.label_custompage_header_title))
        val policyName = policy.getCustomPolicyName()
        binding.nomeprodotto.setText(policyName)
        // Focusing the name field collapses the app bar, which leaves more room for typing.
        binding.nomeprodotto.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.appbarPersonaAuto.setExpanded(false)
                }
            }
        binding.nomeprodottotitle.text = getRemoteString(resources, R.string.label_custompage_name_product)
        binding.nomeprodottoLayout.hint = getRemoteString(resources, R.string.label_custompage_name_product_textfield)
        binding.illustrazionetitle.text = getRemoteString(resources, R.string.label_custompage_illustration_title)
        // Back and cancel both leave the screen without saving, so the policy object keeps its
        // earlier values.
        listOf<View>(binding.btnBack, view.findViewById<View>(R.id.annulla)).forEach { it.setOnClickListener { fragmentInteractionListener?.nav?.goOneBack() } }
        view.findViewById<AXAButton>(R.id.salva).setOnClickListener {
            // This relies on exactly one entry being selected, which onViewCreated sets up and
            // select preserves.
            val selected = salutelist.first { it.selected }.type
            // The policy is updated in memory before the request runs, so the new image and
            // trimmed name stay on it even if the call fails.
            policy.productImage = selected.rawValue()
            policy.customName = binding.nomeprodotto.text.toString().trim()
            fragmentInteractionListener?.showLoading()
            compositeDisposable.add(
                service
                    .updatePolicyData(policy.fullPolicyId ?: "", binding.nomeprodotto.text.toString(), selected)
                    .subscribe({
                        fragmentInteractionListener?.hideLoading()
                        if (it.hasErrors()) {
                            fragmentInteractionListener?.showInfoDialog(getRemoteString(resources, R.string.label_common_alert_connection_failed_title), getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
                        }
                    }, {
                        // A transport or stream failure records an analytics event and the
                        // exception, then shows the same dialog as an error response.
                        mFirebaseAnalytics?.logEvent("error_popup_policy_customization", "Errore personalizzazione polizza")
                        logException(it)
                        fragmentInteractionListener?.hideLoading()
                        fragmentInteractionListener?.showInfoDialog(getRemoteString(resources, R.string.label_common_alert_connection_failed_title), getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
                    }, {
                        // Completion hides the loader and returns to the previous screen.
                        fragmentInteractionListener?.hideLoading()
                        fragmentInteractionListener?.nav?.goOneBack()
                    }))
        }
    }

    override fun select(item: SalutePersona) {
        // Clearing the current selection before setting the tapped item keeps a single selected
        // entry, even when the same item is tapped again.
        salutelist.filter { it.selected }.first().selected = false
        salutelist[salutelist.indexOf(item)].selected = true
        // The whole list is redrawn because two rows change, the old selection and the new one.
        view?.post { binding.carrecycler.adapter?.notifyDataSetChanged() }
    }

    private fun setToolbar(toolbar: Toolbar, headertitle: String) {
        // The cast assumes the host activity is an AppCompatActivity, which setSupportActionBar
        // needs.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.title = headertitle
        // The bold font is applied to both the collapsed and expanded titles only when it loads;
        // otherwise the toolbar keeps its default typeface.
        val font = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (font != null) {
            binding.collapsingToolbarPersonaAuto.setCollapsedTitleTypeface(font)
            binding.collapsingToolbarPersonaAuto.setExpandedTitleTypeface(font)
        }
    }

    companion object {
        private const val ARG_POLICY_ID = "policyId"

        @JvmStatic
        fun newInstance(policyId: String): CustomizeHealthFragment {
            val fragment = CustomizeHealthFragment()
            val args = Bundle()
            args.putString(ARG_POLICY_ID, policyId)
            fragment.arguments = args
            return fragment
        }
    }
}
