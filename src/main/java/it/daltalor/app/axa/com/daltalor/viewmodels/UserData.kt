/*
 * Holds a user record deserialized by Gson, answers role checks and builds display names from the
 * first customer account's party, passing names through capitalizeAnyFirstLetter.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import com.google.gson.annotations.SerializedName
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter

data class UserData(
    @SerializedName("customerCode")
    val customerCode: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("roles")
    val roles: List<String>?,
    @SerializedName("result")
    val result: String?,
    @SerializedName("authenticationStatus")
    val authenticationStatus: String?,
    @SerializedName("authenticated")
    val authenticated: Boolean?,
    @SerializedName("customerAccount")
    val customerAccount: List<CustomerAccount>?,
    @SerializedName("iat")
    val iat: Int?,
    @SerializedName("exp")
    val exp: Int?
) {
    /**
     * A null roles list gives false instead of throwing, and the match is exact and
     * case-sensitive.
     */
    fun isAAI(): Boolean {
        return roles?.contains("AAI") == true
    }

    fun isAMPS(): Boolean {
        return roles?.contains("AMPS") == true
    }

    fun isHEALTH(): Boolean {
        return roles?.contains("HEALTH") == true
    }

    /**
     * If both given name and surname are present, they win, so "Anna" and "Rossi" give "Anna
     * Rossi"; otherwise the party's fullName is used, or "" when that is null too.
     */
    fun fullName(): String {
        var fullName: String? = customerAccount?.firstOrNull()?.party?.fullName
        if (givenName() != null && surName() != null) {
            fullName = "${givenName()} ${surName()}"
        } else if (fullName == null) {
            fullName = ""
        }
        return fullName
    }

    /**
     * Uses the same fallback as fullName but gives "Rossi Anna"; the stored fullName is never
     * reordered.
     */
    fun fullNameReversed(): String {
        var fullName: String? = customerAccount?.firstOrNull()?.party?.fullName
        if (givenName() != null && surName() != null) {
            fullName = "${surName()} ${givenName()}"
        } else if (fullName == null) {
            fullName = ""
        }
        return fullName
    }

    /**
     * Returns the same value as givenName, and null when any link in the chain is missing.
     */
    fun friendlyName(): String?{
        return customerAccount?.firstOrNull()?.party?.givenName?.let { capitalizeAnyFirstLetter(it) }
    }

    fun givenName(): String? {
        return customerAccount?.firstOrNull()?.party?.givenName?.let { capitalizeAnyFirstLetter(it) }
    }

    fun surName(): String? {
        return customerAccount?.firstOrNull()?.party?.surName?.let { capitalizeAnyFirstLetter(it) }
    }
}
