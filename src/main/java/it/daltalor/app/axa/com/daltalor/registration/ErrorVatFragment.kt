/*
 * Shows a registration error screen in one of two modes chosen by the fragment's arguments: a
 * generic data error, or a VAT-number error tied to a customer type. A newInstance factory writes
 * the mode flag into the arguments, plus the customer type's string in the VAT case. onViewCreated
 * reads them back and calls setUpGenericLabel or setUpLabel. Both methods fill the same inflated
 * binding and switch which views show. The host activity must implement
 * OnFragmentInteractionListener, captured in onAttach, because every button routes navigation
 * through listener.nav.
 */
package it.daltalor.app.axa.com.daltalor.registration

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.databinding.FragmentErrorVatBinding

class ErrorVatFragment: BaseFragment() {


    @Keep
    enum class CustomerType(val type: String)  {
        /**
         * Each constant's type string equals its name, so the value newInstance stores can be
         * turned back by valueOf in onViewCreated.
         */
        MPS("MPS"),AAI("AAI"), AMF("AMF");

        /**
         * Computed on every read from the app-wide context. It yields an empty string when
         * appContext is null, otherwise the help link string for that constant.
         */
        val url: String get() {
            val resources = appContext?.resources ?: return ""
                return when (this) {
                    AAI -> resources.getRemoteString(R.string.label_signup_help_piva_link_aai)
                    MPS -> resources.getRemoteString(R.string.label_signup_help_piva_link_amps)
                    AMF -> resources.getRemoteString(R.string.label_signup_help_piva_link_amf)
            }
        }
    }

    /**
     * Set in onCreateView. The setup methods run from onViewCreated, which comes after it, so they
     * can use it.
     */
    private lateinit var binding : FragmentErrorVatBinding
    lateinit var listener : OnFragmentInteractionListener
    /**
     * Only initialized on the VAT path, and only setUpLabel's click handler reads it.
     */
    lateinit var customerType : CustomerType
    var isGenericError : Boolean = false

    companion object {

        @JvmStatic
        fun newInstance(type: CustomerType) =
            ErrorVatFragment().apply {
                arguments = Bundle().apply {
                    putString(CUSTOMER_TYPE_ARG, type.type)
                    // The flag is stored explicitly as false so onViewCreated takes the VAT
                    // branch.
                    putBoolean(IS_GENERIC_ERROR_ARG, false)
                }
            }

        @JvmStatic
        fun newInstance(isGenericError: Boolean) =
            ErrorVatFragment().apply {
                // No customer type is stored here. If false is passed, onViewCreated falls back to
                // MPS.
                arguments = Bundle().apply {
                    putBoolean(IS_GENERIC_ERROR_ARG, isGenericError)
                }
            }

        const val CUSTOMER_TYPE_ARG = "CustomerType"
        const val IS_GENERIC_ERROR_ARG = "IsGenericError"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast with a RuntimeException when the host activity does not implement the
        // listener that every click handler relies on.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentErrorVatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hides any keyboard still open from the preceding form.
        activity?.let { hideKeyboard(it) }
        // A missing arguments bundle or key reads as false, which selects VAT mode.
        isGenericError = arguments?.getBoolean(IS_GENERIC_ERROR_ARG) ?: false
        if (isGenericError){
            setUpGenericLabel()
        } else {
            // With no stored type, the MPS string is used. A string that matches no constant would
            // make valueOf throw IllegalArgumentException.
            customerType = CustomerType.valueOf(arguments?.getString(CUSTOMER_TYPE_ARG) ?: CustomerType.MPS.type)
            setUpLabel()
        }
    }

    private fun setUpGenericLabel(){
        mFirebaseAnalytics?.logEvent("registrazione_ko_dati_errati", "Visualizzazione schermata")
        val descriptionText: String
        // The branch depends on whether TargetType.RCI's string form equals this literal. If it
        // does, the code uses a dial button and the sixth description part. Otherwise it uses an
        // FAQ button and the fifth part.
        if("DaltaLor" == TargetType.RCI.toString()){
            binding.image.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.symbol_alert
                )
            )
            binding.callAssistance.text = resources.getRemoteString(R.string.label_landing_empty_state_contact_us)
            binding.callAssistance.setOnClickListener{
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:800 000 000")))
            }
            // Five parts joined by single spaces. The bold span offsets below assume exactly one
            // space between parts.
            descriptionText = String.format("%s %s %s %s %s",
                resources.getRemoteString(R.string.description_1_page_registration_generic_error),
                resources.getRemoteString(R.string.description_2_page_registration_generic_error),
                resources.getRemoteString(R.string.description_3_page_registration_generic_error),
                resources.getRemoteString(R.string.description_4_page_registration_generic_error),
                resources.getRemoteString(R.string.description_6_page_registration_generic_error))
        }else{
            binding.image.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.symbol_alert
                )
            )
            binding.callAssistance.text = resources.getRemoteString(R.string.button_title_go_to_frequent_questions)
            binding.callAssistance.setOnClickListener{
                mFirebaseAnalytics?.logEvent("registrazione_faq", "Click su bottone Vai alle Domande Frequenti")
                // Pushes the FAQ screen with a horizontal slide, passing it the FAQ URL string.
                listener.nav.goWithHorizontalSlide(RegistrationFaqFragment.newInstance(resources.getRemoteString(R.string.registration_faq_url)))
            }
            descriptionText = String.format("%s %s %s %s %s",
                resources.getRemoteString(R.string.description_1_page_registration_generic_error),
                resources.getRemoteString(R.string.description_2_page_registration_generic_error),
                resources.getRemoteString(R.string.description_3_page_registration_generic_error),
                resources.getRemoteString(R.string.description_4_page_registration_generic_error),
                resources.getRemoteString(R.string.description_5_page_registration_generic_error))
        }

        binding.titleErrorVat.text = resources.getRemoteString(R.string.title_page_registration_generic_error)
        // Underlines the whole close label, from index 0 to its length.
        binding.tvClose.let {
            val closeText = resources.getRemoteString(R.string.label_close_page_registration_generic_error)
            val spannable = SpannableString(closeText)
            spannable.setSpan(
                UnderlineSpan(),
                0,
                closeText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spannable
        }

        val bodyText = SpannableString(descriptionText)
        // Bolds the second part. The start, len1 + 1, skips the first part and its space; the end
        // is len1 + len2 + 2. With lengths 10 and 5, the range is 11 to 17, end exclusive.
        // getFont's result is force-unwrapped, so a missing font throws.
        bodyText.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!),resources.getRemoteString(R.string.description_1_page_registration_generic_error).length + 1, resources.getRemoteString(R.string.description_1_page_registration_generic_error).length + resources.getRemoteString(R.string.description_2_page_registration_generic_error).length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Bolds the fourth part, which starts after three parts and three spaces (len1 + len2 +
        // len3 + 3) and ends len4 later. Lengths 10, 5, 8 and 6 give 26 to 32.
        bodyText.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!),resources.getRemoteString(R.string.description_1_page_registration_generic_error).length + resources.getRemoteString(R.string.description_2_page_registration_generic_error).length + resources.getRemoteString(R.string.description_3_page_registration_generic_error).length + 3, resources.getRemoteString(R.string.description_1_page_registration_generic_error).length + resources.getRemoteString(R.string.description_2_page_registration_generic_error).length + resources.getRemoteString(R.string.description_3_page_registration_generic_error).length + resources.getRemoteString(R.string.description_4_page_registration_generic_error).length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.bodyErrorGeneral.text = bodyText

        // Both modes share one layout, so each setup method sets visibility for both bodies, retry
        // and close. Here the general body and the close link are shown.
        binding.bodyErrorVat.visibility = View.GONE
        binding.bodyErrorGeneral.visibility = View.VISIBLE
        binding.retry.visibility = View.GONE
        binding.tvClose.visibility = View.VISIBLE
        // Close and back both call goTwoBack, whereas the VAT screen uses goOneBack.
        binding.tvClose.setOnClickListener {
            listener.nav.goTwoBack()
        }
        binding.btnBackVat.setOnClickListener {
            listener.nav.goTwoBack()
        }
    }

    /**
     * Fills the VAT error texts, shows the VAT body and the retry button, and hides the general
     * body and the close link.
     */
    private fun setUpLabel(){
        binding.image.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.errorevat
            )
        )
        binding.titleErrorVat.text = resources.getRemoteString(R.string.registration_vat_error_title)
        binding.bodyErrorVat.text = resources.getRemoteString(R.string.registration_vat_error_body)
        binding.callAssistance.text = resources.getRemoteString(R.string.registration_vat_error_call)
        binding.retry.text = resources.getRemoteString(R.string.registration_vat_error_retry)
        binding.bodyErrorVat.visibility = View.VISIBLE
        binding.bodyErrorGeneral.visibility = View.GONE
        binding.retry.visibility = View.VISIBLE
        binding.tvClose.visibility = View.GONE
        binding.callAssistance.setOnClickListener {
            // Opens the help link for the stored customer type. With no appContext, the URL is an
            // empty string.
            Utils.openWeb(context, customerType.url)
        }
        // Retry and back both call goOneBack.
        binding.retry.setOnClickListener {
            listener.nav.goOneBack()
        }
        binding.btnBackVat.setOnClickListener {
            listener.nav.goOneBack()
        }
    }

}
