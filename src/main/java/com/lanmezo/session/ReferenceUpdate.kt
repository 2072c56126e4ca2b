/*
 * Holds the settings that change with the user's role: the role-dependent UseCase, which replaces
 * the one in Reference, and the Provider, which carries a chat notification display timeout that
 * may be null.
 */
package com.lanmezo.session

/**
 * Settings that change with the user's role.
 */
data class ReferenceUpdate(val useCase: UseCase, val provider: Provider) {
    data class UseCase(
        val userRole: Reference.UserRole,
        val mobileCameraToInject: Reference.CameraSide?,
        val autoCameraStart: Boolean,
        val videoProfile: Reference.VideoProfile?,
        val highlightAttentionArea: Boolean,
        val muteAudio: Boolean,
        val requestPermissions: Boolean,
        val barButtons: List<Reference.Button>?,
        val barAutoHiding: Boolean,
        val barAutoHidingTimeout: Int,
        val barChat: Boolean,
        val useExternalCamera: Boolean
    )

    data class Provider(val chatNotificationDisplayTimeout: Int?)
}
