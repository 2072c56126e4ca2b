/*
 * onCreateView inflates the binding, and onViewCreated reads ProfileStore once, picks the first
 * policy of type HEALTH_PRODUCT and writes its fields into the views. With no such policy every
 * text is empty. Clicks go through the listener's navigator and do nothing when either is null.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthCardBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.CustomerCategoryType
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType

/**
 * The health card the health deep link opens: the first health policy (name, number, holders,
 * expiry), the structure search and the privacy notice.
 */
class MyHealthCardFragment : BaseFragment() {

    /**
     * Set in onCreateView; the framework calls that before onViewCreated, where it is first read.
     */
    private lateinit var binding: FragmentMyHealthCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyHealthCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation; the click handlers below capture this value, so later
        // ProfileStore changes don't reach them.
        val policy = ProfileStore.instance.policies.firstOrNull { it.type == PolicyType.HEALTH_PRODUCT }
        binding.title.text = policy?.policyName.orEmpty()
        binding.subtitle.text = policy?.policyNumber.orEmpty()
        // Each insurer's fullName goes through capitalizeAnyFirstLetter, a null name becoming an
        // empty entry, and entries join with ", ".
        binding.contraente.text = policy?.insurers?.joinToString(", ") { it.fullName?.capitalizeAnyFirstLetter().orEmpty() }.orEmpty()
        binding.expiration.text = policy?.strExpDate.orEmpty()
        binding.backButton.setOnClickListener { fragmentInteractionListener?.nav?.goOneBack() }
        binding.searchStructuresBtn.setOnClickListener {
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(MyHealthSearchFragment.newInstance())
        }
        // Passes true only for a CORPORATE policy; with no policy it passes false.
        binding.informativaPrivacy.setOnClickListener {
            fragmentInteractionListener?.nav?.goWithVerticalSlide(
                MyHealthAreaAlertFragment.newInstance(policy?.customerCategoryType == CustomerCategoryType.CORPORATE))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyHealthCardFragment()
    }
}
