/*
 * Shows a summary of a policy redemption request before it is confirmed, then sends it through the
 * channel that fits the policy. newInstance stores the policy and the partial and total amounts in
 * the arguments. onViewCreated reads them back, treats unequal amounts as a partial redemption and
 * equal ones as a total one, and fills the toolbar, summary rows, call-to-action text and alert
 * box. The confirm button routes by policy flags to a collective form, a pension form, a life web
 * form, or a direct request through sendRedemption. Network calls run on the io scheduler, and
 * outcomes are reported to analytics with the formatted amount.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationFragment
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationType
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRiepilogoRiscattiBinding
import it.daltalor.app.axa.com.daltalor.networking.RedeemSendRequest
import it.daltalor.app.axa.com.daltalor.networking.RedemptionsServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.RenewalsServiceImpl
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyListElement
import it.daltalor.app.axa.com.daltalor.profile.InfoAnalyticsFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import java.text.DecimalFormat

/**
 * Expects to be created through newInstance, because onViewCreated reads every input from its
 * arguments Bundle. When those arguments are absent, it falls back to a null policy and 0.0
 * amounts.
 */
class RiepilogoRichiestaFragment : BaseFragment() {


    /**
     * Set in onCreateView. setToolbar and every view access in onViewCreated rely on it, so they
     * must run only after inflation.
     */
    private lateinit var binding: FragmentRiepilogoRiscattiBinding

    companion object {
        private const val TAG = "RiepilogoRichiestaF"

        /**
         * Shared by the summary rows and analytics: two fixed decimals, thousands grouping and a
         * trailing euro sign, with separators taken from the default locale. For example, 1500.0
         * gives 1,500.00 € where the comma groups thousands.
         */
        val format = DecimalFormat("#,##0.00 €")
        private const val SPACE = " "

        /**
         * Argument keys written by newInstance and read back in onViewCreated; both sides must use
         * the same constants.
         */
        private const val POLICY = "POLICY"
        private const val IMPORTO_RISCATTO_PARZIALE = "IMPORTO_RISCATTO_PARZIALE"
        private const val IMPORTO_RISCATTO_TOTALE = "IMPORTO_RISCATTO_TOTALE"

        @JvmStatic
        fun newInstance(
            policy: Policy,
            importo_parziale: Double,
            importo_totale: Double
        ): RiepilogoRichiestaFragment =
            RiepilogoRichiestaFragment().apply {
                // The amounts are stored as primitive doubles, so a missing key later reads back
                // as 0.0.
                arguments = Bundle().apply {
                    putParcelable(POLICY, policy)
                    putDouble(IMPORTO_RISCATTO_PARZIALE, importo_parziale)
                    putDouble(IMPORTO_RISCATTO_TOTALE, importo_totale)
                }
            }
    }


    /**
     * Acts only on API 23 and above, where the light status bar flag exists. Passing false sets
     * the flag so the status bar draws dark icons; passing true clears it. Other visibility flags
     * are kept because the bit is combined into the current value.
     */
    private fun setSystemBarTheme(pActivity: Activity, pIsDark: Boolean) {
        var flags = pActivity.window.decorView.systemUiVisibility // get current flag

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!pIsDark) {
                // set bit -> dark icons
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() //clear bit -> light icons

            pActivity.window.decorView.systemUiVisibility = flags
        }
    }

    private fun setToolbar() {
        // The drawable is mutated before tinting, so the main_blue tint applies to this copy and
        // not to the state shared with other users of the same resource.
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black)?.let {
            DrawableCompat.wrap(it.mutate())?.let { drawable ->
                DrawableCompat.setTint(
                    drawable,
                    ContextCompat.getColor(requireContext(), R.color.main_blue)
                )
                binding.toolbar.navigationIcon = drawable
            }
        }
        (activity as AppCompatActivity).let {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.setHomeButtonEnabled(true)
            it.supportActionBar?.title =
                getRemoteString(resources, R.string.label_policy_refund_config_nav_title)
            activity?.let { act ->
                setSystemBarTheme(act, false)
            }
        }
        // The back arrow steps back one screen, while the cancel button in onViewCreated calls
        // popBack instead.
        binding.toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    /**
     * Direct submission, used for policies with none of the special flags. The request carries the
     * partial amount and the total preview value; for a total redemption the two are equal. The
     * loading indicator shown here is hidden in both the success and error callbacks.
     */
    @SuppressLint("CheckResult")
    private fun sendRedemption(
        policy: Policy?,
        importo_parziale: Double,
        importo_totale: Double
    ) {
        fragmentInteractionListener?.showLoading()

        // Unequal amounts mean a partial redemption. For 1500.0 of 4200.0, riscatto is par and
        // value is 1500.0. For 4200.0 of 4200.0, riscatto is tot and value is 4200.0.
        val riscatto = if (importo_parziale != importo_totale) "par" else "tot"
        val value = if (importo_parziale != importo_totale) importo_parziale else importo_totale

        // policy and its fullPolicyId must be non-null; otherwise !! throws here, after the
        // loading indicator has already been shown.
        val redeemSendRequest = RedeemSendRequest(
            amount = importo_parziale,
            previewPolicyValue = importo_totale,
            policyId = policy?.fullPolicyId!!
        )
        // The request runs on the io scheduler, and both callbacks are moved to the main thread,
        // which the UI changes inside them need.
        RenewalsServiceImpl.sendRedemption(redeemSendRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mFirebaseAnalytics?.let {
                    it.logEvent(
                        "risc_${riscatto}_success_page_amps",
                        "Success page riscatto",
                        mapOf("valore" to format.format(value))
                    )
                }
                fragmentInteractionListener?.hideLoading()
                // The collective flag is checked before the pension flag, so a policy with both
                // gets RENEWAL_COLLETTIVE; policies with neither get RENEWAL.
                val celebration = if (policy?.lsCollettive == true) {
                    CelebrationType.RENEWAL_COLLETTIVE
                } else if (policy?.inadequatePensionProduct == true) {
                    CelebrationType.RENEWAL_PREVIDENZA
                } else {
                    CelebrationType.RENEWAL
                }
                val celebrationFragment = CelebrationFragment.newInstance(
                    celebration,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )


                fragmentInteractionListener?.nav?.openDialog(celebrationFragment)


            }, {
                mFirebaseAnalytics?.let {
                    it.logEvent(
                        "risc_${riscatto}_ko_page_amps",
                        "KO page riscatto",
                        mapOf("valore" to format.format(value))
                    )
                }
                fragmentInteractionListener?.hideLoading()
                // On failure, a connection-failed dialog is shown, but only while the fragment
                // still has an activity.
                activity?.supportFragmentManager?.let {
                    InfoDialog.newInstance(
                        getRemoteString(
                            resources,
                            R.string.label_login_connection_failed_title
                        ),
                        getRemoteString(
                            resources,
                            R.string.label_login_connection_failed_body
                        ),
                        getRemoteString(
                            resources,
                            R.string.label_alert_ok
                        )
                    ).apply {
                        this.setOnClickListener { _, _ ->
                        }
                    }.show(it, "infoDialogTooltip")
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRiepilogoRiscattiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()

        // Missing arguments give a null policy and 0.0 amounts. With both amounts at 0.0 they
        // compare equal, so the screen shows a total redemption.
        val policy: Policy? = arguments?.getParcelable(POLICY)
        val importo_parziale = arguments?.getDouble(IMPORTO_RISCATTO_PARZIALE) ?: 0.0
        val importo_totale = arguments?.getDouble(IMPORTO_RISCATTO_TOTALE) ?: 0.0

        val redeemTypeTitle: String?
        val redeemTypeHelp: InfoAnalyticsFragment
        // The help text checks the pension flag before the collective flag. It uses the generic
        // partial or total text only when neither flag is set.
        if (importo_parziale != importo_totale) {
            val textHelp =
                if (policy?.inadequatePensionProduct == true) R.string.label_help_refund_text_previdenza_aai_amps else if (policy?.lsCollettive == true) R.string.label_help_refund_text_collettive_aai_amps else R.string.label_help_partial_refund_text
            redeemTypeTitle = getRemoteString(
                resources,
                R.string.label_policy_refund_type_partial_title
            )
            redeemTypeHelp = InfoAnalyticsFragment.newInstance(
                R.string.label_help_partial_refund_title,
                R.drawable.generic,
                textHelp,
                R.string.label_help_partial_refund_primary_button
            )
        } else {
            val textHelp =
                if (policy?.inadequatePensionProduct == true) R.string.label_help_refund_text_previdenza_aai_amps else if (policy?.lsCollettive == true) R.string.label_help_refund_text_collettive_aai_amps else R.string.label_help_total_refund_text
            redeemTypeTitle = getRemoteString(
                resources,
                R.string.label_policy_refund_type_total_title
            )
            redeemTypeHelp = InfoAnalyticsFragment.newInstance(
                R.string.label_help_total_refund_title,
                R.drawable.generic,
                textHelp,
                R.string.label_help_total_refund_primary_button
            )
        }

        // Rows are added in a fixed order: name, number, amount, redemption type, then the IBAN
        // only when the policy has one. The amount row always shows importo_parziale, which equals
        // the total in the total case.
        binding.elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_name,
                policy?.policyName
            )
        )
        binding.elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_number,
                policy?.policyNumber
            )
        )
        binding.elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_refund_confirm_policy_refund_amount_title,
                format.format(importo_parziale)
            )
        )
        // The info icon on the type row opens the help dialog prepared above for the partial or
        // total case.
        binding.elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_refund_confirm_policy_refund_type_title,
                redeemTypeTitle,
                infoIcon = {
                    fragmentInteractionListener?.nav?.openDialog(redeemTypeHelp)
                }
            )
        )
        policy?.redemption?.iban?.let { iban ->
            binding.elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_refund_confirm_policy_iban_title,
                    iban
                )
            )
        }

        // The CTA text joins four remote strings with spaces and bolds the second and fourth. The
        // second string is chosen by the partial or total case.
        binding.closePolicyCta.text =
            TextUtils.concat(
                getRemoteString(
                    resources,
                    R.string.label_policy_refund_confirm_exeed_max_amount_title0
                ),
                SPACE,
                getRemoteString(
                    resources,
                    if (importo_parziale != importo_totale) R.string.label_policy_refig_config_slider_bottom_text1 else R.string.label_policy_refig_config_slider_bottom_text2
                ).bold(requireContext()),
                SPACE,
                getRemoteString(
                    resources,
                    R.string.label_policy_refund_confirm_exeed_max_amount_title2
                ),
                SPACE,
                getRemoteString(
                    resources,
                    R.string.label_policy_refund_confirm_exeed_max_amount_title3
                ).bold(requireContext()),
                SPACE
            )
        // True for collective or inadequate pension products. It decides the phone number below
        // and, together with isAAI, whether the consent checkbox is shown.
        val aai = (policy?.lsCollettive ?: false) or (policy?.inadequatePensionProduct ?: false)
        policy?.let {

            // When aai holds, the AMPS number is chosen if isAMPS is true, even when isAAI is also
            // true. All other cases get the default number. The alert box is filled only when a
            // policy is present.
            val number = if (aai and it.isAMPS)
                getRemoteString(
                    resources,
                    R.string.label_claim_cta_call_text_amps
                )
            else if (aai and it.isAAI)
                getRemoteString(
                    resources,
                    R.string.label_claim_cta_call_text_aai
                )
            else
                getRemoteString(
                    resources,
                    R.string.label_policy_refund_confirm_alert_box_description_number
                )

            binding.summaryAlertContainer.message.text = TextUtils.concat(
                getRemoteString(
                    resources,
                    R.string.label_policy_refund_confirm_alert_box_description0
                ),
                SPACE,
                number.bold(requireContext()),
                SPACE,
                getRemoteString(
                    resources,
                    R.string.label_policy_refund_confirm_alert_box_description1
                ),
                SPACE
            )
        }

        // The button starts disabled so the user must tick the consent checkbox first; the
        // listener keeps the button in step with the checkbox.
        binding.btnConfirm.isEnabled = false
        binding.refoundConfirm.setOnCheckedChangeListener { _, isChecked ->
            binding.btnConfirm.isEnabled = isChecked
        }

        // AAI policies and special-flag policies skip the consent step. The checkbox and CTA are
        // hidden, the company valuation CTA is shown, and the button is enabled at once,
        // overriding the disabled state set above.
        if ((policy?.isAAI ?: false)
            or
            aai
        ) {
            binding.refoundConfirm.visibility = View.GONE
            binding.closePolicyCta.visibility = View.GONE
            binding.ctaCompanyValutation.visibility = View.VISIBLE
            binding.btnConfirm.isEnabled = true
        }

        binding.btnConfirm.setOnClickListener {


            val riscatto = if (importo_parziale != importo_totale) "par" else "tot"
            val value = if (importo_parziale != importo_totale) importo_parziale else importo_totale


            // The event name combines the redemption type and the channel; for example,
            // risc_par_riepilogo_prosegui_aai for a partial AAI request.
            mFirebaseAnalytics?.let {
                it.logEvent(
                    "risc_${riscatto}_riepilogo_prosegui_${if (policy?.isAAI == true) "aai" else "amps"}",
                    "Riepilogo riscatto clic su prosegui",
                    mapOf("valore" to format.format(value))
                )
            }
            // Routing order matters: collective first, then pension, then the AAI web form. Only
            // the remaining policies go straight to sendRedemption.
            if (policy?.lsCollettive == true) {
                openCollettiveModal(policy, importo_parziale, importo_totale)
            } else if (policy?.inadequatePensionProduct == true) {
                openPrevidenzaModal(policy, importo_parziale, importo_totale)
            } else if (policy?.isAAI == true) {
                openModalForm(policy, importo_parziale, importo_totale)
            } else {
                sendRedemption(policy, importo_parziale, importo_totale)
            }
        }
        binding.btnSummaryCancel.setOnClickListener {
            fragmentInteractionListener?.nav?.popBack()
        }
    }

    /**
     * Fetches the collective form fields and hands them to CollettiveFormOpener along with the
     * amounts and this fragment; errors go to CollettiveErrorLogger. policy must be non-null when
     * the fields arrive because of the !!. No loading indicator is shown, and no observeOn is
     * applied, unlike in openModalForm.
     */
    @SuppressLint("CheckResult")
    private fun openCollettiveModal(
        policy: Policy?,
        importo_parziale: Double?,
        importo_totale: Double?
    ) {
        RedemptionsServiceImpl.getFieldsCollettive().subscribeOn(Schedulers.io())
            .subscribe({
                CollettiveFormOpener(
                    importo_parziale,
                    importo_totale,
                    policy!!,
                    this
                )(it)
            }, {
                CollettiveErrorLogger(
                    it
                )
            })
    }

    /**
     * Used for AAI policies without special flags. It shows the loading indicator, fetches the
     * life form fields, and passes them to ModalFormReadyAction together with the PARTIAL or TOTAL
     * label, the par or tot analytics label and the amount. An error logs an aai KO event, hides
     * the loading indicator and shows an error dialog. Completion also hides the loading
     * indicator.
     */
    @SuppressLint("CheckResult")
    private fun openModalForm(
        policy: Policy?,
        importo_parziale: Double?,
        importo_totale: Double?
    ) {

        // riscatto uses the "PARTIAL"/"TOTAL" form for the form handler, while firebaseEventType keeps the
        // "par"/"tot" form used in analytics event names.
        val riscatto = if (importo_parziale != importo_totale) "PARTIAL" else "TOTAL"
        val firebaseEventType = if (importo_parziale != importo_totale) "par" else "tot"
        val value = if (importo_parziale != importo_totale) importo_parziale else importo_totale
        fragmentInteractionListener?.showLoading()
        RedemptionsServiceImpl.getFieldsVita().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ModalFormReadyAction(
                    policy,
                    riscatto,
                    importo_parziale,
                    this,
                    firebaseEventType,
                    value
                )(it)
            }, {
                mFirebaseAnalytics?.let {
                    it.logEvent(
                        "risc_${firebaseEventType}_ko_page_aai",
                        "KO page riscatto",
                        mapOf("valore" to format.format(value))
                    )
                }
                fragmentInteractionListener?.hideLoading()
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(
                        resources,
                        R.string.label_ongoing_alert_modify_profile_failed_title
                    ),
                    getRemoteString(resources, R.string.label_renew_life_error_webform)
                )

            }, {
                fragmentInteractionListener?.hideLoading()
            })
    }

    /**
     * Fetches the pension form fields on the io scheduler and passes them, with the amounts, the
     * policy and this fragment, to PrevidenzaOptionsAction. Unlike openModalForm, it shows no
     * loading indicator.
     */
    @SuppressLint("CheckResult")
    private fun openPrevidenzaModal(
        policy: Policy?,
        importo_parziale: Double?,
        importo_totale: Double?
    ) {
        // An error from fieldsPrevidenza is only logged, and no dialog is shown.
        RedemptionsServiceImpl.getFieldsPrevidenza().subscribeOn(Schedulers.io())
            .subscribe({
                PrevidenzaOptionsAction(
                    importo_parziale,
                    importo_totale,
                    policy,
                    this
                )(it)
            }, {
                Log.e(TAG, "getFieldsPrevidenza failed", it)
            })
    }
}
