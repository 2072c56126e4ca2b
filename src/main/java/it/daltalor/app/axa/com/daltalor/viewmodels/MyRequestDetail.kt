/*
 * Carries the details of a single request as one immutable value that can be put into an Android
 * Bundle or Intent and read back, since it implements Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import daltalor.graphql.api.type.ClaimType
import java.util.Date

/**
 * Parcelize generates the parcel writing and reading code from the primary constructor's
 * properties. Each property defaults to null, so callers can set any subset by name and leave the
 * rest unset. Every property type, including the nested request types, must be one Parcelize can
 * write.
 */
@Parcelize
data class MyRequestDetail(
        val isUploadDocumentsEnabled: Boolean? = null,

        val number: String? = null,
        val claimNumber: String? = null,
        val eventDate: Date? = null,
        val updateDate: Date? = null,
        val openingDate: Date? = null,
        val integrationReqDate: Date? = null,

        val usedService: String? = null,
        val reason: String? = null,
        val structure: String? = null,
        val structureType: String? = null,
        val assistedPerson: String? = null,

        val amount: String? = null,

        val type: ClaimType? = null,
        val policyNumber: String? = null,
        val assetDamaged: String? = null,
        val efnolCategory: String? = null,
        val productDescription: String? = null,
        val damageType: String? = null,
        val guarantee: String? = null,
        val conventionAxaCaring: String? = null,
        val iban: String? = null,
        val questionnaireId: String? = null,
        val contactInfo: MyRequestDetailContactInfo? = null,

        val trackingProcess: TrackingProcess? = null,
        val impactedId: String? = null,
        val documents: List<MyRequestDetailDocument>? = null


) : Parcelable
