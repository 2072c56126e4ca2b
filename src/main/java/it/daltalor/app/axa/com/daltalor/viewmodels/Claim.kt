package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * ViewModel class for the Claim process status
 * @param id claim process id
 * @param claimNumber human readable identifier of the claim process
 * @param reportId human readable identifier of the first step of the claim process
 * @param claimType type of claim process
 * @param target customer that initiated the claim process
 * @param dateOfIncident date of incident
 * @param currentStep index of the step the user is currently facing
 * @param currentStepName name of the step the user is currently facing
 * @param numberOfSteps number of steps in the process
 * @param open true if the process has to be completed, false if it is already closed
 * @param sectionSteps list of SectionSteps
 * @param fmtDateOfIncident formatted date of incident
 * @param lossDescription loss description (optional field)
 * @param agencyType [CustomerType]
 * @param processName string description of process type
 * @param otherInvolved true if other involved, false otherwise
 * @param sectionEvents descriptions of the events
 * @param vehiclePlate vehicle plate
 * @param policyType [PolicyType]
 * @param policyId policy identifier
 * @param policyMatched [PolicyMatched]
 */
@Parcelize
data class Claim(
    val id: String?,
    val claimNumber: String?,
    var reportId: String? = null,
    val claimType: String?,
    val target: String,
    val dateOfIncident: Date?,
    val currentStep: Int,
    val currentStepName: String,
    val numberOfSteps: Int,
    val open: Boolean,
    val sectionSteps: List<SectionStep>?,
    val fmtDateOfIncident: String?,
    val lossDescription: String?,
    val agencyType: CustomerType,
    val processName: String?,
    val otherInvolved: Boolean,
    val sectionEvents: List<EventDescriptions>,
    val vehiclePlate: String,
    val policyType: PolicyType,
    val policyId: String?,
    val policyMatched: PolicyMatched?,
    val isCaiGenerabileEnabled: Boolean,
    val IsBookingBodyShopEnabled: Boolean,
    val uploadDocumentsEnabled: Boolean
) : Parcelable
