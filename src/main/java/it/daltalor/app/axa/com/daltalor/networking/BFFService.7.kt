package it.daltalor.app.axa.com.daltalor.networking

import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.viewmodels.CustomerType
import it.daltalor.app.axa.com.daltalor.viewmodels.EventKey
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyMatched
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import java.text.SimpleDateFormat
import kotlin.math.min
import daltalor.graphql.api.fragment.ClaimData

class BFFService {
    private val formatdateout =  SimpleDateFormat()
    private val formatdatein =  SimpleDateFormat()

    /**
     * Maps a ClaimData to a Claim, reading only the first process and first event; most absent
     * nested values fall back to a default.
     */
    fun transform(data: ClaimData): Claim {

        // The current step is the first ACTIVE one; with none active, it is past the last step
        var currentStepIndex: Int = 0
        // Step state comes only from the first process's steps; any later processes are ignored
        // here.
        val currentSteps = data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps
        val activeSteps =
                currentSteps?.let {
                    data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps?.filter {
                        it.fragments.claimProcessStep.statusCode == "ACTIVE"
                    } }
        if(activeSteps != null && activeSteps.isNotEmpty()){
            currentStepIndex = currentSteps?.indexOf(activeSteps.first()) ?: 0
        } else {
            currentStepIndex =
                    if (data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps != null) {
                        // With no ACTIVE step, the index is one past the last step. Example: three
                        // steps give 3.
                        data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps!!.size
                    } else {
                        0
                    }
        }



        // currentStep is capped at the step count, and stepsCount is 0 when there are no steps.
        val claim =
            Claim(
                    data.id,
                    data.claimNumber,
                    lossType = data.lossTypeName?.lowercase()?.capitalizeFirstLetter(),
                    claimTarget = getClaimTarget(data,data.policyMatched),
                    notificationDate = formatdatein.parse(data.lossNotificationDate),
                    currentStep = min(currentStepIndex, data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps?.size?: 0),
                    lastStepName = data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps?.lastOrNull()?.fragments?.claimProcessStep?.name ?: "<empty>",
                    stepsCount = (data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps?.size ?: 0),
                    isOpen = data.openIndicator?.lowercase()?.equals("true") ?: false,
                    steps = createSectionSteps(data),
                    // Day of the incident from the event description, else the notification date
                    lossDate = extractValue(EventKey.dayOfIncidentString.label, data.claimDetail?.events?.firstOrNull()?.fragments?.claimEvent?.descriptionLines).ifBlank {
                        // This parse runs only when the event gives no day of the incident; parse
                        // throws ParseException when the text does not match the pattern.
                        formatdateout.format(formatdatein.parse(data.lossNotificationDate))
                    },
                    lossDescription = data.claimDetail?.lossDescription,

                    customerType = CustomerType.valueOf((data.policyMatched?.policyDetail?.insurers?.firstOrNull())?.party?.codeName ?: "EMPTY"),

                    processName = data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.name ?: "undef",
                    hasMultipleProcesses = (data.claimDetail?.processes?.size ?: 1) > 1,
                    events = createSectionEvents(data),
                registrationId = data.policyMatched?.insuredVehicle?.registration?.id ?: "",
                kindOfPolicy = data.policyMatched?.let { dataPolicyMatched ->
                    dataPolicyMatched.policyDetail?.let {
                        // valueOf takes only exact constant names, so an absent or unlisted code
                        // throws; UNKNOWN covers only a missing matched policy or policy detail.
                        PolicyType.valueOf(
                            it.commercialTypes?.getOrNull(0)?.code ?: ""
                        )
                    }
                }?: PolicyType.UNKNOWN,
                policyNumber = data.policyId,
                matchedPolicy = data.policyMatched?.let { dataPolicyMatched ->
                    PolicyMatched(
                        /*policyNumber*/dataPolicyMatched .policyId,
                        /*typePolicy*/PolicyType.valueOf(dataPolicyMatched.policyDetail?.commercialTypes?.getOrNull(0)?.code ?: "")
                    )
                },
                isCaiGenerabileEnabled = data.claimDetail?.isCaiGenerabileEnabled ?: false,
                isBookingBodyShopsEnabled = data.claimDetail?.isBookingBodyShopsEnabled ?: false,
                uploadDocumentsEnabled = data.claimDetail?.uploadDocumentsEnabled ?: false
        )

        return claim
    }

}
