package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Agent(
    val id: String?,
    val cardTitle: String?,
    val fullName: String?,
    val urlImage: String?,
    val emailContact: String?,
    val geographicAddress: GeographicAddress,
    val phoneContacts: PhoneContacts,
    val subagent: SubAgent
) : Parcelable {
    // The MPS network's agency and agent ids, as AgencyAdapter tells them apart.
    val isMPS get() = id == "SMARTCENTERMPS" || id == "DEALQUADRA"
}
