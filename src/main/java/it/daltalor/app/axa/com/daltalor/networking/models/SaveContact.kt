/*
 * Carries a contact record that Gson writes out as JSON with hyphenated keys.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * The property names differ from the wire keys: email is sent as validate-email and mobile as
 * validate-mobile, each paired with its own contact-type field.
 */
data class SaveContact (
        @SerializedName("ndg")
        var ndg: String?,

        @SerializedName("validate-email")
        var email: String?,

        @SerializedName("email-contact-type")
        var email_contact_type: String?,

        @SerializedName("validate-mobile")
        var mobile: String?,

        @SerializedName("mobile-contact-type")
        var mobile_contact_type: String?
)
