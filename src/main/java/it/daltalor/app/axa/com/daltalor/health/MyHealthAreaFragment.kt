/*
 * Shows a health area screen that lists the user's health policies as cards grouped by effective
 * year, newest first, with remote-configured cards and links to requests and structure search.
 * onCreateView inflates the binding and onViewCreated does the rest: back navigation, the
 * collapsing-title animation, setupUi, footer, policy cards and click listeners. The policy scan
 * also sets hasCorporate and hasRetail, which the alert check further down reads, so the scan must
 * run first. Structure search goes through a permission check, then onRequestPermissionsResult,
 * then checkGpsAndNavigate, which needs mLocationManager set in onViewCreated.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import com.dalnetix.app.daltalor.it.view.Formats
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.cai.CaiWebViewKt
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteInt
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.showGPSNativePermissionAlert
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthAreaBinding
import it.daltalor.app.axa.com.daltalor.profile.permissionRepository
import it.daltalor.app.axa.com.daltalor.viewmodels.CustomerCategoryType
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import java.util.Locale
import kotlin.comparisons.reverseOrder
import kotlin.math.max

@SuppressLint("SetTextI18n")
class MyHealthAreaFragment: BaseFragment() {

    companion object {
        val TAG = "MyHealthAreaFrg"

        @JvmStatic
        fun newInstance() = MyHealthAreaFragment()
    }

    /**
     * Assigned in onViewCreated; checkGpsAndNavigate dereferences it with !!, so that method must
     * not run before onViewCreated.
     */
    private var mLocationManager: LocationManager? = null

    private lateinit var binding: FragmentMyHealthAreaBinding

    /**
     * Set only as a side effect of the policy filter in onViewCreated; each assignment is guarded
     * by !flag, so once true it stays true, and nothing shown sets it back to false.
     */
    var hasCorporate = false
    var hasRetail = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyHealthAreaBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Handles only the request code that requestLocationPermission uses. A denial or an empty
     * grantResults (firstOrNull gives null) still opens the search screen, just without the GPS
     * check.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CaiWebViewKt.POSITION_PERMISSION) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                checkGpsAndNavigate()
            } else {
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(MyHealthSearchFragment.newInstance())
            }
        }
    }

    private fun setupUi() {
        // Both remote flags default to false, so the structures entry and the card stay hidden
        // unless remote config turns them on.
        binding.myHealthAreaStructuresContainer.visibility = if (getRemoteBoolean("search_structure_health_area_enable", false)) View.VISIBLE else View.GONE

        binding.cardDhpContainer.visibility = if (getRemoteBoolean("dhp_health_area_enable", false)) View.VISIBLE else View.GONE
        binding.cardDhpTitle.text = getRemoteString(resources, R.string.label_dhp_card_my_health_area_title).uppercase(Locale.getDefault())
        binding.cardDhpContent.text = getRemoteString(resources, R.string.label_dhp_card_my_health_area_content)
        binding.cardDhpCta.text = getRemoteString(resources, R.string.label_dhp_card_my_health_area_cta)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            fragmentHideLoading(binding.fragmentProgressBarContent)

            returnTransition = Slide(Gravity.END)
            fragmentInteractionListener?.nav?.popBack()
        }

        // Shrinks the title down to 72% and moves it towards the destination title while the app bar collapses
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Read once when the listener is created, so these are the title's scales at attach
            // time and serve as the 100% reference.
            val titleYOrigin = binding.title.scaleY
            val titleXOrigin = binding.title.scaleX
            var diffYTitle = 0F
            var titleVerticalPosition = 0F
            // -1 means not read yet; the scroll range is taken on the first callback and kept. The
            // 0F fields work the same way, re-read on each callback while they are still 0.
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                view?.let {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }

                    if (titleVerticalPosition == 0F) {
                        titleVerticalPosition = binding.title.y
                    }

                    if (diffYTitle == 0F) {
                        diffYTitle = binding.title.y - binding.destinationTitle.y
                    }

                    // verticalOffset runs from 0 when expanded to -scrollRange when collapsed, so
                    // perc goes from 100 to 0; e.g. scrollRange 200 and offset -100 give 50.
                    val perc = ((scrollRange + verticalOffset) / scrollRange.toFloat()) * 100

                    // The max keeps the scale at no less than 72% of the original, so the title
                    // follows perc only above 72; at perc 50 the 0.72 floor wins.
                    binding.title.scaleY = max(titleYOrigin * 72 / 100, titleYOrigin * perc / 100)
                    binding.title.scaleX = max(titleXOrigin * 72 / 100, titleXOrigin * perc / 100)

                    // The title moves by half the destination's y times (1 - perc/100): no shift
                    // when expanded and a full half when collapsed; e.g. destination y 80 at perc
                    // 50 shifts it by 20.
                    binding.title.y = titleVerticalPosition + ((binding.destinationTitle.y / 2) - (binding.destinationTitle.y / 2) * perc / 100)
                }
            }
        })

        setupUi()

        // Safe cast, so this stays null when there is no context.
        mLocationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        ProfileStore.instance.agentList?.firstOrNull()?.let {
            binding.footerBar.createFooterBar(it, commonManager)
            binding.footerBarContainer.visibility = View.VISIBLE
        } ?: run {
            binding.footerBarContainer.visibility = View.GONE
        }

        // The lambda sees every policy, not just health ones, so the two flags reflect all of the
        // user's policies.
        val healthPolicies = ProfileStore.instance.policies.filter {
            if (!hasCorporate) hasCorporate = it.customerCategoryType == CustomerCategoryType.CORPORATE
            if (!hasRetail) hasRetail = it.customerCategoryType == CustomerCategoryType.RETAIL

            it.type == PolicyType.HEALTH_PRODUCT
        }
        // True when there is more than one health policy; it is passed to every card.
        val containerPolicies = healthPolicies.size > 1

        // Health policies grouped by effective year, newest year first
        val groupedPolicies = mutableMapOf<String, MutableList<Policy>>()

        healthPolicies.forEach {
            // The key is the four-digit year of the effective date, which is parsed with the
            // day-month-year format and formatted as year only.
            val year = Formats.Dates.yyyy.format(Formats.Dates.ddMMyyyy.parse(it.strEffDate))
            groupedPolicies.getOrPut(year) { mutableListOf() }.add(it)
        }

        // Keys are compared as strings in reverse, which for four-digit years puts "2023" before
        // "2021".
        val sortedGroupPolicies = groupedPolicies.toSortedMap(reverseOrder())

        if (sortedGroupPolicies.isNotEmpty()){
            sortedGroupPolicies.forEach { policiesPerYear ->

                policiesPerYear.value.forEachIndexed { index, policy ->
                    val policyCard = LayoutInflater
                        .from(context)
                        .inflate(R.layout.fragment_my_health_area_policy, binding.myHealthAreaPolicies, false) as MyHealthAreaPolicy

                    // Only the first card of each year gets the year label, so it acts as that
                    // group's heading.
                    policyCard.setup(policy, if(index == 0) policiesPerYear.key else null, containerPolicies)
                    binding.myHealthAreaPolicies.addView(policyCard)
                }

            }
        } else {
            // With no health policies the warranties section is hidden instead of left empty.
            binding.myHealthAreaWarranties.visibility = View.GONE
        }

        binding.myHealthAreaNewRequestContainer.setOnClickListener {
            mFirebaseAnalytics?.logEvent("health_corner_open_tpa", "Tap su Nuova Richiesta")
            fragmentInteractionListener?.nav?.goWithVerticalSlide(SxClippyFragment.newInstance(ClippyShortcut.OPEN_HEALTH_REQUEST))
        }

        binding.myHealthAreaMyRequestsContainer.setOnClickListener {
            mFirebaseAnalytics?.logEvent("health_corner_le_mie_richieste", "Tap su Le mie richieste")
            fragmentInteractionListener?.nav?.goWithVerticalSlide(MyHealthRequestsListFragment.newInstance())
        }

        binding.myHealthAreaStructuresContainer.setOnClickListener {
            // When permission is not yet granted, the choice goes to permissionRepository with
            // four callbacks. Two lead to the GPS check, one asks for the permission (its result
            // arrives in onRequestPermissionsResult), and one opens search directly.
            if (!permissionRepository.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionRepository.checkPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    { checkGpsAndNavigate() },
                    { requestLocationPermission() },
                    { fragmentInteractionListener?.nav?.goWithHorizontalSlide(MyHealthSearchFragment.newInstance()) },
                    { checkGpsAndNavigate() }
                )
            } else {
                checkGpsAndNavigate()
            }
        }

        // Runs on every view creation and pushes the alert while the stored counter is below the
        // remote maximum (default 5) and any retail or corporate policy was seen. The counter is
        // not incremented here.
        if (ProfileStore.instance.numPresentHealthAreaAlert < getRemoteInt("max_num_to_present_privacy_module", 5) &&
            (hasRetail || hasCorporate)
        ) {
            fragmentInteractionListener?.nav?.goWithVerticalSlide(MyHealthAreaAlertFragment.newInstance(hasCorporate))
        }

        binding.cardDhpCta.setOnClickListener {
            mFirebaseAnalytics?.logEvent("dhp_health_corner", "Tap su cta card dhp")
            // The target URL comes from remote config, like the card texts in setupUi.
            Utils.openWeb(context, getRemoteString(resources, R.string.label_dhp_card_my_health_area_url))
        }
    }

    /**
     * If the GPS provider is on, it goes straight to search. Otherwise it shows the native alert
     * and navigates only when the callback reports true; on false the user stays on this screen.
     */
    private fun checkGpsAndNavigate() {
        if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(MyHealthSearchFragment.newInstance())
        } else {
            showGPSNativePermissionAlert { userSetted ->
                if (userSetted) {
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(MyHealthSearchFragment.newInstance())
                }
            }
        }
    }

    private fun requestLocationPermission() {
        // The result comes back to onRequestPermissionsResult under the same request code, which
        // is the only code that method acts on.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), CaiWebViewKt.POSITION_PERMISSION)
    }
}
