package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import daltalor.graphql.api.type.StateCodeType

class PolicyDetailValuesView
@JvmOverloads
constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Rows appear in the order they are added.
    private fun showAutoValues(policy: Policy, showRenew: Boolean) {
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_name, policy.policyName)
        )

        val stateData = policy.stateData
        // A missing stateData or stateCode falls back to $UNKNOWN, which the when below maps to
        // null, so no state row is added.
        val stateCode = stateData?.stateCode ?: StateCodeType.`$UNKNOWN`

        // Only these five codes have a label. Any other code gives null and skips the state row
        // rather than showing an empty value.
        val state = when(stateCode) {
            StateCodeType.OFF -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_OFF_motor_suspension
            ).capitalizeAnyFirstLetter()

            StateCodeType.ACTIVE -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_ACTIVE_motor_suspension
            ).capitalizeAnyFirstLetter()
            StateCodeType.WIP_OFF -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_WIPOFF_motor_suspension
            ).capitalizeAnyFirstLetter()

            StateCodeType.WIP_ACTIVE -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_WIPON_motor_suspension
            ).capitalizeAnyFirstLetter()

            StateCodeType.SUSPENDED -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_SUSPENDED
            ).capitalizeAnyFirstLetter()

            else -> null
        }

        state?.let {
            elementContainer.addView(
                PolicyListElement(context)
                    .setUp(R.string.label_policy_state, it)
            )
        }
        // isOnOffSuspendable is a nullable Boolean, so comparing it with true treats null as not
        // suspendable.
        stateData?.also { stateData ->
            if (stateData.isOnOffSuspendable == true) {
                elementContainer.addView(
                    PolicyListElement(context)
                        .setUp(
                            R.string.label_policy_detail_onOff_motor_suspension,
                            resources.getRemoteString(R.string.value_policy_detail_onOff_available_motor_suspension),
                            action = OnOffSuspensionAction(policy, this)
                        )
                )

                // The box is added only for suspendable policies that also carry onOffData. It
                // goes right below the suspension row.
                if (stateData.onOffData != null){
                elementContainer.addView(
                    PolicyBoxElement(context)
                        .setup(policy)
                )
                }
            }
        }

        // The cover period appears only outside renew mode and only when the policy's
        // isOnOffSuspendingVisible is true.
        if (!showRenew && policy.isOnOffSuspendingVisible) {
            showPolicyCoverPeriod(policy)
        }

        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_insured_object, policy.carPolicy?.owner?.capitalizeAnyFirstLetter())
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_owner, policy.carPolicy?.holders)
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUpPlate(R.string.label_policy_plate, policy.carPolicy?.plate)
        )
        // From here on carPolicy must be non-null, because the !! throws. Rows above use ?. and
        // tolerate a null. A missing name or model becomes an empty string, so a vehicleName of
        // "X" with a null model shows as "X " with a trailing space.
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_vehicle_model,
                "%s %s".format(
                    policy.carPolicy!!.vehicleName ?: "",
                    policy.carPolicy!!.model ?: ""
                )
            )
        )
        // The premium row is left out in renew mode.
        if (!showRenew) {
            elementContainer.addView(
                PolicyListElement(context)
                    .setUp(R.string.label_premium, policy.carPolicy!!.modalAmount)
            )
        }
        elementContainer.addView(
            PolicyListElement(context).setUp(R.string.label_split, policy.carPolicy!!.splitting)
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_insurer, policy.carPolicy!!.companyName)
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber)
        )
        // This row is skipped when updateTimeFormatted is null or empty.
        if (!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(
                PolicyListElement(context)
                    .setUp(R.string.label_policy_update_time, updateTimeFormatted)
            )
        }
    }

    // The summary takes its state from statusDesc instead of stateData, and its premium from
    // renewOptionsSumPrice instead of modalAmount.
    private fun showAutoValuesSummary(policy: Policy) {
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_name, policy.policyName)
        )

        policy.statusDesc?.also { statusDesc ->
            elementContainer.addView(
                PolicyListElement(context)
                    .setUp(R.string.label_policy_state, statusDesc)
            )
        }

        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_insured_object, policy.carPolicy?.owner?.capitalizeAnyFirstLetter())
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_owner, policy.carPolicy?.holders)
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUpPlate(R.string.label_policy_plate, policy.carPolicy?.plate)
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_vehicle_model,
                "%s %s".format(
                    policy.carPolicy!!.vehicleName ?: "",
                    policy.carPolicy!!.model ?: ""
                )
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_premium,
                policy.renewOptionsSumPrice
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(R.string.label_split, policy.carPolicy!!.splitting)
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_insurer, policy.carPolicy!!.companyName)
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber)
        )
    }

    private var updateTimeFormatted: String? = null

    // This must be assigned before either show method runs. Reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var elementContainer: LinearLayout
}
