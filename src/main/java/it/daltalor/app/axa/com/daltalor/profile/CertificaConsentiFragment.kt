package it.daltalor.app.axa.com.daltalor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentKycThankyouPageBinding

/**
 * Consent certification page, opened from the consents accordion's certify button, in the style of
 * the other e-collaboration pages. Confirming goes back to the consents and runs [onProcedi], which
 * has them expressed and saved for certification; closing only goes back.
 */
class CertificaConsentiFragment(private val onProcedi: (() -> Unit)? = null) : BaseFragment() {

    private lateinit var binding: FragmentKycThankyouPageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKycThankyouPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setImageResource(R.drawable.new_consens_shield)
        binding.title.text = getRemoteString(resources, R.string.label_new_consens_page_certifica_consensi)
        binding.text.text = fromHtml(getRemoteString(resources, R.string.label_new_consens_page_box_certifica_title1))
        binding.btnPrimary.text = getRemoteString(resources, R.string.label_alert_confirm_button)
        binding.btnPrimary.setOnClickListener {
            parentFragmentManager.popBackStack()
            onProcedi?.invoke()
        }
        binding.close.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.btnSecondary.visibility = View.GONE
    }
}
