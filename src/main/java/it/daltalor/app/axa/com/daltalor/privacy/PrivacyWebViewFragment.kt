package it.daltalor.app.axa.com.daltalor.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPrivacyWebviewBinding
import it.daltalor.app.axa.com.daltalor.menu.MenuFragment
import kotlin.jvm.JvmStatic

class PrivacyWebViewFragment : BaseFragment(){

    /**
     * Set only in onCreateView; reading it before that throws because it is lateinit.
     */
    private lateinit var binding: FragmentPrivacyWebviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Instantiate the layout XML file's into its corresponding View objects.
        // The inflate method includes 3 parameters: 1 - layout file to be inflated; 2 - ViewGroup to be the parent of the generated hierachy; 3 - boolean indicating whether the inflated hierarchy should be attached to the ViewGroup (parent) during inflation.
        binding = FragmentPrivacyWebviewBinding.inflate(inflater, container, false)

        val view: View = binding.root

        return view
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The page address is read from the remote string keyed gdpr_doc_all rather than fixed
            // in the app.
            binding.webview.loadUrl(getRemoteString("gdpr_doc_all"))
            binding.webview.settings.javaScriptEnabled = true

            binding.icBack.setOnClickListener {
                // Safe calls mean a tap does nothing when no interaction listener or nav is
                // attached; otherwise a new MenuFragment is shown with a vertical slide.
                fragmentInteractionListener?.nav?.goWithVerticalSlide(MenuFragment.newInstance())
            }

        }

    companion object {

        @JvmStatic
        fun newInstance() = PrivacyWebViewFragment()

    }
}
