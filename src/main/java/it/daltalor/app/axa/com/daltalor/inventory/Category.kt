/*
 * Holds a category's id and description, read by Gson and passed between Android components as a
 * Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    @SerializedName("id") val id: String?,
    @SerializedName("description") val description: String?
) : Parcelable {

    override fun toString(): String {
        // Throws NullPointerException when description is null.
        return description!!
    }
}
