/*
 * Builds the whole page as one TextView holding the e-mail validation description, parsed from
 * HTML by fromHtml, so the page has no layout or buttons of its own.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

// E-mail validation page, opened from the contact data while the address waits for validation.
class ValidatingEmailFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).apply { text = fromHtml(getRemoteString(resources, R.string.label_kyc_check_validation_description_email)) }
}
