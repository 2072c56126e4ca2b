/*
 * User contact details, each field nullable, read and written by Gson under the same names and
 * Parcelable for passing between components.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class UserDetails(
    @SerializedName("fullName")
    var fullName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("mobilePhoneNumber")
    var mobilePhoneNumber: String?,
) : Parcelable
