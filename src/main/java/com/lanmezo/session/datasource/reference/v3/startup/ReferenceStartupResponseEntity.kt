/*
 * Models the startup response and maps it onto the session's Reference. Gson fills the entity,
 * where almost every attribute may be missing. Then toReference takes data.id as the hash and the
 * attributes as the reference's settings, replacing each absent flag with a fixed default. The
 * role-dependent settings go into a ReferenceUpdate.UseCase, the same type a role switch returns.
 * Enum conversions come from the v3 package helpers.
 */
package com.lanmezo.session.datasource.reference.v3.startup

import com.google.gson.annotations.SerializedName
import com.lanmezo.httpclient.AuthorizationToken
import com.lanmezo.session.Reference
import com.lanmezo.session.ReferenceUpdate
import com.lanmezo.session.datasource.reference.v3.BarButton
import com.lanmezo.session.datasource.reference.v3.CallDistribution
import com.lanmezo.session.datasource.reference.v3.StartupCameraSide
import com.lanmezo.session.datasource.reference.v3.StartupVideoProfile
import com.lanmezo.session.datasource.reference.v3.UserRole
import com.lanmezo.session.datasource.reference.v3.toButton
import com.lanmezo.session.datasource.reference.v3.toCallDistribution
import com.lanmezo.session.datasource.reference.v3.toCameraSide
import com.lanmezo.session.datasource.reference.v3.toUserRole
import com.lanmezo.session.datasource.reference.v3.toVideoProfile

/** {data: {id: hash, attributes}}. */
data class ReferenceStartupResponseEntity(@SerializedName("data") val data: Data) {
    data class Data(@SerializedName("id") val id: String, @SerializedName("attributes") val attributes: Attributes)

    /**
     * Every attribute except userRole and authorizationToken is nullable because the server may
     * omit it; toReference supplies the defaults.
     */
    data class Attributes(
        @SerializedName("userRole") val userRole: UserRole,
        @SerializedName("authorizationToken") val authorizationToken: String,
        @SerializedName("caseReportId") val caseReportId: String?,
        @SerializedName("invitation") val invitation: String?,
        @SerializedName("callDistribution") val callDistribution: CallDistribution?,
        @SerializedName("calleeId") val calleeId: String?,
        @SerializedName("rtccToken") val rtccToken: String?,
        @SerializedName("startupCameraSide") val startupCameraSide: StartupCameraSide?,
        @SerializedName("startupCamera") val startupCamera: Boolean?,
        @SerializedName("startupVideoProfile") val startupVideoProfile: StartupVideoProfile?,
        @SerializedName("startupPointer") val startupPointer: Boolean?,
        @SerializedName("startupMicro") val startupMicro: Boolean?,
        @SerializedName("barButtons") val barButtons: List<BarButton>?,
        @SerializedName("barAlwaysVisible") val barAlwaysVisible: Boolean?,
        @SerializedName("chatNotificationDisplayTimeout") val chatNotificationDisplayTimeout: Int?,
        @SerializedName("chatQuickBar") val chatQuickBar: Boolean?,
        @SerializedName("startupCameraUsb") val startupCameraUsb: Boolean?,
        @SerializedName("liveTranslation") val liveTranslation: LiveTranslation?,
        @SerializedName("consent") val consent: Consent?,
        @SerializedName("guestGpsOnStartup") val guestGpsOnStartup: Boolean?,
        @SerializedName("reportChatContent") val reportChatContent: Boolean?,
        @SerializedName("annotationsSettingsUrl") val annotationsSettingsUrl: String?,
        @SerializedName("screenshareWebUrl") val screenshareWebUrl: String?
    )

    /**
     * Both flags become false in toReference when absent, but the object itself stays null if the
     * server omits it.
     */
    data class LiveTranslation(@SerializedName("enabled") val enabled: Boolean?, @SerializedName("transcriptHistory") val transcriptHistory: Boolean?)

    /**
     * Passed through as is: unlike the other flags, accepted keeps its null when absent.
     */
    data class Consent(@SerializedName("id") val id: Int?, @SerializedName("accepted") val accepted: Boolean?)
}

/**
 * As for a role switch: missing flags count as false, the micro starts muted unless startupMicro is
 * true, and a button list always ends with the hang-up button. A missing hash, role or token throws,
 * which the data source reports as an error.
 */
fun ReferenceStartupResponseEntity.toReference(): Reference = with(data.attributes) {
    // Inside with(data.attributes), bare names are attribute fields, while data still resolves to
    // the entity's data, where the hash comes from. For example, barButtons [openChat,
    // switchCamera] maps to two buttons and then gets HangupCall appended, [hangupCall] stays as
    // it is, and a missing list stays null. A missing or false startupMicro gives muteAudio true,
    // and barAlwaysVisible false gives barAutoHiding true. A missing
    // chatNotificationDisplayTimeout gives barAutoHidingTimeout 10, while the provider receives
    // the raw null. requestPermissions is always true.
    Reference(
        hash = data.id,
        authorizationToken = AuthorizationToken(authorizationToken),
        caseReportId = caseReportId,
        invitation = invitation,
        callDistribution = callDistribution.toCallDistribution(),
        calleeId = calleeId,
        rtccToken = rtccToken,
        useCase = Reference.UseCase(
            user = ReferenceUpdate.UseCase(
                userRole = userRole.toUserRole(),
                mobileCameraToInject = startupCameraSide.toCameraSide(),
                autoCameraStart = startupCamera == true,
                videoProfile = startupVideoProfile.toVideoProfile(),
                highlightAttentionArea = startupPointer == true,
                muteAudio = startupMicro != true,
                requestPermissions = true,
                barButtons = barButtons?.map { it.role.toButton() }?.let { if (Reference.Button.HangupCall in it) it else it + Reference.Button.HangupCall },
                barAutoHiding = barAlwaysVisible != true,
                barAutoHidingTimeout = chatNotificationDisplayTimeout ?: 10,
                barChat = chatQuickBar == true,
                useExternalCamera = startupCameraUsb == true
            ),
            liveTranslation = liveTranslation?.let { Reference.UseCase.LiveTranslation(it.enabled == true, it.transcriptHistory == true) },
            consent = consent?.let { Reference.UseCase.Consent(it.id, it.accepted) },
            guestGpsOnStartup = guestGpsOnStartup == true,
            reportChatContent = reportChatContent == true,
            annotationsSettingsUrl = annotationsSettingsUrl
        ),
        provider = ReferenceUpdate.Provider(chatNotificationDisplayTimeout),
        screenshareWebUrl = screenshareWebUrl
    )
}
