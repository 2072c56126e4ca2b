package com.lanmezo.mediacapture.presenter

/**
 * To be examine by a view, in order to update its UI
 */
class CameraActionsState(
    val mainAction: CameraAction,
    val sideAction: CameraAction?,
    val isRecording: Boolean
)

enum class CameraAction { TakePhoto, StartRecording, StopRecording }
