/*
 * Gson model for a name/value pair. Equality and hashing use attributeName alone.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName( "attributeName")
    var attributeName: String,
    @SerializedName( "attributeValue")
    var attributeValue: String
) {

    // Attributes are identified by name only
    override fun equals(other: Any?): Boolean {
        // A set keeps only one of ("color","red") and ("color","blue"), and which value remains
        // depends on insertion order.
        if(other is Attribute) {
            return attributeName == other?.attributeName ?: false
        } else {
            return false
        }
    }

    /**
     * This matches equals, so hashed collections group attributes by name only.
     */
    override fun hashCode(): Int = attributeName.hashCode()

}
