/*
 * Closed set of capture modes: three fixed single-source modes, or a choice among the listed
 * sources.
 */
package com.lanmezo.mediacapture.presenter

sealed class MediaCaptureState {
    object GalleryPhotoOnly : MediaCaptureState()
    object GalleryVideoOnly : MediaCaptureState()
    object CameraOnly : MediaCaptureState()
    class MultiChoice(val sources: List<Source>) : MediaCaptureState()
}
