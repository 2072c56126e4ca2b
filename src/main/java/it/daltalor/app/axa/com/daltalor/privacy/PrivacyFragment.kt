/*
 * Shows a screen where the user must accept updated legal documents before continuing, or else log
 * out. setupUI reads the fragment arguments to decide which of the two document rows to show,
 * fills every text from getRemoteString, and makes each row's text and icon open a
 * LegalDocumentFragment. The fragment shares an activity-scoped LegalDocumentsViewModel: setupUI
 * first clears its documentsReadList and resets documentsRead, and when documentsRead later emits
 * an accepted type, dataObserver ticks the matching box and re-evaluates the continue button.
 * Pressing that button posts documentsReadList as a GDPR consents request, and only on completion
 * does it make SovraLanding the navigation root.
 */
package it.daltalor.app.axa.com.daltalor.privacy

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.DaltalorApplication
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.LegalDocument
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentFragment
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentsViewModel
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPrivacyBinding
import it.daltalor.app.axa.com.daltalor.networking.GDPRService
import it.daltalor.app.axa.com.daltalor.networking.models.CreateGDPRConsentsRequest
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

/**
 * Declared at file level, so every PrivacyFragment instance reads and writes the same reference:
 * the most recent onAttach wins. It is null when the attached context does not implement
 * OnFragmentInteractionListener.
 */
private var listener: OnFragmentInteractionListener? = null

class PrivacyFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; setupUI, the observer and the span callbacks all read it, so none
     * of them may run before the view exists.
     */
    private lateinit var binding: FragmentPrivacyBinding

    // Kept in arguments, which a fragment the system re-creates gets back; with none they are
    // false and an empty list.
    private val showAllDocuments get() = arguments?.getBoolean("showAllDocuments") ?: false
    /**
     * Both flags are computed in setupUI and read by checkEnableOfContinuaCta; until setupUI runs
     * they stay false.
     */
    private var showInformativaPrivacyDocument: Boolean = false
    private var showTerminiCondizioniDocument: Boolean = false
    @Suppress("UNCHECKED_CAST")
    private val documentsWithNewVersion get() = arguments?.getSerializable("documentsWithNewVersion") as List<LegalDocument>? ?: listOf()

    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is shared with any
     * other fragment of the same activity that asks for LegalDocumentsViewModel.
     */
    private val viewModel: LegalDocumentsViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(LegalDocumentsViewModel::class.java)
    }

    /**
     * Observer used to auto enable the button when all check boxes are selected
     */
    private val dataObserver = Observer<LegalDocument?> {
        // Null is the value setupUI writes as a reset, so that emission changes nothing.
        if (it != null) {
            // Any other document type is ignored here.
            when (it.type) {
                LegalDocumentsViewModel.DocumentType.ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY -> {
                    binding.checkInformativa.isChecked = true
                    checkEnableOfContinuaCta()
                }
                LegalDocumentsViewModel.DocumentType.ACCEPTABLE_TERMINI_DOCUMENT -> {
                    binding.checkTermini.isChecked = true
                    checkEnableOfContinuaCta()
                }
                else -> {}
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the shared listener null instead of throwing when the context lacks
        // the interface.
        listener = context as? OnFragmentInteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setBottomNavVisibility(false)
        setupUI()
        // Observing happens after setupUI has reset the value, so the first emission the observer
        // receives is null.
        viewModel.documentsRead.observe(viewLifecycleOwner, dataObserver)
    }

    override fun onResume() {
        super.onResume()
        // Hides the loader that the continue button shows through the same listener.
        fragmentInteractionListener?.hideLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.documentsRead.removeObserver(dataObserver)
    }

    override fun onBackPressed(): Boolean {
        // Back closes the whole host activity instead of returning to an earlier screen; the
        // return value is whatever BaseFragment reports.
        activity?.finish()
        return super.onBackPressed()
    }

    private fun setupUI() {
        // Resets the shared view model so consents gathered by an earlier view are not resent and
        // the boxes start unticked.
        viewModel.documentsReadList.clear()
        viewModel.documentsRead.value = null

        val greetName = ProfileStore.getInstance().givenName?.capitalizeAnyFirstLetter()
        val formatGreetString: String
        val personaName: String
        // With given name N and greeting parts G1 and G2, the title becomes "G1 N, G2". Without a
        // name, "%s%s%s" with an empty name gives "G1, G2".
        if (greetName == null) {
            formatGreetString = "%s%s%s"
            personaName = ""
        } else {
            formatGreetString = "%s %s%s"
            personaName = greetName
        }

        // The flags start from showAllDocuments, and each new-version document can only turn one
        // on. Matching is a case-insensitive substring test, and when picks the first branch, so
        // an id that contains both ids turns on only the Informativa row.
        showInformativaPrivacyDocument = showAllDocuments
        showTerminiCondizioniDocument = showAllDocuments
        for (doc in documentsWithNewVersion) {
            when {
                doc.id.contains(LegalDocumentsViewModel.DocumentId.INFORMATIVA_PRIVACY.id, true) -> {
                    showInformativaPrivacyDocument = true
                }
                doc.id.contains(LegalDocumentsViewModel.DocumentId.TERMINI_CONDIZIONI.id, true) -> {
                    showTerminiCondizioniDocument = true
                }
            }
        }

        binding.privacyTitle.text = String.format(formatGreetString,
                getRemoteString(resources, R.string.label_accept_legal_terms_greeting_1),
                personaName + ", ",
                getRemoteString(resources, R.string.label_accept_legal_terms_greeting_2)
        )

        binding.privacyDescription.text = getRemoteString(resources, R.string.label_accept_legal_terms_subtitle)
        binding.continuaPrivacy.text = getRemoteString(resources, R.string.label_accept_legal_terms_accept_button)
        binding.exitPrivacy.text = getRemoteString(resources, R.string.label_accept_legal_terms_logout_label)

        if (showInformativaPrivacyDocument) {
            val remoteStringInformativa = getRemoteString(resources, R.string.label_signup_accept_terms_first_accept_2_bold)
            // The clickable, colour and font spans all cover the whole string, so the entire text
            // acts as one link.
            val spanTextInformativa = SpannableString(remoteStringInformativa)
            spanTextInformativa.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Passes true while the box is still unticked and false once it is ticked.
                    openDocument(LegalDocumentsViewModel.DocumentType.ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY, !binding.checkInformativa.isChecked)

                    textView.invalidate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link colour and the bold font but drops the default link
                    // underline.
                    ds.isUnderlineText = false
                }
            }, 0, remoteStringInformativa.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spanTextInformativa.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.main_blue)), 0, remoteStringInformativa.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The !! throws if the bold font resource cannot be loaded.
            spanTextInformativa.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!), 0, remoteStringInformativa.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
            // transparent highlight hides the tap flash.
            binding.textInformativa.movementMethod = LinkMovementMethod.getInstance()
            binding.textInformativa.text = spanTextInformativa
            binding.textInformativa.highlightColor = Color.TRANSPARENT
            // The box cannot be ticked by hand; only dataObserver ticks it.
            binding.checkInformativa.isEnabled = false
            binding.imageInformativa.setOnClickListener {
                openDocument(LegalDocumentsViewModel.DocumentType.ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY, !binding.checkInformativa.isChecked)
            }
        } else {
            // Hides the whole row, and checkEnableOfContinuaCta then ignores its box.
            binding.informativaPrivacy.visibility = View.GONE
        }

        if (showTerminiCondizioniDocument) {
            val remoteStringTermini = getRemoteString(resources, R.string.label_signup_accept_terms_second_accept_2_bold)
            val spanTextTermini = SpannableString(remoteStringTermini)
            spanTextTermini.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    openDocument(LegalDocumentsViewModel.DocumentType.ACCEPTABLE_TERMINI_DOCUMENT, !binding.checkTermini.isChecked)

                    textView.invalidate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 0, remoteStringTermini.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spanTextTermini.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.main_blue)), 0, remoteStringTermini.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTextTermini.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!), 0, remoteStringTermini.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.textTermini.movementMethod = LinkMovementMethod.getInstance()
            binding.textTermini.text = spanTextTermini
            binding.textTermini.highlightColor = Color.TRANSPARENT
            binding.checkTermini.isEnabled = false
            binding.imageTermini.setOnClickListener {
                openDocument(LegalDocumentsViewModel.DocumentType.ACCEPTABLE_TERMINI_DOCUMENT, !binding.checkTermini.isChecked)
            }
        } else {
            binding.layoutTermini.visibility = View.GONE
        }

        // The button stays disabled until dataObserver has checked every shown document; with
        // none shown it is enabled at once.
        checkEnableOfContinuaCta()
        binding.continuaPrivacy.setOnClickListener {

            // Takes a snapshot of the consents collected so far at the moment of the tap.
            val consents = viewModel.documentsReadList.toTypedArray()
            val body = CreateGDPRConsentsRequest(consents)

            fragmentInteractionListener?.showLoading()

            val observable = GDPRService.Factory.createGdprConsents(body)

            // Values are ignored. An error only hides the loader; navigating to SovraLanding
            // happens only on completion.
            observable
                    .subscribe({
                    }, { error ->
                        error.message
                        fragmentInteractionListener?.hideLoading()
                    }, {
                        fragmentInteractionListener?.hideLoading()
                        // Uses the file-level listener; nothing happens if it or its nav is null.
                        listener?.nav?.setRootFragment(SovraLanding.newInstance())
                    })
        }

        // Read once during setup and reused on every tap of the exit button.
        val message = getRemoteString(resources, R.string.label_profile_menu_alert_logout_message)
        binding.exitPrivacy.setOnClickListener {
            AlertDialog.Builder(context)
                    .setMessage(message)
                    .setNegativeButton(getRemoteString(resources, R.string.label_sidemenu_agent_card_action_sheet_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(getRemoteString(resources, R.string.label_profile_menu_alert_logout_action_title)) { _, _ ->
                        val application = requireActivity().application as DaltalorApplication
                        // Logout is delegated to the application, with the current activity passed
                        // in.
                        application.logout(activity)
                    }
                    .create()
                    .show()

        }
    }

    private fun checkEnableOfContinuaCta() {
        // Each document must be either hidden or ticked. For example, with both shown and only
        // Informativa ticked, the result is false; with both hidden, it is true.
        binding.continuaPrivacy.isEnabled =
                (!showInformativaPrivacyDocument || (showInformativaPrivacyDocument && binding.checkInformativa.isChecked)) &&
                (!showTerminiCondizioniDocument || (showTerminiCondizioniDocument && binding.checkTermini.isChecked))
    }

    private fun openDocument(type: LegalDocumentsViewModel.DocumentType, actionButton: Boolean) {
        // Does nothing if the listener or its nav is null.
        fragmentInteractionListener?.let {
            it.nav?.goWithVerticalSlide(
                    LegalDocumentFragment.newInstance(
                            type,
                            actionButton
                    )
            )
        }
    }

    /**
     * Replaces the family-name lookup of TypefaceSpan with a given Typeface; it is built here with
     * an empty family.
     */
    inner class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
        }

        override fun updateMeasureState(paint: TextPaint) {
            // Applying the typeface during measurement as well keeps the laid-out widths in line
            // with what is drawn.
            applyCustomTypeFace(paint, newType)
        }

        // Fakes the bold/italic style the paint had but the new typeface lacks
        private fun applyCustomTypeFace(paint: Paint, typeface: Typeface) {
            val oldStyle: Int = paint.typeface?.style ?: 0
            // These are the style bits the old paint had that the new typeface lacks. For example,
            // an old BOLD (1) with a new NORMAL (0) gives 1, so bold is faked; with a new bold
            // typeface it gives 0.
            val fakeStyle: Int = oldStyle and typeface.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                // A negative horizontal skew slants the glyphs to imitate italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = PrivacyFragment()

        @JvmStatic
        fun newInstance(
            showAllDocuments: Boolean,
            documentsWithNewVersion: List<LegalDocument> = listOf()
        ) = PrivacyFragment().apply {
            // The list is copied into an ArrayList, which bundleOf stores as a Serializable that
            // the documentsWithNewVersion getter casts back.
            arguments = bundleOf("showAllDocuments" to showAllDocuments, "documentsWithNewVersion" to ArrayList(documentsWithNewVersion))
        }
    }
}
