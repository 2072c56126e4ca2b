/*
 * Shows a loading screen with a title, a description and a progress bar, and callers advance the
 * bar through setProgressValue. newInstance stores a type string in the arguments, and
 * onViewCreated uses it to choose the description text. Because binding is lateinit,
 * setProgressValue may only be called after onCreateView has run.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.AxaLoaderFragmentBinding

class AxaLoaderFragment : BaseFragment() {

    private lateinit var binding: AxaLoaderFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AxaLoaderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments, "ERROR" matches neither NEW nor RENEW, so the description
        // keeps whatever text the layout gives it.
        val type = arguments?.getString("type") ?: "ERROR"
        val resBody1 = resources.getRemoteString(R.string.label_loader_description_1)
        val resBody2 = resources.getRemoteString(R.string.label_loader_description_2)

        if (type == NEW) {
            binding.loaderPaymentListDescription.text = resources.getRemoteString(R.string.label_loader_description_1)
        } else if (type == RENEW) {
            binding.loaderPaymentListDescription.text = resources.getRemoteString(R.string.label_quotation_loading_text)
        }

        binding.loaderPaymentTitle.text = resources.getRemoteString(R.string.label_signup_sent_link_page_title)
        binding.progressBarTitle.text = resources.getRemoteString(R.string.label_loader_status_loading)

        // The bar starts at 0 each time the view is created, and later values come only from
        // setProgressValue.
        binding.progressBar.progress = 0
    }

    fun setProgressValue(value: Int) {
        // The animated setProgress(Int, Boolean) overload needs API 24 (N). On older devices the
        // bar and its title are hidden instead of updated, so progress is not shown there at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(value, true)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressBarTitle.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "AxaLoaderFragment"
        const val NEW = "new"
        const val RENEW = "renew"

        @JvmStatic
        fun newInstance(type: String = NEW) =
            AxaLoaderFragment().apply {
                arguments = bundleOf("type" to type)
            }
    }
}
