/*
 * A custom LinearLayout that shows a policy's on/off suspension summary. The init block inflates
 * its layout into itself and caches the child views. setup then fills each section from the
 * policy's onOffData: the last suspension range, total saving, suspended days, the remaining-days
 * chart, and the last and next update texts. A section is made visible only when all the data it
 * needs is present. Sections are never hidden here, so missing data leaves them in whatever state
 * the layout or an earlier setup call left them. setup returns the view itself for chaining.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.SuspendingDaysChart

class PolicyBoxElement @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var utilitOffDaysContainer: LinearLayout
    private lateinit var totalSavingContainer: LinearLayout
    private lateinit var finalSuspenseContainer: LinearLayout
    private lateinit var lastUpdateContainer: LinearLayout
    private lateinit var nextUpdateContainer: LinearLayout
    private lateinit var tvFinalSuspense: TextView
    private lateinit var tvRemainDays: TextView
    private lateinit var tvUtilityOffDays: TextView
    private lateinit var tvTotalSaving: TextView
    private lateinit var tvLastUpdate: TextView
    private lateinit var tvNextUpdate: TextView
    private lateinit var suspendigDaysChart: SuspendingDaysChart

    init {
        // Passing attachToRoot true adds the inflated views as children of this layout, which is
        // why findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.policy_box_element, this, true)

        utilitOffDaysContainer = findViewById(R.id.utility_off_days_container)
        totalSavingContainer = findViewById(R.id.total_saving_container)
        finalSuspenseContainer = findViewById(R.id.final_suspense_container)
        lastUpdateContainer = findViewById(R.id.last_update_container)
        nextUpdateContainer = findViewById(R.id.next_update_container)
        tvFinalSuspense = findViewById(R.id.final_suspense_tv)
        tvRemainDays = findViewById(R.id.remain_days_tv)
        tvUtilityOffDays = findViewById(R.id.utility_off_days_tv)
        tvTotalSaving = findViewById(R.id.total_saving_tv)
        tvLastUpdate = findViewById(R.id.last_update_tv)
        tvNextUpdate = findViewById(R.id.next_update_tv)
        suspendigDaysChart = findViewById(R.id.suspendig_days_chart)
    }

    @SuppressLint("SetTextI18n")
    fun setup(policy: Policy): PolicyBoxElement {
        // If stateData or onOffData is null, no section changes and only the layout request below
        // runs.
        policy.stateData?.onOffData?.apply {
            // Needs both dates. The text reads: from-label, start date, to-label, end date, all
            // separated by single spaces.
            lastOffStartDate?.let { startDate ->
                lastOffEndDate?.let { endDate ->
                    tvFinalSuspense.text = getRemoteString(
                        resources,
                        R.string.label_from_onOff_last_suspension_range
                    ) + " " + startDate + " " + getRemoteString(
                        resources,
                        R.string.label_to_onOff_last_suspension_range
                    ) + " " + endDate
                    finalSuspenseContainer.visibility = View.VISIBLE
                }
            }
            // Shown only when the discount, its value and its currency code are all present. The
            // value is formatted as a Double in that currency.
            discountAmount?.let { discount ->
                discount.value?.let { amount ->
                    discount.currencyCode?.let { code ->
                        tvTotalSaving.text =
                            formatCurrency(amount.toDouble(), code).toString()
                        totalSavingContainer.visibility = View.VISIBLE
                    }
                }
            }
            maxDayValue?.run {
                // Inside this inner run, this@run refers to consumedDayValue, so the consumed
                // count is what is displayed. maxDayValue only gates whether the section appears.
                // For example, a consumed value of 12.7 is truncated to 12, giving "12 " followed
                // by the label.
                consumedDayValue?.run {
                    tvUtilityOffDays.text =
                        this@run.toDouble().toInt().toString() + " " + getRemoteString(
                            resources,
                            R.string.label_suspended_days_onOff_motor_suspension
                        )
                    utilitOffDaysContainer.visibility = View.VISIBLE
                }
            }
            // The chart needs both the remaining and the max value, each truncated to Int. For
            // example, 20.0 and 30.0 become setup(20, 30).
            remainingDayValue?.let { remaining ->
                maxDayValue?.let { max ->
                    suspendigDaysChart.visibility = View.VISIBLE
                    suspendigDaysChart.setup(
                        remaining.toDouble().toInt(),
                        max.toDouble().toInt()
                    )
                }
            }
            lastUpdate?.desc?.run {
                lastUpdateContainer.visibility = View.VISIBLE
                tvLastUpdate.text = this
            }
            nextUpdate?.desc?.run {
                nextUpdateContainer.visibility = View.VISIBLE
                tvNextUpdate.text = this
            }
        }

        // Asks for a new layout pass, since the texts and visibilities may have changed.
        requestLayout()
        return this
    }
}
