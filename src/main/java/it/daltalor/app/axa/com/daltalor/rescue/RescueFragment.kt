/*
 * Shows a web page inside a WebView. newInstance keeps the address in the fragment arguments.
 * onCreateView inflates the binding, and onViewCreated then calls loadPage, which reads the
 * address back and loads it.
 */
package it.daltalor.app.axa.com.daltalor.rescue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.RescueFragmentBinding

class RescueFragment : BaseFragment(){

    private var binding: RescueFragmentBinding? = null

    var url: String = ""

    companion object {
        const val URL = "url"
        @JvmStatic
        fun newInstance(url: String?) =
                RescueFragment().apply {
                    // A null url is stored as is, and loadPage then turns it into an empty string.
                    arguments = Bundle().apply {
                        putString(URL, url)
                    }
                }

    }

    fun loadPage(){
        // This local shadows the url property, so the page always comes from the arguments, never
        // from that property.
        val url: String = arguments?.getString(URL) ?: ""
        // Scripts and DOM storage are switched on before loadUrl, so the first load already has
        // them.
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.settings?.domStorageEnabled = true
        binding?.webview?.loadUrl(url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment returns the root view for the system to
        // attach.
        binding = RescueFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
        }

        // This runs only after onCreateView has set binding; any earlier call would skip every
        // safe call on a null binding.
        loadPage()
    }

    private fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
