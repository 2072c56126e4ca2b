package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.isBackground
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.rci.RCIPoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.sign.view_model.SignViewModel
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

	private val signViewModel: SignViewModel by viewModels()

	private var mPolicyId: String? = null
	private var mNdg: String? = null
	private var currentPosition = 0
	private lateinit var policies: ArrayList<Policy>
	private lateinit var binding: FragmentPoliciesDetailsBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1234 -> {
                    // CACHE_ONLY reads only the Apollo cache and sends no network request, so data
                    // not already cached is not returned.
                    createInventorySection(policies[currentPosition], ApolloResponseFetchers.CACHE_ONLY)
                }
                8446 -> {
                    // The adapter is refreshed first. setUp is posted so it runs on a later
                    // main-thread pass, after this refresh has been queued.
                    binding.viewPager.adapter?.notifyDataSetChanged()
                    (view as View).post { setUp(policies[currentPosition]) }
                }
            }
        }
    }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentPoliciesDetailsBinding.inflate(inflater, container, false)
		binding.policyActionData.policiesActionData = this
		return binding.root
	}

    override fun onDestroyView() {
        // Observers are removed before super.onDestroyView(), while viewLifecycleOwner can still
        // be read.
        signViewModel.signResponse.removeObservers(viewLifecycleOwner)
        signViewModel.errorResponse.removeObservers(viewLifecycleOwner)
        if (!isBackground) {
            // Every view teardown outside the background state reports RESULT_OK with no data to
            // the target fragment.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        fragmentInteractionListener?.hideLoading() // Hide any loading
        super.onResume()
    }

	fun setPageFromPolicyId(policyId: String) {
		currentPosition = ProfileStore.getInstance().getPolicyPosition(policyId)
		if (policies.size > 1) {
			// When there is more than one policy, the pager index is the store position plus one;
			// with a single policy the two are equal.
			currentPosition++
		}
		binding.viewPager.currentItem = currentPosition
		fadeOut()
	}

	// PolicyDetailsActions
	override fun onBack() {
		fragmentInteractionListener?.getNav()?.goOneBack()
	}

	override fun showLoading() {
		binding.progressBarDetail.visibility = View.VISIBLE
	}

	override fun hideLoading() {
		binding.progressBarDetail.visibility = View.GONE
	}

	override fun signPolicy() {
		// This activity-level loader is hidden again in onResume.
		fragmentInteractionListener?.showLoading()
		signViewModel.createSign(mPolicyId ?: "", mNdg ?: "")
	}

	companion object {

        /**
         * Companion state is shared by every instance for the life of the process.
         */
        var animationSubBarArray: ArrayList<String> = arrayListOf()

        /**
         * Creates new instance of {@link PoliciesDetailsFragment} or {@link RCIPoliciesDetailsFragment} if target module is **RCI**
         *
         * @param policyId : id of selected policy
         * @return a new instance of BaseFragment
         */
        @JvmStatic
        fun newInstance(policyId: String): BaseFragment? {
            // A negative position means the policy was not found, and null is returned.
            val position: Int = ProfileStore.getInstance().getPolicyPosition2(policyId)
            return position.let {
                if (it >= 0) {
                    newInstance(it)
                } else {
                    "Unable to find $policyId!"
                    null
                }
            }
        }

        /**
         * Creates new instance of {@link PoliciesDetailsFragment} or {@link RCIPoliciesDetailsFragment} if target module is **RCI**
         *
         * @param position : Position of selected item in Policies viewpager
         * @return a new instance of BaseFragment
         */
        @JvmStatic
        fun newInstance(position: Int): BaseFragment {
            var baseFragment: BaseFragment
            if ("DaltaLor" == TargetType.RCI.toString()) {
                baseFragment = RCIPoliciesDetailsFragment.newInstance(position)
            } else {
                val fragment = PoliciesDetailsFragment()
                val bundle = Bundle()
                // The position is stored under "Pos", and readers must use the same key.
                bundle.putInt("Pos", position)
                fragment.arguments = bundle
                baseFragment = fragment
            }
            return baseFragment
        }
    }
}
