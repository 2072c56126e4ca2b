/*
 * Shows a slider for choosing how much of a policy to redeem, partially or totally, and moves on
 * to a summary screen with the chosen amount. newInstance stores the policy and its redemption
 * value, truncated to Int, in the arguments. onViewCreated reads them, sets the slider's maximum
 * and wires the slider, the amount toggle, the text field and the buttons. Every change of amount
 * goes through getProgress, which rebuilds the summary rows and labels and clamps the value to the
 * maximum. The toggle, focus and Enter-key listeners share one local isEditable flag that decides
 * whether the read-only amount or the editable field is showing.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.onSoftKeyboardOpenListener
import it.daltalor.app.axa.com.daltalor.common.showKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRiscattiAaiBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyListElement
import it.daltalor.app.axa.com.daltalor.profile.InfoAnalyticsFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.text.DecimalFormat

class FragmentRiscattiAAI : BaseFragment() {

    /**
     * Null until onViewCreated reads it from the arguments, so getProgress reads it only through
     * safe calls.
     */
    private var policy: Policy? = null
    /**
     * Assigned in onCreateView; every other method relies on it having been inflated first.
     */
    private lateinit var binding: FragmentRiscattiAaiBinding

    /**
     * Looked up by id in onViewCreated and hidden both while editing the amount and while the soft
     * keyboard is open.
     */
    private lateinit var bottomContainer: LinearLayout
    private lateinit var bottomLine: View

    /**
     * Used only for typed text containing a comma, and it uses the default locale's separators. In
     * a locale whose grouping separator is a comma, "1,500" parses to 1500.
     */
    private val formatterEdit = DecimalFormat("#,###.##")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRiscattiAaiBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Updates the slider labels and the policy summary for the given amount and returns the
     * effective amount (the maximum when a total redemption is selected).
     */
    private fun getProgress(value: Float): Float {
        // Strictly below the maximum counts as partial; equal or above counts as total and is
        // clamped. With a maximum of 10000, 9999.5 returns 9999.5, while 10000 and 12000 both
        // return 10000.
        return if (value < binding.slider.getMaxFloat()) {
            val refundType = getRemoteString(resources, R.string.label_policy_refund_type_partial_title)
            // Keeps the label's first part, the formatted total, and swaps only the caption; a
            // null label stays null.
            binding.slider.endLabel = binding.slider.endLabel?.copy(second = getRemoteString(resources, R.string.label_policy_refund_config_threshold_total_refund_title))

            // The pension flag is checked before lsCollettive; both pick the same help texts in
            // either branch, and only the fallback differs.
            val labelTextId = when {
                policy?.inadequatePensionProduct == true -> R.string.label_help_refund_text_previdenza_aai_amps
                policy?.lsCollettive == true -> R.string.label_help_refund_text_collettive_aai_amps
                else -> R.string.label_help_partial_refund_text
            }

            // A new dialog fragment is built on every call and captured by the row's click lambda.
            val moreInfoFragment = InfoAnalyticsFragment.newInstance(
                    R.string.label_help_partial_refund_title,
                    R.drawable.generic,
                    labelTextId,
                    R.string.label_help_partial_refund_primary_button)

            // Cleared first because this runs on every slider move; otherwise rows would pile up
            // instead of staying at three.
            binding.elementContainer.removeAllViews()
            binding.elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name, policy?.policyName))
            binding.elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policy?.policyNumber))
            binding.elementContainer.addView(
                    PolicyListElement(context).setUp("TIPO DI RISCATTO", refundType) {
                        fragmentInteractionListener?.nav?.openDialog(moreInfoFragment)
                    })
            value
        } else {
            val refundType = getRemoteString(resources, R.string.label_policy_refund_type_total_title)
            binding.slider.endLabel = binding.slider.endLabel?.copy(second = getRemoteString(resources, R.string.label_policy_refund_config_total_refund_title))

            val labelTextId = when {
                policy?.inadequatePensionProduct == true -> R.string.label_help_refund_text_previdenza_aai_amps
                policy?.lsCollettive == true -> R.string.label_help_refund_text_collettive_aai_amps
                else -> R.string.label_help_total_refund_text
            }

            val moreInfoFragment = InfoAnalyticsFragment.newInstance(
                    R.string.label_help_total_refund_title,
                    R.drawable.generic,
                    labelTextId,
                    R.string.label_help_total_refund_primary_button)

            binding.elementContainer.removeAllViews()
            binding.elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name, policy?.policyName))
            binding.elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policy?.policyNumber))
            binding.elementContainer.addView(
                    PolicyListElement(context).setUp("TIPO DI RISCATTO", refundType) {
                        fragmentInteractionListener?.nav?.openDialog(moreInfoFragment)
                    })
            // Returns the maximum, not the input, so callers display the clamped amount.
            binding.slider.getMaxFloat()
        }
    }

    /**
     * Inverse of showEditableField: brings back the read-only amount and the footer.
     */
    private fun hideEditableField() {
        bottomContainer.visibility = View.VISIBLE
        bottomLine.visibility = View.VISIBLE
        binding.amountContainer.visibility = View.VISIBLE
        binding.amountEditableContainer.visibility = View.GONE
    }

    /**
     * False sets the light-status-bar flag and true clears it, using bitwise operations so other
     * flags survive; nothing changes below API 23.
     */
    private fun setSystemBarTheme(activity: Activity, pIsDark: Boolean) {
        // Fetch the current flags.
        val lFlags = activity.window.decorView.systemUiVisibility
        // Update the SystemUiVisibility dependening on whether we want a Light or Dark theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.decorView.systemUiVisibility = if (pIsDark) lFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else lFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun setToolbar() {
        val upArrow = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black)
        if (upArrow != null) {
            // mutate() keeps the tint from leaking into other drawables loaded from the same
            // resource.
            val wrappedDrawable = upArrow?.mutate()?.let { DrawableCompat.wrap(it) }
            if (wrappedDrawable != null) {
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(requireContext(), R.color.main_blue))
                binding.toolbar.navigationIcon = wrappedDrawable
            }
        }

        // The cast throws if the host activity is not an AppCompatActivity.
        val activity = (activity as AppCompatActivity)
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title = getRemoteString(resources, R.string.label_policy_refund_config_nav_title)

        this.activity?.let { setSystemBarTheme(it, false) }

        binding.toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    private fun showEditableField() {
        bottomContainer.visibility = View.GONE
        bottomLine.visibility = View.GONE
        binding.amountContainer.visibility = View.GONE
        binding.amountEditableContainer.visibility = View.VISIBLE
    }

    /**
     * setToolbar runs first, and the footer views are found before any listener that toggles them
     * is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()

        bottomContainer = view.findViewById(R.id.buttonsContainer)
        bottomLine = view.findViewById(R.id.separator_footer)

        policy = arguments?.getParcelable(POLICY)
        // The getInt default of -1 is turned into null, so a missing threshold skips the marker
        // below.
        val threshold = arguments?.getInt(THRESHOLD, -1).takeIf { it != -1 }
        // Throws if arguments are null; if TOTAL is missing, getInt yields 0.
        val total = arguments?.getInt(TOTAL)!!.toFloat()

        // The maximum must be set before getProgress(0f), which compares against it. With a total
        // of 0, 0 is not below 0, so the rows start in the total state.
        binding.slider.setMax(total)
        binding.slider.progress = getProgress(0f).toInt()

        binding.slider.riscattoTotale = total

        binding.slider.startLabel = "0"

        // Written after getProgress(0f), so it replaces the end label that call produced.
        binding.slider.endLabel = Pair(formatCurrency(total.toDouble()).toString(),
                getRemoteString(resources, R.string.label_policy_refund_config_threshold_total_refund_title))

        binding.amount.text = formatCurrency(binding.slider.progress.toDouble(), null, false, true).toString()

        if (threshold != null) {
            if (threshold > 0) {
                // The marker sits at 70% of the slider maximum (10000 gives 7000), while its label
                // shows the formatted threshold argument.
                binding.slider.threshold = (binding.slider.getMaxFloat()*.7).toInt()
                binding.slider.thresholdLabel = (Pair(formatCurrency(threshold.toDouble(), null, false, true) ?: "-",
                        getRemoteString(resources, R.string.label_policy_refund_config_threshold_partial_refund_title)))
            }
        }

        // Stays disabled until the slider callback reports a progress above zero.
        binding.btnNext.isEnabled = false

        // Each slider change reformats the amount through getProgress, which also rebuilds the
        // summary rows.
        binding.slider.onProgressChange = { progress ->
            binding.amount.text = formatCurrency(getProgress(progress).toDouble(), null, false, true) ?: "-"
            binding.btnNext.isEnabled = progress > 0f
        }

        // True means the read-only amount is showing, so the next tap opens the editor; the focus
        // listener resets it as well.
        var isEditable = true
        binding.toggleAmount.setOnClickListener {
            try {
                if (isEditable) {
                    isEditable = false
                    showEditableField()
                    view.showKeyboard()
                    binding.amountEditable.setText(formatCurrency(getProgress(binding.slider.getValue()).toDouble(), null, false, true) ?: "-")
                    binding.amountEditable.requestFocus()
                } else {
                    isEditable = true
                    hideEditableField()
                    hideKeyboard(view = view)
                    val value = (binding.amountEditable.text).toString()

                    // A parse failure, a ParseException or a NumberFormatException, falls into the
                    // catch below, which returns to read-only mode without touching the slider.
                    val floatValue = if (value.contains(",")) {
                        formatterEdit.parse(value).toFloat()
                    } else {
                        value.toFloat()
                    }

                    // Progress takes the truncated value, but the displayed amount comes from the
                    // untruncated float clamped by getProgress. With a maximum of 10000, typing
                    // "12000" shows 10000.
                    binding.slider.progress = floatValue.toInt()
                    binding.slider.progressValidate()
                    binding.amount.text = formatCurrency(getProgress(floatValue).toDouble(), null, false, true) ?: "-"
                }
            } catch (e: Exception) {
                isEditable = true
                hideEditableField()
                hideKeyboard(view = view)
            }
        }

        // Losing focus restores the same layout as hideEditableField and resets the flag, so the
        // next toggle tap opens the editor again.
        binding.amountEditable.setOnFocusChangeListener { _v, hasFocus ->
            if (!hasFocus) {
                binding.slider.progressValidate()
                binding.amountEditableContainer.visibility = View.GONE
                binding.amountContainer.visibility = View.VISIBLE
                bottomContainer.visibility = View.VISIBLE
                bottomLine.visibility = View.VISIBLE
                hideKeyboard(view = view)
                isEditable = true
            }
        }

        // Enter on key-down commits the typed value by simulating a toggle tap; returning false
        // leaves the event unconsumed.
        binding.amountEditable.setOnKeyListener { _v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                binding.toggleAmount.callOnClick()
            false
        }

        binding.btnNext.setOnClickListener {
            // The par/tot choice uses the same below-maximum rule as getProgress and only shapes
            // the analytics event name.
            val type = if (binding.slider.progress < binding.slider.getMaxFloat()) "par" else "tot"
            mFirebaseAnalytics?.logEvent("risc_${type}_prosegui_aai", "Dettaglio riscatto clic su prosegui",
                mapOf("valore" to binding.amount.text.toString()))
            // Passes the integer slider progress and the total; policy!! throws if the arguments
            // held no policy.
            val fragmentToGo = RiepilogoRichiestaFragment.newInstance(
                    policy!!, binding.slider.progress.toDouble(), total.toDouble())
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(fragmentToGo)
        }
        binding.btnCancel.setOnClickListener {
            fragmentInteractionListener?.nav?.popBack()
        }

        // The footer is hidden while the soft keyboard is open and shown again when it closes.
        activity?.let { activity ->
            onSoftKeyboardOpenListener(activity) { isOpen ->
                if (isOpen) {
                    bottomContainer.visibility = View.GONE
                    bottomLine.visibility = View.GONE
                } else {
                    bottomContainer.visibility = View.VISIBLE
                    bottomLine.visibility = View.VISIBLE
                }
            }
        }
    }
    companion object {
        /**
         * Argument keys shared by newInstance and onViewCreated; only onViewCreated reads
         * THRESHOLD.
         */
        private const val TOTAL = "TOTAL"
        private const val THRESHOLD = "THRESHOLD"
        private const val POLICY = "POLICY"
        @JvmStatic
        fun newInstance(policy: Policy): FragmentRiscattiAAI {
            return FragmentRiscattiAAI().apply {
                // Converted to Float and truncated, so 1234.56 becomes 1234; the !! below throws
                // if the redemption or its value is null.
                val redemption = policy.redemption?.redemptionValue?.let {
                    it.toFloat().toInt()
                }
                val total: Int = redemption!!

                arguments = Bundle().apply {
                    putParcelable(POLICY, policy)
                    putInt(TOTAL, total)
                }
            }
        }
    }

}
