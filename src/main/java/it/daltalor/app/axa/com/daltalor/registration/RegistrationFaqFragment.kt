/*
 * Shows a FAQ web page whose address arrives in the fragment arguments. newInstance stores the
 * address under FAQ_URL, and onCreateView reads it back into faqUrl. onViewCreated runs after
 * that: it sizes and installs the toolbar, configures the WebView and loads the address. Both the
 * toolbar navigation icon and btnBack call the listener's goOneBack.
 */
package it.daltalor.app.axa.com.daltalor.registration

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.common.getToPx
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRegistrationFaqBinding

class RegistrationFaqFragment : BaseFragment() {
    private lateinit var binding: FragmentRegistrationFaqBinding

    /**
     * Set only in onCreateView, and null when no arguments or no FAQ_URL entry were supplied.
     */
    private var faqUrl: String? = null


    /**
     * The host activity must be an AppCompatActivity, or the cast throws. An empty title gives an
     * app bar height of 50.getToPx() and any other title gives 150.getToPx(). The only call here
     * passes an empty title, so the shorter height applies.
     */
    private fun setToolbar(toolbar: Toolbar, title: String) {
        val params = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
        params.height = if (title.isEmpty()) 50.getToPx() else 150.getToPx()
        binding.appbar.layoutParams = params

        (activity as AppCompatActivity).also {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.apply {
                setTitle(String.format("%s", title))
            }
        }


        toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationFaqBinding.inflate(inflater, container, false)
        faqUrl = arguments?.getString(FAQ_URL)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //#IF URL = NULL GO BACK
        if (faqUrl == null) fragmentInteractionListener?.nav?.goOneBack()


        // Going back does not end this method. The toolbar and WebView are still set up, and only
        // the load below is skipped when faqUrl is null.
        setToolbar(binding.toolbarRegistrationFaq, "")


        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.displayZoomControls = false
        binding.webview.settings.builtInZoomControls = true
        binding.webview.visibility = View.VISIBLE
        // With a client set, even an empty one, link navigation stays inside this WebView instead
        // of being handed to another app.
        binding.webview.webViewClient = object : WebViewClient() {}


        faqUrl?.apply {
            binding.webview.loadUrl(this)
        }

        binding.btnBack.setOnClickListener { fragmentInteractionListener?.nav?.goOneBack() }
    }

    companion object {
        const val FAQ_URL = "FAQ_URL"

        @JvmStatic
        fun newInstance(url: String) =
            RegistrationFaqFragment().apply {
                arguments = Bundle().apply {
                    putString(FAQ_URL, url)
                }
            }
    }
}
