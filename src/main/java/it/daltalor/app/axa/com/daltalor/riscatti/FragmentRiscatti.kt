/*
 * Shows a redemption amount picker for one policy: a slider from zero to the total redemption
 * value, an optional partial-redemption threshold, an amount that can also be typed, and buttons
 * to continue or cancel. newInstance packs the policy, threshold and total into the fragment
 * arguments, and onViewCreated reads them back, configures the slider and wires every listener.
 * Each slider or typed value passes through getProgress, which snaps values at or above the
 * threshold to the total and also rewrites the request-type label, the help dialog held in
 * infoFragment and the threshold warning. Continuing hands the policy, slider progress and total
 * to RiepilogoRichiestaFragment.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.onSoftKeyboardOpenListener
import it.daltalor.app.axa.com.daltalor.common.showKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRiscattiBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyListElement
import it.daltalor.app.axa.com.daltalor.profile.InfoAnalyticsFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.text.DecimalFormat

class FragmentRiscatti : BaseFragment() {

    /**
     * Inflated in onCreateView, so no member that touches the views may run before that.
     */
    private lateinit var binding: FragmentRiscattiBinding

    /**
     * Footer separator and button row, looked up in onViewCreated; they are hidden while the
     * amount editor or the soft keyboard is open.
     */
    private lateinit var bottomLine: View
    private lateinit var bottomContainer: LinearLayout

    private var policy: Policy? = null
    /**
     * Help dialog for the current partial or total case, rebuilt on every getProgress call and
     * opened by modalBtn.
     */
    private var infoFragment: DialogFragment? = null

    /**
     * Parses typed amounts that contain a comma, using the default locale's separators for the
     * pattern.
     */
    private val formatterEdit = DecimalFormat("#,##0.00")

    /**
     * Maps a raw amount to the one shown: at or above the threshold the total is returned,
     * otherwise the amount itself. With no threshold set the slider max is used, so only the full
     * total counts as total. Example: total 10000, threshold 8000, progress 8500 returns 10000;
     * progress 5000 returns 5000.
     */
    private fun getProgress(progress: Float, total: Float): Float {
        val threshold =
            binding.slider.threshold?.toFloat() ?: binding.slider.getMax().toFloat()
        // The threshold is truncated to an Int before the comparison, while progress stays a
        // Float.
        return if (progress >= threshold.toInt()) {
            binding.requestType.text = TextUtils.concat(
                getRemoteString(
                    resources,
                    R.string.label_policy_refig_config_slider_bottom_text0
                ), SPACE, getRemoteString(
                        resources,
                        R.string.label_policy_refig_config_slider_bottom_text2
                    ).bold(requireContext())
            )
            infoFragment = InfoAnalyticsFragment.newInstance(
                R.string.label_help_total_refund_title,
                R.drawable.generic,
                when {
                    policy?.inadequatePensionProduct == true -> R.string.label_help_refund_text_previdenza_aai_amps
                    policy?.lsCollettive == true -> R.string.label_help_refund_text_collettive_aai_amps
                    else -> R.string.label_help_total_refund_text
                },
                R.string.label_help_total_refund_primary_button
            )
            // The warning appears only when a real threshold exists, not when the max stands in
            // for it.
            if (binding.slider.threshold != null) binding.exceedingThreshold.visibility = VISIBLE
            total
        } else {
            infoFragment = InfoAnalyticsFragment.newInstance(
                R.string.label_help_partial_refund_title,
                R.drawable.generic,
                when {
                    policy?.inadequatePensionProduct == true -> R.string.label_help_refund_text_previdenza_aai_amps
                    policy?.lsCollettive == true -> R.string.label_help_refund_text_collettive_aai_amps
                    else -> R.string.label_help_partial_refund_text
                },
                R.string.label_help_partial_refund_primary_button
            )
            binding.requestType.text = TextUtils.concat(
                getRemoteString(
                    resources,
                    R.string.label_policy_refig_config_slider_bottom_text0
                ), SPACE, getRemoteString(
                        resources,
                        R.string.label_policy_refig_config_slider_bottom_text1
                    ).bold(requireContext())
            )
            // Hidden again so dropping back below the threshold clears a warning shown earlier.
            binding.exceedingThreshold.visibility = GONE
            progress
        }
    }

    /**
     * Returns to display mode: read-only amount and footer visible, editor hidden; the exact
     * reverse of showEditableField.
     */
    private fun hideEditableField() {
        bottomContainer.visibility = VISIBLE
        bottomLine.visibility = VISIBLE
        binding.amountContainer.visibility = VISIBLE
        binding.amountEditableContainer.visibility = GONE
    }

    private fun showEditableField() {
        bottomContainer.visibility = GONE
        bottomLine.visibility = GONE
        binding.amountContainer.visibility = GONE
        binding.amountEditableContainer.visibility = VISIBLE
    }

    /**
     * pIsDark true clears the light-status-bar flag and false sets it, leaving the other flags as
     * they were; on versions below M nothing changes.
     */
    private fun setSystemBarTheme(pActivity: Activity, pIsDark: Boolean) {
        // Fetch the current flags.
        val lFlags = pActivity.window.decorView.systemUiVisibility
        // Update the SystemUiVisibility depending on whether we want a Light or Dark theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pActivity.window.decorView.systemUiVisibility =
                if (pIsDark) {
                    lFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else {
                    lFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
        }
    }

    private fun setToolbar() {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black)
        if (drawable != null) {
            // mutate() keeps the tint from spreading to other users of the same drawable resource.
            val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
            if (wrappedDrawable != null) {
                DrawableCompat.setTint(
                    wrappedDrawable,
                    ContextCompat.getColor(requireContext(), R.color.main_blue)
                )
                binding.toolbar.navigationIcon = wrappedDrawable
            }
        }
        (activity as AppCompatActivity).also {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.setHomeButtonEnabled(true)
            it.supportActionBar?.title =
                getRemoteString(resources, R.string.label_policy_refund_config_nav_title)
        }
        // Passing false sets the light status bar flag.
        activity?.let { setSystemBarTheme(it, false) }
        binding.toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRiscattiBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Requires arguments with a TOTAL entry, as newInstance supplies; without arguments the !!
     * below throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        bottomContainer = view.findViewById(R.id.buttonsContainer)
        bottomLine = view.findViewById(R.id.separator_footer)
        policy = arguments?.getParcelable<Policy>(POLICY)
        // -1 marks an absent threshold, so it and a missing bundle both give null.
        val threshold = arguments?.getInt(THRESHOLD, -1).takeIf { it != -1 }
        val total = arguments?.getInt(TOTAL)!!.toFloat()
        binding.slider.setMax(total)
        // Runs before any threshold is assigned, so getProgress compares 0 with the max and takes
        // the partial branch unless the total is 0, setting the first label and help dialog.
        binding.slider.setProgress(getProgress(0f, total).toInt())
        binding.slider.riscattoTotale = total
        binding.slider.startLabel = "0"
        binding.slider.endLabel = (
            Pair(
                formatCurrency(total.toDouble()).toString(),
                getRemoteString(
                    resources,
                    R.string.label_policy_refund_config_threshold_total_refund_title
                )
            )
        )
        binding.amount.text =
            formatCurrency(binding.slider.getProgress().toDouble()).toString()
        // A threshold of 0 or less is ignored and the slider behaves as having none.
        if (threshold != null && threshold > 0) {
            // The slider threshold is placed at the passed threshold value, which is also used
            // for the label.
            binding.slider.threshold = threshold
            binding.slider.thresholdLabel = (
                Pair(
                    (formatCurrency(threshold.toDouble()) ?: "-"),
                    getRemoteString(
                        resources,
                        R.string.label_policy_refund_config_threshold_partial_refund_title
                    )
                )
            )
        }
        binding.btnNext.isEnabled = false
        // The label shows the snapped amount, while Next is enabled by the raw progress being
        // above zero.
        binding.slider.onProgressChange = {
            binding.amount.text = formatCurrency(getProgress(it, total).toDouble()) ?: "-"
            binding.btnNext.isEnabled = it > 0
        }
        // Shared by the toggle, focus and key listeners: true means display mode, so the next
        // toggle click opens the editor.
        var editable = true
        binding.toggleAmount.setOnClickListener {
            try {
                if (editable) {
                    editable = false
                    showEditableField()
                    view.showKeyboard()
                    // The editor is prefilled with the snapped current value, formatted as
                    // currency.
                    binding.amountEditable.setText(formatCurrency(
                        getProgress(
                            binding.slider.getValue(),
                            total
                        ).toDouble()) ?: "-")
                    binding.amountEditable.requestFocus()
                } else {
                    editable = true
                    hideEditableField()
                    hideKeyboard(view)
                    val inputText = binding.amountEditable.text.toString()
                    // Text with a comma goes through formatterEdit; otherwise plain Float parsing
                    // is used, e.g. "2500" gives 2500.0.
                    val inputValue = if (inputText.contains(","))
                        formatterEdit.parse(inputText).toFloat()
                    else
                        inputText.toFloat()

                    // Decimals are truncated when moved to the slider, e.g. 2500.75 becomes 2500.
                    binding.slider.setProgress(inputValue.toInt())
                    binding.slider.progressValidate()
                    // The label is computed from the typed value, not from the slider value after
                    // progressValidate.
                    binding.amount.text = formatCurrency(getProgress(inputValue, total).toDouble()) ?: "-"
                }
            } catch (e: Exception) {
                editable = true
                hideEditableField()
                hideKeyboard(view)
            }
        }

        // Losing focus returns to display mode without reading the typed text; only the toggle
        // applies it.
        binding.amountEditable.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (!b) {
                binding.slider.progressValidate()
                binding.amountEditableContainer.visibility = View.GONE
                binding.amountContainer.visibility = View.VISIBLE
                bottomContainer.visibility = View.VISIBLE
                bottomLine.visibility = View.VISIBLE
                hideKeyboard(view)
                editable = true
            }
        }

        binding.amountEditable.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // Enter while editing acts as a toggle click, which applies the typed value;
                // returning false lets the event carry on.
                binding.toggleAmount.callOnClick()
            }
            false
        }

        binding.modalBtn.setOnClickListener {
            infoFragment?.let {
                fragmentInteractionListener?.nav?.openDialog(it)
            }
        }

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

        // Builds the threshold warning as alternating plain and bold parts joined by spaces.
        binding.exceedingThreshold.message.text = TextUtils.concat(
            getRemoteString(
                resources,
                R.string.label_policy_refig_confirm_alert_box_description0
            ), SPACE,
            getRemoteString(
                    resources,
                    R.string.label_policy_refig_confirm_alert_box_description1
                ).bold(requireContext()), SPACE, getRemoteString(
                resources,
                R.string.label_policy_refig_confirm_alert_box_description2
            ), SPACE,
            getRemoteString(
                    resources,
                    R.string.label_policy_refig_confirm_alert_box_description3
                ).bold(requireContext()), SPACE,
            getRemoteString(
                resources,
                R.string.label_policy_refig_confirm_alert_box_description4
            ), SPACE,
            getRemoteString(
                    resources,
                    R.string.label_policy_refig_confirm_alert_box_description5
                ).bold(requireContext())
        )

        binding.btnNext.setOnClickListener {
            // Analytics tags the request "tot" only when progress is strictly above the threshold,
            // and "par" otherwise or when no threshold exists.
            val risc = if (binding.slider.threshold != null)
                if (binding.slider.getProgress() > binding.slider.threshold!!) "tot" else "par"
            else
                "par"
            mFirebaseAnalytics?.let { analytics ->
                analytics.logEvent(
                    "risc_${risc}_prosegui_amps",
                    "Dettaglio riscatto clic su prosegui",
                    mapOf("valore" to binding.amount.text.toString())
                )
            }
            // Passes the raw slider progress, not the snapped label value; policy must be present
            // or !! throws.
            val fragment = RiepilogoRichiestaFragment.newInstance(
                policy!!,
                binding.slider.getProgress().toDouble(),
                total.toDouble()
            )
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(fragment)
        }

        binding.btnCancel.setOnClickListener {
            fragmentInteractionListener?.nav?.popBack()
        }

        // Keeps the footer out of the keyboard's way by hiding it while the keyboard is open.
        activity?.onSoftKeyboardOpenListener {
            if (it) {
                bottomContainer.visibility = GONE
                bottomLine.visibility = GONE
            } else {
                bottomContainer.visibility = VISIBLE
                bottomLine.visibility = VISIBLE
            }
        }
    }

    companion object {
        private const val POLICY = "POLICY"
        private const val THRESHOLD = "THRESHOLD"
        private const val TOTAL = "TOTAL"
        /**
         * Public separator used between the concatenated label parts.
         */
        const val SPACE = " "

        /**
         * Use this factory method to create a new instance of
         * FragmentRiscatti using the provided parameters.
         *
         * @return A new instance of fragment FragmentRiscatti.
         */
        @JvmStatic
        fun newInstance(policy: Policy) =
            FragmentRiscatti().apply {
                // Both values are truncated to whole units, e.g. 1234.99 becomes 1234; a missing
                // redemption or value throws on !!.
                val _threshold = policy.redemption?.partialThresholdValue!!.toFloat().toInt()
                val _total = policy.redemption?.redemptionValue!!.toFloat().toInt()
                arguments = Bundle().apply {
                    putParcelable(POLICY, policy)
                    putInt(THRESHOLD, _threshold)
                    putInt(TOTAL, _total)
                }
            }
    }
}
