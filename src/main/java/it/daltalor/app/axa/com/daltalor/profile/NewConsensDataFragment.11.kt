package it.daltalor.app.axa.com.daltalor.profile

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.CenteredImageSpan
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataConsensBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDatiContattoBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDocumentiBinding
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import java.text.ParseException
import daltalor.graphql.api.type.Feature

/**
 * This is the consents profile screen. It builds three sections in a fixed order: contact data,
 * consents and documents. The contact and documents sections are Accordion widgets created in
 * code, and all values are read from ProfileStore.instance.
 */
class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    private lateinit var accordionConsensiBinding: FragmentNewConsensDataConsensBinding
    private lateinit var accordionDatiContatto: Accordion
    private lateinit var accordionDatiContattoBinding: FragmentNewConsensDatiContattoBinding
    private lateinit var accordionDocumenti: Accordion
    private lateinit var accordionDocumentiBinding: FragmentNewConsensDocumentiBinding
    private lateinit var binding: FragmentNewConsensDataBinding
    private var emailStatus: String? = null
    private var isKycable = false
    private var phoneStatus: String? = null
    private var isReadOnly = false
    private var isEdit = false

    companion object {
        @JvmStatic
        fun newInstance(isFromMenu: Boolean): NewConsensDataFragment {
            val fragment = NewConsensDataFragment()
            fragment.setFromMenu(isFromMenu)
            return fragment
        }
    }

    @SuppressLint("ResourceAsColor", "ResourceType")
    @Throws(ParseException::class)
    override fun setupUI() {
        val features = ProfileStore.instance.features
        // A null feature list is treated like an empty one, so the user is not KYC-able and the
        // certify button below stays disabled.
        isKycable = !features.isNullOrEmpty() && features.contains(Feature.IS_KYCABLE)

        accordionDatiContatto = Accordion(requireContext()).apply {
            openArrowBlue = true
        }
        with(binding) {
            // The holder is cleared first so it contains exactly one contact accordion, at index
            // 0.
            datiContattoHolder.removeAllViews()
            datiContattoHolder.addView(accordionDatiContatto, 0)
        }
        with(accordionDatiContatto) {
            // With attachToRoot false, the parent only supplies layout params; the view is not
            // added to it here.
            accordionDatiContattoBinding = FragmentNewConsensDatiContattoBinding.inflate(
                layoutInflater,
                accordionBinding.content,
                false
            )
            with(accordionDatiContattoBinding) {
                emailBadge.isVisible = false
                phoneBadge.isVisible = false

                setupAccordion(
                    accordionDatiContatto,
                    root,
                    getRemoteString(
                        resources,
                        R.string.help_cd_title
                    )
                )

                // The badge turns green only when both email and phone are VALIDATED. The two
                // remaining branches render the same "action needed" badge. The else branch is
                // reached when either contact is SENT or WAIT_FOR_SPID, and it still shows that
                // look.
                if (ProfileStore.instance.emailStatus == "VALIDATED" && ProfileStore.instance.telephoneStatus == "VALIDATED") {
                    accordionDatiContatto.accordionBinding.actionBadge.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.new_consens_azione_validata
                        )
                    accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.new_green_consent
                        )
                    )
                    accordionDatiContatto.accordionBinding.actionBadge.text = getRemoteString(
                        resources,
                        R.string.label_ecollaboration_validati
                    )
                } else if (ProfileStore.instance.emailStatus != "SENT" && ProfileStore.instance.telephoneStatus != "SENT" && ProfileStore.instance.emailStatus != "WAIT_FOR_SPID" &&
                    ProfileStore.instance.telephoneStatus != "WAIT_FOR_SPID"
                ) {
                    accordionDatiContatto.accordionBinding.actionBadge.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.new_consens_azione_necessaria
                        )
                    accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.burnt_sienna
                        )
                    )
                    accordionDatiContatto.accordionBinding.actionBadge.text = getRemoteString(
                        resources,
                        R.string.label_new_consens_page_azione_necessaria
                    )
                } else {
                    accordionDatiContatto.accordionBinding.actionBadge.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.new_consens_azione_necessaria
                        )
                    accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.burnt_sienna
                        )
                    )
                    accordionDatiContatto.accordionBinding.actionBadge.text = getRemoteString(
                        resources,
                        R.string.label_new_consens_page_azione_necessaria
                    )
                }


                // The tooltip and the status badge take turns depending on the accordion state
                onAccordionChangeState = {
                    if (it) {
                        accordionDatiContatto.accordionBinding.infoTooltip.isVisible = true
                        accordionDatiContatto.accordionBinding.actionBadge.isVisible = false
                    } else {
                        accordionDatiContatto.accordionBinding.infoTooltip.isVisible = false
                        accordionDatiContatto.accordionBinding.actionBadge.isVisible = true
                    }
                }
                // These values match the closed branch of the callback above, so the badge shows
                // and the tooltip hides until the accordion is opened.
                accordionDatiContatto.accordionBinding.infoTooltip.isVisible = false
                accordionDatiContatto.accordionBinding.actionBadge.isVisible = true

                // The status is read from ProfileStore at click time, not from the emailStatus
                // field, which this local shadows. Only NOT_VALIDATED and WAIT_FOR_SPID open the
                // validation screen; any other status makes the click do nothing.
                btnValidaDati.setOnClickListener {
                    val emailStatus = ProfileStore.instance.emailStatus
                    when (emailStatus) {
                        "NOT_VALIDATED", "WAIT_FOR_SPID" -> {
                            // Because of addToBackStack, Back from the validation screen returns
                            // to this fragment instead of leaving the flow.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fragment_container,
                                    ValidatingEmailFragment()
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                }
                accordionDatiContatto.accordionBinding.infoTooltip.setOnClickListener {
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            InfoEcollaborationFragment()
                        )
                        .addToBackStack(null)
                        .commit()
                }

            }
        }
        // accordionConsensiBinding is lateinit and is read further down in this method. It must be
        // initialised by this point, or that access throws UninitializedPropertyAccessException.
        setupConsensi()

        accordionDocumenti = Accordion(requireContext()).apply {
            openArrowBlue = true
        }
        // Same as the contact holder: only one documents accordion is kept in the holder.
        with(binding) {
            documentiHolder.removeAllViews()
            documentiHolder.addView(accordionDocumenti, 0)
        }
        with(accordionDocumenti) {
            accordionDocumentiBinding = FragmentNewConsensDocumentiBinding.inflate(
                layoutInflater,
                accordionBinding.content,
                false
            )
            with(accordionDocumentiBinding) {
                setupAccordion(
                    accordionDocumenti,
                    root,
                    getRemoteString(
                        resources,
                        R.string.label_chat_clippy_claim_docs_alert_doc_action
                    )
                )

                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerView.adapter = DocumentiAdapter(this@NewConsensDataFragment, ProfileStore.instance.dacDocuments)
                // The accordion and the view5 divider are shown or hidden together. A null or
                // empty document list hides both, even though an adapter is still set.
                if (!ProfileStore.instance.dacDocuments.isNullOrEmpty()) {
                    accordionDocumenti.visibility = View.VISIBLE
                    binding.view5.visibility = View.VISIBLE
                } else {
                    accordionDocumenti.visibility = View.GONE
                    binding.view5.visibility = View.GONE
                }
            }
        }
        // The host activity's layout must contain bottomNavigationView; otherwise the lookup
        // yields null and this line throws.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
        binding.subTitleConsensData.visibility = View.GONE

        accordionDatiContattoBinding.emailTextLayout.text =
            getRemoteString(resources, R.string.label_profile_consens_email_title)
        accordionDatiContattoBinding.emailTextLayout2.text =
            getRemoteString(resources, R.string.label_profile_consens_email_title)
        accordionDatiContattoBinding.labelDescriptionData.text =
            getRemoteString(resources, R.string.label_profile_consens_phone_title)
        accordionDatiContattoBinding.phoneNumberDescription.text =
            getRemoteString(resources, R.string.label_profile_consens_phone_title)
        accordionConsensiBinding.labelDescriptionConsensData.text =
            fromHtml(getRemoteString(resources, R.string.label_new_consens_page_description))
        accordionConsensiBinding.btnCertificaConsensi.text =
            getRemoteString(resources, R.string.label_new_consens_page_certifica_consensi)
        // Certification is offered only to users whose features include IS_KYCABLE.
        accordionConsensiBinding.btnCertificaConsensi.isEnabled = isKycable
        accordionConsensiBinding.btnCertificaConsensi.setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, CertificaConsentiFragment())
                .addToBackStack(null)
                .commit()
        }
        accordionConsensiBinding.annulla.setOnClickListener {
            // Cancel re-runs setupConsensi, so the consents section is rebuilt rather than edited
            // back by hand.
            setupConsensi()
        }
        accordionDatiContattoBinding.btnValidaDati.text =
            getRemoteString(resources, R.string.label_profile_consens_validate_button_title)

        // "Dato non presente" is a marker value matched by the status switch below. A present
        // address leaves the field unchanged.
        if (ProfileStore.instance.mail == null) {
            emailStatus = "Dato non presente"
            accordionDatiContattoBinding.emailText.text = getRemoteString(resources, R.string.label_profile_consens_email_error)
        } else {
            accordionDatiContattoBinding.emailText.text = ProfileStore.instance.mail
            accordionDatiContattoBinding.consensMail.text = ProfileStore.instance.mail
        }
        // Same marker rule as for email; the phone switch below matches on it.
        if (ProfileStore.instance.telephone == null) {
            phoneStatus = "Dato non presente"
            accordionDatiContattoBinding.phoneNumber.text = getRemoteString(resources, R.string.label_profile_consens_phone_error)
        } else {
            accordionDatiContattoBinding.phoneNumber.text = ProfileStore.instance.telephone
        }
        val primospanene = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_1))

        val spanableitalic = SpannableString(primospanene)
        // getFont returns null when the font cannot be loaded, and the !! turns that into a
        // NullPointerException.
        val myTypefaceBold: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        // These offsets index the text left after Html.fromHtml strips the tags, not the raw
        // resource string. The remote text must be at least 124 characters long, or setSpan throws
        // IndexOutOfBoundsException. Characters 0 to 56 get the bold face and 58 to 123 the
        // regular one; index 57 gets neither span.
        spanableitalic.setSpan(CustomTypefaceSpan("", myTypefaceBold), 0, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val myTypefaceNormal: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
        spanableitalic.setSpan(CustomTypefaceSpan("", myTypefaceNormal), 58, 124, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        accordionDatiContattoBinding.primoPunto.setText(
            spanableitalic
        )
        val secondospanene = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_2))
        val ssecondoanableitalic = SpannableString(secondospanene)
        val ssecondomyTypefaceBold: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        // Same rule as the first point. The text must reach 112 characters; 0 to 45 are bold, 47
        // to 111 regular, and index 46 is left unstyled.
        ssecondoanableitalic.setSpan(CustomTypefaceSpan("", ssecondomyTypefaceBold), 0, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val ssecondomyTypefaceNormal: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
        ssecondoanableitalic.setSpan(CustomTypefaceSpan("", ssecondomyTypefaceNormal), 47, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        accordionDatiContattoBinding.secondoPunto.setText(
            ssecondoanableitalic
        )
        val terzospanene = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_3))
        val terzospanableitalic = SpannableString(terzospanene)
        val terzomyTypefaceBold: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        // The two ranges touch at 23, so no character is skipped here. The text must reach 61
        // characters: 23 bold, then 38 regular.
        terzospanableitalic.setSpan(CustomTypefaceSpan("", terzomyTypefaceBold), 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val terzomyTypefaceNormal: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
        terzospanableitalic.setSpan(CustomTypefaceSpan("", terzomyTypefaceNormal), 23, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        accordionDatiContattoBinding.terzoPunto.setText(
            terzospanableitalic
        )

        val ultimospanene = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_4))
        val ultimospanableitalic = SpannableString(ultimospanene)
        val ultimionemyTypefaceNormal: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
        // The order is reversed compared with the other points: regular first, then bold from 73
        // to 88, 16 characters. The text must reach 89 characters, and index 72 gets neither span.
        ultimospanableitalic.setSpan(CustomTypefaceSpan("", ultimionemyTypefaceNormal), 0, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val ultimionemyTypefaceBold: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        ultimospanableitalic.setSpan(CustomTypefaceSpan("", ultimionemyTypefaceBold), 73, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        accordionDatiContattoBinding.ultimoPunto.setText(
            ultimospanableitalic
        )

        if (emailStatus == "VALIDATED" || phoneStatus == "VALIDATED") {
            accordionDatiContattoBinding.comeValidareIDati.isVisible = false
            accordionDatiContattoBinding.view3.isVisible = false

            // The cast throws ClassCastException if the parent does not hand out
            // MarginLayoutParams. After the assignment, emailTextLayout and comeValidareIDati hold
            // the same params instance, so its zero margins apply to both.
            val params = accordionDatiContattoBinding.emailTextLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            accordionDatiContattoBinding.comeValidareIDati.layoutParams = params
            accordionDatiContattoBinding.arrowImageConsens.setImageResource(R.drawable.ic_arrow_down_blue)
        }

        accordionDatiContattoBinding.comeValidareIDati.setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    InfoEcollaborationFragment()
                ).addToBackStack(null)
                .commit()
        }

        // A missing status is shown like "Dato non presente"; unknown statuses leave the views untouched
        when (emailStatus) {
            // Every branch of this switch leaves emailBadge hidden, as it was set when the contact
            // binding was inflated. Only its background and text change.
            null, "Dato non presente" -> {
                accordionDatiContattoBinding.emailText.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_not_available
                    )
                )
                accordionDatiContattoBinding.emailText.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_to_add
                    )
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.NotUploadedText
                )
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_red_consent,
                    0,
                    0,
                    0
                )

                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
            }
            "ERROR", "BLOCKED", "Dato non validabile" -> {
                accordionDatiContattoBinding.emailText.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_cant_be_validated
                    )
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.NotValidableText
                )
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_grey,
                    0,
                    0,
                    0
                )

                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
            }
            "SENT" -> {
                accordionDatiContattoBinding.emailText.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_validation_in_progress
                    )
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.ToValidateText
                )
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_baseline_access_alarms_burnt_sienna,
                    0,
                    0,
                    0
                )

                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
            }
            "VALIDATED" -> {
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_validated
                    )
                )
                accordionDatiContattoBinding.emailText.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.ValidatedText
                )
                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_baseline_check_circle_24,
                    0,
                    0,
                    0
                )
            }
            "NOT_VALIDATED", "WAIT_FOR_SPID" -> {
                // The validate button is made visible only in the two states its click handler
                // acts on. Other states leave its visibility as inflated.
                accordionDatiContattoBinding.btnValidaDati.isVisible = true
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_to_validate
                    )
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.ToValidateText
                )
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_burn_sienna_consent,
                    0,
                    0,
                    0
                )

                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
            }
        }

        when (phoneStatus) {
            // Unlike the email switch, this branch keeps the phone's existing text appearance and
            // only restyles the subtext.
            null, "Dato non presente" -> {
                accordionDatiContattoBinding.phoneNumber.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_not_available
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_to_add
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.NotUploadedText
                )
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_red_consent,
                    0,
                    0,
                    0
                )
            }
            "ERROR", "BLOCKED", "Dato non validabile" -> {
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_cant_be_validated
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.NotValidableText
                )
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_grey,
                    0,
                    0,
                    0
                )
            }
            "SENT" -> {
                accordionDatiContattoBinding.phoneNumber.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_validation_in_progress
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.ToValidateText
                )
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_baseline_access_alarms_burnt_sienna,
                    0,
                    0,
                    0
                )
            }
            "VALIDATED" -> {
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_validated
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.ValidatedText
                )
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_baseline_check_circle_24,
                    0,
                    0,
                    0
                )
            }
            "NOT_VALIDATED", "WAIT_FOR_SPID" -> {
                // The phone can reveal the same shared validate button, but its click handler only
                // checks the email status.
                accordionDatiContattoBinding.btnValidaDati.isVisible = true
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumber.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_to_validate
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.ToValidateText
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_burn_sienna_consent,
                    0,
                    0,
                    0
                )
            }
        }

        // This is a three-way check on remoteCommunicationPrivacy. Null, including a missing
        // privacyAAI, goes to the error-state branch at the bottom. False goes to the inner block,
        // and true changes nothing.
        if (ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy != null) {
            // The outer check already ruled out null, so "!= true" here means the flag is false.
            if (ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy != true) {
                if (ProfileStore.instance.userid != null) {
                    val string = getRemoteString(resources, R.string.consens_email_not_available)
                    val spanable = SpannableString(string)
                    val myTypeface: Typeface = ResourcesCompat.getFont(
                        requireContext(),
                        R.font.source_sans_pro_semibold
                    )!!
                    // The span runs from 0 to length, so it covers the whole remote string
                    // whatever its length.
                    spanable.setSpan(
                        CustomTypefaceSpan("", myTypeface),
                        0,
                        spanable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val color = ContextCompat.getColor(requireContext(), R.color.black)
                    spanable.setSpan(ForegroundColorSpan(color), 0, spanable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanable.setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimensionPixelSize(R.dimen.text_size_small)
                        ),
                        0,
                        spanable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // In this method emailStatus is assigned only when mail is null. A null value
                    // therefore means an address exists, and its text is restyled; a missing
                    // address keeps the not-available text from the status switch above.
                    if (emailStatus == null)
                        accordionDatiContattoBinding.emailText.text = spanable
                } else {
                    accordionDatiContattoBinding.emailText.isVisible = false
                    accordionDatiContattoBinding.emailTextLayout.isVisible = false
                }
            }
        } else {
            val dr = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)!!
            // A drawable from getDrawable starts with zero bounds, so an image span would draw
            // nothing unless the intrinsic size is set first.
            dr.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
            // The leading space is a placeholder. CenteredImageSpan covers index 0 below, so the
            // icon replaces that space and the label starts at index 1.
            val sb = String.format(
                " %s",
                getRemoteString(resources, R.string.label_profile_consens_error_state)
            )
            val spanable = SpannableString(sb)
            // INCLUSIVE_EXCLUSIVE keeps the icon anchored to the first character. The typeface,
            // colour and size spans below cover the icon slot too, since they run from 0.
            spanable.setSpan(CenteredImageSpan(dr), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val myTypeface: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
            spanable.setSpan(
                CustomTypefaceSpan("", myTypeface),
                0,
                spanable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color = ContextCompat.getColor(requireContext(), R.color.alert_red)
            spanable.setSpan(ForegroundColorSpan(color), 0, spanable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanable.setSpan(
                AbsoluteSizeSpan(
                    resources.getDimensionPixelSize(R.dimen.text_size_smallest)
                ),
                0,
                spanable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without a userid, the email row and its title are hidden instead of styled.
            if (ProfileStore.instance.userid != null) {
                val string = getRemoteString(resources, R.string.consens_email_not_available)
                val spanable2 = SpannableString(string)
                val myTypeface2: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
                spanable2.setSpan(
                    CustomTypefaceSpan("", myTypeface2),
                    0,
                    spanable2.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val color2 = ContextCompat.getColor(requireContext(), R.color.black)
                spanable2.setSpan(ForegroundColorSpan(color2), 0, spanable2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanable2.setSpan(
                    AbsoluteSizeSpan(
                        resources.getDimensionPixelSize(R.dimen.text_size_small)
                    ),
                    0,
                    spanable2.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (emailStatus == null)
                    accordionDatiContattoBinding.emailText.text = spanable2
            } else {
                accordionDatiContattoBinding.emailText.isVisible = false
                accordionDatiContattoBinding.emailTextLayout.isVisible = false
            }
        }
        // The modify button starts hidden and is shown again only in edit mode.
        accordionDatiContattoBinding.btnModifyContatti.isVisible = false
        if (isEdit) {
            binding.subTitleConsensData.isVisible = false
            binding.subTitleConsensDataIng.isVisible = false

            with(accordionDatiContattoBinding) {
                // This is enabled first so that the isModifyNotGrant check below can disable it
                // again.
                btnModifyContatti.isEnabled = true
                btnModifyContatti.isVisible = true
                // Save applies the changes and then resets the edit state, in the same order as
                // the initial run below.
                btnSalvaContatti.setOnClickListener {
                    modifyType()
                    annullaType()
                }
            }

            modifyType()
            annullaType()

            // When a change is not granted, the error label gets the same icon-plus-text layout as
            // the error state above, with its own message, and the modify button is disabled.
            if (isModifyNotGrant()) {
                accordionDatiContattoBinding.labelModifyError.isVisible = true
                val dr = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)!!
                dr.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
                val sbuf = String.format(
                    " %s",
                    getRemoteString(
                        resources,
                        R.string.label_profile_modify_consens_yet_modified
                    )
                )
                val spanable = SpannableString(sbuf)
                spanable.setSpan(CenteredImageSpan(dr), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val myTypeface: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
                spanable.setSpan(
                    CustomTypefaceSpan("", myTypeface),
                    0,
                    spanable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val color = ContextCompat.getColor(requireContext(), R.color.alert_red)
                spanable.setSpan(ForegroundColorSpan(color), 0, spanable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanable.setSpan(
                    AbsoluteSizeSpan(
                        resources.getDimensionPixelSize(R.dimen.text_size_smallest)
                    ),
                    0,
                    spanable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                accordionDatiContattoBinding.labelModifyError.text = spanable
                accordionDatiContattoBinding.btnModifyContatti.isEnabled = false
            }
        } else if (isReadOnly) {
            accordionDatiContattoBinding.percheValidareIDati.isVisible = false
            binding.subTitleConsensDataIng.isVisible = false
            // The ING subtitle is hidden first and shown only when isING is exactly true; a null
            // value counts as false.
            if (ProfileStore.instance.isING == true) {
                binding.subTitleConsensDataIng.isVisible = true
                binding.subTitleConsensDataIng.text = getRemoteString(
                    resources,
                    R.string.label_profile_consens_contact_nav_header_subtitle_ing
                )
            }
            binding.subTitleConsensData.isVisible = true
            binding.subTitleConsensData.text = getRemoteString(
                resources,
                R.string.label_profile_consens_contact_nav_header_subtitle
            )
            // In read-only mode all validation hints, the validate button and constraintLayout3
            // are removed, leaving only the contact values.
            accordionDatiContattoBinding.emailSubtext.isVisible = false
            accordionDatiContattoBinding.phoneNumberSubtext.isVisible = false
            accordionDatiContattoBinding.comeValidareIDati.isVisible = false
            accordionDatiContattoBinding.btnValidaDati.isVisible = false
            accordionDatiContattoBinding.constraintLayout3.visibility = View.GONE
        }
    }
}
