/*
 * Fragment shown after sign-up, telling the user that a confirmation link was e-mailed. It reads
 * the email, fiscal code and token from its arguments in `onCreateView`, so it must be built with
 * `newInstance`. `onViewCreated` sets the remote-config texts and calls `setupUI`, which builds
 * the message with bold parts through `CustomTypefaceSpan` and wires the buttons. `onStart` hides
 * the soft keyboard left open by the previous screen.
 */
package it.daltalor.app.axa.com.daltalor.registration

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.ICommonManager
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentConfirmMailBinding

class ConfirmMailFragment : BaseFragment(), ICommonManager {
    init {
        debugLifecycle = true
    }

    private lateinit var binding: FragmentConfirmMailBinding
    lateinit var email: String;
    lateinit var fiscalCode: String;
    lateinit var token: String;
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConfirmMailBinding.inflate(inflater, container, false)

        // The `!!` calls throw if an argument is missing; `newInstance` always puts all three
        // keys.
        email = arguments?.getString("email")!!
        fiscalCode = arguments?.getString("fiscalCode")!!
        token = arguments?.getString("token")!!
        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // When nothing has focus, a new detached View is used so both hide calls still get a
        // target.
        var currentFocus = activity?.currentFocus ?: View(activity)

        hideKeyboard(currentFocus)
        // The cast needs the fragment to be attached, which holds during `onStart`.
        val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleConfermaMail.text = getRemoteString(resources, R.string.label_signup_sent_link_page_title)
        binding.openMail.text = getRemoteString(resources, R.string.label_signup_sent_link_page_open_email_button_title)

        setupUI()
    }

    override fun openEmail(address: String?) {
        // Targets the main activity of any app in the e-mail category, wrapped in a chooser so the
        // user can pick one.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(Intent.createChooser(intent, "Leggi email"), 0x101)
    }

    /**
     * Copies the deep link to the clipboard instead of opening it.
     */
    fun openLink() {
        val link = "daltalor://link?email=$email&personId=$fiscalCode&token=${token}"

        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied", link)
        clipboard.setPrimaryClip(clip)

    }

    fun setupUI() {
        val text1 = resources.getString(R.string.label_signup_sent_link_page_message_2_part1_regular)
        val text2 = resources.getString(R.string.label_signup_sent_link_page_message_2_part2_bold)
        // The message is made of message_1, then the email, a blank line, then part1, a space and
        // part2.
        val descr_text: String = resources.getString(R.string.label_signup_sent_link_page_message_1) + email + "\n\n" +
                text1 + " " + text2

        // bold the e-mail address and the second part of the message
        val spannableString = SpannableString(descr_text)
        var typeface = ResourcesCompat.getFont(this.requireContext(), R.font.source_sans_pro_bold)!!
        spannableString.setSpan(CustomTypefaceSpan("", typeface), descr_text.indexOf(email), descr_text.indexOf(text1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        typeface = ResourcesCompat.getFont(this.requireContext(), R.font.source_sans_pro_bold)!!
        // Bolds from the start of part2 to the end of the text.
        spannableString.setSpan(CustomTypefaceSpan("", typeface), descr_text.indexOf(text2), descr_text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.emailDescriptio.text = spannableString

        binding.openMail.setOnClickListener {
            openEmail("")
        }
        // The open-link button appears only when a token was passed. Otherwise it keeps the
        // visibility set in the layout.
        if (token.isNotEmpty()) {
            binding.openLink.visibility = View.VISIBLE
            binding.openLink.text = "APRI LINK"
            binding.openLink.setOnClickListener {
                openLink()
            }
        }
    }

    override fun openDialer(contact: String) {
        TODO("not implemented")
    }

    override fun openNavigation(destination: String) {
    }

    companion object {
        @JvmStatic
        fun newInstance(email: String, fiscalCode: String, token: String) =
                ConfirmMailFragment().apply {
                    arguments = Bundle().apply {
                        putString("email", email)
                        putString("fiscalCode", fiscalCode)
                        putString("token", token)
                    }
                }
    }

    /**
     * Applies a given `Typeface` object instead of a font family name. The family passed to
     * `TypefaceSpan` is unused by the overrides below.
     */
    inner class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            oldStyle = old?.style ?: 0
            // `fake` holds the styles the old typeface had but the new one lacks. For example, old
            // BOLD_ITALIC (3) and new BOLD (1) give 3 and ~1 = 2 (ITALIC), so the text is skewed
            // instead of turned bold.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants glyphs to the right, imitating italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }

        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
        }

        /**
         * The typeface is applied for measuring as well as drawing, so text width matches what is
         * drawn.
         */
        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, newType)
        }

    }


}
