/*
 * Models the role-switch response as Gson reads it: data.attributes holds the new role and its
 * call settings.
 */
package com.lanmezo.session.datasource.reference.v3.switchRole

import com.google.gson.annotations.SerializedName
import com.lanmezo.session.datasource.reference.v3.BarButton
import com.lanmezo.session.datasource.reference.v3.StartupCameraSide
import com.lanmezo.session.datasource.reference.v3.StartupVideoProfile
import com.lanmezo.session.datasource.reference.v3.UserRole

/** {data: {attributes}}: the settings of the new role. */
data class ReferenceSwitchResponseEntity(@SerializedName("data") val data: Data) {
    /**
     * Unlike the startup data, this one has no id field, so no hash is read from a switch.
     */
    data class Data(@SerializedName("attributes") val attributes: Attributes) {
        /**
         * Uses the same names and types as the startup attributes' role settings, without the
         * token, links or reference-wide options. Only userRole is declared non-null; every other
         * setting may be absent.
         */
        data class Attributes(
            @SerializedName("userRole") val userRole: UserRole,
            @SerializedName("startupCameraSide") val startupCameraSide: StartupCameraSide?,
            @SerializedName("startupCamera") val startupCamera: Boolean?,
            @SerializedName("startupVideoProfile") val startupVideoProfile: StartupVideoProfile?,
            @SerializedName("startupPointer") val startupPointer: Boolean?,
            @SerializedName("startupMicro") val startupMicro: Boolean?,
            @SerializedName("barButtons") val barButtons: List<BarButton>?,
            @SerializedName("barAlwaysVisible") val barAlwaysVisible: Boolean?,
            @SerializedName("chatNotificationDisplayTimeout") val chatNotificationDisplayTimeout: Int?,
            @SerializedName("chatQuickBar") val chatQuickBar: Boolean?,
            @SerializedName("startupCameraUsb") val startupCameraUsb: Boolean?
        )
    }
}
