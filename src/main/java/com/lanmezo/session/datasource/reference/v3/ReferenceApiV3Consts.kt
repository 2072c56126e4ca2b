/*
 * Wire enums of the v3 reference API. Gson reads and writes each constant as the string in its
 * SerializedName, and the v3 mapping helpers turn them into the session model.
 */
package com.lanmezo.session.datasource.reference.v3

import com.google.gson.annotations.SerializedName

/**
 * The type tag written into every startup request's data object.
 */
enum class Type { @SerializedName("references") References }

enum class Reason { @SerializedName("switch") Switch }

enum class UserRole {
    @SerializedName("attendee") Attendee,
    @SerializedName("guest") Guest
}

enum class CallDistribution {
    @SerializedName("acd") Acd,
    @SerializedName("direct") Direct,
    @SerializedName("code") Code
}

enum class StartupVideoProfile {
    @SerializedName("sd") Sd,
    @SerializedName("md") Md
}

enum class StartupCameraSide {
    @SerializedName("front") Front,
    @SerializedName("rear") Rear
}

/** Call bar buttons by their role on the wire. */
enum class Role {
    @SerializedName("eraseDrawing") EraseDrawing,
    @SerializedName("hangupCall") HangupCall,
    @SerializedName("openChat") OpenChat,
    @SerializedName("pauseCamera") PauseCamera,
    @SerializedName("shareMedia") ShareMedia,
    @SerializedName("startCamera") StartCamera,
    @SerializedName("startTorch") StartTorch,
    @SerializedName("startMicro") StartMicro,
    @SerializedName("startScreencast") StartScreencast,
    @SerializedName("switchCamera") SwitchCamera,
    @SerializedName("switchSpeaker") SwitchSpeaker
}

/**
 * Wraps one button because the API sends barButtons as objects with a role key, not as bare
 * strings.
 */
data class BarButton(@SerializedName("role") val role: Role)
