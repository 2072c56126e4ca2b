/*
 * Shows an edit screen for one home policy, where the user renames the policy and picks one of six
 * illustrations from a horizontal, snapping carousel, then saves both through BFFService.
 * newInstance stores the policy id in the arguments, and onCreateView resolves it to a Policy from
 * ProfileStore. onViewCreated builds the carousel, marks the policy's current image as selected
 * and wires the buttons. The adapter reports taps back through select, which keeps the single
 * selected entry in homelist that the save handler reads. Saving updates the local Policy, sends
 * the mutation, and navigates back when the request stream completes.
 */
package it.daltalor.app.axa.com.daltalor.customization

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.api.Response
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.databinding.FragmentCustomizeHomeBinding
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.HomePersona
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import daltalor.graphql.api.UpdatePolicyDataInfoMutation
import daltalor.graphql.api.type.ProductImage

/**
 * Implements HomeSubFragmentInteraction so that HomeAdapter can call select with the tapped entry.
 */
class CustomizeHomeFragment : BaseFragment(), HomeSubFragmentInteraction {
    private lateinit var binding: FragmentCustomizeHomeBinding
    /**
     * Set in onCreateView from the policyId argument and read in onViewCreated, so the fragment
     * must be created with a policy id that ProfileStore can resolve.
     */
    lateinit var policy: Policy

    companion object {
        @JvmStatic
        fun newInstance(policyId: String) =
            CustomizeHomeFragment().apply {
                arguments = Bundle().apply {
                    // The key "policyId" must match the key read in onCreateView.
                    putString("policyId", policyId)
                }
            }
    }

    /**
     * Installs the toolbar as the activity's action bar with title s, so the host activity must be
     * an AppCompatActivity or the cast throws.
     */
    private fun setToolbar(toolbar: Toolbar, s: String) {
        // Activity
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setTitle(s)
        }

        // Font
        val font = context?.let { ctx ->
            ResourcesCompat.getFont(ctx, R.font.source_sans_pro_bold)
        }
        // The bold font is applied to both the collapsed and expanded title only when a context
        // exists and the font resolves; otherwise the default typeface stays.
        font?.run {
            binding.collapsingToolbarPersonaAuto.apply {
                this.setCollapsedTitleTypeface(font)
                this.setExpandedTitleTypeface(font)
            }
        }
    }
    /**
     * Carousel entries in display order, where adapter positions index into this array; the code
     * keeps exactly one entry with selected set to true.
     */
    lateinit var homelist: Array<HomePersona>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        arguments?.getString("policyId")?.let {
            // getPolicyPosition maps the id to an index into ProfileStore's policies, and that
            // entry becomes this screen's policy.
            policy = ProfileStore.instance.policies[ProfileStore.instance.getPolicyPosition(it)]
        }
        binding = FragmentCustomizeHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Reports RESULT_OK with no data to the target fragment whenever the view is destroyed,
        // whether or not the user saved.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val bffService = BFFService.getInstance(view.context)

        // Every entry starts unselected, and the policy's current image is marked below. The order
        // here fixes the positions, e.g. HOME_PRODUCT_FLAT sits at position 2.
        homelist = arrayOf(
            HomePersona(
                ProductImage.HOME_PRODUCT_MANSION,
                false,
                getRemoteString(
                    resources,
                    R.string.label_custompage_home_product_mansion,
                ),
            ),
            HomePersona(
                ProductImage.HOME_PRODUCT_HOLIDAY,
                false,
                getRemoteString(
                    resources,
                    R.string.label_custompage_home_product_holiday,
                ),
            ),
            HomePersona(
                ProductImage.HOME_PRODUCT_FLAT,
                false,
                getRemoteString(resources, R.string.label_custompage_home_product_flat),
            ),
            HomePersona(
                ProductImage.HOME_PRODUCT_FAMILY,
                false,
                getRemoteString(
                    resources,
                    R.string.label_custompage_home_product_family,
                ),
            ),
            HomePersona(
                ProductImage.HOME_PRODUCT_PERSON,
                false,
                getRemoteString(resources, R.string.label_custompage_home_product_person),
            ),
            HomePersona(
                ProductImage.HOME_PRODUCT_PETS,
                false,
                getRemoteString(resources, R.string.label_custompage_home_product_pets),
            ),
        )

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.carrecycler.layoutManager = linearLayoutManager
        binding.carrecycler.adapter = HomeAdapter(this@CustomizeHomeFragment, homelist)

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.carrecycler)

        // A policy with no stored image is treated as HOME_PRODUCT_HOLIDAY. Any stored string must
        // be the name of a ProductImage constant for valueOf to accept it.
        val productImage = ProductImage.valueOf(
            policy.productImage ?: ProductImage.HOME_PRODUCT_HOLIDAY.name
        )
        // The probe carries only the type and true, so finding its index relies on how HomePersona
        // defines equality. For the holiday default the expected index is 1.
        val selectedItem = HomePersona(productImage, true)
        val index = homelist.indexOf(selectedItem)
        homelist[index].selected = true

        // Posting defers the scroll until the RecyclerView has been laid out with its adapter.
        view.post {
            binding.carrecycler.smoothScrollToPosition(index)
        }

        binding.carrecycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With the paging snap, the first visible position is the page on screen. At 0
                    // the previous arrow hides, and at homelist.size - 1, i.e. 5, the next arrow
                    // hides. Until the first scroll, the arrows keep their visibility from the
                    // layout.
                    val firstVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition == 0) {
                        binding.previous.visibility = View.GONE
                    } else {
                        binding.previous.visibility = View.VISIBLE
                    }

                    if (firstVisibleItemPosition == homelist.size - 1) {
                        binding.next.visibility = View.GONE
                    } else {
                        binding.next.visibility = View.VISIBLE
                    }
                }
            },
        )

        // Steps one page from the first visible item; for example, from position 3 previous
        // scrolls to 2 and next scrolls to 4.
        binding.previous.setOnClickListener {
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            binding.carrecycler.smoothScrollToPosition(firstVisibleItemPosition - 1)
        }

        binding.next.setOnClickListener {
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            binding.carrecycler.smoothScrollToPosition(firstVisibleItemPosition + 1)
        }

        setToolbar(
            binding.toolbarPersonaAuto,
            getRemoteString(resources, R.string.label_custompage_header_title),
        )

        val OldName = policy.getCustomPolicyName()
        binding.nomeprodotto.setText(OldName)
        // Gaining focus collapses the app bar, and losing focus leaves it unchanged.
        binding.nomeprodotto.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (b) {
                binding.appbarPersonaAuto.setExpanded(false)
            }
        }

        binding.nomeprodottotitle.setText(
            getRemoteString(resources, R.string.label_custompage_name_product),
        )
        binding.nomeprodottoLayout.setHint(
            getRemoteString(resources, R.string.label_custompage_name_product_textfield),
        )

        binding.illustrazionetitle.setText(
            getRemoteString(resources, R.string.label_custompage_illustration_title),
        )

        // Both the back button and the cancel button leave without saving, so the edited name and
        // the image choice are dropped.
        arrayOf<View>(binding.btnBack, view.findViewById(R.id.annulla)).forEach {
            it.setOnClickListener {
                fragmentInteractionListener?.nav?.goOneBack()
            }
        }

        view.findViewById<AXAButton>(R.id.salva)
            .setOnClickListener {
                // Reads the single selected entry. first() throws NoSuchElementException when none
                // is selected, so the one-selected rule must hold here.
                val selectedImage = homelist.filter { it.selected }.first().type
                // The local policy is updated before the request is sent, so these values are not
                // rolled back when the request fails.
                policy.productImage = selectedImage.rawValue()

                // customName is stored trimmed, while the mutation below sends the field text as
                // typed.
                policy.customName = binding.nomeprodotto.text.toString().trim()
                fragmentInteractionListener?.showLoading()
                // The subscription is held in compositeDisposable. A null fullPolicyId is sent as
                // an empty string.
                compositeDisposable.add(
                    bffService.updatePolicyData(
                        policy.fullPolicyId ?: "",
                        binding.nomeprodotto.text.toString(),
                        selectedImage
                    )
                        .subscribe(
                            { response: Response<UpdatePolicyDataInfoMutation.Data> ->
                                fragmentInteractionListener?.hideLoading()
                                // A delivered response can still carry GraphQL errors. Those
                                // errors show the connection-failed dialog, but they are not
                                // passed to logException, and only the boolean is logged.
                                if (response.hasErrors()) {
                                    Log.d(logtag, response.hasErrors().toString())
                                    fragmentInteractionListener?.showInfoDialog(
                                        getRemoteString(
                                            resources,
                                            R.string.label_common_alert_connection_failed_title,
                                        ),
                                        getRemoteString(
                                            resources,
                                            R.string.label_common_alert_connection_failed_body,
                                        ),
                                    )
                                }
                            },
                            { error ->
                                mFirebaseAnalytics?.let {
                                    // Request failures are reported to analytics when it is
                                    // available and to logException, then the dialog is shown and
                                    // the screen stays open.
                                    logEvent(
                                        it,
                                        "error_popup_policy_customization",
                                        "Errore personalizzazione polizza"
                                    )
                                }
                                logException(error)
                                fragmentInteractionListener?.hideLoading()
                                fragmentInteractionListener?.showInfoDialog(
                                    getRemoteString(
                                        resources,
                                        R.string.label_common_alert_connection_failed_title,
                                    ),
                                    getRemoteString(
                                        resources,
                                        R.string.label_common_alert_connection_failed_body,
                                    ),
                                )
                            },
                            {
                                // In RxJava, completion follows a stream that did not fail and
                                // never follows an error, so the screen is left only on that path.
                                fragmentInteractionListener?.hideLoading()
                                fragmentInteractionListener?.nav?.goOneBack()
                            },
                        ),
                )
        }
    }

    override fun select(car: HomePersona) {
        // Clears the current selection first, then marks the entry whose index matches car.
        // first() requires an existing selection, which onViewCreated sets up.
        homelist.filter { it.selected }.first().selected = false
        val index = homelist.indexOf(car)
        homelist[index].selected = true

        view?.post {
            // Posted so that the full refresh runs after the current event, redrawing both the old
            // and the new selected items.
            binding.carrecycler.adapter?.notifyDataSetChanged()
        }
    }
}
