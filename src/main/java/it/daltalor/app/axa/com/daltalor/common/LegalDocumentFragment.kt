/*
 * Shows one legal document inside a collapsing-toolbar screen, picked by the integer type code and
 * button flag that newInstance stores in the arguments. onCreateView reads those arguments back
 * into docType and showButton, and onViewCreated switches on docType. Three types render a bundled
 * HTML asset as styled text through UlTagHandler. The two acceptable types load a remote URL in
 * the web view, and when the button is wanted they enable it only after the user scrolls to the
 * end. Pressing that button records a LegalDocument in the activity-scoped view model and pops the
 * screen.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders

import com.dalnetix.app.daltalor.it.view.Formats

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentFragmentKt.listener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.FragmentLegalDocumentBinding

import java.util.Date

import kotlin.jvm.JvmStatic

import org.xml.sax.XMLReader

/**
 * Fragment to display a legal document
 */
class LegalDocumentFragment : BaseFragment() {

    private lateinit var binding: FragmentLegalDocumentBinding

    /**
     * Scoped to the activity rather than the fragment, so every fragment of the same activity gets
     * this one LegalDocumentsViewModel instance and can see the documents marked as read here.
     */
    private val viewModel: LegalDocumentsViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(LegalDocumentsViewModel::class.java)
    }

    /**
     * Set only in onCreateView and read in onViewCreated and sensitiveDataReadAction; if the type
     * code matches no branch it stays unset and the first read throws.
     */
    lateinit var docType: LegalDocumentsViewModel.DocumentType
    /**
     * When true, the acceptable document types attach the scroll listener that later enables the
     * read-confirmation button; other types ignore it.
     */
    private var showButton: Boolean = false

    companion object {
        /**
         * Creating the fragment this way is the precondition for onCreateView, which needs both
         * the "type" and "showButton" arguments to be present.
         */
        @JvmStatic
        fun newInstance(type: LegalDocumentsViewModel.DocumentType, showButton: Boolean = false) =
            LegalDocumentFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type.code)
                    putBoolean("showButton", showButton)
                }
            }
    }

    /**
     * Keeps the host activity as listener only when it implements OnFragmentInteractionListener;
     * otherwise listener is not assigned here and the back actions that go through it do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = FragmentLegalDocumentBinding.inflate(inflater, container, false)

        // Get the type of document we need to display
        when (arguments?.getInt("type")) {
            0 -> {
                docType = LegalDocumentsViewModel.DocumentType.TERMINI_DOCUMENT
            }
            1 -> {
                docType = LegalDocumentsViewModel.DocumentType.INFORMATIVA_DOCUMENT
            }
            2 -> {
                docType = LegalDocumentsViewModel.DocumentType.INFORMATIVA_DOCUMENT_PRIVACY
            }
            3 -> {
                docType = LegalDocumentsViewModel.DocumentType.ACCEPTABLE_TERMINI_DOCUMENT
            }
            4 -> {
                docType = LegalDocumentsViewModel.DocumentType.ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY
            }
        }
        // The !! throws a NullPointerException when the fragment was built without arguments.
        showButton = arguments?.getBoolean("showButton")!!

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the custom fonts on toolbar when collapsed and expanded
        val titleFont = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (titleFont != null) {
            binding.collapsingToolbarLegalDocument.setCollapsedTitleTypeface(titleFont)
            binding.collapsingToolbarLegalDocument.setExpandedTitleTypeface(titleFont)
        }

        // Each branch sets a title, then fills either documentContainer or the web view, never
        // both.
        when (docType) {
            LegalDocumentsViewModel.DocumentType.TERMINI_DOCUMENT -> {
                // Set toolbar title
                setToolbar(binding.toolbarLegalDocument, getRemoteString(resources, R.string.label_legal_terms_condition_info_title))
                // Open the TermsConditions.htm file and insert the text in the textview
                val inputStr = activity?.resources?.assets?.open("TermsConditions.htm")!!.readBytes().toString(Charsets.UTF_8)
                // Use tagHandler to display bullet
                val spannedContent = Html.fromHtml(inputStr, null, UlTagHandler())
                binding.documentContainer.setText(SpannableString(spannedContent), TextView.BufferType.SPANNABLE)
            }

            LegalDocumentsViewModel.DocumentType.INFORMATIVA_DOCUMENT -> {
                // Set toolbar title
                setToolbar(binding.toolbarLegalDocument, R.string.label_legal_privacy_info_title)
                // Open the infoprivacy.html file and insert the text in the textview
                val inputStr = activity?.resources?.assets?.open("infoprivacy.html")!!.readBytes().toString(Charsets.UTF_8)
                // Use tagHandler to display bullet
                val spannedContent = Html.fromHtml(inputStr, null, UlTagHandler())
                binding.documentContainer.setText(SpannableString(spannedContent), TextView.BufferType.SPANNABLE)
                // enable link
                binding.documentContainer.isClickable = true
                // LinkMovementMethod makes the URL spans produced by Html.fromHtml open on tap and
                // lets the text be moved with the cursor keys.
                binding.documentContainer.movementMethod = LinkMovementMethod.getInstance()

            }

            LegalDocumentsViewModel.DocumentType.INFORMATIVA_DOCUMENT_PRIVACY -> {
                // Set toolbar title
                setToolbar(binding.toolbarLegalDocument, R.string.label_legal_registration_privacy_info_title)
                // Open the InfoPrivacyRegistration.html file and insert the text in the textview
                val inputStr = activity?.resources?.assets?.open("InfoPrivacyRegistration.html")!!.readBytes().toString(Charsets.UTF_8)
                val spannedContent = Html.fromHtml(inputStr, null, UlTagHandler())
                binding.documentContainer.setText(SpannableString(spannedContent), TextView.BufferType.SPANNABLE)
                // enable link
                binding.documentContainer.isClickable = true
                binding.documentContainer.movementMethod = LinkMovementMethod.getInstance()
            }

            LegalDocumentsViewModel.DocumentType.ACCEPTABLE_TERMINI_DOCUMENT -> {
                // The empty title makes the String overload shrink the app bar to its short
                // height, leaving more room for the web page.
                setToolbar(binding.toolbarLegalDocument,"")
                binding.documentContainer.visibility = View.GONE

                //Prepare to load acceptable document and show
                binding.webview.settings.domStorageEnabled = true
                // JavaScript and DOM storage are turned on for the remote page. Pinch zoom stays
                // active through builtInZoomControls, while displayZoomControls hides the
                // on-screen zoom buttons.
                binding.webview.settings.javaScriptEnabled = true
                binding.webview.settings.displayZoomControls = false
                binding.webview.settings.builtInZoomControls = true
                binding.webview.visibility = VISIBLE

                //Load the document and read its version and id from the url
                val url = getRemoteString(resources, R.string.gdpr_doc_termini_condizioni)
                binding.webview.loadUrl(url)
                // Worked out once, before any scrolling, and captured by the click listener; its
                // first value is passed as the id and its second as the version.
                val urlData = Utils.getDocumentVersionAndId(url)
                if(showButton) {
                    // Called on every scroll change, but the isEnabled check makes the work stop
                    // once the button has been turned on, so the click listener is attached only
                    // once.
                    binding.scrollview.viewTreeObserver.addOnScrollChangedListener {
                        if (binding.btnPresoVisione != null) {
                            if (!binding.btnPresoVisione.isEnabled) {
                                //Enable button once scrolled to the bottom
                                val diff: Int =
                                        binding.scrollview.getChildAt(0).bottom - (binding.scrollview.height + binding.scrollview.scrollY + binding.footer.height)

                                if (diff <= 0) {
                                    binding.footer.visibility = VISIBLE
                                    binding.btnPresoVisione.isEnabled = true
                                    binding.btnPresoVisione.setOnClickListener {
                                        sensitiveDataReadAction(urlData.first, urlData.second)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Same flow as the acceptable terms branch, only with the privacy-policy URL. A change
            // to one branch likely belongs in both.
            LegalDocumentsViewModel.DocumentType.ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY -> {
                setToolbar(binding.toolbarLegalDocument,"")
                binding.documentContainer.visibility = View.GONE

                //Prepare to load acceptable document and show
                binding.webview.settings.domStorageEnabled = true
                binding.webview.settings.javaScriptEnabled = true
                binding.webview.settings.displayZoomControls = false
                binding.webview.settings.builtInZoomControls = true
                binding.webview.visibility = VISIBLE

                //Load the document and read its version and id from the url
                val url = getRemoteString(resources, R.string.gdpr_doc_informativa_privacy)
                binding.webview.loadUrl(url)
                val urlData = Utils.getDocumentVersionAndId(url)
                if(showButton) {
                    binding.scrollview.viewTreeObserver.addOnScrollChangedListener {
                        if (binding.btnPresoVisione != null) {
                            if (!binding.btnPresoVisione.isEnabled) {
                                //Enable button once scrolled to the bottom
                                val diff: Int =
                                        binding.scrollview.getChildAt(0).bottom - (binding.scrollview.height + binding.scrollview.scrollY + binding.footer.height)

                                if (diff <= 0) {
                                    binding.footer.visibility = VISIBLE
                                    binding.btnPresoVisione.isEnabled = true
                                    binding.btnPresoVisione.setOnClickListener {
                                        sensitiveDataReadAction(urlData.first, urlData.second)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This back button and the toolbar navigation icon both go one step back through the
        // listener, whereas accepting a document calls popBack.
        binding.btnBackDoc.setOnClickListener {
            listener?.nav?.also { n ->
                n.goOneBack()
            }
        }

    }

    /**
     * Action handler to perform when user accepts the document
     */
    private fun sensitiveDataReadAction(
            idProduct: String,
            version: String) {
        // The read time is taken when the button is pressed, not when the page loads, and is
        // formatted with the shared iso8601 formatter.
        val now = Formats.Dates.iso8601.format(Date())
        viewModel.setDocumentRead(
            LegalDocument(
                version = version,
                id = idProduct,
                date = now,
                type = docType
            )
        )

        // This goes through fragmentInteractionListener, not the listener set in onAttach, so the
        // two must refer to the same navigation for accept and back to behave the same way.
        fragmentInteractionListener?.nav?.also { n ->
            n.popBack()
        }
    }

    /**
     * Set the toolbar text view with document title
     */
    private fun setToolbar(toolbar: Toolbar, stringCode: Int) {
        // Throws ClassCastException if the host is not an AppCompatActivity or if the fragment is
        // detached.
        val activity = activity as AppCompatActivity
        // Only this overload sets the close icon for the overflow menu and resolves the title
        // through getRemoteString. It leaves the app bar height as the layout defines it.
        toolbar.overflowIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_blue)
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.title = getRemoteString(resources, stringCode).capitalizeFirstLetter()
        toolbar.setNavigationOnClickListener { listener?.nav?.also { n ->
            n.goOneBack()
        } }
    }
    /**
     * Set the toolbar text view with document title
     */
    private fun setToolbar(toolbar: Toolbar, stringCode: String) {
        val layoutParams = binding.appbarLegalDocument.layoutParams as CoordinatorLayout.LayoutParams
        // An empty title gives a 50 app bar and any other title gives 150, both converted with
        // toPx before being set as the height.
        if (stringCode != ""){
            layoutParams.height = 150.toPx
        }else{
            layoutParams.height = 50.toPx
        }
        // Setting layoutParams again is what makes the new height take effect.
        binding.appbarLegalDocument.layoutParams = layoutParams

        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar

        // Formatting with "%s" returns stringCode unchanged, and the title is then passed through
        // capitalizeFirstLetter.
        actionBar?.title = String.format("%s",stringCode).capitalizeFirstLetter()
        toolbar.setNavigationOnClickListener { listener?.nav?.also { n ->
            n.goOneBack()
        } }
    }

    /**
     * Handle the <li> tag to show the bullet '&#8226;'
     */
    inner class UlTagHandler : Html.TagHandler {
        /**
         * Html calls this for tags it does not handle itself. The opening flag is not checked, so
         * each li event it receives, whether opening or closing, appends one bullet to the text
         * built so far.
         */
        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            if (tag == "li") {
                output.append(Html.fromHtml("&#8226;"))
            }
        }
    }
}
