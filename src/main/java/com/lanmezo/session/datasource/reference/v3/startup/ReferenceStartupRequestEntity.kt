/*
 * Builds the startup request body from the opening link; create spares callers from nesting the
 * data classes by hand.
 */
package com.lanmezo.session.datasource.reference.v3.startup

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.lanmezo.session.datasource.reference.v3.Type

/** {data: {type, attributes: {externalId}}}: externalId is the link the session was opened from. */
data class ReferenceStartupRequestEntity(@SerializedName("data") val data: Data) {
    companion object {
        fun create(externalId: Uri) = ReferenceStartupRequestEntity(Data(Data.Attributes(externalId.toString())))
    }

    data class Data(@SerializedName("attributes") val attributes: Attributes) {
        /**
         * Declared in the body, not the constructor, so every request gets the references type
         * without a parameter.
         */
        @SerializedName("type") val type: Type = Type.References

        data class Attributes(@SerializedName("externalId") val externalId: String)
    }
}
