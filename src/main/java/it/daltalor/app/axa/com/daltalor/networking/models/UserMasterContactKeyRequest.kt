package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * User Master Contact Key request.
 *
 * @property personId
 *
 * Example:
 *
 * {
 *   "personId": "..."
 *  }
 */

data class UserMasterContactKeyRequest(
    @SerializedName("personId")
    val personId: String?
)
