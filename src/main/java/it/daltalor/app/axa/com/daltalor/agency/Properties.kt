package it.daltalor.app.axa.com.daltalor.agency

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The contact form's schema: its input fields and its fixed texts (read from text).
 */
@Parcelize
data class Properties(
    val name: Field?, val surname: Field?, val email: Field?, val phone: Field?, val description: Field?,
    val codAgency: CodAgency?, val ndg: CodAgency?, val productName: CodAgency?, val formTitle: CodAgency?, val formSubTitle: CodAgency?
) : Parcelable {

    @Parcelize
    data class Field(val label: String?, val mandatory: Boolean, val regex: String?, val validationError: String?, val mandatoryError: String?) : Parcelable
}
