/*
 * Maps a role-switch response onto a ReferenceUpdate. toReferenceUpdate reads data.attributes once
 * and builds both the use case and the provider from it. The use case turns nullable flags into
 * booleans and converts role, camera side and video profile through shared converters. The button
 * list is copied into a mutable list so that the hang-up button can be appended.
 */
package com.lanmezo.session.datasource.reference.v3.switchRole

import com.lanmezo.session.Reference
import com.lanmezo.session.ReferenceUpdate
import com.lanmezo.session.datasource.reference.v3.toButton
import com.lanmezo.session.datasource.reference.v3.toCameraSide
import com.lanmezo.session.datasource.reference.v3.toUserRole
import com.lanmezo.session.datasource.reference.v3.toVideoProfile

/**
 * A null barButtons yields null, so no hang-up button is added in that case. Otherwise roles map
 * to buttons in order: two roles without hang-up give three buttons, with HangupCall last.
 */
private fun ReferenceSwitchResponseEntity.Data.Attributes.toButtons()  = barButtons?.map {
    it.role.toButton()
}?.toMutableList()?.also {
    /*
    Always add the End Call button when it's missing
     */
    val endOfCall = Reference.Button.HangupCall
    // HangupCall is appended only when absent, so an existing one keeps its position and is never
    // duplicated.
    if (!it.contains(endOfCall)) {
        it.add(endOfCall)
    }
}
/**
 * The raw timeout is passed through, so it can be null here, unlike barAutoHidingTimeout, which
 * falls back to 10.
 */
private fun ReferenceSwitchResponseEntity.Data.Attributes.toProvider(): ReferenceUpdate.Provider = ReferenceUpdate.Provider(chatNotificationDisplayTimeout)

fun ReferenceSwitchResponseEntity.toReferenceUpdate(): ReferenceUpdate {
    with(data.attributes) {
        return ReferenceUpdate(
            useCase = toUseCase(),
            provider = toProvider()
        )
    }
}

/**
 * A missing flag counts as false, except muteAudio and barAutoHiding, which are true unless
 * startupMicro or barAlwaysVisible is explicitly true. A missing chatNotificationDisplayTimeout
 * gives a timeout of 10.
 */
private fun ReferenceSwitchResponseEntity.Data.Attributes.toUseCase(): ReferenceUpdate.UseCase = ReferenceUpdate.UseCase(
    userRole = userRole.toUserRole(),
    mobileCameraToInject = startupCameraSide.toCameraSide(),
    autoCameraStart = startupCamera == true,
    videoProfile = startupVideoProfile.toVideoProfile(),
    highlightAttentionArea = startupPointer == true,
    muteAudio = startupMicro != true,
    requestPermissions = true,
    barButtons = toButtons(),
    barAutoHiding = barAlwaysVisible != true,
    barAutoHidingTimeout = chatNotificationDisplayTimeout ?: 10,
    barChat = chatQuickBar == true,
    useExternalCamera = startupCameraUsb == true

)
