package it.daltalor.app.axa.com.daltalor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

// Consent certification page, opened from the consents accordion.
class CertificaConsentiFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).apply { text = fromHtml(getRemoteString(resources, R.string.label_new_consens_page_box_certifica_title1)) }
}
