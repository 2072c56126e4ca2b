/*
 * Builds the Gson body for a role-switch request, shaped as in the sketch below. create wraps a
 * role in Attributes and then Data, while type and reason come from property initialisers rather
 * than constructor parameters.
 */
package com.lanmezo.session.datasource.reference.v3.switchRole

import com.google.gson.annotations.SerializedName
import com.lanmezo.session.datasource.reference.v3.Reason
import com.lanmezo.session.datasource.reference.v3.Type
import com.lanmezo.session.datasource.reference.v3.UserRole

/*
    {
        data: {
            attributes: {
                reason
                userRole
            }
            type
        }
    }
*/
data class ReferenceSwitchRequestEntity(
    @SerializedName("data") val data: Data
) {
    companion object {
        fun create(role: UserRole) = ReferenceSwitchRequestEntity(data = Data(attributes = Data.Attributes(userRole = role)))
    }

    data class Data(
        @SerializedName("attributes") val attributes: Attributes
    ) {
        /**
         * Declared in the class body, so it is left out of equals, hashCode and copy, but Gson
         * still writes it.
         */
        @SerializedName("type") val type: Type = Type.References

        data class Attributes(
            @SerializedName("userRole") val userRole: UserRole
        ) {
            /**
             * With no SerializedName, Gson writes this under its property name.
             */
            val reason: Reason = Reason.Switch
        }
    }
}
