package com.lanmezo.mediacapture.repo

/** What the repository reports when a capture, resize or re-encode fails. */
sealed class MediaCaptureError {
    data class ResizerLibError(val message: String) : MediaCaptureError()
    data class CaptureError(val cause: Throwable) : MediaCaptureError()
    object VideoCaptureError : MediaCaptureError()
}
