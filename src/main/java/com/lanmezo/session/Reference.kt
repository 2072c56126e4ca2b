package com.lanmezo.session

import com.lanmezo.httpclient.AuthorizationToken

/**
 * A video session as the server set it up for the link's holder; [screenshareWebUrl] is the web
 * page it shares, if any.
 */
data class Reference(
    val hash: String,
    val authorizationToken: AuthorizationToken,
    val caseReportId: String?,
    val invitation: String?,
    val callDistribution: CallDistribution?,
    val calleeId: String?,
    val rtccToken: String?,
    val useCase: UseCase,
    val provider: ReferenceUpdate.Provider,
    val screenshareWebUrl: String?
) {
    enum class CallDistribution { Acd, Direct, Code }

    enum class VideoProfile { Sd, Md }

    enum class CameraSide { Front, Back }

    enum class UserRole { Attendee, Guest }

    enum class Button {
        EraseDrawing, HangupCall, OpenChat, PauseCamera, ShareMedia, StartCamera, StartTorch, StartMicro,
        StartScreencast, SwitchCamera, SwitchSpeaker
    }

    /**
     * [user] holds the role-dependent settings, replaced on a role switch.
     */
    data class UseCase(
        val user: ReferenceUpdate.UseCase,
        val liveTranslation: LiveTranslation?,
        val consent: Consent?,
        val guestGpsOnStartup: Boolean,
        val reportChatContent: Boolean,
        val annotationsSettingsUrl: String?
    ) {
        data class LiveTranslation(val enabled: Boolean, val transcriptHistory: Boolean)

        /** accepted is null while the user has not answered. */
        data class Consent(val id: Int?, val accepted: Boolean?) {
            fun isPending() = accepted == null

            fun isAccepted() = accepted == true
        }
    }
}
