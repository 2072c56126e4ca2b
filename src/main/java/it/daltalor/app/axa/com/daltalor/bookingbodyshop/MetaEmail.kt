/*
 * Holds the identifiers sent with a vehicle email. Each field is nullable, Gson reads and writes
 * it under the same name as the property, and the class is Parcelable so it can pass between
 * Android components.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class MetaEmail(
    @SerializedName("reportId")
    var reportId: String?,
    @SerializedName("procedureId")
    var procedureId: String?,
    @SerializedName("plate")
    var plate: String?,
    @SerializedName("policyId")
    var policyId: String?,
) : Parcelable
