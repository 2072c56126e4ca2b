package com.lanmezo.universal.model

import android.location.Location
import com.lanmezo.session.Reference
import com.lanmezo.session.ReferenceUpdate
import com.lanmezo.universal.internal.ui.ScreenshareProducerMode

/**
 * The session under way: its config, the reference fetched for it, and what the call changes.
 */
class Session(@JvmField val config: Config, val reference: Reference) {
    enum class Role { HOST, GUEST, ATTENDEE }

    @JvmField
    val parameters = Parameters().apply { screenshareWebUrl = reference.screenshareWebUrl }

    @JvmField
    val usecase = Usecase(reference.useCase)

    fun environment() = config.environment()

    fun caseReportId() = reference.caseReportId

    fun reportChatContent() = usecase.value.reportChatContent

    class Parameters {
        var screenshareProducerMode: ScreenshareProducerMode? = null
        var screenshareWebUrl: String? = null
        var restartVideoAfterPicture = false
        var lastLocation: Location? = null
    }

    /** The use case; its role-dependent settings change on a role switch. */
    class Usecase(value: Reference.UseCase) {
        @Volatile
        var value = value
            private set

        fun guestGpsOnStartup(): Boolean? = value.guestGpsOnStartup

        /** The settings of the user [config] describes, null without a config. */
        fun user(config: Config?): User? = config?.let { User(value.user) }

        fun buttons(): List<Reference.Button> = value.user.barButtons ?: listOf(Reference.Button.HangupCall)

        fun updateRole(update: ReferenceUpdate) {
            value = value.copy(user = update.useCase)
        }
    }

    /** camera: whether the camera starts with the call. */
    class User(settings: ReferenceUpdate.UseCase) {
        val camera = settings.autoCameraStart
        val micro = !settings.muteAudio
    }

    companion object {
        /** The session of the call in progress, if any. */
        @Volatile
        @JvmStatic
        var current: Session? = null
    }
}
