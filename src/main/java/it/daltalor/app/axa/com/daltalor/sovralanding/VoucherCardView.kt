/*
 * Fills a voucher promotion card whose texts, visible rows and click handlers depend on the
 * promotion's type (VOUCHER or VOUCHER_AMPS) and its coming-soon stage (INITIAL, PARTIAL or
 * TOTAL). All setup runs in init: four info pages are built first, then one nested when-branch
 * fills the card. Any other type or stage leaves the optional rows invisible. Clicks reach the
 * host through buttonClick: true with no fragment starts a voucher request, and false with a page
 * asks the host to show that page. contactAgency dials agent numbers read from ProfileStore, and
 * getPromoCodes builds the code list shown in the PARTIAL and TOTAL stages.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.getVoucherExtraParams
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.VoucherCardBinding
import it.daltalor.app.axa.com.daltalor.profile.InfoAnalyticsFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Promotion
import java.util.Locale
import daltalor.graphql.api.type.ComingSoonPromoType
import daltalor.graphql.api.type.PromotionStatus
import daltalor.graphql.api.type.PromotionType

@Suppress("DEPRECATION")
class VoucherCardView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    promotion: Promotion,
    buttonClick: (Boolean, Fragment?) -> Unit
) : LinearLayout(context, attrs) {
    /**
     * Inflating with attachToParent true makes the layout's views children of this LinearLayout.
     * Kotlin runs property initializers and init blocks in source order, so this property and the
     * analytics one must stay above init, which reads both.
     */
    private var binding = VoucherCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Most of the card's events go through this instance, often with
     * getVoucherExtraParams(promotion) attached. Agency and customer-service actions log through
     * context.logEvent instead.
     */
    private val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        // Every optional row starts INVISIBLE, which keeps its space in the layout. Each handled
        // branch then sets it to VISIBLE or GONE. A type or stage that reaches an empty else
        // branch keeps all five rows hidden and sets no title or button text.
        binding.labelIdentifier.visibility = View.INVISIBLE
        binding.requestVoucher.visibility = View.INVISIBLE
        binding.moreInfoContainer.visibility = View.INVISIBLE
        binding.moreInfo.visibility = View.INVISIBLE
        binding.agencyContact.visibility = View.INVISIBLE
        // The cast throws ClassCastException if the view is created with any context that is not
        // an AppCompatActivity. The activity is needed only by the dialer calls of the AMPS pages.
        val activity = context as AppCompatActivity

        // The four pages are built on every construction, although each branch below uses at most
        // one of them. This page, shown for the AMPS PARTIAL stage, has a single action that dials
        // the AMPS assistance number.
        val infoAMPSPage = InfoAnalyticsFragment.newInstance(
            getRemoteString(resources, R.string.label_comming_soon_partial_voucher_amps_tooltip_info_title),
            R.drawable.generic,
            getRemoteString(resources, R.string.label_comming_soon_partial_voucher_amps_tooltip_info_descr0),
            getRemoteString(resources, R.string.label_comming_soon_partial_voucher_amps_tooltip_info_descr1),
            getRemoteString(resources, R.string.label_comming_soon_partial_voucher_amps_tooltip_info_cta_agency),
            idButtonImg = R.drawable.ic_phone_white,
            buttonAction = {
                context.logEvent(
                    "contatta_servizio_clienti_voucher_amps",
                    "Contatta servizio clienti"
                )
                Utils.openDialerWithResult(
                    activity,
                    getRemoteString(
                        resources,
                        R.string.help_send_contact_assistance_AMPS_number
                    )
                )
            }
            )
        // Used for the VOUCHER PARTIAL stage. Its first action logs the same "restart_voucher"
        // event and makes the same buttonClick(true, null) call as the card's main button. Its
        // second action calls contactAgency.
        val infoPage = InfoAnalyticsFragment.newInstance(
            getRemoteString(resources, R.string.label_comming_soon_partial_voucher_tooltip_title),
            R.drawable.generic,
            getRemoteString(resources, R.string.label_comming_soon_partial_voucher_tooltip_info_descr0),
            getRemoteString(resources, R.string.label_comming_soon_partial_voucher_tooltip_descr1),
            getRemoteString(resources, R.string.label_comming_soon_partial_voucher_tooltip_info_request_other),
            getRemoteString(resources, R.string.label_comming_soon_partial_voucher_tooltip_cta_agency),
            idButtonImg = R.drawable.ic_phone_blue,
            buttonAction = {
                mFirebaseAnalytics.logEvent(
                    "restart_voucher",
                    "Click su 'Richiedi voucher parziale'",
                    getVoucherExtraParams(promotion)
                )
                buttonClick(true, null)
            },
            button2Action = {
                context.logEvent("contatta_agenzia_voucher", "Contatta Agenzia")
                contactAgency()
            }
        )
        // Used for the AMPS TOTAL stage. Its only action dials the AMPS assistance number, exactly
        // like infoAMPSPage.
        val totalPage = InfoAnalyticsFragment.newInstance(
            getRemoteString(resources, R.string.label_comming_soon_total_voucher_amps_tooltip_title),
            R.drawable.generic,
            getRemoteString(resources, R.string.label_comming_soon_amps_total_voucher_tooltip_descr0),
            getRemoteString(resources, R.string.label_comming_soon_amps_total_voucher_tooltip_descr1),
            getRemoteString(resources, R.string.label_comming_soon_amps_total_voucher_tooltip_cta_agency),
            idButtonImg = R.drawable.ic_phone_white,
            buttonAction = {
                context.logEvent("contatta_servizio_clienti_voucher_amps", "Contatta servizio clienti")
                Utils.openDialerWithResult(activity, getRemoteString(resources, R.string.help_send_contact_assistance_AMPS_number))
            }
        )

        // Despite its name, this page is used only for the VOUCHER TOTAL stage. Its single action
        // contacts the agency.
        val totalPartialPage = InfoAnalyticsFragment.newInstance(
            getRemoteString(resources, R.string.label_comming_soon_total_voucher_tooltip_title),
            R.drawable.generic,
            getRemoteString(resources, R.string.label_comming_soon_total_voucher_tooltip_descr0),
            getRemoteString(resources, R.string.label_comming_soon_total_voucher_tooltip_descr1),
            getRemoteString(resources, R.string.label_comming_soon_total_voucher_tooltip_cta_agency),
            idButtonImg = R.drawable.ic_phone_white,
            buttonAction = {
                context.logEvent("contatta_agenzia_voucher", "Contatta Agenzia")
                contactAgency()
            }
        )

        // A null comingSoon or any unlisted enum value falls into the empty else branches.
        when (promotion.type) {
            PromotionType.VOUCHER -> {
                when (promotion.comingSoon) {
                    ComingSoonPromoType.INITIAL -> {
                        // For VOUCHER, the view event is logged only in the INITIAL stage.
                        // VOUCHER_AMPS logs its view event in all three stages.
                        mFirebaseAnalytics.logEvent("visualizza_voucher", "Visualizzazione della pagina con banner", getVoucherExtraParams(promotion))
                        binding.title.text = getRemoteString(resources, R.string.label_activity_voucher_title)
                        binding.labelIdentifier.text = getRemoteString(resources, R.string.label_activity_voucher_description)
                        binding.labelIdentifier.visibility = View.VISIBLE
                        val string = SpannableString(getRemoteString(resources, R.string.label_activity_voucher_link_title))
                        // The underline covers the whole text, from 0 to its length, so the row
                        // looks like a link.
                        string.setSpan(
                            UnderlineSpan(),
                            0,
                            string.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.moreInfo.text = string
                        // The link is opened with ACTION_VIEW on the parsed remote string.
                        // startActivity throws ActivityNotFoundException when no installed app can
                        // handle the URI.
                        binding.moreInfoContainer.setOnClickListener {
                            mFirebaseAnalytics.logEvent("scopri_voucher", "Click su 'Scopri di più'", getVoucherExtraParams(promotion))
                            val browserIntent =
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        getRemoteString(resources, R.string.voucher_link)
                                    )
                                )
                            context.startActivity(browserIntent)
                        }
                        binding.moreInfo.visibility = View.VISIBLE
                        binding.moreInfoContainer.visibility = View.VISIBLE
                        // GONE removes these rows from the layout, whereas their starting
                        // INVISIBLE state would still reserve space for them.
                        binding.requestVoucher.visibility = View.GONE
                        binding.agencyContact.visibility = View.GONE
                        binding.button.text = getRemoteString(resources, R.string.label_activity_voucher_button_title)
                        binding.button.setOnClickListener {
                            mFirebaseAnalytics.logEvent("start_voucher", "Click su 'Richiedi voucher'", getVoucherExtraParams(promotion))
                            // true with a null fragment is the signal to start a request. The info
                            // pages pass false with a page instead.
                            buttonClick(true, null)
                        }
                    }
                    ComingSoonPromoType.PARTIAL -> {
                        binding.title.text =
                            getRemoteString(resources, R.string.label_voucher_coming_soon_partial_title)
                        // With codes "ab1" and "cd2" in REQUESTED status, this gives "AB1; CD2".
                        // It is an empty string when no code is requested.
                        val promoCodes = getPromoCodes(promotion)
                        val promoText = String.format(
                            getRemoteString(
                                resources, R.string.label_voucher_coming_soon_total_coupon),
                                promoCodes
                            )
                        // The formatted text must contain promoCodes for indexOf below to find a
                        // start position.
                        val codePromo = SpannableString(promoText)
                        val fontSan = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.source_sans_pro_black)
                        // The bold span starts at the first occurrence of the codes and runs to
                        // the end of the text, so any template text after the placeholder is bold
                        // too. With empty codes, indexOf returns 0 and the whole text is bold.
                        // fontSan!! throws if the font resource cannot be loaded.
                        codePromo.setSpan(
                            CustomTypefaceSpan("", fontSan!!),
                            codePromo.indexOf(promoCodes),
                            codePromo.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.labelIdentifier.text = codePromo
                        binding.labelIdentifier.visibility = View.VISIBLE
                        // Only the text and visibility of this row are set here. No click listener
                        // is attached to it in this class.
                        binding.requestVoucher.text = getRemoteString(resources, R.string.label_voucher_coming_soon_partial_request_another)
                        binding.requestVoucher.visibility = View.VISIBLE
                        val string = SpannableString(getRemoteString(resources, R.string.label_voucher_coming_soon_partial_plus_info))
                        string.setSpan(
                            UnderlineSpan(),
                            0,
                            string.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.moreInfo.text = string
                        binding.moreInfoContainer.setOnClickListener {
                            // This event is logged without the voucher extra params, unlike the
                            // card's other voucher events.
                            mFirebaseAnalytics.logEvent("info_voucher", "Click su Maggiori informazioni")
                            // false together with a page asks the host to display infoPage rather
                            // than start a request.
                            buttonClick(false, infoPage)
                        }
                        binding.moreInfo.visibility = View.VISIBLE
                        binding.moreInfoContainer.visibility = View.VISIBLE
                        binding.button.text = getRemoteString(resources, R.string.label_voucher_coming_soon_partial_request_cta)
                        binding.button.setOnClickListener {
                            mFirebaseAnalytics.logEvent("restart_voucher", "Click su 'Richiedi voucher parziale'", getVoucherExtraParams(promotion))
                            buttonClick(true, null)
                        }
                    }
                    ComingSoonPromoType.TOTAL -> {
                        binding.title.text =
                            getRemoteString(resources, R.string.label_voucher_coming_soon_total_title)
                        val promoCodes = getPromoCodes(promotion)
                        val promoText = String.format(
                            getRemoteString(
                                resources, R.string.label_voucher_coming_soon_total_coupon),
                                promoCodes
                            )
                        val codePromo = SpannableString(promoText)
                        val fontSan = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.source_sans_pro_black)
                        codePromo.setSpan(
                            CustomTypefaceSpan("", fontSan!!),
                            codePromo.indexOf(promoCodes),
                            codePromo.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.labelIdentifier.text = codePromo
                        binding.labelIdentifier.visibility = View.VISIBLE
                        // In the TOTAL stage, the request and more-info rows are removed and the
                        // agency contact text is shown instead. The main button becomes the only
                        // way into the info page.
                        binding.requestVoucher.visibility = View.GONE
                        binding.moreInfo.visibility = View.GONE
                        binding.moreInfoContainer.visibility = View.GONE
                        binding.agencyContact.text =  getRemoteString(resources, R.string.label_voucher_coming_soon_total_agency)
                        binding.agencyContact.visibility = View.VISIBLE
                        binding.button.text = getRemoteString(resources, R.string.label_voucher_coming_soon_total_plus_info)
                        binding.button.setOnClickListener {
                            mFirebaseAnalytics.logEvent("info_button_voucher", "Maggiori informazioni")
                            // totalPartialPage is the page whose action calls contactAgency.
                            buttonClick(false, totalPartialPage)
                        }
                    }
                    else -> {}
                }
            }
            PromotionType.VOUCHER_AMPS -> {
                when (promotion.comingSoon) {
                    ComingSoonPromoType.INITIAL -> {
                        mFirebaseAnalytics.logEvent("visualizza_voucher_amps", "Visualizzazione della pagina con banner", getVoucherExtraParams(promotion))
                        binding.title.text = getRemoteString(resources, R.string.label_activity_voucher_amps_title)
                        binding.labelIdentifier.text = getRemoteString(resources, R.string.label_activity_voucher_amps_description)
                        binding.labelIdentifier.visibility = View.VISIBLE
                        val string = SpannableString(getRemoteString(resources, R.string.label_activity_voucher_amps_link_title))
                        // This event fires when the card is built, not when the link is clicked.
                        // The click handler below logs the same "scopri_voucher" event as the
                        // VOUCHER branch.
                        context.logEvent("scopri_voucher_amps", "scopri_voucher_amps")
                        string.setSpan(UnderlineSpan(), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.moreInfo.text = string
                        binding.moreInfoContainer.setOnClickListener {
                            mFirebaseAnalytics.logEvent("scopri_voucher", "Click su 'Scopri di più'", getVoucherExtraParams(promotion))
                            val browserIntent =
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        getRemoteString(resources, R.string.voucher_amps_link)
                                    )
                                )
                            // The link comes from voucher_amps_link, not from the voucher_link
                            // used by the VOUCHER branch.
                            context.startActivity(browserIntent)
                        }
                        binding.moreInfo.visibility = View.VISIBLE
                        binding.moreInfoContainer.visibility = View.VISIBLE
                        binding.requestVoucher.visibility = View.GONE
                        binding.agencyContact.visibility = View.GONE
                        binding.button.text = getRemoteString(resources, R.string.label_activity_voucher_amps_button_title)
                        binding.button.setOnClickListener {
                            mFirebaseAnalytics.logEvent("start_voucher_amps", "Click su 'Richiedi voucher'", getVoucherExtraParams(promotion))
                            buttonClick(true, null)
                        }
                    }
                    ComingSoonPromoType.PARTIAL -> {
                        // Unlike VOUCHER PARTIAL, this branch also logs a view event when the card
                        // is created.
                        mFirebaseAnalytics.logEvent("visualizza_voucher_amps", "Visualizzazione della pagina con banner", getVoucherExtraParams(promotion))
                        binding.title.text =
                            getRemoteString(resources, R.string.label_voucher_amps_coming_soon_partial_title)
                        val promoCodes = getPromoCodes(promotion)
                        // The AMPS stages use their own coupon templates. The same precondition
                        // applies: the template must produce text that contains promoCodes.
                        val promoText = String.format(
                            getRemoteString(
                                resources, R.string.label_voucher_amps_coming_soon_partial_coupon),
                            promoCodes
                        )
                        val codePromo = SpannableString(promoText)
                        val fontSan = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.source_sans_pro_black)
                        codePromo.setSpan(
                            CustomTypefaceSpan("", fontSan!!),
                            codePromo.indexOf(promoCodes),
                            codePromo.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.labelIdentifier.text = codePromo
                        binding.labelIdentifier.visibility = View.VISIBLE
                        binding.requestVoucher.text = getRemoteString(resources, R.string.label_voucher_amps_coming_soon_partial_request_another)
                        binding.requestVoucher.visibility = View.VISIBLE
                        val string = SpannableString(getRemoteString(resources, R.string.label_voucher_amps_coming_soon_partial_plus_info))
                        string.setSpan(
                            UnderlineSpan(),
                            0,
                            string.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.moreInfo.text = string
                        binding.moreInfoContainer.setOnClickListener {
                            mFirebaseAnalytics.logEvent("info_voucher", "Click su Maggiori informazioni")
                            // The AMPS info page has only a customer-service dial action.
                            buttonClick(false, infoAMPSPage)
                        }
                        binding.moreInfo.visibility = View.VISIBLE
                        binding.moreInfoContainer.visibility = View.VISIBLE
                        binding.button.text = getRemoteString(resources, R.string.label_voucher_amps_coming_soon_partial_request_cta)
                        binding.button.setOnClickListener {
                            // This is the same event name as the VOUCHER partial retry, with no
                            // separate AMPS name.
                            mFirebaseAnalytics.logEvent("restart_voucher", "Click su 'Richiedi voucher parziale'", getVoucherExtraParams(promotion))
                            buttonClick(true, null)
                        }
                    }
                    ComingSoonPromoType.TOTAL -> {
                        // The AMPS TOTAL layout matches VOUCHER TOTAL, but it uses AMPS strings,
                        // its own event names and totalPage.
                        mFirebaseAnalytics.logEvent("visualizza_voucher_amps", "Visualizzazione della pagina con banner", getVoucherExtraParams(promotion))
                        binding.title.text =
                            getRemoteString(resources, R.string.label_voucher_amps_coming_soon_total_title)
                        val promoCodes = getPromoCodes(promotion)
                        val promoText = String.format(
                            getRemoteString(
                                resources, R.string.label_voucher_amps_coming_soon_total_coupon),
                            promoCodes
                        )
                        val codePromo = SpannableString(promoText)
                        val fontSan = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.source_sans_pro_black)
                        codePromo.setSpan(
                            CustomTypefaceSpan("", fontSan!!),
                            codePromo.indexOf(promoCodes),
                            codePromo.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.labelIdentifier.text = codePromo
                        binding.labelIdentifier.visibility = View.VISIBLE
                        binding.requestVoucher.visibility = View.GONE
                        binding.moreInfo.visibility = View.GONE
                        binding.moreInfoContainer.visibility = View.GONE
                        binding.agencyContact.text =  getRemoteString(resources, R.string.label_voucher_amps_coming_soon_total_agency)
                        binding.agencyContact.visibility = View.VISIBLE
                        binding.button.text = getRemoteString(resources, R.string.label_voucher_amps_coming_soon_total_plus_info)
                        binding.button.setOnClickListener {
                            mFirebaseAnalytics.logEvent("info_button_voucher_amps", "Maggiori informazioni")
                            // Opens totalPage, whose action dials the AMPS assistance number
                            // instead of contacting an agency.
                            buttonClick(false, totalPage)
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Nothing happens when the agent list is null. Every agent yields exactly one entry, so
     * duplicate numbers are listed more than once. An empty list dials nothing.
     */
    internal fun contactAgency() {
        // Trova tutti i numeri
        var sublist: Array<out String>? = null
        // Each agent is mapped in list order, so a dialog item's index matches the agent's
        // position in the list.
        ProfileStore.getInstance().agentList?.let { agentList ->
            sublist = agentList.map {
                // The plain let here, without a safe call, runs even when phoneContacts or
                // localNumber is null. Both cases fall through to the fallback number. For
                // example, [" 0123 ", null] with isAai false becomes ["0123", the AMPS phone].
                it.phoneContacts?.localNumber.let {
                    // isAai is read only when an agent has no local number. A null answer there
                    // throws because of !!.
                    it?.trim() ?: if (ProfileStore.getInstance().isAai!!) {
                        getRemoteString(resources, R.string.label_chat_clippy_AAI_phone)
                    } else {
                        getRemoteString(resources, R.string.label_chat_clippy_AMPS_phone)
                    }
                }
            }.toTypedArray()

            // With two or more numbers, the user picks one from a dialog. With exactly one, it is
            // dialed directly.
            if (sublist!!.size > 1) {
                AlertDialog.Builder(context)
                    .setTitle(getRemoteString(resources, R.string.label_sidemenu_agent_card_action_sheet_title))
                    .setItems(sublist) { dialog, which ->
                        Utils.openDialer(context, sublist!![which])
                        // The dialog is dismissed after the dialer has been asked to open. The
                        // negative button has a null listener, so it only closes the dialog.
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        getRemoteString(resources, R.string.label_bulk_action_cancel_action),
                        null
                    )
                    .show()
            } else {
                sublist!!.firstOrNull()?.let { Utils.openDialer(context, it) }
            }
        }
    }

    /**
     * Only codes in REQUESTED status are kept. Uppercasing with Locale.ROOT keeps the result
     * independent of the device language; a Turkish locale, for example, would change how "i" is
     * converted. A null identifier is written as the text "null" by joinToString, so [ab1, null]
     * becomes "AB1; null". No matching codes give an empty string.
     */
    private fun getPromoCodes(promotion: Promotion): String {
        return promotion.promocodes
            .filter { code ->  code.status == PromotionStatus.REQUESTED }
            .map { it.identifier?.uppercase(Locale.ROOT) }
            .joinToString("; ")
    }

}
