/*
 * Shows the first registration step, where the user must accept two legal documents and tick a
 * sensitive-data box before the continue button is enabled. setupUI configures the toolbar and
 * builds bold blue clickable labels. Taps on those labels and on the icons go to openDocument,
 * which pushes a LegalDocumentFragment through the shared listener's navigator. The two document
 * checkboxes cannot be ticked by hand; dataObserver ticks them when the activity-scoped
 * LegalDocumentsViewModel emits an accepted document. Every tick goes through
 * checkEnableOfContinuaCta, and onViewCreated runs setupUI before observing, because setupUI
 * resets the view model's read state.
 */
package it.daltalor.app.axa.com.daltalor.registration

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.LegalDocument
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentFragment
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentsViewModel
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRegistrationBinding
// Static, so every instance shares it and each onAttach overwrites it.
import it.daltalor.app.axa.com.daltalor.registration.RegistrationFragmentKt.listener

class RegistrationFragment : BaseFragment() {

    /**
     * Scoped to the activity, so any fragment of the same activity asking for
     * LegalDocumentsViewModel gets this same instance. Being lazy, it is first created in setupUI,
     * after attach, where requireActivity cannot throw.
     */
    private val viewModel: LegalDocumentsViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(LegalDocumentsViewModel::class.java)
    }

    private lateinit var binding: FragmentRegistrationBinding

    /**
     * A null emission, such as the one setupUI sets, is ignored. A termini or informativa type
     * ticks the matching checkbox and re-evaluates the continue button. Any other document type
     * changes nothing.
     */
    private val dataObserver = object : Observer<LegalDocument?> {
        override fun onChanged(t: LegalDocument?) {
            t?.let { legalDocument ->
                when (legalDocument.type) {
                    LegalDocumentsViewModel.DocumentType.ACCEPTABLE_TERMINI_DOCUMENT -> {
                        binding.checkTermini.isChecked = true
                        this@RegistrationFragment.checkEnableOfContinuaCta()
                    }
                    LegalDocumentsViewModel.DocumentType.ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY -> {
                        binding.checkInformativa.isChecked = true
                        this@RegistrationFragment.checkEnableOfContinuaCta()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * The null check skips the colour change when the fragment has no context, since getColor
     * needs one.
     */
    private fun setStepBackground() {
        if (context != null)
            binding.step1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.main_blue))
    }

    /**
     * Installs the toolbar as the support action bar with a back icon and a remote-string title.
     * When collapsible is true, it collapses the app bar, stops the scroll view from driving it,
     * and blocks dragging so the bar stays collapsed.
     */
    private fun setToolbar(
            toolbar: Toolbar,
            titleId: Int,
            collapsible: Boolean
    ) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setHomeButtonEnabled(true)
            }
        }

        if (collapsible) {
            (activity as AppCompatActivity).supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
            }
            binding.appbarRegistration.apply {
                setExpanded(false)
            }

            binding.nestedScrollView.isNestedScrollingEnabled = false

            val toolbarLayoutParams = binding.appbarRegistration.layoutParams as CoordinatorLayout.LayoutParams
            // The layout may attach no behavior; a fresh AppBarLayout.Behavior is created so the
            // cast below cannot fail on null.
            if (toolbarLayoutParams.behavior == null) {
                toolbarLayoutParams.behavior = AppBarLayout.Behavior()
            }
            val appBarBeh = (toolbarLayoutParams.behavior as AppBarLayout.Behavior)
            // Returning false from canDrag means a touch drag on the app bar itself cannot expand
            // it.
            appBarBeh.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })

            toolbarLayoutParams.setBehavior(appBarBeh)
        }

        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getRemoteString(resources, titleId)
        }

        // Without a context the font is not loaded and both title typefaces keep their defaults.
        val typeface = context?.let {
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
        }
        typeface?.let {
            binding.collapsingToolbarRegistration.setCollapsedTitleTypeface(it)
            binding.collapsingToolbarRegistration.setExpandedTitleTypeface(it)
        }

        // A null listener or navigator makes the back tap do nothing.
        toolbar.setNavigationOnClickListener {
           listener?.nav?.goOneBack()
        }
    }

    private fun setupUI() {
        // isNew is true when TargetType.RCI's string form equals this literal. It selects the
        // collapsible toolbar and reveals the extra header views below.
        val isNew = "DaltaLor" == TargetType.RCI.toString()
        val toolbar = binding.toolbarRegistration
        setToolbar(toolbar, R.string.label_signup_accept_terms_title, isNew)
        if (isNew) {
            binding.customerAxaBox.visibility = View.VISIBLE
            binding.labelTitle.visibility = View.VISIBLE
            binding.labelTitle.text = getRemoteString(resources, R.string.label_signup_accept_terms_title)
            setStepBackground()
        }

        // Clears acceptances from any earlier visit so the boxes start unticked. The null value is
        // what the observer receives first, and dataObserver ignores it.
        viewModel.documentsReadList.clear()
        viewModel.documentsRead.value = null

        val termini = getRemoteString(resources, R.string.label_signup_accept_terms_first_accept_2_bold)
        val informativa = getRemoteString(resources, R.string.label_signup_accept_terms_second_accept_2_bold)

        binding.registrationDescription.text = getRemoteString(resources, R.string.label_signup_accept_terms_message)
        binding.textSensitiveData.text = getRemoteString(resources, R.string.label_signup_accept_terms_sensitive_data)
        binding.btnContinua.text = getRemoteString(resources, R.string.cta_registration_continue)

        // Each span below runs from 0 to the full length of the string it wraps, so the whole
        // label is clickable, blue and bold.
        val spannableStringTermini = SpannableString(informativa)
        val spannableStringInformativa = SpannableString(termini)

        // showButton is passed as true while the termini box is unticked and false once it is
        // ticked. invalidate redraws the label after the tap.
        val ts_termini = object : ClickableSpan() {
            override fun onClick(view: View) {
                openDocument(
                        LegalDocumentsViewModel.DocumentType.ACCEPTABLE_TERMINI_DOCUMENT,
                        !binding.checkTermini.isChecked)
                view.invalidate()
            }

            // Removes the default link underline. The colour comes from the ForegroundColorSpan
            // instead.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val ts_informativa = object : ClickableSpan() {
            override fun onClick(view: View) {
                openDocument(
                        LegalDocumentsViewModel.DocumentType.ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY,
                        !binding.checkInformativa.isChecked)
                view.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        spannableStringTermini.setSpan(ts_termini, 0, informativa.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringInformativa.setSpan(ts_informativa, 0, termini.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringTermini.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.main_blue)),
                0,
                informativa.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringInformativa.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.main_blue)),
                0,
                termini.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The !! throws if the bold font resource cannot be loaded.
        val customFontBold = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        spannableStringTermini.setSpan(
                CustomTypefaceSpan("", customFontBold),
                0,
                informativa.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val customFontBoldInformativa = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        spannableStringInformativa.setSpan(
                CustomTypefaceSpan("", customFontBoldInformativa),
                0,
                termini.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.textTermini.apply {
            // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent
            // highlight hides the pressed-link background.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableStringTermini
            highlightColor = Color.TRANSPARENT
        }

        binding.textInformativa.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableStringInformativa
            highlightColor = Color.TRANSPARENT
        }

        // The continue button starts disabled. The two document checkboxes are disabled so only
        // dataObserver can tick them.
        binding.btnContinua.isEnabled = false
        binding.checkTermini.isEnabled = false
        binding.checkInformativa.isEnabled = false

        binding.imageTermini.apply {
            setOnClickListener {
                openDocument(
                        LegalDocumentsViewModel.DocumentType.ACCEPTABLE_TERMINI_DOCUMENT,
                        !binding.checkTermini.isChecked)
            }
        }

        binding.imageInformativa.apply {
            setOnClickListener {
                openDocument(
                        LegalDocumentsViewModel.DocumentType.ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY,
                        !binding.checkInformativa.isChecked)
            }
        }

        binding.btnContinua.apply {
            setOnClickListener {
                // Logs the analytics event when analytics is present, then moves to the data-entry
                // step.
                mFirebaseAnalytics?.logEvent("registrazione_step1_informativa", "Click su bottone Continua")
                listener?.nav?.goWithHorizontalSlide(RegistrationDataFragment.newInstance())
            }
        }

        // This is the only checkbox the user toggles directly, and each toggle re-evaluates the
        // continue button.
        binding.sensitiveDataCheckbox.setOnCheckedChangeListener { _, _ ->
            checkEnableOfContinuaCta()
        }
    }

    /**
     * Stores the host activity in the file-level listener when it implements
     * OnFragmentInteractionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException(
                    "$context must implement OnFragmentInteractionListener")
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the observer explicitly, in addition to the cleanup tied to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.documentsRead.removeObserver(dataObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()

        // Registered after setupUI, so the first value delivered is the null set there.
        viewModel.documentsRead.observe(viewLifecycleOwner, dataObserver)

    }

    private fun checkEnableOfContinuaCta() {
        // All three boxes must be ticked. For example, with termini and informativa ticked but the
        // sensitive-data box unticked, the result is false; ticking that box makes it true.
        binding.btnContinua.isEnabled = binding.checkInformativa.isChecked && binding.checkTermini.isChecked && binding.sensitiveDataCheckbox.isChecked
    }

    private fun openDocument(docType: LegalDocumentsViewModel.DocumentType, showButton: Boolean) {
        listener?.nav?.goWithVerticalSlide(LegalDocumentFragment.newInstance(docType, showButton))
    }

    /**
     * Applies a given Typeface object rather than a family looked up by name. The family string
     * reaches only the TypefaceSpan constructor; neither override below reads it.
     */
    inner class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

        /**
         * Apply custom type face to a Paint
         *
         * @param paint     Paint to apply custom type face
         * @param typeface  Update type face
         */
        private fun applyCustomTypeFace(paint: Paint, typeface: Typeface) {
            // Style bits that the old typeface has but the new one lacks are simulated. For
            // example, if the old style is BOLD_ITALIC (3) and the new one is BOLD (1), then 3 and
            // not 1 gives 2. That is ITALIC, so a -0.25 skew is applied and fake bold is not. A
            // null old typeface gives 0, and nothing is faked.
            val oldFakeStyle = paint.typeface?.style ?: 0
            val newFakeStyle = oldFakeStyle and typeface.style.inv()
            if (newFakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (newFakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }

        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
        }

        /**
         * The same typeface is applied when measuring and when drawing, so the measured width
         * matches the drawn text.
         */
        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, newType)
        }
    }

    /**
     * The factory takes no arguments and sets no bundle, so every instance starts with the same
     * state.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         */
        @JvmStatic
        fun newInstance() =
                RegistrationFragment()

    }
}
