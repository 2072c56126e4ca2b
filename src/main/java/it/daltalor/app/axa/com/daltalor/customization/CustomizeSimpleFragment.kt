/*
 * Shows a screen for renaming one policy and saving the new name to the backend. newInstance
 * stores the policy id in the arguments, onCreateView uses that id to pick the policy from
 * ProfileStore, and onViewCreated fills the labels, toolbar and buttons from that policy. Saving
 * runs an update call through BFFService, tracked in compositeDisposable. The call shows a dialog
 * if it fails and navigates back when it completes. When the view is destroyed, the target
 * fragment receives RESULT_OK so it can react to the change.
 */
package it.daltalor.app.axa.com.daltalor.customization

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.databinding.FragmentCustomizeSimpleBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.logtag

import daltalor.graphql.api.type.ProductImage

class CustomizeSimpleFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView, and only when a policyId argument is present. onViewCreated
     * reads it, so the fragment must be built with that argument, as newInstance does.
     */
    lateinit var policy: Policy

    private lateinit var binding: FragmentCustomizeSimpleBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mFirebaseAnalytics?.run {
            logEvent("customize_init", "Evento accesso alla pagina di personalizzazione polizza")
        }
        // Resolves the id to a list position first, then indexes ProfileStore's policies with that
        // position.
        arguments?.getString("policyId")?.let {
            policy = ProfileStore.instance.policies[ProfileStore.instance.getPolicyPosition(it)]
        }
        binding = FragmentCustomizeSimpleBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Notify the target fragment that the customization screen is closing
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val apiService = BFFService.getInstance(view.context)

        with(binding) { nomeprodottotitle.text = getRemoteString(resources, R.string.label_custompage_name_product) }
        with(binding) { nomeprodottoLayout.hint = getRemoteString(resources, R.string.label_custompage_name_product_textfield) }

        // Prefills the field with the policy's current custom name so the user edits it rather
        // than retyping it.
        val productName = policy.getCustomPolicyName()
        binding.nomeprodotto.setText(productName)
        // The event is logged each time the field gains focus, so one visit can log it several
        // times.
        binding.nomeprodotto.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mFirebaseAnalytics?.run {
                    logEvent("customize_policy_name", "Personalizzazione nome polizza")
                }
            }
        }

        setToolbar (binding.toolbarSimple, getRemoteString(resources, R.string.label_custompage_header_title))

        with(binding)
        {
            // The back arrow and the cancel button behave the same way: they leave without saving.
            listOf(btnBack, view.findViewById<TextView>(R.id.annulla)).forEach { btn->
                btn.setOnClickListener {
                    fragmentInteractionListener?.nav?.goOneBack()
                }
            }

            view.findViewById<AXAButton>(R.id.salva).setOnClickListener {
                // Stores the trimmed name on the shared policy object before the request is sent.
                policy.customName = binding.nomeprodotto.text.toString().trim()
                fragmentInteractionListener?.showLoading()
                // A missing image falls back to OTHER_PRODUCT. A stored name that matches no
                // ProductImage constant makes valueOf throw.
                val productImage = ProductImage.valueOf(policy.productImage ?: ProductImage.OTHER_PRODUCT.name)
                // A null full policy id is sent as an empty string.
                compositeDisposable.add(apiService.updatePolicyData(policy.fullPolicyId ?: "", binding.nomeprodotto.text.toString(), productImage).subscribe(
                    {
                        fragmentInteractionListener?.hideLoading()

                        // A response can arrive with errors instead of failing outright. That case
                        // shows the same connection-failed dialog as a thrown error.
                        if (it.hasErrors()) {
                            Log.d(logtag, it.hasErrors().toString())
                            fragmentInteractionListener?.showInfoDialog(getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                                    getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
                        }
                    },
                    {
                        mFirebaseAnalytics?.run {
                            logEvent("error_popup_policy_customization", "Errore personalizzazione polizza")
                        }

                        // The loading indicator is hidden on every path (errors, failure and
                        // completion) so it cannot stay on screen.
                        logException (it)
                        fragmentInteractionListener?.hideLoading()

                        fragmentInteractionListener?.showInfoDialog(getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                                getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
                    },
                    {
                        fragmentInteractionListener?.hideLoading()
                        // Leaving the screen only on completion keeps the user on the form after a
                        // failure.
                        fragmentInteractionListener?.nav?.goOneBack()
                    }))
            }
        }
    }

    /**
     * Makes the given toolbar the activity's action bar with the given title. The cast assumes the
     * host activity is an AppCompatActivity.
     */
    private fun setToolbar (toolbar : Toolbar, title : String) {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = title
        }

        // context is null when the fragment is detached. The font lookup is then skipped, and the
        // collapsing toolbar keeps its default typeface in both states.
        val bold = context?.run { ResourcesCompat.getFont(this, R.font.source_sans_pro_bold) }
        if (bold != null)
        {
            binding.collapsingToolbarSimple.collapsedTitleTypeface = bold
            binding.collapsingToolbarSimple.expandedTitleTypeface = bold
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(policyId: String) =
                CustomizeSimpleFragment().apply {
                    // The id is passed through the arguments bundle so it survives fragment
                    // re-creation and is read back in onCreateView.
                    arguments = Bundle().apply {
                        putString("policyId", policyId)
                    }
                }
    }
}
