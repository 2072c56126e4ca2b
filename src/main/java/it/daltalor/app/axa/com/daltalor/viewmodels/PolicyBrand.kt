/*
 * A fixed set of brands. isEquals does a case-sensitive exact match against a constant's string.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

enum class PolicyBrand(val value: String) {
    DACIA("DACIA"),
    NISSAN("NISSAN"),
    RENAULT("RENAULT");

    fun isEquals(value: String) = this.value == value
}
