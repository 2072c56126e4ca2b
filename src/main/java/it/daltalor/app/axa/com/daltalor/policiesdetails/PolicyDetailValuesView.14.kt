package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.BeneficiariesBeneficiaryThird
import it.daltalor.app.axa.com.daltalor.viewmodels.Insured
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A LinearLayout that inflates a fixed layout into itself. Each setup call refills a dynamic
 * container, choosing what to show by policy type and box type. All three constructors end in the
 * same init block, so the view can be built from code or from XML.
 */
class PolicyDetailValuesView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Holds every row added by the show methods. Setup empties it first, so repeated calls do not
     * stack content.
     */
    private lateinit var elementContainer: LinearLayout
    /**
     * The beneficiary callback, stored by setup. It is lateinit, so reading it before the first
     * setup call throws UninitializedPropertyAccessException.
     */
    private lateinit var fallbackBenef: (BeneficiariesBeneficiaryThird) -> Unit
    /**
     * Assigned only through setupInsured, so that call must come before any code reads this field.
     */
    private lateinit var fallbackInsured: (List<Insured>) -> Unit
    private lateinit var fallbackOnOff: () -> Unit
    private lateinit var title: TextView

    init {
        // Passing this as the root attaches the inflated children directly to this view, which is
        // why the two findViewById calls below can resolve their ids.
        inflate(context, R.layout.layout_policy_details_values, this)
        elementContainer = findViewById(R.id.policyDetailsDynamicContainer)
        title = findViewById(R.id.policyDetailsValuesTitle)
    }

    /**
     * The update date in display form. Setup never clears it, so when updateTime is missing or
     * unparseable the value from an earlier call stays.
     */
    private var updateTimeFormatted: String? = null

    fun setup(
        title: String?,
        policy: Policy,
        type: PolicyDetailsBoxType = PolicyDetailsBoxType.NORMAL,
        beneficaryCallback: (BeneficiariesBeneficiaryThird) -> Unit
    ) {

        // Stored before any rows are built, so the show methods called below can already use it.
        fallbackBenef = beneficaryCallback
        // A null title hides the header. A non-null title only sets the text and does not change
        // visibility.
        if (title != null) this.title.text = title
        else this.title.visibility = View.GONE
        elementContainer.removeAllViews()

        // With df below, this pattern reorders a year-month-day string into day/month/year with
        // the same digits.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            // A null updateTime is replaced by an empty string, which makes parse throw
            // ParseException, so the catch skips the formatting step.
            val date: Date? = df.parse(policy.updateTime ?: "")
            val dateFormattedTime: String? = policy.updateTime
            // Formatting runs only for a non-empty updateTime, because an empty one has already
            // thrown during parse.
            if (dateFormattedTime?.isNotEmpty() == true) updateTimeFormatted =
                sdf.format(date ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // The dispatch has two levels. The policy type picks the family of show methods, and the
        // box type picks normal, renew (second argument true) or payment-summary rendering. Box
        // types not listed fall back to normal rendering.
        when (policy.type) {
            PolicyType.PROTECTION_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showProtectionValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showProtectionValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showProtectionValuesSummary(policy)
                    else -> showProtectionValues(policy, false)
                }
            }
            PolicyType.SAVINGS_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showSavingValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showSavingValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showSavingValuesSummary(policy)
                    else -> showSavingValues(policy, false)
                }

            }
            PolicyType.HOME_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showHomeValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showHomeValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showHomeValuesSummary(policy)
                    else -> showHomeValues(policy, false)
                }
            }
            PolicyType.AUTO_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showAutoValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showAutoValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showAutoValuesSummary(policy)
                    // Only the auto family handles TELEMATICS. Any other unlisted box type leaves
                    // the container empty after removeAllViews.
                    PolicyDetailsBoxType.TELEMATICS -> showAutoValuesTelematics(policy)
                    else -> {
                    }
                }
            }
            // Unit-link policies ignore the box type entirely.
            PolicyType.UNIT_LINK_PRODUCT -> showUnitLinkValues(policy)
            PolicyType.HEALTH_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showHealthValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showHealthValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showHealthValuesSummary(policy)
                    else -> showHealthValues(policy, false)
                }

            }
            PolicyType.WORKERS_COMPENSATION_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showWorkersCompensationValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showWorkersCompensationValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showWorkersCompensationValuesSummary(
                        policy
                    )
                    else -> showWorkersCompensationValues(policy, false)
                }
            }
            PolicyType.SRT_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showSRTValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showSRTValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showSRTValuesSummary(policy)
                    else -> showSRTValues(policy, false)
                }

            }
            else -> {
                // Every policy type not matched above uses the generic set of show methods, with
                // the same box-type fallback.
                when (type) {

                    PolicyDetailsBoxType.NORMAL -> showOtherValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showOtherValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showOtherValuesSummary(policy)
                    else -> showOtherValues(policy, false)
                }

            }
        }
    }

    /**
     * Puts first and then second, in that order, into the label_date_format template read through
     * getRemoteString.
     */
    private fun formatPolicyDate(first: String?, second: String?): String {
        return String.format(resources.getRemoteString(R.string.label_date_format), first, second)
    }

    /**
     * Stores the insured-list callback. Call it before anything reads fallbackInsured, since that
     * field is lateinit.
     */
    fun setupInsured(insuredCallBack: (List<Insured>) -> Unit) {
        fallbackInsured = insuredCallBack
    }

    /**
     * Stores the on/off callback, with the same lateinit precondition as setupInsured.
     */
    fun setupOnOff(onOffCallback: () -> Unit) {
        fallbackOnOff = onOffCallback
    }

}
