/*
 * Carries an error's code, message and optional positive button as Gson reads them; each field is
 * nullable, so a missing key leaves it null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationErrorPayloadInner(
    @SerializedName("errorcode") val errorcode: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("positiveButton") val positiveButton: ConversationErrorPayloadPositiveButton?,
)
