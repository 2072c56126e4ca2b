/*
 * Converts v3 API enum values into the matching domain `Reference` enums. The optional startup
 * fields (call distribution, video profile, camera side) accept a null receiver and pass it
 * through, while `Role` and `UserRole` are always present. Each `when` is used as an expression
 * and lists every case, so adding an API value without a mapping will not compile.
 */
package com.lanmezo.session.datasource.reference.v3

import com.lanmezo.session.Reference

/**
 * V3 Entity to Domain Models mappers.
 */
internal fun CallDistribution?.toCallDistribution(): Reference.CallDistribution? =
    when (this) {
        CallDistribution.Acd -> Reference.CallDistribution.Acd
        CallDistribution.Direct -> Reference.CallDistribution.Direct
        CallDistribution.Code -> Reference.CallDistribution.Code

        // Null maps to null so an absent optional field stays absent in the domain model instead
        // of getting a default.
        null -> null
    }

internal fun StartupVideoProfile?.toVideoProfile(): Reference.VideoProfile? =
    when (this) {
        StartupVideoProfile.Sd -> Reference.VideoProfile.Sd
        StartupVideoProfile.Md -> Reference.VideoProfile.Md
        null -> null
    }

internal fun StartupCameraSide?.toCameraSide(): Reference.CameraSide? =
    when (this) {
        StartupCameraSide.Front -> Reference.CameraSide.Front
        // The enums name this side differently: the API's `Rear` is the domain's `Back`.
        StartupCameraSide.Rear -> Reference.CameraSide.Back
        null -> null
    }

/**
 * The receiver is non-null, so every role yields a button and none is dropped; this is a
 * one-to-one rename.
 */
internal fun Role.toButton(): Reference.Button =
    when (this) {
        Role.EraseDrawing -> Reference.Button.EraseDrawing
        Role.HangupCall -> Reference.Button.HangupCall
        Role.OpenChat -> Reference.Button.OpenChat
        Role.PauseCamera -> Reference.Button.PauseCamera
        Role.ShareMedia -> Reference.Button.ShareMedia
        Role.StartCamera -> Reference.Button.StartCamera
        Role.StartTorch -> Reference.Button.StartTorch
        Role.StartMicro -> Reference.Button.StartMicro
        Role.StartScreencast -> Reference.Button.StartScreencast
        Role.SwitchCamera -> Reference.Button.SwitchCamera
        Role.SwitchSpeaker -> Reference.Button.SwitchSpeaker
    }

internal fun UserRole.toUserRole(): Reference.UserRole =
    when (this) {
        UserRole.Attendee -> Reference.UserRole.Attendee
        UserRole.Guest -> Reference.UserRole.Guest
    }
