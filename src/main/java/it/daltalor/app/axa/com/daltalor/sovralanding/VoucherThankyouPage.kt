/*
 * Shows the result page after a voucher request, with one of three layouts chosen by a type
 * string: full success, partial failure (a list of failed items), or full failure. `newInstance`
 * packs the type, promotion, item list, singular flag and email into the fragment's arguments.
 * `onCreateView` reads them back into the fields, so it must run before `onViewCreated`, which
 * reads those `lateinit` fields to fill the image, title, subtitle and buttons and to log
 * analytics. Every button that leaves the page clears the `BFFService` caches first and then makes
 * a new `SovraLanding` the root fragment.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.getVoucherExtraParams
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentVoucherThankyoupageBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.Promotion

import daltalor.graphql.api.type.PromotionType

class VoucherThankyouPage : BaseFragment() {

    private lateinit var binding: FragmentVoucherThankyoupageBinding
    /**
     * Public, but only set from the arguments in `onCreateView`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var promotion: Promotion
    private lateinit var email: String
    private lateinit var type: String
    private var list: ArrayList<String>? = null
    /**
     * The `true` default is always overwritten in `onCreateView`; it picks singular or plural
     * wording on both failure pages.
     */
    private var isSingulr = true


    /**
     * The type constants are compared by string value in `onViewCreated`, and so is `NEW_LINE`,
     * which puts a blank line between paragraphs of the subtitle.
     */
    companion object {
        const val ALL_KO = "ALL_KO"
        const val ALL_OK = "ALL_OK"
        const val ANY_KO = "ANY_OK"
        const val NEW_LINE = "\n\n"

        /**
         * `list` and `email` may be null: the success page uses only `email`, and only the
         * partial-failure page reads `list`.
         */
        fun newInstance(
            type: String, promotion: Promotion, list: ArrayList<String>? = null,
            isSingulr: Boolean = true, email: String? = null
        ) = VoucherThankyouPage().apply {
            arguments = Bundle().apply {
                putString("TYPE", type)
                putString("email", email)
                putBoolean("isSingulr", isSingulr)
                putStringArrayList("ITEMS", list)
                putParcelable("PROMOTION", promotion)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoucherThankyoupageBinding.inflate(inflater, container, false)
        // A missing type falls back to `ALL_KO`, so it lands in the `else` branch of
        // `onViewCreated`, as does any unknown string.
        type = arguments?.getString("TYPE") ?: ALL_KO
        list = arguments?.getStringArrayList("ITEMS")
        // `!!` throws only when `arguments` is null; a missing key reads as `false`, which gives
        // the plural wording.
        isSingulr = arguments?.getBoolean("isSingulr")!!
        // A missing email becomes empty; only the success page shows it.
        email = arguments?.getString("email") ?: ""
        // The promotion must be present; without it the `!!` throws here, before any view logic
        // runs.
        promotion = arguments?.getParcelable("PROMOTION")!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The number is used only by the green-number button on the two failure pages; it checks
        // for `VOUCHER`, so every other type, `VOUCHER_AMPS` included, gets the amps number.
        val number = if (promotion.type == PromotionType.VOUCHER)
            resources.getRemoteString(R.string.label_voucher_cta_call_number_aai)
        else
            resources.getRemoteString(R.string.label_voucher_cta_call_number_amps)

        // The back button does the same as the primary buttons below, clear caches then reset to
        // the landing, but logs no event.
        binding.btnBack.setOnClickListener {
            BFFService.getInstance(requireContext()).clearCaches()
            fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

        // Only `VOUCHER_AMPS` switches the event labels and description texts to the amps ones;
        // this test differs from the one for `number` above.
        val isAmps = promotion.type == PromotionType.VOUCHER_AMPS
        when (type) {
            ALL_OK -> {
                //OK
                val label = if (isAmps) "richiestaOK_voucher_amps"
                            else "richiestaOK_voucher"
                mFirebaseAnalytics?.logEvent(label,"Visualizzazione pagina di OK",getVoucherExtraParams(promotion))

                binding.image.setImageResource(R.drawable.ic_symbol_check)
                // Only top padding is set, pushing the check icon down on the success page alone.
                binding.image.setPadding(0, resources.getDimension(R.dimen.padding80).toInt(), 0, 0)
                binding.title.text =
                    resources.getRemoteString(R.string.label_title_voucher_success_page)

                val descr2 =
                    if (isAmps)
                        resources.getRemoteString(R.string.label_title_voucher_AMPS_descr2)
                    else resources.getRemoteString(R.string.label_title_voucher_descr2)
                val descr3 =
                    if (isAmps)
                        resources.getRemoteString(R.string.label_title_voucher_AMPS_descr3)
                    else resources.getRemoteString(R.string.label_title_voucher_descr3)

                // Reads as descr1, the email in bold, descr2, a blank line, then descr3; an empty
                // email still adds an empty bold span.
                binding.subtitle.text = TextUtils.concat(
                    resources.getRemoteString(R.string.label_title_voucher_descr1),
                    email.bold(requireContext()),
                    descr2,
                    NEW_LINE,
                    descr3
                )
                binding.btnPrimary.text =
                    resources.getRemoteString(R.string.label_title_cta_voucher)
                binding.btnPrimary.setOnClickListener {
                    val label = if (isAmps) "tornaHP_parziale_voucher_amps"
                                else "tornaHP_parziale_voucher"
                    mFirebaseAnalytics?.logEvent(label,"Click su 'Torna alla homepage'",getVoucherExtraParams(promotion))

                    BFFService.getInstance(requireContext()).clearCaches()
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                }
            }

            ANY_KO -> {
                //ANY KO
                val label = if (isAmps) "richiestako_voucher_amps"
                else "richiestako_voucher"
                mFirebaseAnalytics?.logEvent(label,"Visualizzazione pagina di KO",getVoucherExtraParams(promotion))

                binding.image.setImageResource(R.drawable.errorevat)
                binding.title.text =
                    resources.getRemoteString(R.string.label_title_voucher_ko_page)

                // Starts with a space so the first item doesn't touch the end of `descr1`.
                val sb = SpannableStringBuilder(" ")
                list?.forEachIndexed { index, it ->
                    sb.append(it.bold(requireContext()))
                    // Items are joined by " e " and the last is followed by a space:
                    // `["A","B","C"]` gives " A e B e C ". A null or empty list leaves just " ".
                    sb.append(if (index < list?.size!! - 1) " e " else " ")
                }
                // This page reuses the full-failure descr1 strings, then adds the failed items and
                // a partial-failure descr2.
                val descr1 = if (isSingulr)
                    resources.getRemoteString(R.string.label_voucher_all_ko_page_singular_descr1)
                else
                    resources.getRemoteString(R.string.label_voucher_all_ko_page_plural_descr1)

                val descr2 = if (isSingulr)
                    resources.getRemoteString(R.string.label_voucher_semi_ko_page_singular_descr2)
                else
                    resources.getRemoteString(R.string.label_voucher_semi_ko_page_plural_descr2)

                binding.subtitle.text =
                    TextUtils.concat(
                        descr1,
                        sb,
                        descr2,
                        NEW_LINE,
                        resources.getRemoteString(R.string.label_voucher_all_ko_page_support_descr)
                    )
                binding.btnPrimary.text =
                    resources.getRemoteString(R.string.label_title_voucher_ko_cta_retry)

                binding.btnGreenNumber.apply {
                    visibility = View.VISIBLE
                    // The label is the fixed prefix plus the number chosen above; the drawable
                    // goes with the text.
                    setText("NUMERO VERDE: $number", R.drawable.ic_phone_green)
                    setOnClickListener{
                        val label = if (isAmps) "richiestako_numero_verde_voucher_amps"
                        else "richiestako_numero_verde_voucher"
                        mFirebaseAnalytics?.logEvent(label,"Contatta numero verde",getVoucherExtraParams(promotion))

                        // The view's own context is used to open the dialer with `number`.
                        Utils.openDialer(binding.btnGreenNumber.context, number)
                    }
                }

                // On this page "retry" goes back to the landing root after clearing caches, the
                // same navigation as the back button.
                binding.btnPrimary.setOnClickListener {
                    mFirebaseAnalytics?.logEvent("riprova_voucher","Click su Riprova",getVoucherExtraParams(promotion))
                    BFFService.getInstance(requireContext()).clearCaches()
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                }
            }

            else -> {
                //ALL KO
                binding.image.setImageResource(R.drawable.errorevat)
                binding.title.text =
                    resources.getRemoteString(R.string.label_title_voucher_ko_page)

                val descr1 = if (isSingulr)
                    resources.getRemoteString(R.string.label_voucher_all_ko_page_singular_descr1)
                else
                    resources.getRemoteString(R.string.label_voucher_all_ko_page_plural_descr1)
                // Has no item list and no descr2: just descr1, a blank line and the support text.
                binding.subtitle.text =
                    TextUtils.concat(
                        descr1,
                        NEW_LINE,
                        resources.getRemoteString(R.string.label_voucher_all_ko_page_support_descr)
                    )


                binding.btnPrimary.text =
                    resources.getRemoteString(R.string.label_title_voucher_ko_cta_retry)
                binding.btnGreenNumber.apply {
                    visibility = View.VISIBLE
                    setText("NUMERO VERDE: $number", R.drawable.ic_phone_green)
                    setOnClickListener{
                        Utils.openDialer(binding.btnGreenNumber.context, number)
                    }
                }

                // Logs the same "riprova_voucher" event as the partial-failure page, so the two
                // failure pages can't be told apart by this event alone.
                binding.btnPrimary.setOnClickListener {
                    mFirebaseAnalytics?.logEvent("riprova_voucher","Click su Riprova",getVoucherExtraParams(promotion))
                    BFFService.getInstance(requireContext()).clearCaches()
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                }
            }
        }
    }
}
