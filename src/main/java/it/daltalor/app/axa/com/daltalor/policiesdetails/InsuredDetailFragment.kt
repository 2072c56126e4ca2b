/*
 * Shows the policy's insured people under a title from getRemoteString, and paints both toolbars
 * in the colour given to newInstance. onCreateView must inflate the binding before onViewCreated
 * fills it. onViewCreated also makes the toolbar the host activity's action bar, so the host must
 * be an AppCompatActivity.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.PolicyDetailBeneficiaryBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Insured

/**
 * Lists every insured person of a policy, one row each, on the beneficiary detail page in the
 * policy's colour.
 */
class InsuredDetailFragment : BaseFragment() {

    companion object {
        /**
         * The list and colour go into fields, not into arguments, so only this object holds them;
         * an instance made any other way has an empty list and colour 0.
         */
        @JvmStatic fun newInstance(insured: List<Insured>, color: Int) = InsuredDetailFragment().apply {
            this.insured = insured
            this.color = color
        }
    }

    private var insured: List<Insured> = emptyList()
    private var color = 0
    private lateinit var binding: PolicyDetailBeneficiaryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PolicyDetailBeneficiaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = resources.getRemoteString(R.string.label_policy_saving_policy_insured)
        binding.beneficiaryValuesContainer.setup(title, insured)
        binding.toolbarBeneficiary.setBackgroundColor(color)
        binding.collapsingToolbarBeneficiary.setBackgroundColor(color)
        binding.toolbarBeneficiary.setNavigationIcon(R.drawable.ic_back_black)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarBeneficiary)
        (activity as AppCompatActivity).supportActionBar?.title = title
        // The back arrow steps one screen back through the host listener's navigator; if there is
        // no listener or no navigator, the tap does nothing.
        binding.toolbarBeneficiary.setNavigationOnClickListener { fragmentInteractionListener?.getNav()?.goOneBack() }
    }
}
