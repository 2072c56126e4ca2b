/*
 * Closed set of capture failure reasons. Every case is a data-free singleton, so a `when` that
 * covers all of them needs no else branch.
 */
package com.lanmezo.mediacapture.presenter.item

sealed class MediaCaptureError {
    object PermissionDenied : MediaCaptureError()
    object Camera : MediaCaptureError()
    object BackPressed : MediaCaptureError()
    object VideoCaptureError : MediaCaptureError()
    object ResizerLibError : MediaCaptureError()
    object MediaCaptureException : MediaCaptureError()
    object Unknown : MediaCaptureError()
}
