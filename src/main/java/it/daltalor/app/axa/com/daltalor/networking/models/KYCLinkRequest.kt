/*
 * Every field is nullable and has its own JSON key, many of them hyphenated, so renaming a Kotlin
 * property leaves the wire format unchanged while editing a SerializedName string alters it.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class KYCLinkRequest(

    @SerializedName("ndg") val ndg: String?,
    @SerializedName("validate-email") val validateMail:String?,
    @SerializedName("email-contact-type") val mailContactType:String?,
    @SerializedName("force-email-validation") val forceMailValidation:Boolean?,
    @SerializedName("validate-mobile") val validateMobile:String?,
    @SerializedName("mobile-contact-type") val mobile_contact_type:String?,
    @SerializedName("force-mobile-validation") val forceMobileValidation:Boolean?
)
